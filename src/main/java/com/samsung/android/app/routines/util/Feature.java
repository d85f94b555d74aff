/*
 * Answers device capability questions from system configuration: the floating-feature store, the
 * CSC feature store, the system country code and dual-display support. The static FEATURE_ flags
 * are either fixed values or read once during class initialisation, so they don't follow later
 * changes. The static methods query their source again on every call. Both edge lighting checks
 * read the same SEC_FLOATING_FEATURE_COMMON_CONFIG_EDGE string and look for a token in it.
 */
package com.samsung.android.app.routines.util;

import android.os.SemSystemProperties;

import com.samsung.android.app.routines.reflection.os.RefSecProductFeature;
import com.samsung.android.feature.SemCscFeature;
import com.samsung.android.feature.SemFloatingFeature;

public class Feature {
    public static final boolean FEATURE_SUPPORT_DEL_LONG = true;
    public static final boolean FEATURE_SUPPORT_SHARE = false;
    public static final boolean FEATURE_SUPPORT_COST_POPUP_CHN = isChineseModel();

    public static final boolean FEATURE_SUPPORT_EXCEPTION_DIALOG = true;
    public static final boolean FEATURE_SUPPORT_NOTIFICATION_LISTENER_SERVICE = true;

    public static final boolean FEATURE_SUPPORT_EDGE_LIGHTING  = isEnableEdgeLighting();
    public static final boolean FEATURE_SUPPORT_BLUR = SemFloatingFeature.getInstance().getBoolean(
        "SEC_FLOATING_FEATURE_GRAPHICS_SUPPORT_3D_SURFACE_TRANSITION_FLAG", false);

    public static final boolean FEATURE_MOBILE_DATA_ONLY = SemFloatingFeature.getInstance().getBoolean(
        "SEC_FLOATING_FEATURE_RIL_SUPPORT_MOBILE_DATA_ONLY", false);

    public static boolean isNeedToReplaceBrandAsGalaxy() {
        return SemCscFeature.getInstance().getBoolean("CscFeature_Common_ReplaceSecBrandAsGalaxy", false);
    }

    public static boolean isChineseModel() {
        // A null country code counts as not Chinese, and the match against CHINA ignores case.
        String chinaSales = SemSystemProperties.getCountryCode();
        return chinaSales != null && chinaSales.equalsIgnoreCase("CHINA");
    }

    public static final String SOUND_ALIVE_PACKAGE_NAME = "com.sec.android.app.soundalive";
    public static final String SOUND_ALIVE_ACTION_DOLBY_TAG = "dolby";

    public static boolean isFoldableDevice() {
        // Delegates to the dual-display check of the RefSecProductFeature wrapper.
        return RefSecProductFeature.getInstance().isSupportDualDisplay();
    }

    public static boolean isMobileDataOnlyDisable() {
        return SemCscFeature.getInstance().getBoolean("CscFeature_RIL_DisableMobileDataOnly", false);
    }

    public static boolean isEnableEdgeLighting() {
        // Edge lighting counts as enabled only when the config string is present and contains the
        // edgelighting_v2 token.
        String edgeLightingFeature = SemFloatingFeature.getInstance().getString("SEC_FLOATING_FEATURE_COMMON_CONFIG_EDGE");
        if (edgeLightingFeature == null) {
            return false;
        } else {
            return edgeLightingFeature.contains("edgelighting_v2");
        }
    }

    public static boolean isSupportBasicEffect() {
        // The basic effect is supported unless the config contains -basic_lighting; with no config
        // string at all, it is reported as unsupported.
        String edgeLightingFeature = SemFloatingFeature.getInstance().getString("SEC_FLOATING_FEATURE_COMMON_CONFIG_EDGE");
        if (edgeLightingFeature == null) {
            return false;
        } else {
            return !edgeLightingFeature.contains("-basic_lighting");
        }
    }

    public static final String CscFeature_Setting_ConfigMobileHotspotProvisionApp = "CscFeature_Setting_ConfigMobileHotspotProvisionApp";
    public static boolean isSupportDexMode() {
        return SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_COMMON_SUPPORT_KNOX_DESKTOP", false);
    }

    public static String getCSCFatureHotSpotProvisionApp() {
        // Reads the provisioning app setting from the CSC store, with an empty string as the
        // fallback when it is not configured.
        return SemCscFeature.getInstance().getString(CscFeature_Setting_ConfigMobileHotspotProvisionApp, "");
    }
}
