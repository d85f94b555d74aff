package com.samsung.android.app.routines.platform;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.SubscriptionManager;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.lang.reflect.Field;

public class SettingsWrapper {

    /**
     * Ids are validated only on Q and later. On older releases every id counts as invalid, so
     * callers read unsuffixed keys.
     */
    private static boolean isValidSimSubscription(int simSub) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return SubscriptionManager.isValidSubscriptionId(simSub);
        }
        return false;
    }

    /**
     * {@link android.provider.Settings.Global#getInt(ContentResolver, String, int)}
     */
    public static int getGlobalInt(ContentResolver cr, String name, int def) {
        return Settings.Global.getInt(cr, name, def);
    }

    /**
     * Unlike getGlobalInt, a missing setting throws SettingNotFoundException instead of returning
     * a default.
     */
    public static int getGlobalIntOrThrow(ContentResolver cr, String name)
            throws Settings.SettingNotFoundException {
        return Settings.Global.getInt(cr, name);
    }

    /**
     * {@link android.provider.Settings.Secure#getInt(ContentResolver, String, int)}
     */
    public static int getSecureInt(ContentResolver cr, String name, int def) {
        return Settings.Secure.getInt(cr, name, def);
    }

    /**
     * {@link android.provider.Settings.System#getInt(ContentResolver, String, int)}
     */
    public static int getSystemInt(ContentResolver cr, String name, int def) {
        return Settings.System.getInt(cr, name, def);
    }

    /**
     * {@link android.provider.Settings.Global#getString(ContentResolver, String)}
     */
    public static String getGlobalString(ContentResolver cr, String name) {
        return Settings.Global.getString(cr, name);
    }

    /**
     * {@link android.provider.Settings.Secure#getString(ContentResolver, String)}
     */
    public static String getSecureString(ContentResolver cr, String name) {
        return Settings.Secure.getString(cr, name);
    }

    /**
     * Put the global setting
     */
    public static void putGlobalInt(ContentResolver cr, String name, int value) {
        // Unlike the secure and system writers, this drops the success flag returned by putInt.
        Settings.Global.putInt(cr, name, value);
    }

    /**
     * Write a secure int value
     */
    public static boolean putSecureInt(ContentResolver cr, String name, int value) {
        return Settings.Secure.putInt(cr, name, value);
    }

    /**
     * Write a system int value
     */
    public static boolean putSystemInt(ContentResolver cr, String name, int value) {
        return Settings.System.putInt(cr, name, value);
    }


    /**
     * Write a system string value
     */
    public static boolean putSystemString(ContentResolver cr, String name, String value) {
        return Settings.System.putString(cr, name, value);
    }

    /**
     * Returns the URI of the given global setting.
     */
    public static Uri getGlobalUri(String name) {
        return Settings.Global.getUriFor(name);
    }

    /**
     * Get the current night mode.
     *
     * @return Return true if current night mode is yes (dark).
     */
    public static boolean isNightMode(Context context) {
        UiModeManager uiManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // MODE_NIGHT_AUTO and any other mode return false, whatever the screen currently shows.
        return uiManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
    }

    public static boolean isPowerSaveMode(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isPowerSaveMode();
    }

    public static void readTapToIcon(Context context) {
        Settings.Global.getInt(context.getContentResolver(), "tap_to_icon", 0);
    }

    public static void checkAppIconThemePackage(final Context context) {
        String theme = Settings.System.getString(context.getContentResolver(), "current_sec_appicon_theme_package");
        if (theme != null) {
            theme.isEmpty();
        }
    }

    /**
     * Determine whether ultra power saving mode is on or not.
     *
     * @return true if the "ultra_powersaving_mode" setting is 1, otherwise false.
     */
    public static boolean isUltraPowerSavingMode(Context context) {
        // -1 marks an unset value. Like any value other than 1, it reads as off.
        int ultraPowerSavingMode =
                Settings.System.getInt(context.getContentResolver(),
                        "ultra_powersaving_mode", -1);
        RoutineLog.info("SettingsWrapper",
                "ultraPowerSavingMode: " + ultraPowerSavingMode);
        return ultraPowerSavingMode == 1;
    }

    /**
     * This method will check the easy mode switch with device.
     *
     * @param resolver is the content resolver.
     * @return false if the easy mode switch is 0 (easy mode on), as Utils.isEasyModeStatus reads it.
     */
    public static boolean isEasyModeOff(ContentResolver resolver) {
        // A missing setting defaults to 1, the standard mode.
        int easyMode = Settings.System.getInt(resolver, "easy_mode_switch", 1);
        return easyMode != 0;
    }

    /**
     * This method get the refresh rate mode normal value from settings.
     *
     * @return Return the normal value of refresh rate mode, or 0 if it cannot be read.
     */
    public static int getRefreshRateModeNormal() {
        int result = 0;
        try {
            // The field is looked up by reflection. If it is absent or inaccessible, the error is
            // logged and 0 is returned.
            Field field = Settings.Secure.class.getDeclaredField("REFRESH_RATE_MODE_NORMAL");
            result = (Integer) field.get(Settings.Secure.class);
        } catch (NoSuchFieldException nfe) {
            RoutineLog.error("SettingsWrapper", "getRefreshRateModeNormal() : No such Field - REFRESH_RATE_MODE_NORMAL");
        } catch (IllegalAccessException iae) {
            RoutineLog.error("SettingsWrapper", "getRefreshRateModeNormal() : IllegalAccessException");
        }
        return result;
    }

    /**
     * This method gets the preferred network mode from Settings.
     *
     * @param context is the context value
     * @param simSub  sim subscription id
     * @return Return the preferred network mode, 0 if not set
     */
    public static int getPreferredNetworkMode(Context context, int simSub) {
        int networkMode = 0;
        ContentResolver resolver = context.getContentResolver();
        String networkId = "preferred_network_mode";
        // With a valid id, the id is appended to the key, so subscription 2 reads
        // "preferred_network_mode2". Otherwise the plain key is read.
        if (isValidSimSubscription(simSub)) {
            networkId += simSub;
        }

        // networkMode is still 0 here, so an unset key yields 0.
        networkMode = Settings.Global.getInt(resolver, networkId, networkMode);
        return networkMode;
    }

    /**
     * Returns 24 HourFormat value
     *
     * @return Return true if current time format is 24HourFormat or not set.
     */
    public static boolean is24HourFormat(Context context) {
        ContentResolver resolver = context.getContentResolver();
        String type = Settings.System.getString(resolver, Settings.System.TIME_12_24);
        // An unset value counts as 24-hour. Only the exact string "24" matches otherwise, so "12"
        // or anything else gives false.
        return type == null || "24".equals(type);
    }
}
