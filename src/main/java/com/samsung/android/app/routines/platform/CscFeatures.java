/*
 * Static pass-throughs to the SemCscFeature singleton that read a named feature as a boolean or
 * string, optionally with a caller default or for one SIM slot.
 */
package com.samsung.android.app.routines.platform;

import com.samsung.android.feature.SemCscFeature;

public class CscFeatures {

    public static boolean getCscBoolean(String feature) {
        return SemCscFeature.getInstance().getBoolean(feature);
    }

    public static boolean getCscBoolean(String feature, boolean def) {
        return SemCscFeature.getInstance().getBoolean(feature, def);
    }

    public static String getCscString(String feature) {
        return SemCscFeature.getInstance().getString(feature);
    }

    public static String getCscString(String feature, String def) {
        return SemCscFeature.getInstance().getString(feature, def);
    }

    /**
     * Reads the feature for the given SIM slot instead of the device-wide value.
     */
    public static String getCscString(int simSlot, String feature) {
        return SemCscFeature.getInstance().getString(simSlot, feature);
    }
}
