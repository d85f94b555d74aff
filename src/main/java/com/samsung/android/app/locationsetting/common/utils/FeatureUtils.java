package com.samsung.android.app.locationsetting.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.SemSystemProperties;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.feature.SemCscFeature;
import com.samsung.android.feature.SemFloatingFeature;
import com.samsung.android.knox.SemPersonaManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import com.samsung.android.app.routines.platform.SemApiWrapper;

/**
 * FeatureUtils is a utility class used for feature relative utilities
 */

public class FeatureUtils {
    private static final String TAG = "FeatureUtils";
    private static final String FLOATING_FEATURE_CONFIG_AOD_ITEM =
            SemFloatingFeature.getInstance().getString(
                    "SEC_FLOATING_FEATURE_FRAMEWORK_CONFIG_AOD_ITEM");
    public static final boolean SUPPORTS_PIN_TO_AOD =
            !FLOATING_FEATURE_CONFIG_AOD_ITEM.contains("-setas") &&
                    !FLOATING_FEATURE_CONFIG_AOD_ITEM.contains("fhd_limit");

    private static final String SHOW_IME_WITH_HARD_KEYBOARD = "show_ime_with_hard_keyboard";

    private static final Float TABLET_RATIO_4BY3 = new Float(1.33f);
    private static final Float TABLET_RATIO_8BY5 = new Float(1.6f);

    private static final String MCC_OF_CHINA = "460";
    private static final String MCC_OF_KOREA = "450";

    private static String mMcc;

    /**
     * Check if it's China model.
     * @return true if it's China model.
     */
    public static final boolean isChinaModel() {
        return "China".equalsIgnoreCase(SemSystemProperties.getCountryCode());
    }

    /**
     * Check if it's Japan model.
     * @return true if it's Japan model.
     */
    public static final boolean isJapanModel() {
        return "JP".equalsIgnoreCase(SemSystemProperties.getCountryCode());
    }

    /**
     * Check if it's Korea Model or not.
     * @return true if it's Korea model
     */
    public static boolean isKoreaModel() {
        final String cc = FeatureUtils.getSystemsCountryISOCode();
        return "KR".equalsIgnoreCase(cc) || "KOREA".equalsIgnoreCase(cc);
    }

    /**
     * Check if it's Verizon's device or not.
     * @return true if it's Verizon's device.
     */
    public static final boolean isVerizon() {
        boolean result = "VZW".equalsIgnoreCase(SemSystemProperties.getSalesCode());
        Logger.d(TAG, "isVerizon : " + result);
        return result;
    }

    private static String getSystemsCountryISOCode() {
        return SemSystemProperties.get("ro.csc.countryiso_code");
    }

    /**
     * Check if it's No brand Cloud or not.
     * @return true if it's No Brand cloud.
     */
    public static boolean isNoBrandCloud() {
        String samsungCloudBrandTypeStr = SemCscFeature.getInstance().getString("CscFeature_Common_ConfigSamsungCloudVariation",
                null);
        if (samsungCloudBrandTypeStr == null) {
            return false;
        }

        final String[] stringArray = samsungCloudBrandTypeStr.split(",");
        for (String singleString : stringArray) {
            if (singleString.contains("SamsungCloudBrandType")) {
                final String[] data = singleString.split(":");
                if (data[0].compareToIgnoreCase("SamsungCloudBrandType") == 0) {
                    if (data[1].compareToIgnoreCase("String") == 0) {
                        if (!TextUtils.isEmpty(data[2])) {
                            return data[2].equals("NA_NOBRAND");
                        }
                    }
                }
                break;
            }
        }

        return false;
    }

    /**
     * Check if CscFeature_Common_ReplaceSecBrandAsGalaxy is enabled or not.
     * @return true if CscFeature_Common_ReplaceSecBrandAsGalaxy is set as TRUE.
     */
    public static final boolean isReplaceBrandAsGalaxy() {
        return SemCscFeature.getInstance().getBoolean("CscFeature_Common_ReplaceSecBrandAsGalaxy", false);
    }

