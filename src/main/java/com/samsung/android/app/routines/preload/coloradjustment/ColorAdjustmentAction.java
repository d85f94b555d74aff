/*
 * Enables or disables the display's color adjustment and reports its state from the color_blind
 * system setting. applyState refuses when the device says the display color should not change, or
 * when the blue light filter is on. Otherwise applyColorAdjustment writes color_blind and picks a
 * path by color_adjustment_type. Type 0 uses the mDNIe accessibility mode; other types turn that
 * mode off and apply a color-blind correction at an intensity from getColorAdjustmentIntensity.
 * BlueLightFilterAction makes the reverse check against this class when its param is "1".
 */
package com.samsung.android.app.routines.preload.coloradjustment;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.preload.bluelight.BlueLightFilterAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class ColorAdjustmentAction extends AbstractAction {
    /**
     * Types 1 to 3 index the comma-separated predefined_color_blind_intensity string; for example,
     * type 2 with "3,5,7" gives 5. Type 4 multiplies the float color_blind_user_parameter by 10
     * and truncates, so 0.45 gives 4. Out-of-range types and an empty or missing string give 0. A
     * string with fewer than type entries, or a non-numeric entry, throws.
     */
    public static int getColorAdjustmentIntensity(Context context, int type) {
        if (type < 1 || type > 4) {
            RoutineLog.d("SepPreloadColorAdjustmentAction", "getColorAdjustmentIntensity - wrong type entered.");
            return 0;
        }
        if (type == 4) {
            return (int) (Settings.Secure.getFloat(context.getContentResolver(), "color_blind_user_parameter", 0.0f) * 10.0f);
        }
        String colorAdjustmentIntensity = Settings.Secure.getString(context.getContentResolver(), "predefined_color_blind_intensity");
        if (TextUtils.isEmpty(colorAdjustmentIntensity)) {
            return 0;
        }
        return Integer.parseInt(colorAdjustmentIntensity.split(",")[type - 1]);
    }

    /**
     * When the accessibility service is unavailable, nothing happens at all, not even the
     * color_blind write.
     */
    public static void applyColorAdjustment(Context context, boolean enabled) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        if (accessibilityManager != null) {
            Settings.System.putInt(context.getContentResolver(), "color_blind", enabled ? 1 : 0);
            // The type defaults to 2 when unset. Any nonzero type outside 1 to 4 still takes the
            // color-blind path, but with intensity 0.
            int type = Settings.Secure.getInt(context.getContentResolver(), "color_adjustment_type", 2);
            if (type == 0) {
                setMdnieAccessibilityMode(context, enabled);
            } else {
                setMdnieAccessibilityMode(context, false);
                SemApiWrapper.setMdnieColorBlind(accessibilityManager, enabled, getColorAdjustmentIntensity(context, type));
            }
        }
    }

    /**
     * On selects mode 4 with true; off resets to mode 1 with false. Both are skipped when the
     * accessibility service is unavailable.
     */
    public static void setMdnieAccessibilityMode(Context context, boolean enabled) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        if (accessibilityManager != null) {
            if (enabled) {
                SemApiWrapper.setMdnieAccessibilityMode(accessibilityManager, 4, true);
            } else {
                SemApiWrapper.setMdnieAccessibilityMode(accessibilityManager, 1, false);
            }
        }
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // Only an explicit 1 is on; a missing setting reads -1 and reports "0".
        int colorBlind = Settings.System.getInt(context.getContentResolver(), "color_blind", -1);
        RoutineLog.i("SepPreloadColorAdjustmentAction", "getCurrentParam: " + colorBlind);
        return colorBlind != 1 ? "0" : "1";
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.i("SepPreloadColorAdjustmentAction", "onAct: param=" + param + ", isNegative=" + isNegative);
        // The order fixes the result: an unsupported device returns -2 before the blue light
        // conflict is checked, which returns -1140. Neither case touches any setting.
        if (!DeviceUtils.shouldChangeDisplayColor(context)) {
            RoutineLog.i("SepPreloadColorAdjustmentAction", "onAct: not supported ");
            return -2;
        } else if (createBlueLightFilterAction().isBlueLightFilterOn(context)) {
            RoutineLog.i("SepPreloadColorAdjustmentAction", "onAct: no support with bluelight filter");
            return -1140;
        } else {
            // The target is (param equals "1") XOR isNegative, so "0" with isNegative true enables
            // the adjustment.
            if ("1".equals(param)) {
                applyColorAdjustment(context, !isNegative);
            } else {
                applyColorAdjustment(context, isNegative);
            }
            return 1;
        }
    }

    /**
     * Package-private factory so a subclass in this package can supply the BlueLightFilterAction
     * used for the conflict check.
     */
    BlueLightFilterAction createBlueLightFilterAction() {
        return new BlueLightFilterAction();
    }

    /**
     * The tag is not read by getCurrentParam. This gives BlueLightFilterAction a boolean view of
     * color_blind.
     */
    public boolean isColorAdjustmentOn(Context context) {
        return "1".equals(getCurrentParam(context, "color_adjustment"));
    }
}
