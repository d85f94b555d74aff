/*
 * Declares the routine lifecycle calls a coordinator makes: saving an edited routine, deleting one
 * by id, switching the whole service on or off, and pushing one routine's condition state.
 */
package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.content.Context
import com.samsung.android.app.routines.datamodel.data.Routine

interface RoutineInstanceHandler {
    fun updateRoutine(context: Context, routine: Routine)
    fun setServiceEnabled(context: Context, enable: Boolean)
    fun updateServiceStatus(context: Context, enable: Boolean)
    fun deleteRoutine(context: Context, routineId: Int)
    fun notifyRoutineUpdated(context: Context, routineId: Int, enable: Boolean)
}
