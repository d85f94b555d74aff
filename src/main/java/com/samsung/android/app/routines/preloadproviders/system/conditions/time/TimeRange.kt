/*
 * Maps a stored integer to a time-range mode; fromType returns FROM_TIME_TO_TIME for any unknown
 * value instead of failing.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time

enum class TimeRange(val type: Int) {
    FROM_TIME_TO_TIME(0),
    FROM_SUNRISE_TO_SUNSET(1),
    FROM_SUNSET_TO_NEXT_SUNRISE(2);

    companion object {
        fun fromType(type: Int): TimeRange {
            for (value in entries) {
                if (value.type == type) {
                    return value
                }
            }
            return FROM_TIME_TO_TIME
        }
    }
}
