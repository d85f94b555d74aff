package com.samsung.android.app.routines.domainmodel.core.execution

import io.reactivex.Completable
import io.reactivex.Single


/**
 * Running state and execution logging for a routine, keyed by routineId. Callers get it from
 * provideExecutionStore.
 */
interface RoutineExecutionStore {

    fun setRunning(routineId: Int, isRunning: Boolean): Completable

    fun observeRunningSince(routineId: Int, since: Long): Single<Boolean>

    fun observeRunning(routineId: Int, fromBoot: Boolean): Single<Boolean>

    fun setRunningFlag(routineId: Int, running: Boolean)

    fun logExecution(message: String, loggingTag: String, routineId: Int, routineName: String): Completable

    fun setCommand(routineId: Int, cmd: RoutineExecutionCommand): Completable

    fun markExecutionEnded(routineId: Int, isSuccess: Boolean): Completable
}
