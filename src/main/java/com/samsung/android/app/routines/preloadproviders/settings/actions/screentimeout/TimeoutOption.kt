/*
 * Lists the screen-timeout choices, each pairing a millisecond value with its label, in
 * declaration order from shortest to longest. For example MIN_5 holds 5 * 60 * 1000 = 300000 ms.
 * fromValue maps any value that matches no entry to SEC_15.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.screentimeout

import android.text.format.DateUtils
import com.samsung.android.app.routines.preload.condition.dialog.choice.SingleChoiceItem
import com.samsung.android.app.routines.resources3.StringIds

enum class TimeoutOption(private val item: SingleChoiceItem) {
    SEC_15(SingleChoiceItem(15 * DateUtils.SECOND_IN_MILLIS.toInt(), StringIds.screen_timeout_15_sec)),
    SEC_30(SingleChoiceItem(30 * DateUtils.SECOND_IN_MILLIS.toInt(), StringIds.screen_timeout_30_sec)),
    MIN_1( SingleChoiceItem(60 * DateUtils.SECOND_IN_MILLIS.toInt(), StringIds.screen_timeout_1_min) ),
    MIN_2( SingleChoiceItem(120 * DateUtils.SECOND_IN_MILLIS.toInt(), StringIds.screen_timeout_2_min) ),
    MIN_5( SingleChoiceItem((5 * 60) * DateUtils.SECOND_IN_MILLIS.toInt(), StringIds.screen_timeout_5_min) ),
    MIN_10( SingleChoiceItem((10 * 60) * DateUtils.SECOND_IN_MILLIS.toInt(), StringIds.screen_timeout_10_min) ),
    MIN_30( SingleChoiceItem((30 * 60) * DateUtils.SECOND_IN_MILLIS.toInt(), StringIds.screen_timeout_30_min) );

    val labelId: Int
        get() = item.labelId
    val value: Int
        get() = item.value

    companion object {

        @JvmStatic
        fun fromValue(value: Int): TimeoutOption =
            values().find { it.value == value } ?: SEC_15

        /**
         * Position within all entries, not a device-filtered list: 1800000 ms gives 6, and unknown
         * values give 0.
         */
        fun indexOfValue(value: Int): Int = fromValue(value).let { values().indexOf(it) }
    }
}
