/*
 * Turns the blue light filter on or off for a routine and reports its current state. applyState
 * fails on an empty param. When param is "1", it also refuses while color adjustment or high
 * contrast is on, returning a separate negative code for each. The change both starts the filter
 * service with a command code and writes the blue_light_filter system setting, which
 * getCurrentParam and isBlueLightFilterOn read back.
 */
package com.samsung.android.app.routines.preload.bluelight;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.preload.coloradjustment.ColorAdjustmentAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class BlueLightFilterAction extends AbstractAction {
    /**
     * Addresses the filter service by explicit component and passes the command in the
     * BLUE_LIGHT_FILTER_SERVICE_TYPE extra. Code 21 is always paired with setting value 1, and
     * code 22 with 0.
     */
    private void sendFilterCommand(Context context, int serviceType) {
        Intent intent = new Intent();
        intent.setComponent(
                new ComponentName("com.samsung.android.bluelightfilter", "com.samsung.android.bluelightfilter.BlueLightFilterService"));
        intent.putExtra("BLUE_LIGHT_FILTER_SERVICE_TYPE", serviceType);
        intent.setPackage("com.samsung.android.bluelightfilter.BlueLightFilterService");
        context.startService(intent);
    }

    private void applyBlueLightFilter(Context context, String param, boolean isNegative) {
        // Follows the same XOR rule as the other actions. "1" and not negative, or any other param
        // and negative, gives command 21 and setting 1; the other two cases give 22 and 0. In each
        // branch the service is started before the setting is written.
        if ("1".equals(param)) {
            if (isNegative) {
                sendFilterCommand(context, 22);
                Settings.System.putInt(context.getContentResolver(), "blue_light_filter", 0);
                return;
            }
            sendFilterCommand(context, 21);
            Settings.System.putInt(context.getContentResolver(), "blue_light_filter", 1);
        } else if (isNegative) {
            sendFilterCommand(context, 21);
            Settings.System.putInt(context.getContentResolver(), "blue_light_filter", 1);
        } else {
            sendFilterCommand(context, 22);
            Settings.System.putInt(context.getContentResolver(), "blue_light_filter", 0);
        }
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        RoutineLog.i("SepPreloadBlueLightFilterAction", "getCurrentParam");
        return Settings.System.getInt(context.getContentResolver(), "blue_light_filter", 0) == 1 ? "1" : "0";
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.i("SepPreloadBlueLightFilterAction", "onAct: param=" + param);
        // A null or empty param returns -1 before any conflict check or change.
        if (TextUtils.isEmpty(param)) {
            return -1;
        }
        ColorAdjustmentAction colorAdjustmentAction = createColorAdjustmentAction();
        // The conflict checks run only for param "1", even when isNegative would turn the filter
        // off. Color adjustment is checked first, so when both it and high contrast are on, -1050
        // wins over -1060.
        if ("1".equals(param)) {
            if (colorAdjustmentAction.isColorAdjustmentOn(context)) {
                RoutineLog.i("SepPreloadBlueLightFilterAction", "onAct: not support with colorAdjustment");
                return -1050;
            } else if (isHighContrastEnabled(context)) {
                RoutineLog.i("SepPreloadBlueLightFilterAction", "onAct: not support with negative color");
                return -1060;
            }
        }
        applyBlueLightFilter(context, param, isNegative);
        return 1;
    }

    /**
     * Package-private factory for the ColorAdjustmentAction used in the conflict check, so a
     * subclass in this package can supply another instance.
     */
    ColorAdjustmentAction createColorAdjustmentAction() {
        return new ColorAdjustmentAction();
    }

    /**
     * A missing high_contrast setting reads as -1, so only an explicit 1 counts as enabled.
     */
    public boolean isHighContrastEnabled(Context context) {
        return Settings.System.getInt(context.getContentResolver(), "high_contrast", -1) == 1;
    }

    /**
     * ColorAdjustmentAction calls this for its reverse conflict check. The tag passed here is not
     * read by getCurrentParam.
     */
    public boolean isBlueLightFilterOn(Context context) {
        return "1".equals(getCurrentParam(context, "blue_light_filter_on"));
    }
}
