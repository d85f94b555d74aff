/*
 * Exposes a mode flag of the urspservice binder as a routine value of "1" or "0". Both methods
 * look the binder up again on each call and always pass 0 as the first argument, so nothing is
 * kept between calls.
 */
package com.samsung.android.app.routines.resources3.sep.action.mobiledataonlyapp;

import android.content.Context;
import android.os.IBinder;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.reflection.system.ServiceManagerAccess;
import com.samsung.android.app.routines.resources.reflection.system.UrspManagerProxy;
import com.samsung.android.app.routines.resources.reflection.system.UrspManagerStubHelper;
import com.samsung.android.app.routines.action.AbstractAction;

/**
 * Toggles the URSP mode through the "urspservice" binder, which is found via ServiceManagerAccess.
 */
public class MobileDataOnlyAppAction extends AbstractAction {
    @Override
    public String getCurrentParam(Context context, String tag) {
        // When the lookup yields null, the mode reads as off and "0" is returned.
        IBinder b = ServiceManagerAccess.getInstance().getService("urspservice");
        boolean is_enabled = false;
        if (b != null) {
            is_enabled = UrspManagerStubHelper.getInstance().asInterface(b).queryUrspMode(0);
        }

        return is_enabled ? "1" : "0";
    }

    /**
     * Target "1" turns the mode on and other targets turn it off, with isNegative swapping the
     * two. Returns 1 whatever updateUrspMode does.
     */
    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.info("SepPreloadMobileDataOnlyAppAction", "onAct: param=" + param + ", isNegative=" + isNegative);
        // A fresh proxy is built from a new lookup on every call; the local is not kept beyond
        // this method.
        UrspManagerProxy mUrspManager = UrspManagerStubHelper.getInstance()
                .asInterface(ServiceManagerAccess.getInstance().getService("urspservice"));
        if ("1".equals(param)) {
            if (isNegative) {
                mUrspManager.updateUrspMode(0, false);
            } else {
                mUrspManager.updateUrspMode(0, true);
            }
        } else if (isNegative) {
            mUrspManager.updateUrspMode(0, true);
        } else {
            mUrspManager.updateUrspMode(0, false);
        }

        return 1;
    }

}
