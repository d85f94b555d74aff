package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise

import android.content.Context
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.resource.ExerciseComponent
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.resource.SamsungHealthResourceManager

class ExerciseNameComparator(
    private val resourceManager: SamsungHealthResourceManager,
    private val context: Context
) : Comparator<ExerciseComponent> {
    /**
     * Orders by resolved display name, not by type. A null component throws on !!.
     */
    override fun compare(o1: ExerciseComponent?, o2: ExerciseComponent?): Int =
        compareValues(
            resourceManager.getExerciseName(context, o1!!.nameResId),
            resourceManager.getExerciseName(context, o2!!.nameResId)
        )
}
