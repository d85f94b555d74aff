/*
 * Stand-in for the phone firmware's com.samsung.android.app.SemMultiWindowManager: the device-wide
 * multi-window mode (split screen, pop-up windows). Plain Android has no device-wide mode (each
 * activity knows its own through isInMultiWindowMode), so the device reports none.
 */
package com.samsung.android.app;

public class SemMultiWindowManager {
    public static final int MODE_NONE = 0;

    public int getMode() {
        return MODE_NONE;
    }
}
