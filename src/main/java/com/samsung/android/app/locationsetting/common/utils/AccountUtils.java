/*
 * Wraps the lookup of the device's signin account, builds a region-dependent HTTPS config URL, and
 * keeps two private SharedPreferences files with cached account data and token state.
 * updateAccountInfo writes the token, ids, server URL and country code into the "account_info"
 * file and clears the expired flag. getAccountInfo and getAccessToken read those values back, and
 * setAccessTokenExpired marks the stored token stale until the next update. The access token
 * result lives in its own file, apart from that flag, and the country checks read the same system
 * property as the URL builder.
 */
package com.samsung.android.app.locationsetting.common.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SemSystemProperties;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Samsung Account helper class.
 */

public class AccountUtils {
    private static final String TAG = "AccountUtils";
    /**
     * Name of the preference file; the five info keys below serve both as preference keys and as
     * keys of the map returned by getAccountInfo.
     */
    public static final String SAMSUNG_ACCOUNT_INFO_SHARED_PREFERENCE = "account_info";
    public static final String SAMSUNG_ACCOUNT_INFO_ACCESS_TOKEN = "access_token";
    public static final String SAMSUNG_ACCOUNT_INFO_LOGIN_ID = "login_id";
    public static final String SAMSUNG_ACCOUNT_INFO_USER_ID = "user_id";
    public static final String SAMSUNG_ACCOUNT_INFO_API_SERVER_URL = "api_server_url";
    public static final String SAMSUNG_ACCOUNT_INFO_COUNTRY_CODE = "cc";

    /**
     * Boolean kept in the same file; getAccessTokenExpired reads it with default false, so a fresh
     * install reports not expired.
     */
    public static final String SAMSUNG_ACCOUNT_INFO_TOKEN_EXPIRED = "token_expired";

    private static final String ISO_COUNTRY_CODE_CHINA = "CHN";
    private static final String SECURE_SERVER_PROTOCOL = "https";

    private static final String COUNTRY_CODE = "countryCode";
    private static final String LOCALE = "languageCode";

    /**
     * Not final: prepareConfigInfoURL overwrites it with the China host, and the change persists
     * for every later call in the process.
     */
    private static String BASE_URL_HOST = "account.samsung.com";
    private static final String BASE_URL_HOST_CHN = "chn.account.samsung.com";
    /**
     * Kept in a separate file from account_info, so updateAccountInfo never resets the stored
     * result.
     */
    private static final String PREF_NAME_ACCESS_TOKEN_RESULT = "sa_access_token_result";
    private static final String PREF_KEY_ACCESS_TOKEN_RESULT = "access_token_result";

    /**
     * To check Samsung Account in this device is logged in or not.
     *
     * @param context Context
     * @return true: if logged in.
     */
    public static boolean isSamsungAccountLoggedIn(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        boolean result = false;
        try {
            // Any account of this type counts as logged in; a SecurityException from the lookup
            // leaves result false.
            Account[] accounts = accountManager.getAccountsByType("com.osp.app.signin");
            result = accounts.length > 0;
        } catch (SecurityException e) {
            Logger.e(TAG, "SE on isSamsungAccountLoggedIn");
        }
        return result;
    }

    /**
     * To get Samsung Account ID
     *
     * @param context Context
     * @return Account ID
     */
    public static String getSamsungAccountId(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        if (accountManager == null) {
            return null;
        }

        String result = null;
        try {
            Account[] accounts = accountManager.getAccountsByType("com.osp.app.signin");
            if (accounts.length > 0) {
                // With several accounts of this type, only the first one's name is returned; the
                // result is null when none exist or the lookup is denied.
                result = accounts[0].name;
            }
        } catch (SecurityException e) {
            Logger.e(TAG, "SE on getSamsungAccountId");
        }

        return result;
    }

    /**
     * Prepare the configuration info
     * URL can be different by Regions.
     *
     * @param context Context
     * @return configuration info. URL
     */
    public static URL prepareConfigInfoURL(Context context) {
        Uri.Builder builder = new Uri.Builder();

        // isChineseDevice compares the country property with "CHN" ignoring case, so "chn" also
        // switches the host.
        if (AccountUtils.isChineseDevice()) {
            BASE_URL_HOST = BASE_URL_HOST_CHN;
        }
        try {
            builder.scheme(SECURE_SERVER_PROTOCOL)
                    .authority(BASE_URL_HOST)
                    .appendPath("mobile")
                    .appendPath("account")
                    .appendPath("CustomizedServiceContentOAuth2.do")
                    .appendQueryParameter(COUNTRY_CODE, AccountUtils.getSystemsCountryISOCode())
                    .appendQueryParameter(LOCALE, Locale.getDefault().getLanguage());
            // The Uri string is parsed again as java.net.URL; a MalformedURLException is logged
            // and the method returns null, so callers must handle null.
            URL url = new URL(builder.build().toString());
            Logger.d(TAG, "url : " + url);

            return url;
        } catch (MalformedURLException exception) {
            Logger.e(TAG, "prepareConfigInfoURL : " + exception.toString());
        }
        return null;
    }

    private static String getSystemsCountryISOCode() {
        // Shared source for isChineseDevice, isKoreaModel and the countryCode query parameter.
        return SemSystemProperties.get("ro.csc.countryiso_code");
    }

    /**
     * check is the Device is Chinese Device or not.
     *
     * @return boolean result for Chinese Based devices.
     */
    public static boolean isChineseDevice() {
        return AccountUtils.ISO_COUNTRY_CODE_CHINA.equalsIgnoreCase(AccountUtils.getSystemsCountryISOCode());
    }

