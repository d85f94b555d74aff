/*
 * Lets rows send events without knowing how they are delivered.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.event

internal interface ExerciseEventSender {
    fun send(event: ExerciseEvent)
}
