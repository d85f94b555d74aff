/*
 * Region and carrier lookups from system properties, CSC features and the SIM operator string. The
 * MCC is cached in a static field on first use, including a failed lookup; the MNC and the country
 * checks read fresh values on every call.
 */
package com.samsung.android.app.routines.aod;

import android.content.Context;
import android.os.SemSystemProperties;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.android.app.routines.platform.CscFeatures;
import com.samsung.android.app.routines.platform.SystemPropertiesHelper;

public class RegionUtils {
    /**
     * "uninitialized" marks that no lookup has happened yet; after the first call this holds
     * either a three-character MCC or "invalid mcc".
     */
    private static String cachedMcc = "uninitialized";

    public static String getSalesCode() {
        String salesCode = SemSystemProperties.getSalesCode();
        // A null or empty sales code becomes "NONE".
        return salesCode != null && !salesCode.isEmpty() ? salesCode : "NONE";
    }

    private static String getMcc(Context context) {
        if (!TextUtils.equals(cachedMcc, "uninitialized")) {
            return cachedMcc;
        }
        // Setting the failure value before the lookup means a missing service or short operator
        // string is cached too and is not retried.
        cachedMcc = "invalid mcc";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (telephonyManager != null) {
            String simOperator = telephonyManager.getSimOperator();
            // Operator strings of three characters or fewer give no MCC; e.g. "310260" gives
            // "310".
            if (!TextUtils.isEmpty(simOperator) && simOperator.length() > 3) {
                cachedMcc = simOperator.substring(0, 3);
            }
        }
        return cachedMcc;
    }

    public static String getMccOrDefault(Context context, String defaultValue) {
        String mcc = getMcc(context);
        return !TextUtils.equals(mcc, "invalid mcc") ? mcc : defaultValue;
    }

    public static String getMncOrDefault(Context context, String defaultValue) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (telephonyManager != null) {
            String simOperator = telephonyManager.getSimOperator();
            // Takes everything after the first three characters, e.g. "310260" gives "260"; the
            // result is not cached.
            if (simOperator != null && simOperator.length() > 3) {
                return simOperator.substring(3);
            }
        }
        return defaultValue;
    }

    public static boolean isFlagDisabled() {
        return false;
    }

    public static String getFlagString() {
        // isFlagDisabled always returns false, so this always yields "0".
        return isFlagDisabled() ? "1" : "0";
    }

    public static long getClockOffsetMillis() {
        // Wall-clock time minus time since boot, i.e. the wall-clock time of boot; adding an
        // elapsedRealtime value to it converts that value to wall-clock time.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    private static String getCountryIso() {
        return SemSystemProperties.get("ro.csc.countryiso_code");
    }

    public static boolean isAustralia() {
        return "AU".equalsIgnoreCase(CscFeatures.getCscString("CountryISO"));
    }

    public static boolean isChina() {
        String countryCode = SystemPropertiesHelper.getCountryCode();
        return countryCode != null && "CHINA".equalsIgnoreCase(countryCode);
    }

    public static boolean isJapan() {
        return "JP".equalsIgnoreCase(CscFeatures.getCscString("CountryISO"));
    }

    public static boolean isKoreaMcc(Context context) {
        return TextUtils.equals("450", getMcc(context));
    }

    public static boolean isKorea() {
        String countryIso = getCountryIso();
        // Accepts either "KR" or "KOREA", ignoring case.
        return "KR".equalsIgnoreCase(countryIso) || "KOREA".equalsIgnoreCase(countryIso);
    }
}
