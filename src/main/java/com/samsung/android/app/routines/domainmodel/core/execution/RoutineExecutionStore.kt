package com.samsung.android.app.routines.domainmodel.core.execution

import io.reactivex.Completable
import io.reactivex.Single


/**
 * Requests to the routine provider: running routines and their waiting or pending actions,
 * condition state changes and routine update notices. Callers get it from provideExecutionStore.
 */
interface RoutineExecutionStore {

    fun runWaitingRoutine(actionInstanceId: Int, isRoutineFinished: Boolean): Completable

    fun runManualRoutine(routineId: Int, runningTime: Long): Single<Boolean>

    fun runManualRoutine(routineId: Int, activate: Boolean): Single<Boolean>

    fun notifyRoutineUpdated(routineId: Int, isEnabled: Boolean)

    fun changeConditionState(packageName: String, tag: String, conditionInstanceId: Int, triggerState: String?): Completable

    fun runRoutine(routineId: Int, cmd: RoutineExecutionCommand): Completable

    fun runPendingAction(actionInstanceId: Int, activate: Boolean): Completable
}
