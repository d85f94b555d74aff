package com.samsung.android.app.routines.psm;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.task.VersionUtils;
import com.samsung.android.app.routines.platform.FloatingFeatures;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.SettingsWrapper;

/**
 * Util group for PSM.
 */
public final class PsmPackageUtils {

    private static final String PSM_DIALOG_ACTIVITY = "com.samsung.android.sm.ACTION_BATTERY_SAVER_SETTINGS";
    /**
     * Package name comes from the floating feature config; the second argument is the fallback
     * when the feature is not set.
     */
    public static final String smartManagerPackage = FloatingFeatures.getFloatingString(
            "SEC_FLOATING_FEATURE_SMARTMANAGER_CONFIG_PACKAGE_NAME", "com.samsung.android.lool");

    private static final String PSM_API_SUPPORT_MIN_VERSION = "10.5.00.2";

    /**
     * Check if adaptive power saving on
     *
     * @param context A valid {@link Context}
     * @return {@code true} if adaptive power saving on, otherwise {@code false}.
     */
    public static boolean isAdaptivePowerSavingEnabled(Context context) {
        // The setting lives in a different table depending on platform level: Global when
        // isSettingsApiAvailable, otherwise Secure. Both default to 0, which reads as off.
        boolean isPowerSavingEnabled;
        if (isSettingsApiAvailable()) {
            isPowerSavingEnabled = SettingsWrapper.getGlobalInt(context.getContentResolver(), "adaptive_power_saving_setting", 0) != 0;
        } else {
            isPowerSavingEnabled = SettingsWrapper.getSecureInt(context.getContentResolver(), "adaptive_power_saving_setting", 0) != 0;
        }

        return isPowerSavingEnabled;
    }

    private static boolean isSettingsApiAvailable() {
        // Threshold is 100500; any platform int at or above it uses the Global table.
        return SemApiWrapper.getSemPlatformInt() >= 100500;
    }

    /**
     * Check if minimal battery use is on
     *
     * @param context A valid {@link Context}
     * @return {@code true} if minimal battery use is on, otherwise {@code false}.
     */
    public static boolean isMinimalBatteryUse(Context context) {
        // Only an exact 1 counts as on; an unset value reads as 0.
        return SettingsWrapper.getSystemInt(context.getContentResolver(), "minimal_battery_use", 0) == 1;
    }

    /**
     * Check if PSM API supported
     *
     * @param context A valid {@link Context}
     * @return {@code true} if PSM API supported, otherwise {@code false}.
     */
    public static boolean isPsmApiSupported(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(smartManagerPackage, 0);
            String cur = packageInfo.versionName;
            RoutineLog.i("PsmPackageUtils", "isPSMApiSupported: cur=" + cur);
            return VersionUtils.compareVersions(PSM_API_SUPPORT_MIN_VERSION, cur) <= 0;
        } catch (PackageManager.NameNotFoundException e) {
            RoutineLog.e("PsmPackageUtils", "isPSMApiSupported" + e.toString());
            return false;
        }
    }

    /**
     * Open PSM settings
     *
     * @param context A valid {@link Context}
     */
    public static void openBatterySaverSettings(Context context) {
        // Targets the battery saver action within smartManagerPackage only. NEW_TASK lets a
        // non-Activity context start it. A missing activity is logged instead of crashing.
        try {
            Intent intent = new Intent(PSM_DIALOG_ACTIVITY);
            intent.setPackage(smartManagerPackage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            RoutineLog.e("PsmPackageUtils","Unable to start activity : " + e.getMessage());
        }
    }

    /**
     * Power saving modes come from the smart manager app; with that app disabled they are not
     * offered.
     */
    public static boolean isUpsmDisabled(Context context) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting(smartManagerPackage);
            return state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
