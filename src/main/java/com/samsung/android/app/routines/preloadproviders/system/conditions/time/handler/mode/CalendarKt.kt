/*
 * Formats a calendar's timeInMillis with formatDateTime, with one extension for ICU Calendar and
 * one for java.util.Calendar.
 */
@file:JvmName("CalendarFormatter")

package com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.mode

import android.icu.util.Calendar
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.formatDateTime

internal fun Calendar.formatCalendar(): String {
    return formatDateTime(timeInMillis)
}

internal fun java.util.Calendar.formatCalendar2(): String {
    return formatDateTime(timeInMillis)
}
