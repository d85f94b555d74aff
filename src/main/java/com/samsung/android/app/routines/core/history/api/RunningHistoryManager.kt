package com.samsung.android.app.routines.core.history.api

import android.content.Context
import com.samsung.android.app.routines.datamodel.data.RoutineRecord

/**
 * Lookup needs both the uuid and the RunState. A null result means no record matches that pair.
 */
interface RunningHistoryManager {
    /**
     * Get a RoutineRecord using routine's uuid and RunState.
     * @return saved routine or null.
     */
    fun getRunningRoutine(context: Context, uuid: Int, state: RoutineRecord.RunState): RoutineRecord?

    /**
     * Store the given running routine.
     * @param routine updating routine data
     */
    fun updateRunningRoutine(context: Context, routine: RoutineRecord)

    /**
     * Get the list of running routines for the given package.
     * @return list of matching Routine
     */
    fun getRunningRoutines(context: Context, packageName: String): List<RoutineRecord>
}
