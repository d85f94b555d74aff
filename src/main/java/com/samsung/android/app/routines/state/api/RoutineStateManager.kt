/*
 * Declares the operations to read, write, remove and observe the stored state of a routine by its
 * id, and to check whether its conditions are triggered now.
 */
package com.samsung.android.app.routines.state.api

import android.content.Context
import android.database.ContentObserver
import android.net.Uri

interface RoutineStateManager {
    fun getRoutineState(context: Context?, routineId: Int): RoutineState
    fun setRoutineState(context: Context, routineId: Int, state: RoutineState)
    fun removeRoutineState(context: Context?, routineId: Int)
    fun isRoutineRunning(context: Context?, routineId: Int): Boolean
    fun isRoutineTriggered(context: Context, routineId: Int): Boolean
    /**
     * Works with registerObserver: it turns a changed URI that an observer receives back into a
     * routine id.
     */
    fun getRoutineIdFromUri(uri: Uri): Int
    fun registerObserver(context: Context, routineId: Int, observer: ContentObserver)
    fun unregisterObserver(context: Context, observer: ContentObserver)
    fun isRoutineToggleUri(uri: Uri?): Boolean
}
