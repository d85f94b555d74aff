/*
 * Static reads of named SemFloatingFeature values, each guarded against a missing singleton. With
 * no instance, the overloads taking a default return that default, and the others give false, -1
 * or null for boolean, int and string; otherwise the call passes straight through.
 */
package com.samsung.android.app.routines.platform;

import com.samsung.android.feature.SemFloatingFeature;

public class FloatingFeatures {

    public static boolean getFloatingBoolean(String feature) {
        // The short-circuit skips getBoolean when the instance is null, yielding false.
        return SemFloatingFeature.getInstance() != null && SemFloatingFeature.getInstance().getBoolean(feature);
    }

    public static boolean getFloatingBoolean(String feature, boolean def) {
        return SemFloatingFeature.getInstance() != null ? SemFloatingFeature.getInstance().getBoolean(feature, def) : def;
    }

    public static int getFloatingInt(String feature) {
        // Without an instance this gives -1, indistinguishable from a stored -1.
        return SemFloatingFeature.getInstance() != null ? SemFloatingFeature.getInstance().getInt(feature) : -1;
    }

    public static int getFloatingInt(String feature, int def) {
        return SemFloatingFeature.getInstance() != null ? SemFloatingFeature.getInstance().getInt(feature, def) : def;
    }

    public static String getFloatingString(String feature) {
        return SemFloatingFeature.getInstance() != null ? SemFloatingFeature.getInstance().getString(feature) : null;
    }

    public static String getFloatingString(String feature, String defaultValue) {
        return SemFloatingFeature.getInstance() != null ? SemFloatingFeature.getInstance().getString(feature, defaultValue) : defaultValue;
    }
}
