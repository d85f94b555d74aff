package com.samsung.android.app.routines.schedule.constants;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Converts between weekday positions and the day bit masks in RoutineConstants, using a 1-based
 * map for getBitMask and a 0-based list for the other two methods.
 */
public class DayBitConverter {

    private static final HashMap<Integer, Integer> bitMaskByIndex = new HashMap<Integer, Integer>() {{
        put(1, RoutineConstants.dayBitMasks[0]);
        put(2, RoutineConstants.dayBitMasks[1]);
        put(3, RoutineConstants.dayBitMasks[2]);
        put(4, RoutineConstants.dayBitMasks[3]);
        put(5, RoutineConstants.dayBitMasks[4]);
        put(6, RoutineConstants.dayBitMasks[5]);
        put(7, RoutineConstants.dayBitMasks[6]);
    }};

    private static final ArrayList<Integer> bitMasks = new ArrayList<Integer>() {{
        add(RoutineConstants.dayBitMasks[0]);
        add(RoutineConstants.dayBitMasks[1]);
        add(RoutineConstants.dayBitMasks[2]);
        add(RoutineConstants.dayBitMasks[3]);
        add(RoutineConstants.dayBitMasks[4]);
        add(RoutineConstants.dayBitMasks[5]);
        add(RoutineConstants.dayBitMasks[6]);
    }};

    /**
     * Index 1 maps to dayBitMasks[0]; an index outside 1..7 returns null, which throws if unboxed
     * into an int.
     */
    public static Integer getBitMask(int index) {
        return bitMaskByIndex.get(index);
    }

    /**
     * Unlike getBitMask this is 0-based and throws IndexOutOfBoundsException outside 0..6, so
     * getBitAt(0) equals getBitMask(1).
     */
    public static int getBitAt(int index) {
        return bitMasks.get(index);
    }

    public static int indexOfBitMask(Integer bitMask) {
        // Returns -1 for a value that is not one of the masks; 16777216 gives 0.
        return bitMasks.lastIndexOf(bitMask);
    }


}
