package com.samsung.android.app.routines.resources3.sep.action.mobiledata;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.action.AbstractAction;

public class MobileDataAction extends AbstractAction {
    /**
     * "1" when mobile data is enabled.
     */
    @Override
    public String getCurrentParam(Context context, String tag) {
        TelephonyManager tm = ((TelephonyManager) context.getSystemService("phone"));
        boolean isMobileDataOn = tm.isDataEnabled();
        return isMobileDataOn ? "1" : "0";
    }

    /**
     * Param "1" enables data and other params disable it, with isNegative swapping the two. In
     * airplane mode it returns -1030 and changes nothing. The setter gives no result, so 1 does
     * not confirm the change.
     */
    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.info("SepPreloadMobileDataAction", "onAct: param=" + param + ", isNegative=" + isNegative);
        if (DeviceUtils.isAirplaneModeOn(context)) {
            return -1030;
        } else {
            TelephonyManager tm = ((TelephonyManager) context.getSystemService("phone"));
            if ("1".equals(param)) {
                if (isNegative) {
                    tm.setDataEnabled(false);
                } else {
                    tm.setDataEnabled(true);
                }
            } else if (isNegative) {
                tm.setDataEnabled(true);
            } else {
                tm.setDataEnabled(false);
            }

            return 1;
        }
    }
}
