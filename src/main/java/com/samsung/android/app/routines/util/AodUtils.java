/*
 * Reads and writes Always On Display settings: the on/off flag in Settings.System, the display
 * mode and screen orientation through a content provider, and the power-saving-mode flag in
 * Settings.Global. The provider reads return -1 when the provider gives no row or throws
 * UnsupportedOperationException. The provider writes log and swallow any exception, so callers see
 * failures only as -1 or an unchanged setting. Orientation reads and writes are skipped unless
 * isRotationEnabled reports support.
 */
package com.samsung.android.app.routines.util;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.SemSystemProperties;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.app.routines.R;
import com.samsung.android.feature.SemFloatingFeature;

public class AodUtils {
    public static final int AOD_OFF = 0;
    public static final int AOD_ON = 1;
    private static final String AOD_PROVIDER_URI = "content://com.samsung.android.app.aodservice.provider/settings/";
    public static final int DISPLAY_MODE_SHOW_ALWAYS = 1;
    public static final int DISPLAY_MODE_TAP_TO_SHOW = 0;
    private static final String KEY_AOD_DISPLAY_MODE = "aod_display_mode";
    private static final String KEY_AOD_SCREEN_ORIENTATION = "aod_screen_orientation";
    /**
     * Built once at class load from a floating-feature string, which falls back to a fixed package
     * name when the feature is absent, followed by a fixed activity class name.
     */
    public static final String POWER_MODE_COMPONENT_NAME = (SemFloatingFeature.getInstance().getString("SEC_FLOATING_FEATURE_SMARTMANAGER_CONFIG_PACKAGE_NAME", "com.samsung.android.lool") + "/com.samsung.android.sm.battery.ui.mode.PowerModeSettingsActivity");
    public static final int SCREEN_ORIENTATION_LANDSCAPE = 0;
    public static final int SCREEN_ORIENTATION_NOSENSOR = 5;
    public static final int SCREEN_ORIENTATION_REVERSE_LANDSCAPE = 8;
    private static final String SETTING_KEY_AOD_MODE = "aod_mode";
    private static final String SETTING_KEY_PSM_AOD_MODE = "psm_always_on_display_mode";
    private static final String TAG = "AodUtils";

    public static int isAodOn(Context context) {
        // Returns 1 when the setting was never written, so an unset device counts as on.
        return Settings.System.getInt(context.getContentResolver(), "aod_mode", 1);
    }

    public static int getAODDisplayMode(Context context) {
        Cursor c = null;
        int result = -1;
        try {
            c = context.getContentResolver().query(Uri.parse("content://com.samsung.android.app.aodservice.provider/settings/aod_display_mode"), null, null, null, null);
            // Only the first row is read; a null or empty cursor leaves the result at -1.
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                // Read by column name here, while the orientation read uses column 0.
                result = c.getInt(c.getColumnIndex(KEY_AOD_DISPLAY_MODE));
            }
        } catch (UnsupportedOperationException e) {
            RoutineLog.d(TAG, "getAODDisplayMode exception = " + e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    public static int getAODScreenOrientation(Context context) {
        Cursor c = null;
        int result = -1;
        // Without rotation support the provider is not queried and -1 is returned, the same value
        // as a failed query.
        if (!isRotationEnabled()) {
            RoutineLog.d(TAG, "getAODScreenOrientation : AOD Rotation is not enabled.");
            return -1;
        }
        try {
            c = context.getContentResolver().query(Uri.parse("content://com.samsung.android.app.aodservice.provider/settings/aod_screen_orientation"), null, null, null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                result = c.getInt(0);
            }
        } catch (UnsupportedOperationException e) {
            RoutineLog.d(TAG, "getAODScreenOrientation exception = " + e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    public static void setAODEnable(Context context, boolean on) {
        if (on) {
            Settings.System.putInt(context.getContentResolver(), "aod_mode", 1);
        } else {
            Settings.System.putInt(context.getContentResolver(), "aod_mode", 0);
        }
    }

    public static String getLabel(Context context, String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // Uses the first ';'-separated field: 1 gives the on label and any other integer gives the
        // off label. A first field that is not an integer makes Integer.valueOf throw
        // NumberFormatException.
        return context.getString(Integer.valueOf(value.split(";")[0]).intValue() == 1 ? R.string.on : R.string.off);
    }

    public static void setAODDisplayMode(Context context, int displayMode) {
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_AOD_DISPLAY_MODE, Integer.valueOf(displayMode));
            // Every mode update also writes -1 for the start and end times.
            values.put("aod_mode_start_time", -1);
            values.put("aod_mode_end_time", -1);
            context.getContentResolver().update(Uri.parse("content://com.samsung.android.app.aodservice.provider/settings/aod_display_mode"), values, null, null);
        } catch (Exception e) {
            RoutineLog.d(TAG, "setAODDisplayMode exception = " + e);
        }
    }

    public static int getDisplayModeValue(int action) {
        // Any nonzero action maps to DISPLAY_MODE_SHOW_ALWAYS and 0 maps to
        // DISPLAY_MODE_TAP_TO_SHOW; for example, 2 gives 1.
        return action != 0 ? 1 : 0;
    }

    public static void setAODScreenOrientation(Context context, int screenOrientation) {
        RoutineLog.d(TAG, "setAODScreenOrientation = " + screenOrientation);
        if (!isRotationEnabled()) {
            RoutineLog.d(TAG, "setAODScreenOrientation : AOD Rotation is not enabled.");
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_AOD_SCREEN_ORIENTATION, Integer.valueOf(screenOrientation));
            context.getContentResolver().update(Uri.parse("content://com.samsung.android.app.aodservice.provider/settings/aod_screen_orientation"), values, null, null);
        } catch (Exception e) {
            RoutineLog.d(TAG, "setAODScreenOrientation exception = " + e);
        }
    }

    public static boolean isAODDisabledInPowerSavingMode(Context context) {
        String psm_aod_setting = Settings.Global.getString(context.getContentResolver(), SETTING_KEY_PSM_AOD_MODE);
        if (psm_aod_setting != null) {
            // The setting is a comma-separated list and only its first field counts: 1,0 gives
            // true and 0,1 gives false. A missing setting is treated as disabled.
            return psm_aod_setting.split(",")[0].equals("1");
        }
        return true;
    }

    public static boolean isRotationEnabled() {
        boolean isEnableLockScreenRotation;
        // getIdentifier returns 0 for a missing resource, getBoolean then throws, and the catch
        // treats that as false.
        int semDisplayLockscreenRotationEnable = Resources.getSystem().getIdentifier("config_enableLockScreenRotation", "bool", "android");
        try {
            isEnableLockScreenRotation = Resources.getSystem().getBoolean(semDisplayLockscreenRotationEnable);
        } catch (Exception e) {
            RoutineLog.e(TAG, "isEnableLockScreenRotation: Fail to get service bool value");
            isEnableLockScreenRotation = false;
        }
        // Any one of four conditions enables rotation: the lockscreen.rot_override property, the
        // framework flag, a tablet model, or a first API level of 28 or higher.
        if (SemSystemProperties.getBoolean("lockscreen.rot_override", false) || isEnableLockScreenRotation || Utils.isTabletModel() || SemSystemProperties.getInt("ro.product.first_api_level", 0) >= 28) {
            return true;
        }
        return false;
    }
}
