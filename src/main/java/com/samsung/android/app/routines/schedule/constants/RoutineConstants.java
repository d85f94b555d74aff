package com.samsung.android.app.routines.schedule.constants;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shared scheduling tables: the repeat interval choices and the seven day bit masks that
 * DayBitConverter indexes.
 */
public class RoutineConstants {
    public static final int repeatIntervals[] = {1, 2, 3, 5, 10};

    /**
     * Each mask is a single bit four positions below the previous one, 16^6 down to 16^0, so no
     * two masks overlap and they can be ORed into one value.
     */
    public static final int dayBitMasks[] = {16777216, 1048576, 65536, 4096, 256, 16, 1};

    static {
        new ArrayList<>(
            Arrays.asList(
                    "android.resource://com.sec.android.app.clockpackage/raw/sunny_clear_hot_warm",
                    "android.resource://com.sec.android.app.clockpackage/raw/rain",
                    "android.resource://com.sec.android.app.clockpackage/raw/snow",
                    "android.resource://com.sec.android.app.clockpackage/raw/thunder",
                    "android.resource://com.sec.android.app.clockpackage/raw/fog_cloudy",
                    "android.resource://com.sec.android.app.clockpackage/raw/windy_cold",
                    "android.resource://com.sec.android.app.clockpackage/raw/default_sound"));
    }

}
