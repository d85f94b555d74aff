/*
 * Helpers behind the routine tip cards: they check device and account state and open the screens
 * where the user can fix it. The checks query the account manager, the package manager, global
 * settings, the content provider at RUBIN_AUTHORITY through its getRubinState call, and the
 * routine manager's condition instances. The launchers build NEW_TASK intents for account sign-in,
 * place editing, location, scanning and battery saver settings. Each check reads fresh data on
 * every call and caches nothing. The only mutable shared state is the single sign-in dialog in
 * sAccountDialog, which showSamsungAccountDialog replaces and its buttons clear.
 */
package com.samsung.android.app.routines.util;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadUPSMAction;
import com.samsung.android.app.routines.runestone.RuneStoneManager;

/**
 * All members are static, so the class is used without instances.
 */
public class TipCardUtils {
    public static final String ACTION_START_LOCATION_SCANNING_SETTINGS =
            "android.settings.LOCATION_SCANNING_SETTINGS";
    private static final String TAG = TipCardUtils.class.getSimpleName();
    private static final String AUTHORITY_UNIFIED_PROFILE = "com.samsung.android.unifiedprofile";
    private static final String UNIFIED_PROFILE_TABLE_NAME = "location";
    private static final String RUBIN_PACKAGE_NAME = "com.samsung.android.rubin.app";
    private static final String RUBIN_AUTHORITY = "com.samsung.android.rubin.state";
    /**
     * Base URI passed to ContentResolver.call with METHOD_GET_RUBIN_STATE; four checks below each
     * make their own call on it.
     */
    private static final Uri AUTHORITY_URI = Uri.parse("content://" + RUBIN_AUTHORITY);
    private static final Uri AUTHORITY_URI_UNIFIED_PROFILE =
            Uri.parse("content://" + AUTHORITY_UNIFIED_PROFILE);
    /**
     * Resolves to the location table under the unified profile authority, which
     * isUnifiedProfileLocationDataExists queries.
     */
    private static final Uri LOCATION_URI =
            AUTHORITY_URI_UNIFIED_PROFILE.buildUpon().appendPath(UNIFIED_PROFILE_TABLE_NAME).build();
    private static final String BUNDLE_CURRENT_RUBIN_STATE = "currentRubinState";
    private static final String BUNDLE_IS_ENABLED_IN_SUPPORTED_APPS = "isEnabledInSupportedApps";
    private static final String BUNDLE_IS_ICS_ENABLED_ON_DEVICE = "isIcsEnabledOnDevice";
    private static final String METHOD_GET_RUBIN_STATE = "getRubinState";
    /**
     * Values of BUNDLE_CURRENT_RUBIN_STATE, matched with equals. In isCustomizationServiceAgreed
     * the first two count as account issues and the last two as device issues.
     */
    private static final String STATE_USER_NOT_CONSENT_TO_COLLECT_DATA =
            "USER_NOT_CONSENT_TO_COLLECT_DATA";
    private static final String STATE_ACCOUNT_NOT_SIGNED_IN = "ACCOUNT_NOT_SIGNED_IN";
    private static final String STATE_CRITICAL_UPDATE_NEEDED = "CRITICAL_UPDATE_NEEDED";
    private static final String STATE_USER_NOT_ENABLE_RUBIN_IN_DEVICE =
            "USER_NOT_ENABLE_RUBIN_IN_DEVICE";
    /**
     * Actions used by startAddPlaceSetting and startSamsungAccountSetLocation; the EXTRA_ keys
     * below are only set on the set-location intent.
     */
    public static final String ACTION_PREFERENCE_PLACE_LIST = "com.sems.action.preference.places";
    public static final String ACTION_PREFERENCE_SET_LOCATION =
            "com.sems.action.preference.setlocation";
    public static final String EXTRA_PLACE_KEY = "place_key";
    public static final String EXTRA_PLACE_CATEGORY = "place_category";
    public static final String EXTRA_SA_EDIT_MODE = "edit_mode";

    private static final String ACCOUNT_SCLOUD = "com.osp.app.signin";
    public static final String SAMSUNG_ACCOUNT_CLIENT_ID = "8o8b82h22a";

    /**
     * The one dialog shown by showSamsungAccountDialog; a new call dismisses any previous one
     * first, and either button sets it back to null.
     */
    private static AlertDialog sAccountDialog = null;
    
