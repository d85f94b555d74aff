/*
 * Formats epoch milliseconds as year/month/day hours:minutes:seconds in the default time zone;
 * negative input gets a fixed message.
 */
package com.samsung.android.app.routines.resources.time

import android.icu.text.SimpleDateFormat
import java.util.Date

object DateFormatter {

    @JvmStatic
    fun formatTime(timeInMillis: Long): String {
        val unknownStr = "unknown"
        val pattern = "yyyy/MM/dd HH:mm:ss"

        if (timeInMillis < 0) return "invalid time"
        return SimpleDateFormat(pattern).format(Date(timeInMillis)) ?: unknownStr
    }
}
