/*
 * Pairs start and end TimeOfDay values; Empty holds two unset times.
 */
package com.samsung.android.app.routines.resources.time

open class TimeRange(val from: TimeOfDay, val to: TimeOfDay) {
    override fun toString(): String {
        return "$from~$to"
    }

    class Empty : TimeRange(TimeOfDay.Unset(), TimeOfDay.Unset())
}
