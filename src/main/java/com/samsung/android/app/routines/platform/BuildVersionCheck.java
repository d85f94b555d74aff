/*
 * Compares the device's running API level against a required minimum, inclusively.
 */
package com.samsung.android.app.routines.platform;

import android.os.Build;

public class BuildVersionCheck {

    public static boolean isAtLeastSdk(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
