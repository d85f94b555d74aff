/*
 * Lists two package names in a public static string array.
 */
package com.samsung.android.lib.episode;

public class SettingsPackageList {
    public static final String[] packages = { "com.samsung.android.app.settings.welnetix",
            "com.android.settings" };
}
