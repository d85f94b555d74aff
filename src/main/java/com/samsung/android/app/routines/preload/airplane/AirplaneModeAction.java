/*
 * Reads and sets airplane mode for a routine action. getCurrentParam reports the global
 * airplane_mode_on setting as "1" or "0". applyState turns the mode on or off through
 * ConnectivityManagerHelper, using the system connectivity service.
 */
package com.samsung.android.app.routines.preload.airplane;

import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.settings.ConnectivityManagerHelper;

public class AirplaneModeAction extends AbstractAction {
    @Override
    public String getCurrentParam(Context context, String tag) {
        // Any nonzero value counts as on, and a missing setting defaults to 0, so it reads "0".
        return Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on", 0) != 0 ? "1" : "0";
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.i("SepPreloadAirPlaneAction", "onAct: param=" + param + ", isNegative=" + isNegative);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                "connectivity");
        // The target state is (param equals "1") XOR isNegative. For example, "1" with isNegative
        // false enables the mode, and "0", null or any other text with isNegative true also
        // enables it.
        if ("1".equals(param)) {
            if (isNegative) {
                ConnectivityManagerHelper.getInstance().applyAirplaneMode(connectivityManager, false);
            } else {
                ConnectivityManagerHelper.getInstance().applyAirplaneMode(connectivityManager, true);
            }
        } else if (isNegative) {
            ConnectivityManagerHelper.getInstance().applyAirplaneMode(connectivityManager, true);
        } else {
            ConnectivityManagerHelper.getInstance().applyAirplaneMode(connectivityManager, false);
        }
        // Returns 1 whatever the helper did, so this method never reports a failure code.
        return 1;
    }
}
