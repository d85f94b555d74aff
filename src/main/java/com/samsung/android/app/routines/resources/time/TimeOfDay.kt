/*
 * Holds an hour and minute, built directly, from minutes since midnight, or from a Calendar, and
 * compares, validates and prints them.
 */
package com.samsung.android.app.routines.resources.time

import java.util.Calendar

open class TimeOfDay(val hour: Int, val minute: Int) {
    /**
     * For example, 125 minutes gives hour 2, minute 5.
     */
    constructor(minutes: Int) : this((minutes / 60), (minutes % 60))
    constructor(calendar: Calendar) : this((calendar).get(Calendar.HOUR_OF_DAY), (calendar).get(Calendar.MINUTE))

    operator fun compareTo(to: TimeOfDay): Int {
        return if (hour == to.hour) {
            minute - to.minute
        } else {
            hour - to.hour
        }
    }

    fun isValid(): Boolean {
        return hour in 0..23
                && minute in 0..59
    }

    override fun toString(): String {
        return String.format("%02d:%02d", hour, minute)
    }

    class Unset : TimeOfDay(-1, -1)
}
