/*
 * Turns device and carrier configuration (floating features, CSC and carrier features, system
 * properties) into boolean or string answers; the edge and foldable queries apply substring or
 * flag checks to the same config entries. mobileDataOnly and isChina are computed once in the
 * static initializer when the class is first used and stay fixed. Every other method reads its
 * source again on each call. The nested SimSlot enum computes its 5G flag once per constant when
 * the enum is initialised.
 */
package com.samsung.android.app.routines.aod;

import android.os.SemSystemProperties;

import com.samsung.android.app.routines.platform.CarrierFeatures;
import com.samsung.android.app.routines.platform.CscFeatures;
import com.samsung.android.app.routines.platform.FloatingFeatures;
import com.samsung.android.app.routines.platform.SystemPropertiesHelper;
import com.samsung.android.feature.SemCscFeature;

public class FeatureUtils {

    public static final boolean mobileDataOnly;
    public static final boolean isChina;

    static {
        isEdgeLightingV2();
        FloatingFeatures.getFloatingBoolean(
                "SEC_FLOATING_FEATURE_GRAPHICS_SUPPORT_3D_SURFACE_TRANSITION_FLAG", false);
        // Read once at class initialization, default false.
        mobileDataOnly = FloatingFeatures.getFloatingBoolean(
                "SEC_FLOATING_FEATURE_RIL_SUPPORT_MOBILE_DATA_ONLY", false);
        // Stored once, so later reads of the field do not consult RegionUtils again.
        isChina = RegionUtils.isChina();
    }

    public static boolean isMobileDataOnlyDisabled() {
        return CscFeatures.getCscBoolean(
                "CscFeature_RIL_DisableMobileDataOnly", false);
    }

    public static boolean isGalaxyBrandReplaced() {
        return CscFeatures.getCscBoolean(
                "CscFeature_Common_ReplaceSecBrandAsGalaxy", false);
    }

    public static String getHotspotProvisionApp() {
        // Returns "" when the CSC entry is unset.
        return CscFeatures.getCscString(
                "CscFeature_Setting_ConfigMobileHotspotProvisionApp", "");
    }

    public static String getNetworkModeMenu(int simSlot, boolean isNrMatrixLoadCompleted) {
        // Carrier config is read per SIM slot with "" as the default; the NR-matrix completion
        // flag is passed through unchanged.
        return CarrierFeatures.getCarrierString(simSlot,
                "CarrierFeature_VoiceCall_ConfigOpStyleMobileNetworkSettingMenu",
                "", isNrMatrixLoadCompleted);
    }

    public static boolean hasNonBasicEdgeLighting() {
        final String edgeFeatureString = FloatingFeatures.getFloatingString(
                "SEC_FLOATING_FEATURE_COMMON_CONFIG_EDGE");

        // A null config string gives false; otherwise true when the string lacks
        // "-basic_lighting".
        return edgeFeatureString != null
                && !edgeFeatureString.contains("-basic_lighting");
    }

    public static boolean supportsKnoxDesktop() {
        return FloatingFeatures.getFloatingBoolean(
                "SEC_FLOATING_FEATURE_COMMON_SUPPORT_KNOX_DESKTOP", false);
    }

    public static boolean hasNoEdgePanel() {
        final String edgeFeatureString = FloatingFeatures.getFloatingString(
                "SEC_FLOATING_FEATURE_COMMON_CONFIG_EDGE");

        // Null handling is the opposite of hasNonBasicEdgeLighting: a null string gives true, as
        // does any string without "-edge_panel".
        return edgeFeatureString == null
                || !edgeFeatureString.contains("-edge_panel");
    }

    public static boolean isReaderModeRegion() {
        // The CSC value is upper-cased, then compared ignoring case, so only the full words KOREA
        // or CHINA match.
        final String readerModeRegion = SemCscFeature.getInstance()
                .getString("CscFeature_NFC_ConfigReaderModeUI")
                .toUpperCase();

        return "KOREA".equalsIgnoreCase(readerModeRegion)
                || "CHINA".equalsIgnoreCase(readerModeRegion);
    }

