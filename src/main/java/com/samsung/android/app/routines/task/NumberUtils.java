/*
 * Parsing helpers that do not throw on bad text. isNumber reports whether a string parses as a
 * double. parseInteger and parseLong log the rejected input and return the caller's default
 * instead of raising NumberFormatException.
 */
package com.samsung.android.app.routines.task;

import androidx.annotation.NonNull;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class NumberUtils {
    private static final String LOG_TAG = "NumberUtils";

    public static boolean isNumber(@NonNull String s) {
        try {
            // Accepts anything Double.parseDouble does, so "1e3", "NaN" and " 12 " with
            // surrounding spaces count as numbers.
            Double.parseDouble(s);
            return true;
        } catch (Exception e) {
            RoutineLog.e(LOG_TAG, "isNumber : " + e.toString());
            return false;
        }
    }

    public static int parseInteger(@NonNull String s, int defVal) {
        int value;
        try {
            // Decimals and out-of-range values fail here, so "12.5" or "3000000000" yield defVal.
            value = Integer.parseInt(s);
        } catch (NumberFormatException ne) {
            RoutineLog.i(LOG_TAG, "parseInteger: error " + s);
            value = defVal;
        }
        return value;
    }

    public static long parseLong(@NonNull String s, long defVal) {
        long value;
        try {
            value = Long.parseLong(s);
        } catch (NumberFormatException ne) {
            RoutineLog.i(LOG_TAG, "parseLong: error " + s);
            value = defVal;
        }
        return value;
    }
}
