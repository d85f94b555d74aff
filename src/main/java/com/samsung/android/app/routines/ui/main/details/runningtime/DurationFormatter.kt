/*
 * Turns an hour and minute count into a localized duration label. It uses a plural resource when
 * one part is zero or the hour is 1, and a formatted string otherwise.
 */
package com.samsung.android.app.routines.ui.main.details.runningtime

import android.content.Context
import com.samsung.android.app.routines.resources3.StringResources
import com.samsung.android.app.routines.ui.StringResourceIds

object DurationFormatter {

    fun formatDuration(context: Context, hour: Int, minute: Int) : String {
        val resources = context.resources
        // Zero hours uses only the minute plural, so 0 h 0 min gives the minute plural with
        // quantity 0.
        return if (hour == 0) {
            resources.getQuantityString(StringResources.plurals_minute, minute, minute)
        } else if (minute == 0) {
            resources.getQuantityString(StringResources.plurals_hour, hour, hour)
        } else if (hour == 1) {
            // Here the quantity is minute, and minute fills the pattern.
            resources.getQuantityString(StringResources.plurals_1_hour_pd_minute, minute, minute)
        } else {
            // Two or more hours with minutes: 2 h 1 min selects hours_one_minute and 3 h 15 min
            // selects hours_minutse, both filled with hour then minute.
            if (minute == 1) {
                context.getString(StringResourceIds.hours_one_minute, hour, minute)
            } else {
                context.getString(StringResourceIds.hours_minutse, hour, minute)
            }
        }
    }
}
