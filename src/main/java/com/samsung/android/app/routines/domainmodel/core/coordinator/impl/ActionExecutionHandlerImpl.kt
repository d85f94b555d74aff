/*
 * Coordinates how routine actions run: single actions are executed or restored, whole routines are
 * started, stopped or ended, suspended flows are resumed, and manual routines are started on
 * request. Each entry point loads its routine or action from the DAOs, records routine state and
 * history, and passes the action list to an ActionFlowController together with a callback built
 * for that routine. The callback executes or recovers each action through the action provider,
 * blocking until the result arrives, and turns the result codes into flow outcomes.
 * runManualRoutine checks its preconditions and writes the condition trigger status before it
 * calls runRoutineActions, which then refreshes widgets and the status notification. Shared state
 * lives in the DAOs, the routine state manager and shared preferences, not in fields of this
 * class.
 */
package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.dao.routine.ConditionTriggerStatus
import com.samsung.android.app.routines.datamodel.data.ManualRoutineRunningTime
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineRecord
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineAppWidgetService
import com.samsung.android.app.routines.domainmodel.core.CoreRoutineUtils
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineExecutionCommand
import com.samsung.android.app.routines.domainmodel.core.controller.api.ActionFlowController
import com.samsung.android.app.routines.domainmodel.core.controller.factory.ControllerFactory
import com.samsung.android.app.routines.domainmodel.core.policy.PolicyUtils
import com.samsung.android.app.routines.domainmodel.core.service.NotificationUpdateServiceUtils
import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult
import com.samsung.android.app.routines.domainmodel.core.instances.DomainInstances
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetService
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.shared.R
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.resources2.utils.notification.NotificationChannelType
import com.samsung.android.app.routines.task.NumberUtils
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao
import com.samsung.android.app.routines.condition.load.contract.RoutineDao
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.core.history.api.RoutineHistoryDump.ActionStatus
import com.samsung.android.app.routines.core.history.api.RoutineHistoryDump.RoutineStatus
import com.samsung.android.app.routines.core.history.factory.HistoryFactory
import com.samsung.android.app.routines.state.api.RoutineState
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.summary.AffectedRunningRoutineChecker
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils
import com.samsung.android.app.routines.summary.ServiceStatus
import com.samsung.android.app.routines.navigation.NavigationGuideHolder

/**
 * This class is used to execute action when new condition being satisfied. Additionally this class
 * is responsible to update the widgets and system status.
 */
class ActionExecutionHandlerImpl : ActionExecutionHandler {
    /**
     * Both repositories are obtained once per handler instance, and every entry point reloads its
     * routine or action through them on each call.
     */
    private val routineRepository: RoutineDao = DaoProvider.getRoutineDao()
    private val actionRepository: RoutineActionDao = DaoProvider.getActionDao()

    /**
     * Runs one action outside a full flow. Activating executes the action and deactivating
     * recovers it. The execution result is dropped, and neither routine state nor widgets are
     * touched. A missing action ends the call with only an error log.
     */
    override fun runAction(context: Context, actionInstanceId: Int, isActivated: Boolean) {
        val action = actionRepository.getAction(context, actionInstanceId)
        if (action == null) {
            RoutineLog.error(TAG, "runAction: actionInstance($actionInstanceId) is null")
            return
        }
        // Only activation is skipped when another running routine affects the same action, so
        // recovery is never blocked by this check.
        if (isActivated &&
                AffectedRunningRoutineChecker.isExistAffectedRunningRoutine(context, action)
        ) {
            RoutineLog.info(TAG, "runAction: skipped by running routine for action(${action.tagWithInstanceId})")
            return
        }
        RoutineLog.info(
            TAG,
                "runAction: actionId=${action.tagWithInstanceId}, isActivated=$isActivated",
        )
        when {
            isActivated -> executeAction(context, action)
            else -> recoverAction(context, action)
        }
    }

