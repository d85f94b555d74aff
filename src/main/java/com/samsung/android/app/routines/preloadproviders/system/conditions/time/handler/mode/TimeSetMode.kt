package com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.mode

import android.content.Context

/**
 * Interface for time condition which is used to check the time range and calculate
 * the next event time.
 */
internal interface TimeSetMode {

    fun isInConditionTime(context: Context): Boolean

    /**
     * Epoch milliseconds of the next trigger; the shown implementations return -1 when none is
     * found.
     */
    fun getNextEventTime(context: Context): Long
}
