/*
 * Stand-in for the phone firmware's com.samsung.android.feature.SemCscFeature: the features of the
 * device's customer-specific (country and carrier) build, answered from features.properties (see
 * FeatureTable). Never null: a missing string is "", a missing boolean false, unless the caller
 * gives a default. A SIM slot's value is the key with "#<slot>" appended, else the plain key's.
 */
package com.samsung.android.feature;

public class SemCscFeature {
    private static final SemCscFeature sInstance = new SemCscFeature();

    private SemCscFeature() {
    }

    public static SemCscFeature getInstance() {
        return sInstance;
    }

    public boolean getBoolean(String tag) {
        return FeatureTable.getBoolean(tag, false);
    }

    public boolean getBoolean(String tag, boolean defaultValue) {
        return FeatureTable.getBoolean(tag, defaultValue);
    }

    public String getString(String tag) {
        return FeatureTable.getString(tag, "");
    }

    public String getString(String tag, String defaultValue) {
        return FeatureTable.getString(tag, defaultValue);
    }

    public String getString(int simSlot, String tag) {
        return FeatureTable.getString(tag + "#" + simSlot, FeatureTable.getString(tag, ""));
    }
}