    /**
     * Resumes a flow that paused on a suspended action. The action leads to its routine through
     * the instance's routineId, and the flow restarts with true as the activation flag at an index
     * past the suspended action.
     */
    override fun runSuspendedRoutine(context: Context, actionInstanceId: Int, isFinished: Boolean) {
        val action = actionRepository.getAction(context, actionInstanceId)
        if (action == null) {
            RoutineLog.error(TAG, "runSuspendedRoutine: routineId is null")
            return
        }

        val routineId = action.instance?.routineId
        if (routineId == null) {
            RoutineLog.error(TAG, "runSuspendedRoutine: routineId is null")
            return
        }

        val routine = routineRepository.getRoutineByRowId(context, routineId)
        if (routine == null) {
            RoutineLog.error(TAG, "runSuspendedRoutine: routine is null")
            return
        }

        RoutineLog.info(TAG, "runSuspendedRoutine: routineId=${routine.toDisplayString()}, isFinished=$isFinished")

        val startIndex: Int
        val runner = getRunner()
        // When the flow is not finished, it resumes after the suspended action plus extraIntFirst
        // further actions. For example, an action at index 2 with extraIntFirst 3 gives 2 + 3 + 1
        // = 6. If the action is no longer in the list, currentIndex is -1 and the extra is 0, so
        // the flow starts again at 0.
        if (!isFinished) {
            val currentAction = routine.actions.firstOrNull { it.instance?.id == actionInstanceId }
            val currentIndex = currentAction?.let { route -> routine.actions.indexOf(route) } ?: -1
            startIndex = currentIndex + (currentAction?.instance?.extraIntFirst ?: 0) + 1
        } else {
            // A finished flow starts at actions.size, which points past the last action.
            startIndex = routine.actions.size
        }

        writeRoutineLog(context, routine, "startIndex=$startIndex", RoutineStatus.RESUME_SUSPENDED)
        runner.runActionFlow(routine, true, startIndex, createActionCallback(context, routine))
    }

    /**
     * Applies a run command to a whole routine. It sets the routine state, prepares the actions
     * when they are about to run, checks for an endless loop and writes history. It then drives
     * every action through the flow controller from index 0, and afterwards refreshes the widgets
     * and the notification.
     */
    override fun runRoutineActions(
            context: Context,
            routineId: Int,
            runCommand: RoutineExecutionCommand
    ) {
        val routine = routineRepository.getRoutineByRowId(context, routineId)
        if (routine == null) {
            RoutineLog.error(TAG, "runRoutineActions: routine($routineId) is null")
            return
        }
        RoutineLog.info(TAG, "runRoutineActions: routineId=${routine.toDisplayString()}, runCommand=$runCommand")

        // The state is set before the loop check, so a looped routine first gets its command's
        // state and then has it overwritten with ERROR_STOPPED.
        setRoutineState(context, routine, runCommand)

        // START_RUNNING and ONE_OFF_RUNNING pass true to the flow so the actions are executed.
        // STOP_RUNNING and END_RUNNING pass false, so the callback recovers the actions instead.
        val shouldRunAction = runCommand == RoutineExecutionCommand.START_RUNNING ||
                runCommand == RoutineExecutionCommand.ONE_OFF_RUNNING

        if (shouldRunAction) {
            // Preparation happens only when actions will be executed. The active-device status is
            // sent at most about once a day.
            clearRecoveryInfoIfNeeded(context, routine)
            sendActiveDeviceStatus(context)

            // One-off routines skip the run-time update and the parameter reservation. Each
            // reservation blocks until it is done. A returned error is logged, and the loop moves
            // on to the next action.
            if (!RoutineItemAttributeUtils.isOneOffRoutine(routine)) {
                routineRepository.updateRoutineTime(context, routine.id, System.currentTimeMillis())
                val actionTaskDispatcher = DomainInstances.getActionProvider()
                routine.actions.forEach { action ->
                    actionTaskDispatcher.reserveParameter(context, action).blockingGet()?.let {
                        RoutineLog.error(TAG, "runRoutineActions: ${it.message}")
                    }
                }
            }
        }

        // A looped routine is marked ERROR_STOPPED, written to both histories and reported by a
        // notification. The method then returns before the flow runs, so no action executes and
        // the widgets are not refreshed.
        if (CoordinatorFactory.create(context, routine).isLooped()) {
            RoutineStateManagerProvider.getRoutineStateManager().setRoutineState(context, routineId, RoutineState.ERROR_STOPPED)
            RoutineLog.error(TAG, "runRoutineActions: ERROR_STOPPED (routineId=${routine.toDisplayString()})")

            writeRoutineDataLog(context, routine, RoutineRecord.RunState.ERROR_STOPPED)
            writeRoutineLog(context, routine, "ERROR_STOPPED", RoutineStatus.STOP_RUNNING)
            showEndlessLoopErrorNotification(context, routineId)
            return
        } else {
            // Running-history state is ONE_OFF_RUNNING for one-off routines, PERIOD_RUNNING_START
            // for other starts, and PERIOD_RUNNING_STOP for stop and end.
            val state = if (shouldRunAction) {
                if (RoutineItemAttributeUtils.isOneOffRoutine(routine)) {
                    RoutineRecord.RunState.ONE_OFF_RUNNING
                } else {
                    RoutineRecord.RunState.PERIOD_RUNNING_START
                }
            } else {
                RoutineRecord.RunState.PERIOD_RUNNING_STOP
            }
            writeRoutineDataLog(context, routine, state)

            // This when is used as an expression with no else branch, so it must cover every
            // command.
            val routineStatus = when (runCommand) {
                RoutineExecutionCommand.START_RUNNING -> RoutineStatus.START_RUNNING
                RoutineExecutionCommand.STOP_RUNNING -> RoutineStatus.STOP_RUNNING
                RoutineExecutionCommand.END_RUNNING -> RoutineStatus.END_RUNNING
                RoutineExecutionCommand.ONE_OFF_RUNNING -> RoutineStatus.ONE_OFF_RUNNING
            }
            writeRoutineLog(context, routine, "", routineStatus)
        }

        // The widgets and the notification are refreshed once runActionFlow returns.
        getRunner().runActionFlow(routine, shouldRunAction, 0, createActionCallback(context, routine))
        updateWidgets(context, routineId)
        NotificationUpdateServiceUtils.requestUpdateNotification(context)
    }

