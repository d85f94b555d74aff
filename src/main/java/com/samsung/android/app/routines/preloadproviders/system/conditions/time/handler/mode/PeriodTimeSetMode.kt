package com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.mode

/**
 * Interface for time period condition which is used to check the time period range and calculate
 * the next event time.
 * Two ways to determine the time period range are:
 * 1. Start time and End time (from HH:mm to HH:mm)
 * 2. Sunrise and Sunset
 */
internal interface PeriodTimeSetMode : TimeSetMode {
    /**
     * Set when the period ends on the following day, as sunset to next sunrise does.
     */
    val crossesMidnight: Boolean
}
