/*
 * Declares the execution entry points the coordinator handlers share: a manual routine by id with
 * activation flag and running time, a single action instance, a suspended routine by action
 * instance, and a routine's actions under a RoutineExecutionCommand.
 */
package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.content.Context
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineExecutionCommand

interface ActionExecutionHandler {
    fun runManualRoutine(context: Context, routineId: Int, isActivated: Boolean, runningTime: Long): Boolean
    fun runAction(context: Context, actionInstanceId: Int, isActivated: Boolean)
    fun runSuspendedRoutine(context: Context, actionInstanceId: Int, isFinished: Boolean)
    fun runRoutineActions(context: Context, routineId: Int, runCommand: RoutineExecutionCommand)
}
