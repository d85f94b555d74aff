/*
 * Reads and switches airplane mode for a routine action. The current state is reported as "1" or
 * "0" from the global setting. onAct sets the mode through the reflection wrapper.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.reflection.service.ReflectionConnectivityManager;

public class SepPreloadAirPlaneAction extends SepPreloadAction {

    @Override
    public String getCurrentParam(Context context, String tag) {
        boolean enabled =
                Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        return enabled ? "1" : "0";
    }

    @Override
    public int onAct(Context mContext, String tag, String param, boolean isTriggerOn) {
        final ConnectivityManager connManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Param "1" with the trigger on turns airplane mode off, and with the trigger off turns it
        // on; any other param reverses both cases. onAct always returns 1.
        if ("1".equals(param)) {
            if (isTriggerOn) {
                ReflectionConnectivityManager.getInstance().setAirplaneMode(connManager, false);
            } else {
                ReflectionConnectivityManager.getInstance().setAirplaneMode(connManager, true);
            }
        } else {
            if (isTriggerOn) {
                ReflectionConnectivityManager.getInstance().setAirplaneMode(connManager, true);
            } else {
                ReflectionConnectivityManager.getInstance().setAirplaneMode(connManager, false);
            }
        }
        return 1;
    }
}
