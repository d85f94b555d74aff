/*
 * Maps a share start type to a switch case number through SHARE_ACTION_SWITCH_MAP[type.ordinal()].
 */
package com.samsung.android.app.routines.ui.share;

public final class ShareActionSwitchMap {
    // Switch case index for each ShareRequestStartType ordinal
    public static final int[] SHARE_ACTION_SWITCH_MAP = new int[ShareRequestStartType.values().length];

    static {
        SHARE_ACTION_SWITCH_MAP[ShareRequestStartType.DELETE.ordinal()] = 1;
        // Ordinals not assigned here stay 0.
        SHARE_ACTION_SWITCH_MAP[ShareRequestStartType.REGISTER.ordinal()] = 2;
    }
}
