/*
 * Stand-in for the phone firmware's com.samsung.android.feature.SemCarrierFeature: the features of
 * the carrier of each SIM slot, answered from features.properties (see FeatureTable): the key with
 * "#<slot>" appended, else the plain key, else the caller's default (never null unless that is).
 */
package com.samsung.android.feature;

public class SemCarrierFeature {
    private static final SemCarrierFeature sInstance = new SemCarrierFeature();

    private SemCarrierFeature() {
    }

    public static SemCarrierFeature getInstance() {
        return sInstance;
    }

    /**
     * @param force on the phone, re-reads the carrier's file; the values here are fixed, so it
     *              changes nothing.
     */
    public String getString(int simSlot, String tag, String defaultValue, boolean force) {
        return FeatureTable.getString(tag + "#" + simSlot, FeatureTable.getString(tag, defaultValue));
    }
}
