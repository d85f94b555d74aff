package com.samsung.android.app.routines.condition.load.contract

import android.content.Context
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine
import com.samsung.android.app.routines.datamodel.data.ManualRoutineRunningTime
import com.samsung.android.app.routines.datamodel.data.Routine

/**
 * Data access for routines. getRawRoutine, getRoutineByName, getRoutineById and getRoutineByRowId
 * may return null.
 */
interface RoutineDao {
    /**
     * Removes the routine with its action and condition instances.
     */
    fun deleteRoutine(context: Context, routine: Routine)
    fun deleteRoutinesByName(context: Context, packageName: String?)
    fun getAllRoutines(context: Context): List<Routine>
    fun getRawRoutine(context: Context, routineId: Int): RawRoutine?
    fun getRawRoutines(context: Context, selection: String?): List<RawRoutine>
    fun getRoutineByName(context: Context, name: String): Routine?
    fun getRoutineById(context: Context, uuid: Long?): Routine?
    fun getRoutineByRowId(context: Context, routineId: Int): Routine?
    fun getRoutineCount(context: Context): Int

    /**
     * Counts the conditions with this tag in the running routines.
     */
    fun countByConditionTag(context: Context, conditionTag: String): Int
    fun getRoutineTags(context: Context): List<String>
    fun getRoutines(
        context: Context,
        isOnlineRoutine: Boolean,
        isFillDetails: Boolean
    ): List<Routine>

    /**
     * The running routines that hold an action with this tag.
     */
    fun getRoutinesByActionTag(context: Context, actionTag: String): List<Routine>

    /**
     * The routine id of the condition instance, or -1.
     */
    fun getRoutineStatus(context: Context, conditionInstanceId: Int): Int
    fun getRoutineTotal(context: Context): Int

    /**
     * The routine id of the action instance, or -1.
     */
    fun getRoutineVersion(context: Context, actionInstanceId: Int): Int

    /**
     * Inserts the routine with its action and condition instances and returns its new row id, or
     * -1.
     */
    fun insertRoutine(context: Context, routine: Routine): Int

    /**
     * Writes the routine's action and condition instances: existing rows are updated, missing
     * ones inserted.
     */
    fun saveRoutine(context: Context, routine: Routine)
    fun updateFavorite(context: Context, routineId: Int, isFavorite: Boolean)
    fun updateRoutineManualRoutineRunningTime(
        context: Context,
        routineId: Int,
        runningTime: ManualRoutineRunningTime
    )

    /**
     * Writes the routine row (not its instances).
     */
    fun updateRoutine(context: Context, routine: Routine)

    /**
     * Stores the order and, unless it is -1, the favorite order of the routine.
     */
    fun updateRoutineState(context: Context, routineId: Int, order: Int, favoriteOrder: Int)
    fun updateRoutineTime(context: Context, routineId: Int, time: Long)
    fun updateRoutineWithFlag(context: Context, routine: Routine, flag: Boolean)
}
