package com.samsung.android.app.routines.ui.share;

public final class ShareActionSwitchMap {
    // Switch case index for each ShareAction ordinal
    public static final int[] SHARE_ACTION_SWITCH_MAP = new int[ShareAction.values().length];

    static {
        // Ordinals not assigned here stay 0, so a switch on them falls to its default case.
        SHARE_ACTION_SWITCH_MAP[ShareAction.DELETE.ordinal()] = 1;
        SHARE_ACTION_SWITCH_MAP[ShareAction.REGISTER.ordinal()] = 2;
    }
}