    /**
     * Starts or ends a manual routine and returns true when the request is accepted. It returns
     * false, in some cases with a toast, when the routine is missing or not manual, when the
     * routine service is off, or when activation needs a secure lock screen that is not set.
     */
    override fun runManualRoutine(
            context: Context,
            routineId: Int,
            isActivated: Boolean,
            runningTime: Long
    ): Boolean {
        val routine = routineRepository.getRoutineByRowId(context, routineId)
        if (routine == null) {
            RoutineLog.error(TAG, "runManualRoutine: routine is null")
            return false
        }

        RoutineLog.info(TAG, "runManualRoutine: routineId=${routine.toDisplayString()}, activate=$isActivated, timeout=$runningTime")

        if (!routine.isManualRoutine) {
            RoutineLog.error(TAG, "runManualRoutine: routine is not manual")
            return false
        }

        if (!ServiceStatus.isRoutineEnabled(context)) {
            RoutineLog.error(TAG, "runManualRoutine: routine service is disabled")
            val message = context.getString(R.string.turn_on_primary_switch)
            showToast(context, message)
            return false
        }
        if (isActivated) {
            if (!isKeyguardSatisfied(context, routine)) {
                val message = if (DeviceUtils.isTablet()) {
                    R.string.trust_action_unlock_error_toast_tablet
                } else {
                    R.string.trust_action_unlock_error_toast
                }
                showToast(context, context.getString(message))
                return false
            }

            // A specific running time of 0 ms writes a start and an immediate stop to the running
            // history. It then returns true without changing state, writing the trigger status or
            // running any action.
            val timeout = routine.manualRoutineRunningTime
            if (timeout?.type == ManualRoutineRunningTime.RunningTimeType.SPECIFIC_TIME) {
                if (timeout.timeout == 0L) {
                    writeRoutineDataLog(context, routine, RoutineRecord.RunState.PERIOD_RUNNING_START)
                    writeRoutineDataLog(context, routine, RoutineRecord.RunState.PERIOD_RUNNING_STOP)
                    return true
                }
            }
        }

        // The first condition is taken as the manual trigger, so conditions must not be empty at
        // this point.
        val manualCondition = routine.conditions[0].instance
        if (manualCondition == null) {
            RoutineLog.error(TAG, "runManualRoutine: condition instance is null")
            return false
        }

        val conditionId = manualCondition.id
        // Activation maps to ONE_OFF_RUNNING or START_RUNNING depending on the one-off type.
        // Deactivation always maps to END_RUNNING and never to STOP_RUNNING.
        val runCommand = if (isActivated) {
            if (RoutineItemAttributeUtils.isOneOffRoutine(routine)) RoutineExecutionCommand.ONE_OFF_RUNNING else RoutineExecutionCommand.START_RUNNING
        } else {
            RoutineExecutionCommand.END_RUNNING
        }

        // One-off routines record an EVENT trigger and all other routines record a PERIOD trigger.
        val type = if (RoutineItemAttributeUtils.isOneOffRoutine(routine)) {
            ConditionTriggerStatus.EVENT
        } else {
            ConditionTriggerStatus.PERIOD
        }
        // The trigger status is written before runRoutineActions so the run sees the updated
        // condition state.
        DaoProvider.getConditionDao().updateTriggerStatus(context, type, conditionId)

        // Only START_RUNNING registers the running-time alarm and only END_RUNNING cancels it.
        // One-off runs get no alarm.
        when (runCommand) {
            RoutineExecutionCommand.START_RUNNING -> {
                ManualRoutineAlarm.registerRunningAlarm(context, routine, runningTime)
            }
            RoutineExecutionCommand.END_RUNNING -> {
                ManualRoutineAlarm.cancelRunningAlarm(context, routine)
            }
            else -> {}
        }

        // The outcome of runRoutineActions is not checked, so true is returned even if the routine
        // has vanished or is stopped as looped.
        runRoutineActions(context, routineId, runCommand)
        return true
    }

