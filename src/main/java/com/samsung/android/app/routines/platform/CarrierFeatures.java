package com.samsung.android.app.routines.platform;

import com.samsung.android.feature.SemCarrierFeature;

/**
 * Class to get the Carrier features
 */
public class CarrierFeatures {
    /**
     * Gets the carrier feature string for the given key and SIM slot.
     *
     * @param simSlot The SIM slot id.
     * @param key     The key of the feature.
     * @param def     Default value of key.
     * @param force   Passed through to SemCarrierFeature.
     */
    public static String getCarrierString(int simSlot, String key, String def, boolean force) {
        // Every call goes to the shared SemCarrierFeature instance; the default applies when the
        // key has no value.
        return SemCarrierFeature.getInstance().getString(simSlot, key, def, force);
    }
}
