package com.samsung.android.app.routines.core.history.api

import android.content.Context
import com.samsung.android.app.routines.datamodel.data.RoutineRecord

/**
 * A record is built from the routine's row id and the RunState.
 */
interface RunningHistoryManager {
    /**
     * Get a RoutineRecord using routine's id and RunState.
     * @return the record, empty when no routine has the id.
     */
    fun getRunningRoutine(context: Context, routineId: Int, state: RoutineRecord.RunState): RoutineRecord

    /**
     * Store the given running routine.
     * @param routine updating routine data
     */
    fun updateRunningRoutine(context: Context, routine: RoutineRecord)

    /**
     * Get the stored running records, pruned to the last week, in the given sort order.
     * @return list of matching Routine
     */
    fun getRunningRoutines(context: Context, sortOrder: String): List<RoutineRecord>
}
