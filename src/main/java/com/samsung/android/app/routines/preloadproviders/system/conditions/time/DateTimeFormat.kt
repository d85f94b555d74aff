/*
 * Formats an epoch-millisecond value as a date-time string with the ICU default formatter,
 * returning the literal text null when no value is given.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time

import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar

fun formatDateTime(timeInMills: Long?): String {
    if (timeInMills != null) {
        val formatter = SimpleDateFormat.getDateTimeInstance()
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMills
        return formatter.format(calendar)
    }
    return "null"
}
