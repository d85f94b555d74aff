/*
 * Events sent by rows, carrying an item's originPosition and requested state.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.event

internal sealed class ExerciseEvent {
    class ExerciseSelectionEvent(val position: Int, val selected: Boolean) : ExerciseEvent()
}
