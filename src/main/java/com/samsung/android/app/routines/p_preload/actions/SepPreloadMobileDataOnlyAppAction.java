/*
 * Reads and sets a mode on the URSP service, looked up by the name "urspservice" and wrapped as
 * IUrspManager, passing 0 as the first argument of both calls. getCurrentParam returns "1" when
 * getUrspMode(0) is true, and "0" when it is false, when the service is not found, or when the
 * call throws. onAct maps "1" to true and any other param to false, inverts the value when isNeg
 * is set, and returns 1 on success.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.net.IUrspManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

public class SepPreloadMobileDataOnlyAppAction extends SepPreloadAction {
    private static final String TAG = SepPreloadMobileDataOnlyAppAction.class.getSimpleName();
    private static final String SERVICE_NAME_URSP = "urspservice";

    @Override
    public String getCurrentParam(Context context, String extra) {
        boolean isEnabled = false;
        IBinder binder = Utils.getService(SERVICE_NAME_URSP);
        if (binder != null) {
            IUrspManager urspService = IUrspManager.Stub.asInterface(binder);
            try {
                isEnabled = urspService.getUrspMode(0);
            } catch (RemoteException e) {
                RoutineLog.d(TAG, e.getMessage());
            }
        }

        return isEnabled ? "1" : "0";
    }

    @Override
    public int onAct(Context context, String extra, String param, boolean isNeg) {
        IBinder binder = Utils.getService(SERVICE_NAME_URSP);
        // -2 is returned both when the service is not found and when the remote call throws
        // RemoteException.
        if (binder == null) return -2;

        IUrspManager urspService = IUrspManager.Stub.asInterface(binder);
        try {
            if ("1".equals(param)) {
                if (isNeg) urspService.setUrspMode(0, false);
                else urspService.setUrspMode(0, true);
            } else {
                if (isNeg) urspService.setUrspMode(0, true);
                else urspService.setUrspMode(0, false);
            }
        } catch (RemoteException e) {
            RoutineLog.d(TAG, e.getMessage());
            return -2;
        }

        return 1;
    }
}
