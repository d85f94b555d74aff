/*
 * Turns a list of app names into one display label. No names gives the not-assigned text, one name
 * is returned as is, two names fill a two-name template, and more use a plural template.
 */
package com.samsung.android.app.routines.applabels

import android.content.Context
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.resources3.StringResources

class AppLabelFormatter {
    fun formatAppNames(context: Context, appNames: List<String>): String {
        return when (appNames.size) {
            0 -> context.getString(StringIds.not_assigned)
            1 -> appNames[0]
            2 -> context.getString(StringIds.launch_app_enabled_label_two_apps, appNames[0], appNames[1])
            else -> {
                // The quantity and the last argument are both the count beyond the first two
                // names. With five names both are 3, so the text gets names one and two plus the
                // number 3.
                context.resources.getQuantityString(
                    StringResources.plurals_routine_launch_app_text,
                    (appNames.size - 2),
                    appNames[0],
                    appNames[1],
                    (appNames.size - 2)
                )
            }
        }
    }
}