    /**
     * Restores an action's earlier state through the action provider, blocking the calling thread
     * until the result arrives, and records it in the action history as RECOVER. A non-reversible
     * action returns RESULT_OK without calling the provider and without writing history.
     */
    private fun recoverAction(context: Context, action: RoutineAction): ExecutionResult {
        if (!RoutineItemAttributeUtils.isReversible(action, context)) {
            RoutineLog.debug(
                    TAG,
                    "recoverAction: not recoverable action. actionId=${action.tagWithInstanceId}",
            )
            return ExecutionResult(ExecutionResult.ResultCode.RESULT_OK)
        }

        RoutineLog.info(TAG, "recoverAction: action=$action")
        return DomainInstances.getActionProvider().recoverAction(context, action).blockingGet()
                .also {
                    writeActionLog(
                            context,
                            action,
                            it.toString(),
                            ActionStatus.RECOVER
                    )
                }
    }

    /**
     * Executes the action through the action provider, blocking the calling thread until the
     * result arrives, and records the result in the action history as EXECUTE.
     */
    private fun executeAction(context: Context, action: RoutineAction): ExecutionResult {
        RoutineLog.info(TAG, "executeAction: action=$action")
        return DomainInstances.getActionProvider().executeAsync(context, action).blockingGet()
                .also {
                    writeActionLog(
                            context,
                            action,
                            it.toString(),
                            ActionStatus.EXECUTE
                    )
                }
    }

    /**
     * A controller is requested from the factory on each call.
     */
    private fun getRunner(): ActionFlowController {
        return ControllerFactory.createActionFlowController()
    }

