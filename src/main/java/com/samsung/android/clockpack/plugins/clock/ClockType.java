/*
 * Integer clock type codes shared by ClockProvider and ClockView.getClockType, split into
 * non-overlapping ranges by family: digital 1–9, analog 10000–10005, other types 50000–50013, and
 * three face types at 60000, 70000 and 80000. Each public code is a private base plus an offset,
 * so a new type in a family takes the next offset from its base, and the wide gaps leave room
 * before one range reaches the next base.
 */
package com.samsung.android.clockpack.plugins.clock;

public class ClockType {

    /**
     * Digital offsets start at 1, so no digital type equals the base 0; for example
     * TYPE_DIGITAL_HORIZONTAL_TYPO is 0 + 9 = 9.
     */
    private static final int FIRST_DIGITAL_CLOCK = 0;
    public static final int TYPE_DIGITAL_VERTICAL = FIRST_DIGITAL_CLOCK + 1;
    public static final int TYPE_DIGITAL_HORIZONTAL = FIRST_DIGITAL_CLOCK + 2;
    public static final int TYPE_DIGITAL_BIG_HOUR = FIRST_DIGITAL_CLOCK + 3;
    public static final int TYPE_DIGITAL_IMAGE_CUBE = FIRST_DIGITAL_CLOCK + 4;
    public static final int TYPE_DIGITAL_IMAGE_SEGMENT = FIRST_DIGITAL_CLOCK + 5;
    public static final int TYPE_DIGITAL_HORIZONTAL_TWO_LINE = FIRST_DIGITAL_CLOCK + 6;
    public static final int TYPE_DIGITAL_DUAL_CLOCK = FIRST_DIGITAL_CLOCK + 7;
    public static final int TYPE_DIGITAL_HORIZONTAL_HMS = FIRST_DIGITAL_CLOCK + 8;
    public static final int TYPE_DIGITAL_HORIZONTAL_TYPO = FIRST_DIGITAL_CLOCK + 9;

    /**
     * Analog offsets start at 0, so the first analog type equals its base, 10000.
     */
    private static final int FIRST_ANALOG_CLOCK = 10000;
    public static final int TYPE_ANALOG_NUMBER_12H = FIRST_ANALOG_CLOCK + 0;
    public static final int TYPE_ANALOG_PATHGRAPH_12H = FIRST_ANALOG_CLOCK + 1;
    public static final int TYPE_ANALOG_DOT_12H = FIRST_ANALOG_CLOCK + 2;
    public static final int TYPE_ANALOG_GRADATION_CIRCLE = FIRST_ANALOG_CLOCK + 3;
    public static final int TYPE_ANALOG_CIRCLE_60M = FIRST_ANALOG_CLOCK + 4;
    public static final int TYPE_ANALOG_CHRONO_4H_60M = FIRST_ANALOG_CLOCK + 5;

    /**
     * The last type in this range, TYPE_NORMAL_THEME_IMAGE_DUAL, is 50000 + 13 = 50013.
     */
    private static final int FIRST_OTHER_CLOCK = 50000;
    public static final int TYPE_IMAGE_CLOCK = FIRST_OTHER_CLOCK + 0;
    public static final int TYPE_CALENDAR_MONTH = FIRST_OTHER_CLOCK + 1;
    public static final int TYPE_DIGITAL_WORLD = FIRST_OTHER_CLOCK + 2;
    public static final int TYPE_DIGITAL_EDGE = FIRST_OTHER_CLOCK + 3;
    public static final int TYPE_NORMAL_THEME_CLOCK = FIRST_OTHER_CLOCK + 4;
    public static final int TYPE_NORMAL_THEME_IMAGE = FIRST_OTHER_CLOCK + 5;
    public static final int TYPE_SINGLE_THEME_CLOCK = FIRST_OTHER_CLOCK + 6;
    public static final int TYPE_SINGLE_THEME_IMAGE = FIRST_OTHER_CLOCK + 7;
    public static final int TYPE_NORMAL_THEME_DIGITAL_VERTICAL = FIRST_OTHER_CLOCK + 8;
    public static final int TYPE_NORMAL_THEME_DIGITAL_HORIZONTAL = FIRST_OTHER_CLOCK + 9;
    public static final int TYPE_NORMAL_THEME_DIGITAL_DUAL = FIRST_OTHER_CLOCK + 10;
    public static final int TYPE_NORMAL_THEME_IMAGE_VERTICAL = FIRST_OTHER_CLOCK + 11;
    public static final int TYPE_NORMAL_THEME_IMAGE_HORIZONTAL = FIRST_OTHER_CLOCK + 12;
    public static final int TYPE_NORMAL_THEME_IMAGE_DUAL = FIRST_OTHER_CLOCK + 13;

    /**
     * Face types are fixed literals with no shared base, each 10000 apart.
     */
    public static final int TYPE_FACE_CLOCK_DIGITAL = 60000;
    public static final int TYPE_FACE_CLOCK_ANALOG = 70000;
    public static final int TYPE_FACE_CLOCK_LETTER = 80000;
}
