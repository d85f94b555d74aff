package com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler

import android.content.Context

/**
 * Interface to handle time condition.
 */
interface ConditionHandler {

    /**
     * Time condition matched in the current time.
     */
    fun isInConditionTime(context: Context): Boolean

    /**
     * Returns the next event time in epoch time.
     */
    fun getNextEventTime(context: Context): Long
}
