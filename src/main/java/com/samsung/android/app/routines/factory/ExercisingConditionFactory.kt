package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.ExerciseCondition

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * ExerciseCondition.
 */
internal object ExercisingConditionFactory : () -> ExerciseCondition {
    override fun invoke(): ExerciseCondition {
        return ExerciseCondition()
    }
}