    /**
     * Check if semMobileKeyboardCovered is set as 1 or not.
     * @param context the context
     * @return true if semMobileKeyboardCoveredis set as 1.
     */
    public static boolean isEnabledMobileKeyboard(Context context) {
        boolean result = false;
        if (context == null) {
            return result;
        }

        final Configuration config = context.getResources().getConfiguration();
        if (config != null && SemApiWrapper.isMobileKeyboardCovered(config)) {
            result = true;
        }

        return result;
    }

    /**
     * Check if Always on display is enabled.
     * @param context the context
     * @return true if AOD mode is enabled
     */
    public static boolean isAODEnabled(Context context) {
        boolean aodModeOn = Settings.System.getInt(context.getContentResolver(),
                "aod_mode", 0) == 1;
        return aodModeOn && SUPPORTS_PIN_TO_AOD;
    }

    /**
     * Check if it's Tablet model.
     * @return true if it's Tablet model.
     */
    public static boolean isTablet() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        if (metrics == null) {
            return false;
        }

        final DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.ENGLISH));
        decimalFormat.setMaximumFractionDigits(2);

        String pixelRatio;
        if (metrics.widthPixels > metrics.heightPixels) {
            pixelRatio = decimalFormat.format(Double.valueOf(metrics.widthPixels * 1.0
                    / metrics.heightPixels));
        } else {
            pixelRatio = decimalFormat.format(Double.valueOf(metrics.heightPixels * 1.0
                    / metrics.widthPixels));
        }

        Float fPixelRatio = 0.0f;
        try {
            fPixelRatio = pixelRatio != null ? Float.valueOf(pixelRatio) : 0.0f;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }

        return TABLET_RATIO_4BY3.equals(fPixelRatio)
                || TABLET_RATIO_8BY5.equals(fPixelRatio);
    }

    /**
     * Check if Soft Input Method is enabled when Hard keyboard is attached or not.
     * @param context  the context
     * @return true if Soft Input Method is enabled when Hard keyboard is attached or not.
     */
    public static boolean isShowImeWithHardKeyboardEnabled(Context context) {
        int value = Settings.Secure.getInt(context.getContentResolver(), SHOW_IME_WITH_HARD_KEYBOARD, 1);
        return value == 1;
    }

    /**
     * Check if OpenTheme is enabled or not.
     * @param context the context
     * @return true if the current theme is an open theme.
     */
    public static boolean isOpenThemeEnabled(Context context) {
        String themePackage = Settings.System.getString(context.getContentResolver(), "current_sec_active_themepackage");
        return !TextUtils.isEmpty(themePackage);
    }

    /**
     * Check if MinimizedSip is supported or not.
     * @return true if MinimizedSip is supported.
     */
    public static boolean isSupportMinimizedSipImpl() {
        return SemCscFeature.getInstance().getBoolean("CscFeature_Common_SupportMinimizedSip");
    }

    /**
     * Check is the Knox mode is enabled or not.
     * @return true if it's in Knox mode, false otherwise.
     */
    public static boolean isKnoxMode() {
        boolean result = SemPersonaManager.isKnoxId(SemApiWrapper.getMyUserId());
        Logger.i(TAG, "isKnoxMode: " + result);

        return result;
    }

    public static void setMcc(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String strSimOperator = telephonyManager.getSimOperator();
        if (strSimOperator != null) {
            if (strSimOperator.length() > 3) {
                mMcc = strSimOperator.substring(0, 3);
            }
        }
    }

    /**
     * Check if MCC code is China's one or not.
     * @return true if current MCC is China's one.
     */
    public static boolean isChinaMcc() {
        if (TextUtils.equals(MCC_OF_CHINA, mMcc)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Check if MCC code is Korea's one or not.
     * @return true if current MCC is Korea's one.
     */
    public static boolean isKoreaMcc() {
        if (TextUtils.equals(MCC_OF_KOREA, mMcc)) {
            return true;
        } else {
            return false;
        }
    }
}
