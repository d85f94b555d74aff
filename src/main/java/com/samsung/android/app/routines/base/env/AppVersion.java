package com.samsung.android.app.routines.base.env;

/**
 * The app's version code, as the Application gives it when the process starts.
 */
public final class AppVersion {
    private static int versionCode;

    private AppVersion() {
    }

    public static void setVersionCode(int code) {
        versionCode = code;
    }
}
