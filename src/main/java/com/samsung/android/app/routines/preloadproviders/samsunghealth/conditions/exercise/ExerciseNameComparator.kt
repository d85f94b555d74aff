/*
 * Orders exercise components alphabetically by their display name, which is looked up through the
 * resource manager for each side of every comparison.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise

import android.content.Context
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.resource.SamsungHealthExerciseComponent
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.resource.SamsungHealthResourceManager

class ExerciseNameComparator(
    private val resourceManager: SamsungHealthResourceManager,
    private val context: Context
) : Comparator<SamsungHealthExerciseComponent> {
    /**
     * Both arguments must be non-null; names come back as strings, and compareValues orders them
     * by natural string order, so "Cycling" sorts before "Running" regardless of the components'
     * type values.
     */
    override fun compare(o1: SamsungHealthExerciseComponent?, o2: SamsungHealthExerciseComponent?): Int =
        compareValues(
            resourceManager.getExerciseName(context, o1!!.nameRid),
            resourceManager.getExerciseName(context, o2!!.nameRid)
        )
}