    /**
     * Create callback object to handle each actions for ActionFlowController.
     */
    private fun createActionCallback(context: Context, routine: Routine) = object: ActionFlowController.ActionFlowCallback {
        override fun isActionValid(action: RoutineAction) = true

        // Follows the same rule as runAction: only activation can be skipped because another
        // running routine affects the action.
        override fun isSkippedByRunningRoutine(action: RoutineAction, isActivated: Boolean): Boolean {
                return isActivated &&
                        AffectedRunningRoutineChecker.isExistAffectedRunningRoutine(context, action)
        }

        override fun runAction(
                action: RoutineAction,
                isActivated: Boolean,
                index: Int
        ): ActionFlowController.ActionResult {
            val result = when {
                isActivated -> executeAction(context, action)
                else -> recoverAction(context, action)
            }

            RoutineLog.info(
                    TAG,
                    "runAction: executionResult=$result, isActivated=$isActivated, index=$index " +
                            "(actionId=${action.tagWithInstanceId})"
            )

            // RESULT_OK and RESULT_UNKNOWN both count as SUCCESS. RESULT_ACTION_SUSPENDED becomes
            // SUSPENDED, and every other code becomes FAIL.
            return when (result.resultCode) {
                ExecutionResult.ResultCode.RESULT_OK,
                ExecutionResult.ResultCode.RESULT_UNKNOWN -> ActionFlowController.ActionResult.SUCCESS
                ExecutionResult.ResultCode.RESULT_ACTION_SUSPENDED -> ActionFlowController.ActionResult.SUSPENDED
                else -> ActionFlowController.ActionResult.FAIL
            }
        }

        // Only logs the suspension and records it, with its flow index, in the action history.
        override fun onActionSuspended(action: RoutineAction, index: Int) {
            RoutineLog.info(
                    TAG,
                    "onActionSuspended: actionId=${action.tagWithInstanceId}, index=$index"
            )
            writeActionLog(
                    context,
                    action,
                    "index=$index",
                    ActionStatus.SUSPEND
            )

        }

        // Decides whether a setting action waits until the screen turns off. For keys that
        // PolicyUtils supports, the action is stored as pending and true is returned when the
        // screen is interactive and the routine has no launch_app, launch_game or dex_mode_on
        // condition. Otherwise any stored pending entry for the instance is removed and false is
        // returned. Actions with other keys always return false.
        override fun isPendingScreenOff(action: RoutineAction, isActivated: Boolean): Boolean {
            // check screen off pending flag
            if (PolicyUtils.isSupportedSettingKey(action.tag)) {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                val isInteractive = powerManager.isInteractive

                val actionInstanceId = action.instance?.id
                if (actionInstanceId == null) {
                    RoutineLog.error(TAG, "handleScreenOffPendingAction: action instance is null")
                    return false
                }

                if (isInteractive && isNotLaunchRoutine(routine)) {
                    PolicyUtils.setPendingActionToScreenOff(
                            context,
                            actionInstanceId,
                            isActivated
                    )
                    writeActionLog(
                            context,
                            action,
                            "",
                            ActionStatus.SCREEN_OFF_PENDING
                    )
                    return true
                } else {
                    PolicyUtils.removePendingAction(context, actionInstanceId)
                }
            }

            return false
        }

        override fun onActionSkipped(action: RoutineAction, index: Int) {
            RoutineLog.info(
                    TAG,
                    "onActionNotRunnableSkipped: actionId=${action.tagWithInstanceId}"
            )
        }

        // Hands off to onRoutineFinished, which may set the routine back to READY.
        override fun onFlowFinished(isActivated: Boolean) {
            RoutineLog.info(TAG, "onFinished: isActivated=$isActivated")
            onRoutineFinished(context, routine, isActivated)
        }
    }

    /**
     * Whether the routine still has a reversible action whose previous recovery info is kept.
     */
    private fun hasPendingRecoveryAction(context: Context, routineId: Int): Boolean {
        // Reloads the routine by id, so a deleted routine yields false. A routine with a
        // non-toggleable trigger, or with isExtraEnabled set, also yields false. Otherwise the
        // result is true when any reversible action's instance has a timestamp.
        val routine = routineRepository.getRoutineByRowId(context, routineId) ?: return false
        if (RoutineItemAttributeUtils.hasNonToggleableTrigger(routine.conditions)) {
            return false
        }
        if (routine.isExtraEnabled) {
            return false
        }
        return routine.actions.any { action ->
            RoutineItemAttributeUtils.isReversible(action, context) && action.instance?.hasTimestamp() == true
        }
    }

    private fun hasConditionTag(routine: Routine, tag: String): Boolean {
        return routine.conditions.any { it.tag == tag }
    }

    /**
     * True when no condition carries the launch_app, launch_game or dex_mode_on tag. Routines with
     * such a condition never defer setting actions to screen-off.
     */
    private fun isNotLaunchRoutine(routine: Routine): Boolean {
        return !hasConditionTag(routine, "launch_app") &&
                !hasConditionTag(routine, "launch_game") &&
                !hasConditionTag(routine, "dex_mode_on")
    }

    /**
     * After an activated flow, a routine with delay or confirmation actions is set to READY only
     * when no reversible action still holds recovery info, and its widgets and notification are
     * then refreshed. After a recovery flow, only routines with a non-toggleable trigger are set
     * to READY, and no refresh follows.
     */
    private fun onRoutineFinished(context: Context, routine: Routine, isActivated: Boolean) {
        if (isActivated) {
            if (RoutineItemAttributeUtils.containsDelayOrConfirmationAction(routine.actions) &&
                    !hasPendingRecoveryAction(context, routine.id)
            ) {
                RoutineStateManagerProvider.getRoutineStateManager().setRoutineState(context, routine.id, RoutineState.READY)
                updateWidgets(context, routine.id)
                NotificationUpdateServiceUtils.requestUpdateNotification(context)
            }
        } else if (RoutineItemAttributeUtils.hasNonToggleableTrigger(routine.conditions)) {
            RoutineStateManagerProvider.getRoutineStateManager().setRoutineState(context, routine.id, RoutineState.READY)
        }
    }

