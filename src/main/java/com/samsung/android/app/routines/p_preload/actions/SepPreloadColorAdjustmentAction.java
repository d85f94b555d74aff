/*
 * Reads and toggles accessibility color adjustment, meaning greyscale or color blind correction,
 * as a routine action. On enable, the secure color_adjustment_type value picks greyscale (-1 or
 * 0), color blind (1 to 4) or neither, and the greyscale_mode and color_blind system settings are
 * written to match. On devices with the MDNIE feature, the accessibility manager is then given the
 * combined negative and greyscale mode and the color blind state. onAct refuses while the blue
 * light filter is on, and that action calls isTurnOn here for the reverse check.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.feature.SemFloatingFeature;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadColorAdjustmentAction extends SepPreloadAction {
    private static final String TAG = SepPreloadColorAdjustmentAction.class.getSimpleName();

    private static final String SETTING_KEY_COLOR_ADJUSTMENT_TYPE = "color_adjustment_type";

    private static final String FEATURE_MANAGE_A11Y =
            "SEC_FLOATING_FEATURE_ACCESSIBILITY_SUPPORT_MANAGE_EXCLUSIVE_TASK";

    private static final String FEATURE_MDNIE_HW =
            "SEC_FLOATING_FEATURE_LCD_SUPPORT_MDNIE_HW";

    @Override
    public String getCurrentParam(Context context, String actionId) {
        // Either setting equal to 1 counts as on; missing settings read as -1 and count as off.
        int colorAdjustmentState =
                android.provider.Settings.System.getInt(
                        context.getContentResolver(),
                        "color_blind", -1
                );
        int removeColor = android.provider.Settings.System.getInt(
                context.getContentResolver(),
                "greyscale_mode", -1);

        // The two ints are printed back to back; for example, 1 and 0 log as "10".
        RoutineLog.d(TAG, "getCurrentParam: " + colorAdjustmentState + removeColor);
        if (colorAdjustmentState == 1 ||
                removeColor == 1) {
            return "1";
        } else {
            return "0";
        }
    }

    @Override
    public int onAct(Context context, String actionId, String value, boolean isExit) {
        // This check runs for every value, so turning color adjustment off is also refused while
        // the blue light filter is on.
        if (new SepPreloadBlueLightFilterAction().isTurnOn(context)) {
            RoutineLog.d(TAG, "onAct: no support with bluelight filter");
            return -2;
        }
        // isExit inverts the request: "1" enables on entry and disables on exit, and any other
        // value does the reverse.
        if ("1".equals(value)) {
            setColorAdjustmentEnable(context, !isExit);
        } else {
            setColorAdjustmentEnable(context, isExit);
        }
        return 1;
    }

    private void setColorAdjustmentEnable(Context context, boolean enable) {
        // The type is read from Secure settings while the flags below are System settings; a
        // missing type reads as -1 and takes the greyscale branch.
        int sub = android.provider.Settings.Secure.getInt(
                context.getContentResolver(), SETTING_KEY_COLOR_ADJUSTMENT_TYPE,-1);

        if (enable) {   // on
            switch (sub) {
                // greyscale_mode is written before setNegativeColourGreyscale runs, because that
                // method reads the stored value to pick the MDNIE mode.
                case -1:    // If default, attach removeColour.
                case 0:
                    android.provider.Settings.System.putInt(context.getContentResolver(),
                            "greyscale_mode", 1);

                    if (isSupportMdnie()) {
                        setNegativeColourGreyscale(context);
                    }

                    android.provider.Settings.System.putInt(context.getContentResolver(),
                            "color_blind", 0);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    // Without the exclusive-task feature, negative color is switched off here
                    // before color blind is enabled.
                    if (!isSupportManageAccessibility()) {
                        android.provider.Settings.System.putInt(context.getContentResolver(),
                                "high_contrast", 0);
                    }

                    // Greyscale is cleared first, so the MDNIE update that follows sees greyscale
                    // off.
                    android.provider.Settings.System.putInt(context.getContentResolver(),
                            "greyscale_mode", 0);
                    if (isSupportMdnie()) {
                        setNegativeColourGreyscale(context);
                    }

                    android.provider.Settings.System.putInt(context.getContentResolver(),
                            "color_blind", 1);

                    if (isSupportMdnie()) {
                        // sub is one of 1 to 4 here and is passed as the color blind type.
                        setMdnieColorBlind(context, sub, true);
                    }
                    break;
                // Any other type turns both greyscale and color blind off, the same as the disable
                // path.
                default:
                    android.provider.Settings.System.putInt(context.getContentResolver(),
                            "greyscale_mode", 0);

                    if (isSupportMdnie()) {
                        setNegativeColourGreyscale(context);
                    }

                    android.provider.Settings.System.putInt(context.getContentResolver(),
                            "color_blind", 0);
                    break;
            }
        } else {    // off
            android.provider.Settings.System.putInt(context.getContentResolver(),
                    "greyscale_mode", 0);

            if (isSupportMdnie()) {
                setNegativeColourGreyscale(context);
            }

            android.provider.Settings.System.putInt(context.getContentResolver(),
                    "color_blind", 0);
        }
    }

    /**
     * Maps the stored high_contrast and greyscale_mode values to an MDNIE call. Neither set gives
     * (1, false), both give (5, true), greyscale only gives (4, true), and negative only gives (1,
     * true).
     */
    private void setNegativeColourGreyscale(Context context) {
        boolean isNegativeEnabled = android.provider.Settings.System.getInt(context.getContentResolver(),
                "high_contrast", 0) != 0;
        boolean isGreyscaleEnabled = android.provider.Settings.System.getInt(context.getContentResolver(),
                "greyscale_mode", 0) != 0;

        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (!isNegativeEnabled && !isGreyscaleEnabled) {
            SemApiWrapper.setMdnieAccessibilityMode(am, 1, false);
        } else if (isNegativeEnabled && isGreyscaleEnabled) {
            SemApiWrapper.setMdnieAccessibilityMode(am, 5, true);
        } else if (isGreyscaleEnabled) {
            SemApiWrapper.setMdnieAccessibilityMode(am, 4, true);
        } else {
            SemApiWrapper.setMdnieAccessibilityMode(am, 1, true);
        }
    }

    private void setMdnieColorBlind(Context context, int type, boolean enabled) {
        // A missing color_blind_cvdtype reads as 3, which takes the plain 0.0f branch.
        int typeCustom = android.provider.Settings.Secure.getInt(context.getContentResolver(),
                "color_blind_cvdtype",
                3);
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The user parameter is passed only when enabling with type -1 or 4 and a cvdtype other
        // than 3. For example, type 4 with cvdtype 1 passes the stored float, while type 2 always
        // passes 0.0f.
        if ((type == -1 || type == 4) && typeCustom != 3 && enabled) {
            SemApiWrapper.setMdnieColorBlind(am, enabled, android.provider.Settings.Secure.getFloat(context.getContentResolver(),
                    "color_blind_user_parameter",
                    0.0f));
        } else {
            SemApiWrapper.setMdnieColorBlind(am, enabled, 0.0f);
        }
    }

    private boolean isSupportManageAccessibility() {
        // Floating features default to false when absent.
        return SemFloatingFeature.getInstance().getBoolean(FEATURE_MANAGE_A11Y, false);
    }

    private boolean isSupportMdnie() {
        return SemFloatingFeature.getInstance().getBoolean(FEATURE_MDNIE_HW, false);
    }

    /**
     * True only when getCurrentParam returns "1".
     */
    public boolean isTurnOn(Context context) {
        if ("1".equals(getCurrentParam(context, "color_adjustment"))) {
            return true;
        } else {
            return false;
        }
    }
}
