package com.samsung.android.app.routines.domainmodel.core.execution

import d.a.b_2
import d.a.o

/**
 * Running state and execution logging for a routine, keyed by routineId. Callers get it from
 * provideExecutionStore.
 */
interface RoutineExecutionStore {

    fun setRunning(routineId: Int, isRunning: Boolean): b_2

    fun observeRunningSince(routineId: Int, since: Long): o<Boolean>

    fun observeRunning(routineId: Int, fromBoot: Boolean): o<Boolean>

    fun setRunningFlag(routineId: Int, running: Boolean)

    fun logExecution(message: String, loggingTag: String, routineId: Int, routineName: String): b_2

    fun setCommand(routineId: Int, cmd: RoutineExecutionCommand): b_2

    fun markExecutionEnded(routineId: Int, isSuccess: Boolean): b_2
}
