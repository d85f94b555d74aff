package com.samsung.android.app.routines.preloadproviders.common.time;

/**
 * Text colours of the seven day buttons, in the order the buttons show the days.
 */
final class DayColorUtils {
    private DayColorUtils() {
    }

    /**
     * colors holds the normal, Saturday and Sunday colours; the first button shows firstDay
     * (0 = Sunday) and each next button the following day.
     */
    static int[] getDayColors(int[] colors, int firstDay) {
        int[] dayColors = new int[7];
        for (int i = 0; i < 7; i++) {
            int day = (firstDay + i) % 7;
            dayColors[i] = day == 0 ? colors[2] : day == 6 ? colors[1] : colors[0];
        }
        return dayColors;
    }
}