    /**
     * A routine with a trust action can only run while a secure lock screen is set.
     */
    private fun isKeyguardSatisfied(context: Context, routine: Routine): Boolean {
        // Fails only when the routine has a trust-lock action and the keyguard is not secure.
        // Without such an action, the lock screen is not checked.
        val keyguardManager = context.getSystemService(KeyguardManager::class.java)
        if (CoreRoutineUtils.hasTrustLockAction(routine) && !keyguardManager.isKeyguardSecure) {
            return false
        }
        return true
    }

    /**
     * A toast needs a thread with a Looper, so it is posted to the main looper. This lets
     * showToast be called from any thread.
     */
    private fun showToast(context: Context, message: String) {
        Handler(Looper.getMainLooper()).post(ShowToastRunnable(context, message))
    }

    private fun toRoutineState(command: RoutineExecutionCommand): RoutineState {
        return when (command) {
            RoutineExecutionCommand.END_RUNNING -> RoutineState.READY
            RoutineExecutionCommand.START_RUNNING -> RoutineState.RUNNING
            RoutineExecutionCommand.STOP_RUNNING -> RoutineState.STOPPED
            RoutineExecutionCommand.ONE_OFF_RUNNING -> RoutineState.READY
        }
    }

    /**
     * A one-off run with delay or confirmation actions is stored as RUNNING through START_RUNNING,
     * and onRoutineFinished later sets it to READY. Other one-off runs and END_RUNNING go straight
     * to READY, and STOP_RUNNING goes to STOPPED.
     */
    private fun setRoutineState(context: Context, routine: Routine, runCommand: RoutineExecutionCommand) {
        val command = if (runCommand == RoutineExecutionCommand.ONE_OFF_RUNNING
            && RoutineItemAttributeUtils.containsDelayOrConfirmationAction(routine.actions)) {
            RoutineExecutionCommand.START_RUNNING
        } else {
            runCommand
        }
        RoutineLog.info(TAG, "setRoutineStateByCommand: routineId=${routine.toDisplayString()}, command=$command")
        val state = toRoutineState(command)
        RoutineStateManagerProvider.getRoutineStateManager().setRoutineState(context, routine.id, state)
    }

    /**
     * An instance that already has a timestamp keeps its recovery info from an earlier run. Only
     * instances without one go through clearRecoveryInfo.
     */
    private fun clearRecoveryInfoIfNeeded(context: Context, routine: Routine) {
        val actionTaskDispatcher = DomainInstances.getActionProvider()
        routine.actions.forEach { action ->
            action.instance?.also { actionInstance ->
                if (actionInstance.hasTimestamp()) {
                    RoutineLog.warn(
                            TAG,
                            "clearRecoveryInfoIfNeeded: keep previous recovery info.  " +
                                    "actionId=${action.tagWithInstanceId}"
                    )
                } else {
                    actionTaskDispatcher.clearRecoveryInfo(context, actionInstance)
                }
            } ?: RoutineLog.error(TAG, "clearRecoveryInfoIfNeeded: action instance is null. " +
                    "actionId=${action.tagWithInstanceId}")
        }
    }

