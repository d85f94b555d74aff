/*
 * Turns mobile data on or off through TelephonyManager. getCurrentParam reports "1" when data is
 * enabled and "0" otherwise. onAct treats "1" as on and any other param, null included, as off;
 * isNeg inverts the result, and the method returns 1.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;

public class SepPreloadMobileDataAction extends SepPreloadAction {

    @Override
    public String getCurrentParam(Context context, String extra) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return mTelephonyManager.isDataEnabled() ? "1" : "0";
    }

    @Override
    public int onAct(Context context, String extra, String param, boolean isNeg) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // For example, param "1" with isNeg true disables data, and param "0" with isNeg true
        // enables it.
        if ("1".equals(param)) {
            if (isNeg) mTelephonyManager.setDataEnabled(false);
            else mTelephonyManager.setDataEnabled(true);
        } else {
            if (isNeg) mTelephonyManager.setDataEnabled(true);
            else mTelephonyManager.setDataEnabled(false);
        }

        return 1;
    }
}