    /**
     * True when at least one account of type ACCOUNT_SCLOUD exists. A SecurityException from the
     * account manager is logged and read as not signed in, so callers see the same false in both
     * cases.
     */
    public static boolean checkSamsungAccountLoggedIn(Context context) {
        AccountManager am = AccountManager.get(context);
        try {
            return (am.getAccountsByType(ACCOUNT_SCLOUD).length > 0);
        } catch (SecurityException e) {
            RoutineLog.e(TAG, "SE on Check account");
            return false;
        }
    }

    /**
     * Does nothing when already signed in. The intent is started only if resolveActivity finds a
     * handler, and an ActivityNotFoundException from startActivity is logged rather than thrown,
     * so no error reaches the caller.
     */
    public static void startSamsungAccountLogin(Context context) {
        if (!checkSamsungAccountLoggedIn(context)) {
            Intent signInIntent = new Intent("com.osp.app.signin.action.ADD_SAMSUNG_ACCOUNT");
            signInIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            signInIntent.putExtra("OSP_VER", "OSP_02");
            signInIntent.putExtra("MODE", "ADD_ACCOUNT");
            signInIntent.putExtra("client_id", SAMSUNG_ACCOUNT_CLIENT_ID);
            signInIntent.putExtra("mypackage", context.getPackageName());
            if (signInIntent.resolveActivity(context.getPackageManager()) != null) {
                try {
                    context.startActivity(signInIntent);
                } catch (ActivityNotFoundException e) {
                    RoutineLog.e(TAG, "enterSignIn : " + e.toString());
                }
            }

        }
    }

    /**
     * There is no handler check here, so if nothing answers ACTION_PREFERENCE_PLACE_LIST, the
     * ActivityNotFoundException from startActivity reaches the caller.
     */
    public static void startAddPlaceSetting(Context context) {
        Intent addPlaceIntent = new Intent();
        addPlaceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        addPlaceIntent.setAction(ACTION_PREFERENCE_PLACE_LIST);
        context.startActivity(addPlaceIntent);
    }

    /**
     * Opens the place editor in edit mode, filled from the values RuneStoneManager returns for
     * chubIdx. The category is sent as an int parsed from the TPO context value. Category and key
     * are each added only when non-empty, so a place with neither still opens the editor with only
     * EXTRA_SA_EDIT_MODE set to true.
     */
    public static void startSamsungAccountSetLocation(Context context, String chubIdx) {
        Intent setLocationIntent = new Intent();
        setLocationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        setLocationIntent.setAction(ACTION_PREFERENCE_SET_LOCATION);
        RuneStoneManager.getInstance(context).getAddressFromAccount(chubIdx);
        String categoryStr =
                RuneStoneManager.getInstance(context).getTpoContextValue(chubIdx);
        String key = RuneStoneManager.getInstance(context).getPlaceKeyFromAccount(chubIdx);

        if (!TextUtils.isEmpty(categoryStr)) {
            RoutineLog.d(TAG, "startSamsungAccountSetLocation, category exist");
            setLocationIntent.putExtra(EXTRA_PLACE_CATEGORY, Integer.parseInt(categoryStr));
        }
        if (!TextUtils.isEmpty(key)) {
            RoutineLog.d(TAG, "startSamsungAccountSetLocation, key exist");
            setLocationIntent.putExtra(EXTRA_PLACE_KEY, key);
        }
        setLocationIntent.putExtra(EXTRA_SA_EDIT_MODE, true);
        context.startActivity(setLocationIntent);
    }

