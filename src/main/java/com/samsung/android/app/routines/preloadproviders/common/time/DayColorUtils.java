package com.samsung.android.app.routines.preloadproviders.common.time;

/**
 * Text colours of the seven day buttons of AlarmRepeatButton, in the order they are shown: the
 * button at position i shows day (firstDay + i) % 7, where day 0 is Sunday and 6 is Saturday.
 */
final class DayColorUtils {
    private DayColorUtils() {
    }

    /** dayTextColors holds the colours of the other days, of Saturday and of Sunday, in that order. */
    static int[] getDayColors(int[] dayTextColors, int firstDay) {
        int[] colors = new int[7];
        for (int i = 0; i < 7; i++) {
            int day = (firstDay + i) % 7;
            colors[i] = day == 0 ? dayTextColors[2] : day == 6 ? dayTextColors[1] : dayTextColors[0];
        }
        return colors;
    }
}
