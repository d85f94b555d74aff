package com.samsung.android.app.routines.preloadproviders.v3.system.actions.advanced.delay

object DurationFormatter {
    fun formatDuration(i: Int): String {
        val i2 = i / 60
        // Input is seconds; e.g. 125 gives "02:05". Minutes are never wrapped into hours, so 6000
        // gives "100:00".
        return (if (i2 < 10) "0$i2" else i2.toString()) + ":" + (if (i % 60 < 10) "0" + (i % 60) else (i % 60).toString())
    }
}
