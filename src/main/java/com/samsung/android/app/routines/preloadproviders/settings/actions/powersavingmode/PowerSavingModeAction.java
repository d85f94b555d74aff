/*
 * Reads the device's low power setting and requests changes to it as a routine action.
 * getCurrentParam reports the global "low_power" value as a string, and getLabelParams turns "0"
 * or "1" into an off or on label. isValid and applyState both return a negative code while
 * adaptive power saving is enabled or a call is in progress. applyState also refuses in desktop
 * mode and never writes the setting itself: it broadcasts a request to the package in
 * PsmPackageUtils.smartManagerPackage asking for "psm" or "normal".
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.powersavingmode;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.aod.NetworkUtils;
import com.samsung.android.app.routines.psm.PsmPackageUtils;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.action.AbstractAction;

public class PowerSavingModeAction extends AbstractAction {
    // Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND (hidden API)
    int intentFlags = 16777216;

    @Override
    public String getCurrentParam(Context context, String tag) {
        // Returns "-1" when the setting is absent, and getLabelParams maps that to an empty label.
        return String.valueOf(Settings.Global.getInt(context.getContentResolver(), "low_power", -1));
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        if (TextUtils.isEmpty(param)) {
            return "";
        }
        String ret = "";
        // Any value other than "0" or "1", such as "-1", leaves ret empty.
        switch (param) {
            case "0":
                ret = context.getString(StringRes.off);
                break;
            case "1":
                ret = context.getString(StringRes.on);
                break;
        }
        return ret;
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        // The checks run in this order, so with adaptive saving on and a call active the result is
        // -1070, not -1000.
        if (PsmPackageUtils.isAdaptivePowerSavingEnabled(context)) {
            return -1070;
        }
        if (NetworkUtils.isInCall(context)) {
            RoutineLog.i("SepPreloadUPSMAction", "isValid: isDuringCall");
            return -1000;
        }
        return 1;
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.i("SepPreloadUPSMAction", "onAct: " + tag + " p=" + param + " n=" + isNegative);
        if (PsmPackageUtils.isAdaptivePowerSavingEnabled(context)) {
            return -1070;
        }
        // Only applyState has the desktop mode check, so isValid can return 1 while applyState
        // returns -1140.
        if (DeviceUtils.isDesktopModeEnabled(context)) {
            return -1140;
        }
        if (NetworkUtils.isInCall(context)) {
            RoutineLog.i("SepPreloadUPSMAction", "onAct: isDuringCall");
            return -1000;
        }
        Intent i = new Intent("com.samsung.android.app.routine.intent.ACTION_POWER_SAVING_MODE_REQ");
        i.setPackage(PsmPackageUtils.smartManagerPackage);
        i.setFlags(Intent.FLAG_RECEIVER_FOREGROUND | intentFlags);
        // param must not be null here. Only exactly "1" requests "psm".
        if (param.equals("1")) {
            i.putExtra("action", "psm");
        } else {
            i.putExtra("action", "normal");
        }
        // Returning 1 only means the broadcast was sent; any change to the setting happens in the
        // receiving package.
        context.sendBroadcast(i);
        return 1;
    }

    public boolean isUpsmOn(Context context) {
        // getCurrentParam ignores the tag, so this is true exactly when "low_power" reads 1.
        final String status = getCurrentParam(context, "upsm_on");
        return "1".equals(status);
    }
}