    /**
     * get content for SamsungAccount API
     *
     * @param context Context
     * @return Saved Account information
     */
    public static Map<String, String> getAccountInfo(Context context) {
        Logger.d(TAG, "setUpdateAccountInfo");

        // All five keys are always put; a value is null when that key was never saved or was saved
        // as null.
        Map<String, String> infoMap = new HashMap<>();
        SharedPreferences preferences = context.getSharedPreferences(SAMSUNG_ACCOUNT_INFO_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        infoMap.put(SAMSUNG_ACCOUNT_INFO_ACCESS_TOKEN, preferences.getString
                (SAMSUNG_ACCOUNT_INFO_ACCESS_TOKEN, null));
        infoMap.put(SAMSUNG_ACCOUNT_INFO_LOGIN_ID, preferences.getString(SAMSUNG_ACCOUNT_INFO_LOGIN_ID, null));
        infoMap.put(SAMSUNG_ACCOUNT_INFO_USER_ID, preferences.getString(SAMSUNG_ACCOUNT_INFO_USER_ID, null));
        infoMap.put(SAMSUNG_ACCOUNT_INFO_API_SERVER_URL, preferences.getString(SAMSUNG_ACCOUNT_INFO_API_SERVER_URL, null));
        infoMap.put(SAMSUNG_ACCOUNT_INFO_COUNTRY_CODE, preferences.getString(SAMSUNG_ACCOUNT_INFO_COUNTRY_CODE, null));

        return infoMap;
    }

    /**
     * get saved Access Token
     *
     * @param context Context
     * @return Access Token
     */
    public static String getAccessToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SAMSUNG_ACCOUNT_INFO_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        // Reads the same key that updateAccountInfo writes; returns null if nothing is stored.
        return preferences.getString(SAMSUNG_ACCOUNT_INFO_ACCESS_TOKEN, null);
    }

    /**
     * store access token result for later use
     *
     * @param context Context
     * @param result access token result
     */
    public static void setAccessTokenResult(Context context, int result) {
        Logger.d(TAG, "setAccessTokenResult " + result);
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME_ACCESS_TOKEN_RESULT,
                                                                                                    Context.MODE_PRIVATE);
        // apply() writes to disk asynchronously, but it updates the in-memory copy at once, so an
        // immediate getAccessTokenResult in the same process sees the new value.
        preferences.edit().putInt(PREF_KEY_ACCESS_TOKEN_RESULT, result).apply();
    }

    /**
     * retrieve stored access token result
     *
     * @param context Context
     * @return access token result, -1 if not stored
     */
    public static int getAccessTokenResult(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME_ACCESS_TOKEN_RESULT,
                                                                                                    Context.MODE_PRIVATE);
        // -1 marks "never stored", so callers cannot tell it apart from a stored result of -1.
        int result = preferences.getInt(PREF_KEY_ACCESS_TOKEN_RESULT, -1);
        Logger.d(TAG, "getAccessTokenResult " + result);
        return result;
    }

    /**
     * set that access token is expired
     * @param context Context
     */
    public static void setAccessTokenExpired(Context context) {
        Logger.d(TAG, "setAccessTokenExpired");
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAMSUNG_ACCOUNT_INFO_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        // Only sets the flag; the token itself stays stored until updateAccountInfo replaces it.
        sharedPreferences.edit()
                .putBoolean(SAMSUNG_ACCOUNT_INFO_TOKEN_EXPIRED, true)
                .apply();
    }

    /**
     * check is access token expired
     * @param context Context
     * @return true if expired
     */
    public static boolean getAccessTokenExpired(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAMSUNG_ACCOUNT_INFO_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        boolean isTokenExpired = sharedPreferences.getBoolean(SAMSUNG_ACCOUNT_INFO_TOKEN_EXPIRED, false);
        Logger.d(TAG, "getAccessTokenExpired " + isTokenExpired);
        return isTokenExpired;
    }

    /**
     * update account information.
     * Save Account information.
     *
     * @param context Context
     * @param access_token access_token
     * @param login_id login id
     * @param user_id user id
     * @param api_server_url API server URL
     * @param country_code country code
     */
    public static void updateAccountInfo(Context context, String access_token,
                                         String login_id, String user_id, String api_server_url, String country_code) {
        Logger.d(TAG, "setUpdateAccountInfo");

        SharedPreferences preferences = context.getSharedPreferences(SAMSUNG_ACCOUNT_INFO_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = preferences.edit();

        // Passing null for any of these strings removes that key, so getAccountInfo later returns
        // null for it.
        preferencesEditor.putString(SAMSUNG_ACCOUNT_INFO_ACCESS_TOKEN, access_token);
        preferencesEditor.putString(SAMSUNG_ACCOUNT_INFO_LOGIN_ID, login_id);
        preferencesEditor.putString(SAMSUNG_ACCOUNT_INFO_USER_ID, user_id);
        preferencesEditor.putString(SAMSUNG_ACCOUNT_INFO_API_SERVER_URL, api_server_url);
        preferencesEditor.putString(SAMSUNG_ACCOUNT_INFO_COUNTRY_CODE, country_code);
        // All puts share one editor, so this apply commits the five strings together with
        // expired=false.
        preferencesEditor.putBoolean(SAMSUNG_ACCOUNT_INFO_TOKEN_EXPIRED, false).apply();

        preferencesEditor.apply();
    }

    public static boolean isKoreaModel() {
        String cc = AccountUtils.getSystemsCountryISOCode();
        // Case-insensitive match on either "KR" or "KOREA": "kr" returns true, "KOR" returns
        // false.
        return "KOREA".equalsIgnoreCase(cc) || "KR".equalsIgnoreCase(cc);
    }

}
