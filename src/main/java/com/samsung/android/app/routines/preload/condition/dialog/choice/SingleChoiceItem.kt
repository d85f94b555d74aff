/*
 * Pairs an integer value with the string resource id of its label.
 */
package com.samsung.android.app.routines.preload.condition.dialog.choice

import androidx.annotation.StringRes

data class SingleChoiceItem(
        val value: Int,
        @StringRes val labelId: Int
)
