/*
 * Integer codes 1 through 9 naming the clock groups that ClockProvider.getClockGroup returns for a
 * clock type; each group has its own code and none is zero.
 */
package com.samsung.android.clockpack.plugins.clock;

public class ClockGroup {
    public static final int GROUP_DIGITAL_CLOCK = 1;
    public static final int GROUP_ANALOG_CLOCK = 2;
    public static final int GROUP_IMAGE_CLOCK = 3;
    public static final int GROUP_CALENDAR_CLOCK = 4;
    public static final int GROUP_WORLD_CLOCK = 5;
    public static final int GROUP_EDGE_CLOCK = 6;
    public static final int GROUP_THEME_CLOCK = 7;
    public static final int GROUP_FACE_CLOCK = 8;
    public static final int GROUP_TODAYS_EVENT_CLOCK = 9;
}
