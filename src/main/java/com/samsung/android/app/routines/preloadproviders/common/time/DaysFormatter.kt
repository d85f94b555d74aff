package com.samsung.android.app.routines.preloadproviders.common.time

import android.content.Context
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.schedule.constants.RoutineConstants

/**
 * The repeat days of a time condition as text. The days are the bits of RoutineConstants.dayBitMasks
 * (Sunday first, as Calendar.DAY_OF_WEEK counts).
 */
object DaysFormatter {
    private val dayNames = intArrayOf(
        StringIds.sun, StringIds.mon, StringIds.tue, StringIds.wed, StringIds.thu, StringIds.fri, StringIds.sat
    )

    private fun maskOf(vararg days: Int): Int = days.fold(0) { mask, day -> mask or RoutineConstants.dayBitMasks[day] }

    @JvmStatic
    fun getDaysText(context: Context, days: Int): String {
        val all = maskOf(0, 1, 2, 3, 4, 5, 6)
        return when (days and all) {
            all -> context.getString(StringIds.every_day)
            maskOf(1, 2, 3, 4, 5) -> context.getString(StringIds.every_weekday)
            maskOf(0, 6) -> context.getString(StringIds.weekends)
            0 -> context.getString(StringIds.string_dont_repeat)
            // The week starts on Monday in the list, Sunday last.
            else -> listOf(1, 2, 3, 4, 5, 6, 0)
                .filter { days and RoutineConstants.dayBitMasks[it] != 0 }
                .joinToString(context.getString(StringIds.comma) + " ") { context.getString(dayNames[it]) }
        }
    }
}
