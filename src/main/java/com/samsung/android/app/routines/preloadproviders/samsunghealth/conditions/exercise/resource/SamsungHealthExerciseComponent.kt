/*
 * One exercise type with its resource ids, read from the Samsung Health exercise provider.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.resource

data class SamsungHealthExerciseComponent(
    val type: Int,
    val nameRid: Int,
    val longNameRid: Int,
    val iconSvgRid: Int,
    val iconRid: Int,
)
