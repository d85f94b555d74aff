/*
 * Moves coordinator requests, each a message name plus a Bundle, onto one background
 * HandlerThread, where each name becomes a call on the action execution, condition state or
 * routine instance handler. onCallReceive copies the bundle, pairs it with a fresh lock object in
 * MessageData and posts it. For most names the caller then blocks on that lock until handleMessage
 * has dispatched the request and notified, so the returned bundle can carry results such as
 * is_executed. Service status changes are written on the caller's thread, then posted without
 * waiting, and routine update notifications are also posted without waiting.
 */
package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineExecutionCommand
import com.samsung.android.app.routines.summary.ServiceStatus

/**
 * Keeps no routine state of its own: each request is handed to one of the three injected handlers,
 * which always receive the application context.
 */
internal class CoordinatorRequestHandler(
    injectedContext: Context,
    private val actionExecutionHandler: ActionExecutionHandler,
    private val conditionStateHandler: ConditionStateHandler,
    private val routineInstanceHandler: RoutineInstanceHandler
) {
    companion object {
        private const val TAG = "COORD/CoordinatorRequestHandler"
    }

    private val appContext = injectedContext.applicationContext

    /**
     * The thread starts as soon as the instance is built, so the first call can already post to
     * it; every handle method below runs serially on it, so two requests never execute at the same
     * time.
     */
    private val handlerThread = HandlerThread("CoordinatorHandlerThread").apply { start() }
    private val threadHandler: Handler = object : Handler(handlerThread.looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // Posts with what=0 from onCallReceive and with what=1 from
            // handleSetRoutineServiceEnable both carry MessageData and are dispatched the same
            // way; what only matters for finding and dropping pending status changes.
            val messageData = msg.obj as MessageData
            RoutineLog.info(TAG, "threadHandler.handleMessage - message: ${messageData.message}")
            // A name with no branch does nothing here but still reaches the notify below, so a
            // caller that sent an unknown name is released rather than left blocked;
            // run_manual_routine writes its result into the bundle the waiting caller will return.
            when (messageData.message) {
                "run_routine" -> handleRunRoutine(messageData.extras)
                "run_manual_routine" -> messageData.extras
                    .putBoolean("is_executed", handleRunManualRoutine(messageData.extras))
                "condition_state_changed" -> handleConditionStateChanged(messageData.extras)
                "run_waiting_routine" -> handleRunWaitingRoutine(messageData.extras)
                "run_pending_action" -> handleRunPendingAction(messageData.extras)
                "update_routine" -> handleUpdateRoutine(messageData.extras)
                "routine_service_status_changed" -> handleServiceStatusChanged(messageData.extras)
                "notify_routine_updated" -> handleNotifyRoutineUpdated(messageData.extras)
                "delete_routine" -> handleDeleteRoutine(messageData.extras)
            }

            // Must agree with the isWaitingMessage check in onCallReceive for the same name, so
            // that each waiting caller gets exactly one notify and no notify is sent when nobody
            // waits.
            if (isWaitingMessage(messageData.message)) {
                messageData.executionLock.notifyLock()
            }
        }
    }

    // Messages whose caller blocks until the handler thread has processed them
    private fun isWaitingMessage(type: String): Boolean =
        when (type) {
            "routine_service_status_changed" -> false
            "notify_routine_updated" -> false
            else -> true
        }

    /**
     * notify requires holding the monitor of the object the caller waits on; the cast exposes
     * Object.notify, which Kotlin's Any does not offer.
     */
    private fun Any.notifyLock() = synchronized(this) { (this as java.lang.Object).notify() }

    private fun handleConditionStateChanged(extras: Bundle) {
        val conditionPackageName = extras.getString("package_name")

        if (conditionPackageName == null) {
            RoutineLog.error(TAG, "onConditionStateChange - conditionPackageName is null")
            return
        }

        val conditionTag = extras.getString("tag")

        if (conditionTag == null) {
            RoutineLog.error(TAG, "onConditionStateChange - conditionTag is null")
            return
        }

        // An absent instance id is not rejected and is passed on as -1, and an absent trigger
        // state is passed on as an empty string.
        val conditionInstanceId = extras.getInt("condition_instance_id", -1)
        val conditionTriggerState = extras.getString("trigger_state") ?: ""
        conditionStateHandler.updateConditionState(
            appContext,
            conditionPackageName,
            conditionTag,
            conditionInstanceId,
            conditionTriggerState
        )
    }

    private fun handleDeleteRoutine(extras: Bundle) {
        val routineId = extras.getInt("routine_id", -1)

        if (routineId == -1) {
            RoutineLog.error(TAG, "onDeleteRoutine - routineId is -1")
            return
        }

        routineInstanceHandler.deleteRoutine(appContext, routineId)
    }

    private fun handleNotifyRoutineUpdated(extras: Bundle) {
        val routineId = extras.getInt("routine_id", -1)

        if (routineId == -1) {
            RoutineLog.error(TAG, "onNotifyRoutineUpdated - routineId is -1")
            return
        }

        // An absent is_enabled flag is treated as false.
        val isEnabled = extras.getBoolean("is_enabled", false)
        routineInstanceHandler.notifyRoutineUpdated(appContext, routineId, isEnabled)
    }

    private fun handleServiceStatusChanged(extras: Bundle) =
        with(extras) {
            val serviceEnabled = getBoolean("routine_service_status", false)
            routineInstanceHandler.updateServiceStatus(appContext, serviceEnabled)
        }

    private fun handleRunManualRoutine(extras: Bundle): Boolean {
        val routineId = extras.getInt("routine_id", -1)

        if (routineId == -1) {
            RoutineLog.error(TAG, "onRunManualRoutine - routineId is -1")
            return false
        }

        // activate defaults to true and an absent running time is passed on as -1; the Boolean
        // returned here becomes is_executed, so a missing routine id reports false to the caller.
        val isActive = extras.getBoolean("activate", true)
        val runningTime = extras.getLong("manual_routine_running_time", -1)

        return actionExecutionHandler.runManualRoutine(
            appContext,
            routineId,
            isActive,
            runningTime
        )
    }

    private fun handleRunPendingAction(extras: Bundle) {
        // This key is spelled action_instanceId, unlike the snake_case routine_id used elsewhere.
        val actionInstanceId = extras.getInt("action_instanceId", -1)

        if (actionInstanceId == -1) {
            RoutineLog.error(TAG, "onRunPendingAction - actionInstanceId is -1")
            return
        }

        val isActive = extras.getBoolean("activate", true)

        actionExecutionHandler.runAction(
            appContext,
            actionInstanceId,
            isActive
        )
    }

    private fun handleRunRoutine(extras: Bundle) {
        val routineId = extras.getInt("routine_id", -1)

        if (routineId == -1) {
            RoutineLog.error(TAG, "onRunRoutine - routineId is -1")
            return
        }

        // The command is converted only after both the id and the command have passed their -1
        // checks.
        val command = extras.getInt("run_command", -1)

        if (command == -1) {
            RoutineLog.error(TAG, "onRunRoutine - command is -1")
            return
        }

        actionExecutionHandler.runRoutineActions(appContext, routineId, RoutineExecutionCommand.fromCmd(command))
    }

    private fun handleRunWaitingRoutine(extras: Bundle) {
        val actionInstanceId = extras.getInt("action_instanceId", -1)

        if (actionInstanceId == -1) {
            RoutineLog.error(TAG, "onRunWaitingRoutine - actionInstanceId is -1")
            return
        }

        // An absent flag means the routine is treated as not finished.
        val isRoutineFinished = extras.getBoolean("is_routine_finished", false)

        actionExecutionHandler.runSuspendedRoutine(
            appContext,
            actionInstanceId,
            isRoutineFinished
        )
    }

    private fun handleUpdateRoutine(extras: Bundle) {
        val routine = extras.getParcelable<Routine>("routine_instance")

        if (routine == null) {
            RoutineLog.error(TAG, "onUpdateRoutine - cannot get a routine")
            return
        }

        routineInstanceHandler.updateRoutine(appContext, routine)
    }

    private fun handleSetRoutineServiceEnable(messageData: MessageData) {
        val enable = messageData.extras.getBoolean("routine_service_status", false)

        // Runs on the caller's thread: the service status is set first, and only if that succeeds
        // are the instance handler and the handler thread told; on failure nothing is posted.
        if (!ServiceStatus.setRoutineServiceEnabled(appContext, enable)) {
            RoutineLog.error(TAG, "setRoutineServiceEnable - setRoutineServiceEnable failed")
        } else {
            routineInstanceHandler.setServiceEnabled(appContext, enable)

            // Let the handler thread apply the new status, replacing any pending status change
            val message = threadHandler.obtainMessage(1, messageData)
            // The new message is obtained but not queued yet, so this drops only older status
            // changes still waiting; two quick toggles, on then off, leave only the off request
            // for handleServiceStatusChanged.
            if (threadHandler.hasMessages(1)) {
                threadHandler.removeMessages(1)
            }

            threadHandler.sendMessage(message)
        }
    }

    /**
     * A timeout of 0 means waiting with no time limit, until a notify on the same object.
     */
    private fun Any.waitOn(timeout: Long = 0) {
        synchronized(this) {
            (this as java.lang.Object).wait(timeout)
        }
    }

    fun onCallReceive(message: String, extra: String?, extras: Bundle?): Bundle? {
        RoutineLog.info(TAG, "onCallReceive - message: $message")

        // Nothing is posted, and the caller gets null back.
        if (extras == null) {
            RoutineLog.error(TAG, "onCallReceive - extras is null")
            return extras
        }

        // Because of the deep copy, the handler thread works on its own bundle and the caller's
        // bundle is never changed; the fresh Any() gives each call its own monitor, so the waits
        // and notifies of concurrent callers do not cross.
        val messageData = MessageData(Any(), message, extras.deepCopy())
        when (message) {
            "routine_service_status_changed" -> {
                handleSetRoutineServiceEnable(messageData)
                return messageData.extras
            }
            else -> synchronized(messageData.executionLock) {
                val handlerMessage = threadHandler.obtainMessage(0, messageData)
                threadHandler.sendMessage(handlerMessage)

                if (isWaitingMessage(message)) {
                    // Timeout 0 blocks until the handler thread calls notifyLock on this
                    // message's own lock object, which it does after the handler runs. The lock is
                    // held from before the send, so the notify cannot come before this wait.
                    messageData.executionLock.waitOn()
                }
            }
        }
        // For waiting messages this returns after the handler ran, so results it wrote are
        // present; for notify_routine_updated and status changes the handler may not have run yet.
        return messageData.extras
    }

    /**
     * One request as it travels from the caller to the handler thread; extras is the copied bundle
     * that both threads share.
     */
    private data class MessageData(
        val executionLock: Any,
        val message: String,
        val extras: Bundle
    )
}
