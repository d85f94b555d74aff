/*
 * Stand-in for the phone firmware's com.samsung.android.desktopmode.SemDesktopModeState: whether
 * desktop mode is on, and on which display.
 */
package com.samsung.android.desktopmode;

public class SemDesktopModeState {
    public static final int DISABLED = 2;
    public static final int ENABLED = 4;
    public static final int DISPLAY_TYPE_UNDEFINED = -1;
    public static final int DISPLAY_TYPE_STANDALONE = 101;

    private final int mEnabled;
    private final int mDisplayType;

    SemDesktopModeState(int enabled, int displayType) {
        mEnabled = enabled;
        mDisplayType = displayType;
    }

    public int getEnabled() {
        return mEnabled;
    }

    public int getDisplayType() {
        return mDisplayType;
    }
}
