/*
 * Pairs a routine's uuid with its icon hash and encoded icon string.
 */
package com.samsung.android.app.routines.feature.wear.model

data class WearIconInfo(
    val routineUuid: Long,
    val iconHashCode: Int,
    val encodedIcon: String,
)
