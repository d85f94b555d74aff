/*
 * Static pass-throughs to SemSystemProperties that read a property as an int, boolean or string,
 * with or without a caller default, plus the device's country and sales codes. The class keeps no
 * state, and each call goes straight to SemSystemProperties.
 */
package com.samsung.android.app.routines.platform;

import android.os.SemSystemProperties;

public class SystemPropertiesHelper {

    public static int getSystemPropertyInt(String key, int defaultValue) {
        return SemSystemProperties.getInt(key, defaultValue);
    }

    public static String getSystemProperty(String key) {
        return SemSystemProperties.get(key);
    }

    public static String getSystemProperty(String key, String defaultValue){
        return SemSystemProperties.get(key, defaultValue);
    }

    public static boolean getSystemPropertyBoolean(String key, boolean defaultValue) {
        return SemSystemProperties.getBoolean(key, defaultValue);
    }

    public static String getCountryCode() {
        return SemSystemProperties.getCountryCode();
    }

    public static String getSalesCode() {
        return SemSystemProperties.getSalesCode();
    }
}
