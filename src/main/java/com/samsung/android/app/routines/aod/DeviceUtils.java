/*
 * Answers yes/no and value questions about the device. Each answer is read fresh on every call
 * from one source: floating feature flags, CSC flags, system properties, settings, user
 * restrictions, system services (telephony, connectivity, window, desktop mode) or the package
 * manager. No state is shared between methods, but some build on others.
 * isDesktopModeOnExternalDisplay combines the two desktop-state readers with the default display's
 * id, and shouldChangeDisplayColor builds on isTablet, hasAodVersion, hasHwMdnie and that desktop
 * check. The two methods that read floating ints catch lookup exceptions, log them and return a
 * fallback.
 */
package com.samsung.android.app.routines.aod;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.UserManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.samsung.android.app.SemMultiWindowManager;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.CscFeatures;
import com.samsung.android.app.routines.platform.FloatingFeatures;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.platform.SystemPropertiesHelper;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.desktopmode.SemDesktopModeManager;
import com.samsung.android.desktopmode.SemDesktopModeState;

import sdk.device.type.detection.DeviceType;
import sdk.device.type.detection.DeviceTypeDetector;

import java.util.Locale;

public class DeviceUtils {
    public static boolean hasVibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A missing vibrator service counts as no vibrator rather than a failure.
        return vibrator != null && vibrator.hasVibrator();
    }

    public static boolean hasHdrEffect() {
        return FloatingFeatures.getFloatingBoolean("SEC_FLOATING_FEATURE_COMMON_SUPPORT_HDR_EFFECT", false);
    }

    public static boolean isTablet() {
        String sysProp = SystemPropertiesHelper.getSystemProperty("ro.build.characteristics");
        // Substring match, so a value holding other text around "tablet", such as
        // "tablet,nosdcard", still matches; a null property means not a tablet.
        return sysProp != null && sysProp.contains("tablet");
    }

    public static boolean isVoiceCapable(Context context) {
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.isVoiceCapable();
    }

    public static boolean isWifiOnlyDevice() {
        // Either property alone is enough: ro.carrier equal to "wifi-only" or ro.radio.noril equal
        // to "yes", both trimmed and compared ignoring case, so " WIFI-ONLY " qualifies; the
        // defaults "Unknown" and "no" make absent properties count as false.
        return "wifi-only".equalsIgnoreCase(
                SystemPropertiesHelper.getSystemProperty("ro.carrier", "Unknown").trim())
                || "yes".equalsIgnoreCase(
                SystemPropertiesHelper.getSystemProperty("ro.radio.noril", "no").trim());
    }

    public static int getBlfReadingMode() {
        // Stays -1 when the floating int lookup throws; the exception is only logged.
        int readingModFlag = -1;
        try {
            readingModFlag = FloatingFeatures.getFloatingInt(
                    "SEC_FLOATING_FEATURE_SYSTEMUI_CONFIG_READING_MODE");
        } catch (Exception e) {
            RoutineLog.error("DeviceUtils", "getBLFReadingMode, exception : " + e.toString());
        }
        return readingModFlag;
    }

    public static String getCountryCode(Context context, Locale locale) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        // The network country ISO is preferred, with "" when there is no telephony service. An
        // empty result falls back to the locale's country. For example, an empty ISO with an en-GB
        // locale gives "GB", and "us" from the network gives "US".
        String countryCodeFromSim = telephonyManager != null
                ? telephonyManager.getNetworkCountryIso() : "";
        if (TextUtils.isEmpty(countryCodeFromSim)) {
            countryCodeFromSim = locale.getCountry();
        }
        // Upper-casing uses a fixed locale, not the default one.
        return countryCodeFromSim.toUpperCase(Locale.ROOT);
    }

    public static int getMultiWindowMode() {
        // A new manager object is created on each call and its mode int is returned unchanged.
        return new SemMultiWindowManager().getMode();
    }

    public static boolean isAirplaneModeOn(Context context) {
        // Only the exact value 1 counts as on; an absent setting reads as the default 0.
        return SettingsWrapper.getGlobalInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
    }

    public static boolean supportsWirelessHv() {
        return FloatingFeatures.getFloatingBoolean(
                "SEC_FLOATING_FEATURE_BATTERY_SUPPORT_WIRELESS_HV", false);
    }

    public static boolean isSdDevice(Context context) {
        // A new detector is built and initialised on each call. The result needs both a successful
        // detection and the SD device type, so an undetected device gives false whatever type it
        // reports.
        DeviceTypeDetector deviceTypeDetector = new DeviceTypeDetector();
        deviceTypeDetector.init(context, null);
        boolean isDetected = deviceTypeDetector.isDetected();
        boolean isSdType = DeviceType.DEVICE_TYPE_SD.equals(deviceTypeDetector.getDeviceType());
        return isDetected && isSdType;
    }

    /**
     * Returns whether the current display ID is the Desktop external display
     *
     * @param context Android context
     */
    public static boolean isDesktopModeOnExternalDisplay(Context context) {
        // The default display is fetched before any check, so it is read even when desktop mode is
        // off. A true result needs desktop mode enabled, a display type other than standalone, and
        // a default display id of exactly 2.
        final WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();
        return isDesktopModeEnabled(context)
                && !isDesktopDisplayType(context) && (display.getDisplayId() == 2);
    }

    public static boolean isDesktopModeEnabled(Context context) {
        // The desktop-mode service is looked up by name through the wrapper; a null manager yields
        // false.
        final SemDesktopModeManager desktopModeManager = (SemDesktopModeManager) SemApiWrapper
                .getSystemService(context, "desktopmode");
        return desktopModeManager != null
                && desktopModeManager.getDesktopModeState().getEnabled() == SemDesktopModeState.ENABLED;
    }

    public static boolean isDesktopDisplayType(Context context) {
        final SemDesktopModeManager desktopModeManager = (SemDesktopModeManager) SemApiWrapper
                .getSystemService(context, "desktopmode");
        // Same null handling as isDesktopModeEnabled; true only for the standalone display type,
        // which isDesktopModeOnExternalDisplay negates.
        return desktopModeManager != null
                && desktopModeManager.getDesktopModeState().getDisplayType() == SemDesktopModeState.DISPLAY_TYPE_STANDALONE;
    }

    public static boolean isPapOrFopOrLdu() {
        final String country = SystemPropertiesHelper.getCountryCode();
        // Exact, case-sensitive match against three codes; a null country gives false because the
        // literals are the receivers of equals.
        return "PAP".equals(country) || "FOP".equals(country) || "LDU".equals(country);
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context returns false before any service lookup.
        if (context == null) {
            return false;
        }
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        final NetworkInfo ni = cm.getActiveNetworkInfo();
        // Needs an active network that reports connected; internet validation is not checked here,
        // unlike hasInternetCapability.
        return ni != null && ni.isConnected();
    }

    public static boolean hasInternetCapability(Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        final NetworkInfo ni = cm.getActiveNetworkInfo();
        // With no active network the capabilities come back null, which leads to the early false
        // below.
        final Network network = cm.getActiveNetwork();
        final NetworkCapabilities nc = cm.getNetworkCapabilities(network);

        if (nc == null) return false;

        final boolean hasCapValidated = nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

        // All three must hold: an active NetworkInfo, a connected state and the VALIDATED
        // capability, so a connected network that has not passed validation gives false.
        return ni != null && ni.isConnected() && hasCapValidated;
    }

    public static boolean hasNfc(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    public static boolean isOneUi12_1OrLater() {
        // Compares the platform int against 120100 (written 12_01_00). For example, 120000 fails,
        // while 120100 and 120500 pass.
        return (SemApiWrapper.getSemPlatformInt() >= 12_01_00);
    }

    public static boolean isOneUi12_5OrLater() {
        // Same comparison against 120500, so 120100 fails here but passes isOneUi12_1OrLater.
        return (SemApiWrapper.getSemPlatformInt() >= 12_05_00);
    }

    public static boolean hasSamsungExperienceLite(Context context) {
        return context.getPackageManager().hasSystemFeature(
                "com.samsung.feature.samsung_experience_mobile_lite");
    }

    public static boolean isShopDemo(Context context) {
        // Reads the secure setting directly rather than through SettingsWrapper; only the value 1
        // counts, and an absent setting reads as 0.
        return Settings.Secure.getInt(context.getContentResolver(), "shopdemo", 0) == 1;
    }

    public static boolean hasAmoledDisplay() {
        return FloatingFeatures.getFloatingBoolean(
                "SEC_FLOATING_FEATURE_LCD_SUPPORT_AMOLED_DISPLAY");
    }

    public static boolean isOneUi12_1OrLaterAlt() {
        return (SemApiWrapper.getSemPlatformInt() >= 12_01_00);
    }

    public static boolean hasAodVersion() {
        // The "" default keeps contains() off a null value; true when the AOD item string contains
        // "aodversion" anywhere.
        return FloatingFeatures.getFloatingString(
                "SEC_FLOATING_FEATURE_FRAMEWORK_CONFIG_AOD_ITEM", "").contains("aodversion");
    }

    public static boolean isWelnetixEnabled() {
        // The floating flag enables the feature and the CSC flag can veto it; both default to
        // false, so absent flags mean disabled.
        final boolean hasWelnetix = FloatingFeatures.getFloatingBoolean(
                "SEC_FLOATING_FEATURE_COMMON_SUPPORT_WELNETIX", false);
        final boolean isWelnetixDisabledInCsc = CscFeatures.getCscBoolean(
                "CscFeature_Common_DisableWelnetix", false);

        return hasWelnetix && !isWelnetixDisabledInCsc;
    }

    public static boolean shouldChangeDisplayColor(Context context) {
        boolean hasNecessaryPermission =
                context.checkSelfPermission("com.samsung.android.permission.CHANGE_DISPLAY_COLOR")
                        == PackageManager.PERMISSION_GRANTED;
        boolean isPhoneWithAod = !isTablet() && hasAodVersion();

        // The early false needs both the permission to be missing and the device not to be a phone
        // with AOD; either one alone lets the check continue, so a tablet holding the permission
        // still reaches the MDNIE check.
        if (!hasNecessaryPermission && !isPhoneWithAod) {
            return false;
        }

        boolean isDesktop = isDesktopModeOnExternalDisplay(context);
        // Past the gate, hardware MDNIE support is required and the external desktop display is
        // excluded.
        return hasHwMdnie() && !isDesktop;
    }

    public static boolean supportsHwBlueLightFilter() {
        boolean hasFilter = false;
        try {
            int featureValue = FloatingFeatures.getFloatingInt(
                    "SEC_FLOATING_FEATURE_COMMON_CONFIG_MDNIE_MODE");
            // Tests a single bit of the MDNIE mode value: 0x1001 gives true, 0x0FFF gives false.
            // An exception from the lookup is logged and the result stays false.
            hasFilter = (featureValue & 0x1000) != 0;
        } catch (Exception e) {
            RoutineLog.error("DeviceUtils",
                    "isSupportHWBlueLightFilter, exception : " + e.toString());
        }
        return hasFilter;
    }

    private static boolean hasHwMdnie() {
        return FloatingFeatures.getFloatingBoolean(
                "SEC_FLOATING_FEATURE_LCD_SUPPORT_MDNIE_HW", false);
    }

    public static boolean hasMultiWindowTray() {
        return FloatingFeatures.getFloatingBoolean(
                "SEC_FLOATING_FEATURE_COMMON_CONFIG_MULTIWINDOW_TRAY", false);
    }

    public static boolean hasDynResolutionControl() {
        // Any non-empty config string counts as support; its content is not inspected.
        return !FloatingFeatures.getFloatingString(
                "SEC_FLOATING_FEATURE_COMMON_CONFIG_DYN_RESOLUTION_CONTROL").isEmpty();
    }

    /**
     * Display settings (brightness, screen timeout) that a device policy keeps the user from
     * changing.
     */
    public static boolean isDisplaySettingRestricted(Context context) {
        UserManager userManager = context.getSystemService(UserManager.class);
        // Either restriction alone is enough.
        return userManager.hasUserRestriction(UserManager.DISALLOW_CONFIG_BRIGHTNESS)
                || userManager.hasUserRestriction(UserManager.DISALLOW_CONFIG_SCREEN_TIMEOUT);
    }

    /**
     * Location and mobile network settings that a device policy keeps the user from changing.
     */
    public static boolean isLocationAndDataRestricted(Context context) {
        UserManager userManager = context.getSystemService(UserManager.class);
        // Either the location or the mobile-network restriction alone is enough.
        return userManager.hasUserRestriction(UserManager.DISALLOW_CONFIG_LOCATION)
                || userManager.hasUserRestriction(UserManager.DISALLOW_CONFIG_MOBILE_NETWORKS);
    }

    public static boolean isScreenTimeoutSupported(Context context) {
        // True when the screen-timeout restriction is absent, the inverse of one half of
        // isDisplaySettingRestricted.
        return !context.getSystemService(UserManager.class)
                .hasUserRestriction(UserManager.DISALLOW_CONFIG_SCREEN_TIMEOUT);
    }

    /**
     * A user that a device policy keeps from switching airplane mode.
     */
    public static boolean isRestrictedUser(Context context) {
        return context.getSystemService(UserManager.class)
                .hasUserRestriction(UserManager.DISALLOW_AIRPLANE_MODE);
    }

    /**
     * Ultra power saving is the owner's only.
     */
    public static boolean isUpsmRestricted(Context context) {
        // True for any user other than the primary one, as reported by PackageUtils.
        return !PackageUtils.isPrimaryUser();
    }

    public static boolean isCallAppAvailable(Context context) {
        // True when at least one activity resolves for ACTION_DIAL; nothing is started.
        return new Intent(Intent.ACTION_DIAL).resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean isBluetoothSupported() {
        // A null default adapter is read as no Bluetooth support.
        return BluetoothAdapter.getDefaultAdapter() != null;
    }
}
