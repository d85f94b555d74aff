/*
 * Turns a count of seconds into a zero-padded minutes:seconds string, so 125 becomes "02:05".
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.actions.advanced.delay

object DurationFormatter {
    fun formatDuration(seconds: Int): String {
        val minutes = seconds / 60
        return (if (minutes < 10) "0$minutes" else minutes.toString()) + ":" + (if (seconds % 60 < 10) "0" + (seconds % 60) else (seconds % 60).toString())
    }
}
