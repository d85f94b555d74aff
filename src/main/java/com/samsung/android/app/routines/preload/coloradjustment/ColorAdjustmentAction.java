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
     * Valid types are 1 to 4; anything else gives 0. Type 4 scales the user float by 10 and
     * truncates, so 0.75 gives 7.
     */
    public static int getColorAdjustmentIntensity(Context context, int i) {
        if (i < 1 || i > 4) {
            RoutineLog.d("SepPreloadColorAdjustmentAction", "getColorAdjustmentIntensity - wrong type entered.");
            return 0;
        }
        if (i == 4) {
            return (int) (Settings.Secure.getFloat(context.getContentResolver(), "color_blind_user_parameter", 0.0f) * 10.0f);
        }
        String colorAdjustmentIntensity = Settings.Secure.getString(context.getContentResolver(), "predefined_color_blind_intensity");
        if (TextUtils.isEmpty(colorAdjustmentIntensity)) {
            return 0;
        }
        // Types 1 to 3 index the comma list, so "a,b,c" with type 2 takes "b". A short list or a
        // non-numeric entry throws here.
        return Integer.parseInt(colorAdjustmentIntensity.split(",")[i - 1]);
    }

    /**
     * With no accessibility manager nothing is written, not even the color_blind flag.
     */
    public static void applyColorAdjustment(Context context, boolean z) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        if (accessibilityManager != null) {
            Settings.System.putInt(context.getContentResolver(), "color_blind", z ? 1 : 0);
            // A missing type reads as 2, which takes the color-blind path.
            int i = Settings.Secure.getInt(context.getContentResolver(), "color_adjustment_type", 2);
            if (i == 0) {
                setMdnieAccessibilityMode(context, z);
            } else {
                // Clears the type-0 accessibility mode before applying the color-blind setting.
                setMdnieAccessibilityMode(context, false);
                SemApiWrapper.setMdnieColorBlind(accessibilityManager, z, getColorAdjustmentIntensity(context, i));
            }
        }
    }

    public static void setMdnieAccessibilityMode(Context context, boolean z) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        if (accessibilityManager != null) {
            if (z) {
                SemApiWrapper.setMdnieAccessibilityMode(accessibilityManager, 4, true);
            } else {
                SemApiWrapper.setMdnieAccessibilityMode(accessibilityManager, 1, false);
            }
        }
    }

    @Override
    public String getCurrentParam(Context context, String str) {
        int i = Settings.System.getInt(context.getContentResolver(), "color_blind", -1);
        RoutineLog.i("SepPreloadColorAdjustmentAction", "getCurrentParam: " + i);
        // Only exactly 1 counts as on; missing or any other value reads as "0".
        return i != 1 ? "0" : "1";
    }

    @Override
    public int applyState(Context context, String str, String str2, boolean z) {
        RoutineLog.i("SepPreloadColorAdjustmentAction", "onAct: param=" + str2 + ", isNegative=" + z);
        // Order matters: unsupported devices get -2 before the blue light conflict is looked at.
        if (!DeviceUtils.shouldChangeDisplayColor(context)) {
            RoutineLog.i("SepPreloadColorAdjustmentAction", "onAct: not supported ");
            return -2;
        } else if (createBlueLightFilterAction().isBlueLightFilterOn(context)) {
            RoutineLog.i("SepPreloadColorAdjustmentAction", "onAct: no support with bluelight filter");
            return -1140;
        } else {
            // "1" with not negative enables, "1" with negative disables. Any other param does the
            // reverse.
            if ("1".equals(str2)) {
                applyColorAdjustment(context, !z);
            } else {
                applyColorAdjustment(context, z);
            }
            return 1;
        }
    }

    /**
     * Package-private so a subclass in this package can supply a different instance.
     */
    BlueLightFilterAction createBlueLightFilterAction() {
        return new BlueLightFilterAction();
    }

    public boolean isColorAdjustmentOn(Context context) {
        return "1".equals(getCurrentParam(context, "color_adjustment"));
    }
}
