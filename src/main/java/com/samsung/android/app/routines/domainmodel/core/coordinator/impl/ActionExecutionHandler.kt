package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.content.Context
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineExecutionCommand

/**
 * CoordinatorRequestReceiver passes one instance to both the condition state handler and the
 * routine instance handler.
 */
interface ActionExecutionHandler {
    fun tryExecuteAction(context: Context, actionId: Int, isSync: Boolean, waitMillis: Long): Boolean
    fun startAction(context: Context, actionId: Int, isSync: Boolean)
    fun stopAction(context: Context, actionId: Int, isSync: Boolean)
    fun onActionResult(context: Context, actionId: Int, cmd: RoutineExecutionCommand)
}
