/*
 * Reads and writes always-on display settings through two routes. Display mode and screen
 * orientation go through the AOD service's content provider; the on/off mode and its power-saving
 * value use the system and global settings tables. Orientation reads and writes are gated by
 * isLockScreenRotationEnabled, so without lock-screen rotation the getter returns -1 and the
 * setter writes nothing. Provider getters catch UnsupportedOperationException and return -1, while
 * the setters log any exception. getAodDisplayModeText turns a semicolon-separated parameter
 * string into display text, and refreshPowerState wakes the screen through the platform wrapper.
 */
package com.samsung.android.app.routines.aod;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.SemSystemProperties;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.task.NumberUtils;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.SettingsWrapper;

public class AodUtils {
    private static final String TAG = "AodUtils";

    private static final String AOD_MODE_SETTING = "aod_mode";
    private static final String AOD_SCREEN_ORIENTATION_SETTING = "aod_screen_orientation";
    private static final String AOD_DISPLAY_MODE_SETTING = "aod_display_mode";
    private static final String PSM_ALWAYS_ON_DISPLAY_MODE = "psm_always_on_display_mode";

    private static final int AOD_DISPLAY_MODE_MINIMAL = 0;

    private static final String AOD_PROVIDER_AOD_MODE_URI = "content://com.samsung.android.app.aodservice.provider/settings"
                                                                    + "/aod_display_mode";
    private static final String AOD_PROVIDER_AOD_SCREEN_ORIENTATION_URI = "content://com.samsung.android.app.aodservice.provider/"
            + "settings/aod_screen_orientation";


