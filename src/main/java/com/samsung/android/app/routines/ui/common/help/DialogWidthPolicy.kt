package com.samsung.android.app.routines.ui.common.help

import android.content.res.Configuration

class DialogWidthPolicy {
    companion object {
        // Dialog width in dp: a share of the screen width that shrinks on wider screens.
        fun computeWidth(config: Configuration): Int {
            val screenWidthDp = config.screenWidthDp
            val multiplier = when (screenWidthDp) {
                in 0..480 -> 0.83
                in 481..960 -> 0.6
                in 960..1280 -> 0.45
                else -> 0.25
            }

            return (screenWidthDp * multiplier).toInt()
        }
    }
}
