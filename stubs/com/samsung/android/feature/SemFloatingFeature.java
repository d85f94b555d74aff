/*
 * Stand-in for the phone firmware's com.samsung.android.feature.SemFloatingFeature: the device's
 * hardware features, answered from features.properties (see FeatureTable). Never null: a missing
 * string is "", a missing boolean false, a missing int -1, unless the caller gives a default.
 */
package com.samsung.android.feature;

public class SemFloatingFeature {
    private static final SemFloatingFeature sInstance = new SemFloatingFeature();

    private SemFloatingFeature() {
    }

    public static SemFloatingFeature getInstance() {
        return sInstance;
    }

    public boolean getBoolean(String tag) {
        return FeatureTable.getBoolean(tag, false);
    }

    public boolean getBoolean(String tag, boolean defaultValue) {
        return FeatureTable.getBoolean(tag, defaultValue);
    }

    public int getInt(String tag) {
        return FeatureTable.getInt(tag, -1);
    }

    public int getInt(String tag, int defaultValue) {
        return FeatureTable.getInt(tag, defaultValue);
    }

    public String getString(String tag) {
        return FeatureTable.getString(tag, "");
    }

    public String getString(String tag, String defaultValue) {
        return FeatureTable.getString(tag, defaultValue);
    }
}
