/*
 * Contract for time conditions: a hash key, plus summary and label text for display.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time

import android.content.Context

interface TimeConditionItem {
    val hashKey: Int
    fun getSummary(context: Context): String
    fun getLabel(context: Context): String
}
