package com.samsung.android.app.routines.condition.load.contract

import android.content.Context
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine
import com.samsung.android.app.routines.datamodel.data.ManualRoutineRunningTime
import com.samsung.android.app.routines.datamodel.data.Routine

/**
 * Data access for routines. getRawRoutine, getRoutineByName and getRoutineById may return null.
 * getRoutineByRowId is declared non-null.
 */
interface RoutineDao {
    fun deleteRoutine(context: Context, routine: Routine)
    fun deleteRoutinesByName(context: Context, packageName: String)
    fun getAllRoutines(context: Context): List<Routine>
    fun getRawRoutine(context: Context, routineId: Int): RawRoutine?
    fun getRawRoutines(context: Context, isEnabled: String): List<RawRoutine>
    fun getRoutineByName(context: Context, name: String): Routine?
    fun getRoutineById(context: Context, id: Long?): Routine?
    fun getRoutineByRowId(context: Context, routineId: Int): Routine
    fun getRoutineCount(context: Context): Int
    fun getRoutineId(context: Context, routine: Routine): Int
    fun getRoutineIdByName(context: Context, name: String): Int
    fun getRoutineNames(context: Context): List<String>
    fun getRoutines(
        context: Context,
        isVisible: Boolean,
        isEnabled: Boolean
    ): List<Routine>

    fun getRoutinesByName(context: Context, name: String): List<Routine>
    fun getRoutineStatus(context: Context, routineId: Int): Int
    fun getRoutineTotal(context: Context): Int
    fun getRoutineVersion(context: Context, routineId: Int): Int
    fun insertRoutine(context: Context, routine: Routine)
    fun saveRoutine(context: Context, routine: Routine, routineId: Int)
    fun setRoutineEnabled(context: Context, routineId: Int, value: Boolean)
    fun updateManualRunningTime(
        context: Context,
        routineId: Int,
        runningTime: ManualRoutineRunningTime
    )

    fun updateRoutine(context: Context, routine: Routine)
    fun updateRoutineState(context: Context, id: Int, routineId: Int, state: Int)
    fun updateRoutineTime(context: Context, routineId: Int, time: Long)
    fun updateRoutineWithFlag(context: Context, routine: Routine, flag: Boolean)
}