    public static boolean isUnifiedSku() {
        // Both system properties must be true; each defaults to false.
        boolean isSingleSku = SystemPropertiesHelper.getSystemPropertyBoolean(
                "mdc.singlesku", false);
        boolean isUnified = SystemPropertiesHelper.getSystemPropertyBoolean(
                "mdc.unified", false);
        return isSingleSku && isUnified;
    }

    public static boolean isEdgeLightingV2() {
        final String edgeLightingFeature = FloatingFeatures.getFloatingString(
                "SEC_FLOATING_FEATURE_COMMON_CONFIG_EDGE");

        return edgeLightingFeature != null && edgeLightingFeature.contains("edgelighting_v2");
    }

    /**
     * Check device is factory binary or not.
     *
     * @return TRUE if device is factory binary and FALSE if not
     */
    public static boolean isFactoryBinary() {
        // The "Unknown" default makes an absent property give false; the match ignores case.
        return "factory".equalsIgnoreCase(
                SemSystemProperties.get("ro.factory.factory_binary", "Unknown"));
    }

    /**
     * @return TRUE, no matter what
     */
    public static boolean isAlwaysEnabled() {
        return true;
    }

    @Deprecated
    public static boolean isLockscreenSubdisplay() {
        return FloatingFeatures.getFloatingString(
                "SEC_FLOATING_FEATURE_LOCKSCREEN_CONFIG_SUBDISPLAY_POLICY", "").contains(
                "LOCKSCREEN");
    }

    public enum SimSlot {
        /**
         * INSTANCE and SLOT1 are built from the same slot index, so their 5G flags are computed
         * the same way.
         */
        INSTANCE(SimSlot.SIM_SLOT_1),
        SLOT1(SimSlot.SIM_SLOT_1),
        SLOT2(SimSlot.SIM_SLOT_2);

        public static final int SIM_SLOT_UNDEFINED = -1;
        public static final int SIM_SLOT_1 = 0;
        public static final int SIM_SLOT_2 = 1;

        /**
         * Computed once per constant in the constructor and never changed.
         */
        public final boolean REMOVE_NETWORK_MODE_5G;

        SimSlot(int subId) {
            // Holds when this slot's CSC disable list contains lower-case "5g" or the global
            // hide-5G CSC flag is set; either alone is enough.
            REMOVE_NETWORK_MODE_5G = CscFeatures.getCscString(subId,
                    "CscFeature_Setting_DisableNetworkMode").contains("5g")
                    || CscFeatures.getCscBoolean("CscFeature_Common_SupportHide5GMenuItems");
        }

        /**
         * Any index other than 0 or 1, including SIM_SLOT_UNDEFINED, falls back to SLOT1; for
         * example, fromIndex(-1) returns SLOT1.
         */
        public static SimSlot fromIndex(int slotId) {
            switch (slotId) {
                case SIM_SLOT_1:
                    return SimSlot.SLOT1;
                case SIM_SLOT_2:
                    return SimSlot.SLOT2;
                default:
                    return SimSlot.SLOT1;
            }
        }

    }

    public static boolean isFoldableFlip() {
        return FloatingFeatures.getFloatingBoolean(
                "SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_FOLDABLE_TYPE_FLIP");
    }

    public static boolean isFoldableFold() {
        return FloatingFeatures.getFloatingBoolean(
                "SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_FOLDABLE_TYPE_FOLD");
    }

    public static boolean isHalfFolded() {
        return FloatingFeatures.getFloatingBoolean(
                "SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_HALF_FOLDED_MODE");
    }

    /**
     * The cover screen is the flip type's outer screen.
     */
    public static boolean isCoverScreenSupported() {
        return isFoldableFlip();
    }

    public static boolean isFoldableFoldAndHalf() {
        // Needs fold-type support plus the half-folded flag; isFoldableFullyOpen takes the same
        // fold check with the flag negated, so on a fold device exactly one of the two is true.
        return isFoldableFold() && isHalfFolded();
    }

    public static boolean isFoldableFullyOpen() {
        return isFoldableFold() && !isHalfFolded();
    }

}
