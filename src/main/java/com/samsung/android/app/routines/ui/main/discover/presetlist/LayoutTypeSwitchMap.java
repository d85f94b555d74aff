/*
 * Holds two tables with identical contents, indexed by a ScreenLayoutType's ordinal, that give
 * PHONE, TABLET, UNFOLDED_TOP and UNFOLDED_WINNER the case indexes 1 to 4.
 */
package com.samsung.android.app.routines.ui.main.discover.presetlist;

import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker;

public final class LayoutTypeSwitchMap {
    // case index of each layout type
    public static final int[] LAYOUT_TYPE_CASES = new int[ScreenLayoutChecker.ScreenLayoutType.values().length];
    public static final int[] LAYOUT_TYPE_CASES_COPY;

    static {
        LAYOUT_TYPE_CASES[ScreenLayoutChecker.ScreenLayoutType.PHONE.ordinal()] = 1;
        LAYOUT_TYPE_CASES[ScreenLayoutChecker.ScreenLayoutType.TABLET.ordinal()] = 2;
        LAYOUT_TYPE_CASES[ScreenLayoutChecker.ScreenLayoutType.UNFOLDED_TOP.ordinal()] = 3;
        LAYOUT_TYPE_CASES[ScreenLayoutChecker.ScreenLayoutType.UNFOLDED_WINNER.ordinal()] = 4;
        // Filled with the same four values as the first table, so both give the same index for
        // every type.
        LAYOUT_TYPE_CASES_COPY = new int[ScreenLayoutChecker.ScreenLayoutType.values().length];
        LAYOUT_TYPE_CASES_COPY[ScreenLayoutChecker.ScreenLayoutType.PHONE.ordinal()] = 1;
        LAYOUT_TYPE_CASES_COPY[ScreenLayoutChecker.ScreenLayoutType.TABLET.ordinal()] = 2;
        LAYOUT_TYPE_CASES_COPY[ScreenLayoutChecker.ScreenLayoutType.UNFOLDED_TOP.ordinal()] = 3;
        LAYOUT_TYPE_CASES_COPY[ScreenLayoutChecker.ScreenLayoutType.UNFOLDED_WINNER.ordinal()] = 4;
    }
}