    public static void startLocationSetting(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    public static void startImproveAccuracySetting(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(ACTION_START_LOCATION_SCANNING_SETTINGS);
        context.startActivity(intent);
    }

    public static void startGoogleLocationAccuracySetting(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Targets an explicit activity by package and class name rather than by action, so it
        // resolves only where that package is installed.
        intent.setClassName("com.google.android.gms",
                "com.google.android.gms.location.settings.LocationAccuracyActivity");
        context.startActivity(intent);
    }

    public static void showSamsungAccountDialog(
            Context context) {
        // Dismissing first keeps at most one prompt on screen when this is called again before the
        // user answers.
        if (sAccountDialog != null) {
            sAccountDialog.dismiss();
            sAccountDialog = null;
        }

        final AlertDialog.Builder builder =
                new AlertDialog.Builder(context, R.style.CustomThemeForDialog);
        String message = Feature.isNeedToReplaceBrandAsGalaxy()
                ? context.getString(R.string.routine_dialog_galaxy_account_message)
                : context.getString(R.string.routine_dialog_samsung_account_message);
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.tip_sign_in),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        // startSamsungAccountLogin checks the account again, so tapping after
                        // signing in elsewhere opens nothing.
                        startSamsungAccountLogin(context);
                        sAccountDialog = null;
                    }
                });
        builder.setNegativeButton(context.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        sAccountDialog = null;
                    }
                });
        sAccountDialog = builder.create();
        sAccountDialog.show();
    }

    /**
     * Reads the boolean stored under the key "location" (the same string as
     * UNIFIED_PROFILE_TABLE_NAME) from the getRubinState bundle. A disabled or missing package, a
     * null bundle or an absent key each give false.
     */
    public static boolean isCustomizationServiceLocationAgreed(Context context) {
        if (!isPackageEnabled(context, RUBIN_PACKAGE_NAME)) {
            return false;
        }

        Bundle rubinState = context.getContentResolver()
                .call(AUTHORITY_URI, METHOD_GET_RUBIN_STATE, null, null);
        return rubinState != null && rubinState.getBoolean(UNIFIED_PROFILE_TABLE_NAME, false);
    }
    /**
     * Agreed only when there is no account issue and no device issue. Example: both flags true
     * with state CRITICAL_UPDATE_NEEDED gives isCustomAccountIssue false but isCustomDeviceIssue
     * true, so the result is false. The same flags with a null state, or any state other than the
     * four STATE_ values, give true.
     */
    public static boolean isCustomizationServiceAgreed(Context context) {
        if (!isPackageEnabled(context, RUBIN_PACKAGE_NAME)) {
            return false;
        }

        Bundle rubinState = context.getContentResolver()
                .call(AUTHORITY_URI, METHOD_GET_RUBIN_STATE, null, null);

        if (rubinState == null) {
            RoutineLog.d(TAG, "isCustomizationServiceAgreed: null rubinState");
            return false;
        }

        // getBoolean defaults to false, so a bundle missing either flag counts as a device issue.
        boolean isIcsEnabledOnDevice = rubinState.getBoolean(BUNDLE_IS_ICS_ENABLED_ON_DEVICE);
        boolean isEnabledInSupportedApps = rubinState.getBoolean(BUNDLE_IS_ENABLED_IN_SUPPORTED_APPS);
        String currentRubinState = rubinState.getString(BUNDLE_CURRENT_RUBIN_STATE);

        boolean isCustomAccountIssue;
        boolean isCustomDeviceIssue;

        isCustomAccountIssue = STATE_ACCOUNT_NOT_SIGNED_IN.equals(currentRubinState) ||
                STATE_USER_NOT_CONSENT_TO_COLLECT_DATA.equals(currentRubinState);

        isCustomDeviceIssue =
                !((isIcsEnabledOnDevice && isEnabledInSupportedApps) &&
                        !STATE_USER_NOT_ENABLE_RUBIN_IN_DEVICE.equals(currentRubinState) &&
                        !STATE_CRITICAL_UPDATE_NEEDED.equals(currentRubinState));
        return !isCustomAccountIssue && !isCustomDeviceIssue;
    }

    /**
     * True if this app has a condition instance with any of four tags: the GPS location plugin, or
     * the work, home or school place context. Each check goes through RoutineManager, and the ||
     * chain stops at the first match.
     */
    private static boolean isLocationCondition(Context context) {
        return RoutineManager.getInstance(context).
                isExistConditionInstanceByTag(context.getPackageName(),
                        "plugin_gps_location")
                || RoutineManager.getInstance(context).
                isExistConditionInstanceByTag(context.getPackageName(),
                        "runestone_time_occasion/context_work_place")
                || RoutineManager.getInstance(context).
                isExistConditionInstanceByTag(context.getPackageName(),
                        "runestone_time_occasion/context_home_place")
                || RoutineManager.getInstance(context).
                isExistConditionInstanceByTag(context.getPackageName(),
                        "runestone_time_occasion/context_school_place");
    }

    public static boolean isNeedToTurnOnWifiScanning(Context context) {
        WifiManager wfManager =
                (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // A missing wifi_scan_always_enabled setting reads as -1 and counts as scanning off, just
        // like 0.
        int isWifiScanningEnabled = Settings.Global.getInt(context.getContentResolver(),
                "wifi_scan_always_enabled",
                -1);
        boolean wifiScanningEnabled = isWifiScanningEnabled == 1;
        RoutineLog.d(TAG, "w.e : " + wfManager.isWifiEnabled() + ", Scanning : " + wifiScanningEnabled +
                ", isExistLocationCondition : " + isLocationCondition(context));
        // Example: Wi-Fi off, the setting at 0 and a home-place condition present give true;
        // turning Wi-Fi on alone makes it false.
        return (!wfManager.isWifiEnabled() && !wifiScanningEnabled && isLocationCondition(context))
                ? true : false;
    }

    public static boolean isNeedToImproveLocationAccuracy(Context context) {
        // Same pattern as the scanning check: a missing (-1) or 0 assisted_gps_enabled counts as
        // off, and the tip is needed only while a location condition exists.
        int isGoogleLocationAccuracyEnabled = Settings.Global.getInt(context.getContentResolver(),
                "assisted_gps_enabled",
                -1);
        boolean googleLocationAccuracyEnabled = isGoogleLocationAccuracyEnabled == 1;
        RoutineLog.d(TAG, "google location accuracy : " + googleLocationAccuracyEnabled +
                ", isExistLocationCondition : " + isLocationCondition(context));
        return (!googleLocationAccuracyEnabled && isLocationCondition(context)) ? true : false;
    }

    /**
     * True only for the two account-side states. A disabled package or a null bundle gives false,
     * so "unused" is never reported when the provider cannot be read.
     */
    public static boolean isCustomizationServiceUnused(Context context) {
        if (!isPackageEnabled(context, RUBIN_PACKAGE_NAME)) {
            return false;
        }

        Bundle rubinState = context.getContentResolver()
                .call(AUTHORITY_URI, METHOD_GET_RUBIN_STATE, null, null);
        if (rubinState == null) {
            return false;
        }
        String currentRubinState = rubinState.getString(BUNDLE_CURRENT_RUBIN_STATE);
        return STATE_ACCOUNT_NOT_SIGNED_IN.equals(currentRubinState)
                || (STATE_USER_NOT_CONSENT_TO_COLLECT_DATA.equals(currentRubinState));
    }

    /**
     * Returns only the isIcsEnabledOnDevice flag and ignores the state string; an absent key reads
     * as false.
     */
    public static boolean isCSMasterIcsEnabled(Context context) {
        if (!isPackageEnabled(context, RUBIN_PACKAGE_NAME)) {
            return false;
        }

        Bundle rubinState = context.getContentResolver()
                .call(AUTHORITY_URI, METHOD_GET_RUBIN_STATE, null, null);
        return rubinState != null && rubinState.getBoolean(BUNDLE_IS_ICS_ENABLED_ON_DEVICE);
    }

    /**
     * Returns applicationInfo.enabled, so an installed but disabled package gives false, and so
     * does an unknown one through NameNotFoundException. Any NullPointerException during the
     * lookup is logged and also yields false.
     */
    public static boolean isPackageEnabled(Context context, String pkgName) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(pkgName, 0);
            return (info != null && info.applicationInfo != null) ? info.applicationInfo.enabled : false;
        } catch (PackageManager.NameNotFoundException e) {
            RoutineLog.e(TAG, "getVersionCode: " + e.toString());
        } catch (NullPointerException e) {
            RoutineLog.e(TAG, "getVersionCode: " + "NPE pkg=" + pkgName);
        }
        return false;
    }

    /**
     * True when the location table has at least one row matching the category and location_type
     * filter. A null cursor or any exception from the query gives false, and the finally block
     * closes the cursor on every path.
     */
    public static boolean isUnifiedProfileLocationDataExists(Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(LOCATION_URI, null,
                    "category IN(1, 2, 4) AND location_type IN(1, 3, 5, 7)", null, null);
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            RoutineLog.d(TAG, "isUnifiedProfileLocationDataExists: can not get location data");
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Sends the battery saver settings action only to the package that
     * SepPreloadUPSMAction.DM_TARGET_PKG names. An ActivityNotFoundException is logged and
     * swallowed, so the caller sees no error.
     */
    public static void startPSMModeSetting(Context context) {
        try {
            String battery_package = SepPreloadUPSMAction.DM_TARGET_PKG;
            Intent intent = new Intent("com.samsung.android.sm.ACTION_BATTERY_SAVER_SETTINGS");
            intent.setPackage(battery_package);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            RoutineLog.e(TAG, "Unable to start activity : " + e.getMessage());
        }
    }
}
