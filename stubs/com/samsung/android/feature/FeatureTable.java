/*
 * Part of the stand-ins for the phone firmware's feature stores (SemFloatingFeature, SemCscFeature,
 * SemCarrierFeature): the device's feature values, read once from features.properties beside this
 * class on the class path. A key that the file does not name has no value, and the caller's default
 * applies.
 */
package com.samsung.android.feature;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

final class FeatureTable {
    private static Properties sValues;

    private FeatureTable() {
    }

    static synchronized String get(String key) {
        if (sValues == null) {
            Properties values = new Properties();
            try (InputStream in = FeatureTable.class.getResourceAsStream("features.properties")) {
                if (in != null) {
                    values.load(in);
                }
            } catch (IOException e) {
                throw new IllegalStateException("features.properties cannot be read", e);
            }
            sValues = values;
        }
        return key == null ? null : sValues.getProperty(key);
    }

    static String getString(String key, String def) {
        String value = get(key);
        return value != null ? value : def;
    }

    static boolean getBoolean(String key, boolean def) {
        String value = get(key);
        return value != null ? Boolean.parseBoolean(value.trim()) : def;
    }

    static int getInt(String key, int def) {
        String value = get(key);
        if (value == null) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