    /**
     * Update routine widget
     */
    private fun updateWidgets(context: Context, routineId: Int) {
        // The same intent, carrying the routine id, is sent to both the app widget service and the
        // group widget service.
        val updateIntent =
                Intent("com.samsung.android.app.routines.intent.action.UPDATE_WIDGET_REMOTE_VIEWS_BY_ROUTINE").putExtra(
                        "routine_id",
                        routineId
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        RoutineAppWidgetService.startWidgetService(context, updateIntent)
        GroupWidgetService.startWidgetService(context, updateIntent)
    }

    /**
     * The last send time is stored as a string in shared preferences and parsed with 0L as the
     * default.
     */
    private fun sendActiveDeviceStatus(context: Context) {
        val currentTime = System.currentTimeMillis()
        val lastSendTime = NumberUtils.parseLong(
                Pref.getSharedPrefsData(
                        context,
                        "app_active_device_send_time"
                ), 0L
        )
        // active device count
        // check last sent time
        // send status logging once a day(24 hours)

        if (currentTime - lastSendTime >= 24 * 60 * 1000 * 60 - 60 * 1000 || currentTime < lastSendTime) {
            // The threshold is 24 * 60 * 1000 * 60 - 60 * 1000 = 86,340,000 ms, one minute short
            // of a day, so a call 23 h 59 min after the last send already sends. A stored time
            // later than now, as after a clock change, also sends. The stamp is saved before the
            // event is logged.
            Pref.putSharedPrefsData(
                    context,
                    "app_active_device_send_time",
                    currentTime.toString()
            )
            AnalyticsLogger.insertEventLogWithValue(
                    "9999",
                    "2010",
                    null,
                    null
            )
        }
    }

    /**
     * Posts a per-routine error notification with id idOffset + routineId, so each looped routine
     * gets its own entry and a repeat for the same routine replaces it. It then posts a group
     * summary at idOffset itself, in the same channel and group, to bundle these notifications.
     */
    private fun showEndlessLoopErrorNotification(context: Context, routineId: Int) {
        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder =
                Notification.Builder(context, NotificationChannelType.Error.channelId)
        val title = context.getString(R.string.detail_endless_loop_error_notification_title)
        val message = context.getString(
                R.string.detail_endless_loop_error_notification_message,
                DaoProvider.getRoutineDao().getRoutineByRowId(context, routineId)?.name
        )

        // Tapping the notification fires the routine's status PendingIntent, and auto-cancel then
        // removes the notification.
        builder.setContentTitle(title)
            .setColor(context.getColor(R.color.routine_notification_app_primary_color))
            .setColorized(true)
            .setGroup(NotificationChannelType.Error.groupKey)
            .setSmallIcon(R.drawable.stat_notify_routines)
            .setContentIntent(createPendingIntent(context, routineId))
            .setContentText(message)
            .setWhen(System.currentTimeMillis())
            .setShowWhen(true)
            .setStyle(Notification.BigTextStyle().setBigContentTitle(title).bigText(message))
            .setAutoCancel(true)

        notificationManager.notify(
                NotificationChannelType.Error.idOffset + routineId,
                builder.build()
        )

        NotificationCompat.Builder(context, NotificationChannelType.Error.channelId).let {
            it.setGroup(NotificationChannelType.Error.groupKey)
            it.setSmallIcon(R.drawable.stat_notify_routines)
            it.setWhen(System.currentTimeMillis())
            it.setShowWhen(true)
            it.setGroupSummary(true)
            notificationManager.notify(NotificationChannelType.Error.idOffset, it.build())
        }
    }

    /**
     * The routine id serves as the request code, so each routine gets its own PendingIntent.
     * FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent for the same routine.
     */
    private fun createPendingIntent(context: Context, routineId: Int): PendingIntent {
        val intent = NavigationGuideHolder.navGuide.getVoiceIntents().createStatusIntent(context, routineId)
        return PendingIntent.getActivity(
                context,
                routineId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    companion object {
        private const val TAG = "COORD/ActionExecutionHandlerImpl"

        // Writes action and routine records to the history
        private fun writeActionLog(
                context: Context,
                action: RoutineAction,
                msg: String,
                status: ActionStatus
        ) {
            // Nothing is written when the action has no instance or when its instance has no
            // routineId.
            val dump = HistoryFactory.getDumpInstance()
            val actionInstanceId = action.instance?.id ?: return
            val tag = action.tag
            val routineId = action.instance?.routineId ?: return
            dump.insertActionHistory(
                context,
                actionInstanceId,
                tag,
                routineId,
                msg + " (uuid=" + action.instance?.uuid + ", routineUuid=" + action.instance?.routineId + ')',
                status
            )
        }

        private fun writeRoutineLog(
                context: Context,
                routine: Routine,
                msg: String,
                status: RoutineStatus
        ) {
            // Messages for manual routines get a prefix so they can be told apart in the routine
            // history.
            HistoryFactory.getDumpInstance().insertRoutineStatus(
                    context, routine.id,
                    (if (routine.isManualRoutine) "(is manual routine) " else "") + msg
                            + " (uuid=" + routine.uuidString + ')', status
            )
        }

        /**
         * Fetches the running-history record for this routine and state, then writes it back
         * through the same manager.
         */
        private fun writeRoutineDataLog(context: Context, routine: Routine, state: RoutineRecord.RunState) {
            val manager = HistoryFactory.getRunningHistoryManager()
            val runningRoutine = manager.getRunningRoutine(context, routine.id, state)
            manager.updateRunningRoutine(context, runningRoutine)
        }
    }
}