    /**
     * Gets screen orientation from AOD provider
     * The device must support rotation to retrieve the correct value
     *
     * @param context Context
     * @return screen orientation;
     * -1 if an error
     */
    public static int getAodScreenOrientation(Context context) {
        if (!isLockScreenRotationEnabled(context)) {
            RoutineLog.i(TAG, "getAODScreenOrientation : AOD Rotation is not enabled.");
            return -1;
        }

        // Stays -1 when the cursor is null or empty, or when the provider throws
        // UnsupportedOperationException.
        int aodScreenOrientation = -1;
        Uri aodModeUri = Uri.parse(AOD_PROVIDER_AOD_SCREEN_ORIENTATION_URI);
        try {
            try (Cursor cursor = context.getContentResolver().query(
                    aodModeUri, null, null, null, null)) {
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        // Orientation is taken from column 0 of the first row, whatever that
                        // column is called, unlike getAodDisplayMode, which looks its column up by
                        // name.
                        aodScreenOrientation = cursor.getInt(0);
                    }
                }
            }
        } catch (UnsupportedOperationException e) {
            RoutineLog.i(TAG, "getAODScreenOrientation exception = " + e);
        }
        return aodScreenOrientation;
    }

    /**
     * Gets display mode from AOD provider
     *
     * @param context Context
     * @return display mode;
     * -1 if an error
     */
    public static int getAodDisplayMode(Context context) {
        int aodDisplayMode = -1;
        Uri aodModeUri = Uri.parse(AOD_PROVIDER_AOD_MODE_URI);
        try {
            try (Cursor cursor = context.getContentResolver().query(
                    aodModeUri, null, null, null, null)) {
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        // Looking the column up by the aod_display_mode name keeps this read
                        // independent of the provider's column order.
                        aodDisplayMode = cursor.getInt(cursor.getColumnIndex(AOD_DISPLAY_MODE_SETTING));
                    }
                }
            }
        } catch (UnsupportedOperationException e) {
            RoutineLog.i(TAG, "getAODDisplayMode exception = " + e);
        }
        return aodDisplayMode;
    }

    public static boolean isAlwaysOnDisplayEnabled(Context context) {
        // Defaults to enabled when the global setting is absent.
        boolean isEnabled = true;
        String psmAodMode = SettingsWrapper.getGlobalString(context.getContentResolver(), PSM_ALWAYS_ON_DISPLAY_MODE);
        if (psmAodMode != null) {
            String[] psmAodmodeParsing = psmAodMode.split(",");
            // Only the first comma-separated field counts: "1,0" gives true, "0,1" gives false,
            // and a value without a comma is compared whole.
            isEnabled = psmAodmodeParsing[0].equals("1");
        }
        return isEnabled;
    }

    public static int getAodMode(Context context) {
        // Falls back to 1 when the setting is not present, the same value setAodMode writes for
        // on.
        return SettingsWrapper.getSystemInt(context.getContentResolver(), AOD_MODE_SETTING, 1);
    }

    public static boolean isLockScreenRotationEnabled(Context context) {
        boolean isConfigEnabled;
        // getIdentifier returns 0 when the framework has no such bool; getBoolean then throws and
        // the catch below treats the config as off.
        int resId = Resources.getSystem().getIdentifier("config_enableLockScreenRotation", "bool", "android");
        boolean isEnabled = false;
        try {
            isConfigEnabled = Resources.getSystem().getBoolean(resId);
        } catch (Exception e) {
            RoutineLog.e(TAG, "isEnableLockScreenRotation: Fail to get service bool value");
            isConfigEnabled = false;
        }
        boolean locRotOverride = SemSystemProperties.getBoolean("lockscreen.rot_override", false);
        int firstApiLv = SemSystemProperties.getInt("ro.product.first_api_level", 0);

        // Any one of four sources enables rotation: the override property, the framework config, a
        // tablet, or a device whose first API level is P (28) or later and for which
        // hasSamsungExperienceLite is false. A phone first shipped on API 27, with no override and
        // the config off, stays false.
        if (locRotOverride || isConfigEnabled || DeviceUtils.isTablet() || (firstApiLv >= Build.VERSION_CODES.P && !DeviceUtils.hasSamsungExperienceLite(context)))
            isEnabled = true;

        return isEnabled;
    }

    public static void setAodDisplayMode(Context context, int aodDisplayMode) {
        try {
            // The display mode and both time fields go into one ContentValues, so the provider
            // receives them in a single update call.
            ContentValues cv = new ContentValues();
            cv.put(AOD_DISPLAY_MODE_SETTING, aodDisplayMode);
            cv.put("aod_mode_start_time", -1);
            cv.put("aod_mode_end_time", -1);
            context.getContentResolver().update(Uri.parse(AOD_PROVIDER_AOD_MODE_URI), cv, null, null);
        } catch (Exception e) {
            RoutineLog.i(TAG, "setAODDisplayMode exception = " + e);
        }
    }

    public static void setAodMode(Context context, boolean isAodModeOn) {
        if (isAodModeOn) {
            // Writes 1 for on and 0 for off.
            SettingsWrapper.putSystemInt(context.getContentResolver(), AOD_MODE_SETTING, 1);
        } else {
            SettingsWrapper.putSystemInt(context.getContentResolver(), AOD_MODE_SETTING, 0);
        }
    }

    /**
     * Sets AOD screen orientation to AOD provider
     *
     * @param context Context
     * @param rotationValue Rotation value
     */
    public static void setAodScreenOrientation(Context context, int rotationValue) {
        RoutineLog.i(TAG, "setAODScreenOrientation = " + rotationValue);
        // Same gate as getAodScreenOrientation: without lock-screen rotation the requested value
        // is only logged above and never written.
        if (!isLockScreenRotationEnabled(context)) {
            RoutineLog.i(TAG, "setAODScreenOrientation : AOD Rotation is not enabled.");
            return;
        }

        try {
            ContentValues cv = new ContentValues();
            cv.put(AOD_SCREEN_ORIENTATION_SETTING, rotationValue);
            Uri uri = Uri.parse(AOD_PROVIDER_AOD_SCREEN_ORIENTATION_URI);

            context.getContentResolver().update(uri, cv, null, null);
        } catch (Exception e) {
            RoutineLog.i(TAG, "setAODScreenOrientation exception = " + e);
        }
    }

    public static int toSettingValue(int value) {
        // Only AOD_DISPLAY_MODE_MINIMAL (0) maps to 0; every other input, such as 2 or -1, becomes
        // 1.
        if (value == AOD_DISPLAY_MODE_MINIMAL) {
            return 0;
        } else {
            return 1;
        }
    }

    public static String getAodDisplayModeText(Context context, String param) {
        // Expects "mode;displayMode;orientation" with the later fields optional; null or empty
        // input gives null.
        if (TextUtils.isEmpty(param)) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        String[] params = param.split(";");

        int aodMode = Integer.valueOf(params[0]);

        // Only a first field of 1 selects the on string; any other value selects off.
        builder.append(context.getString(aodMode == 1 ? StringRes.on : StringRes.off));
        // With a single field, or with mode 0, the text is just the on/off word.
        if (params.length == 1 || aodMode == 0) {
            return builder.toString();
        }

        // A two-field string such as "1;0" also yields only the on word, because the details need
        // both later fields.
        if (params.length >= 3) {
            // Unparsable fields fall back to 1 and 5, and both defaults select the second string
            // below. Example: "1;0;0" gives the on string, a newline, the tap-to-show string, the
            // comma string, a space and the landscape string.
            int aodDisplayMode = NumberUtils.parseInteger(params[1], 1);
            int orientationMode = NumberUtils.parseInteger(params[2], 5);

            builder.append("\n");
            builder.append(context.getString(aodDisplayMode == 0 ? StringRes.aod_display_mode_tap_to_show : StringRes.aod_display_mode_show_always));
            builder.append(context.getString(StringRes.comma));
            builder.append(" ");
            builder.append(context.getString(orientationMode == 0 ? StringRes.rotation_landscape : StringRes.rotation_portrait));
        }
        return builder.toString();
    }

    public static void refreshPowerState(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // getSystemService may return null; in that case no wake-up is requested.
        if (powerManager != null) {
            SemApiWrapper.wakeUpForApp(context, powerManager);
        }
    }
}
