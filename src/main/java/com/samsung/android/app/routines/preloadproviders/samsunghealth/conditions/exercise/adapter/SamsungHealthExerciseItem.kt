/*
 * Holds one selectable exercise row. The component supplies the icon id, originPosition is the
 * identity used for diffing and events, and isSelected is the only mutable field.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.adapter

import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.resource.SamsungHealthExerciseComponent

data class SamsungHealthExerciseItem(
    val component: SamsungHealthExerciseComponent,
    val originPosition: Int,
    val title: String,
    var isSelected: Boolean,
) {
    /**
     * Returns a new instance with equal values, so later changes to isSelected on either object
     * leave the other untouched.
     */
    fun duplicate(): SamsungHealthExerciseItem {
        return SamsungHealthExerciseItem(component, originPosition, title, isSelected)
    }

    override fun toString(): String {
        return "SamsungHealthExerciseItem(component=$component, originPosition=$originPosition, title=$title, isSelected=$isSelected)"
    }
}
