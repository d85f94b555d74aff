package com.samsung.android.app.routines.domainmodel.core.execution

import io.reactivex.Completable
import io.reactivex.Single


/**
 * Running state and execution logging for a routine, keyed by routineId. Callers get it from
 * provideExecutionStore.
 */
interface RoutineExecutionStore {

    fun setRunning(routineId: Int, isRunning: Boolean): Completable

    fun runManualRoutine(routineId: Int, runningTime: Long): Single<Boolean>

    fun runManualRoutine(routineId: Int, activate: Boolean): Single<Boolean>

    fun setRunningFlag(routineId: Int, running: Boolean)

    fun logExecution(packageName: String, tag: String, conditionInstanceId: Int, triggerState: String?): Completable

    fun setCommand(routineId: Int, cmd: RoutineExecutionCommand): Completable

    fun markExecutionEnded(routineId: Int, isSuccess: Boolean): Completable
}
