/*
 * Receives a condition state change for a package and tag, collects the matching conditions, and
 * passes them to a condition controller along with a callback that answers its questions and acts
 * on its decisions. A command-URI tag resolves to a single condition by instance id. Any other tag
 * resolves to every condition with that package and tag whose routine is in the list from
 * getRoutines(context, true, false). On a match the callback stores a trigger status and then
 * calls triggerOnCondition; on a period trigger it stores OFF and then calls triggerOffCondition.
 * Tags matched through a fake trigger are cleared only after handleConditions returns.
 */
package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.content.Context
import android.provider.BaseColumns
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.command.isCommandUri
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.core.history.factory.HistoryFactory
import com.samsung.android.app.routines.state.api.RoutineState
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils
import com.samsung.android.app.routines.summary.ServiceStatus
import com.samsung.android.app.routines.datamodel.dao.routine.ConditionTriggerStatus
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.core.condition.FakeConditionManager
import com.samsung.android.app.routines.domainmodel.core.controller.api.ConditionController
import com.samsung.android.app.routines.domainmodel.core.controller.api.ConditionController.ConditionTriggerType
import com.samsung.android.app.routines.domainmodel.core.controller.factory.ControllerFactory
import com.samsung.android.app.routines.domainmodel.core.instances.DomainInstances
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineExecutionCommand

/**
 * Turns condition state reports into routine start and end commands, which are sent through
 * actionExecutionHandler.runRoutineActions.
 */
class ConditionStateHandlerImpl constructor(
    private val actionExecutionHandler: ActionExecutionHandler
) :
    ConditionStateHandler {

    /**
     * The repositories and state manager are fetched from their providers once, when the handler
     * is built, and every call reuses them.
     */
    private val routineRepository = DaoProvider.getRoutineDao()
    private val conditionRepository = DaoProvider.getConditionDao()
    private val stateManager = RoutineStateManagerProvider.getRoutineStateManager()

    /**
     *  Returns whether a toggleable event condition is satisfied, based on the routine state.
     *
     *  @param context The current context.
     *  @param condition The condition to check.
     *  @param cState The satisfied state reported for the condition.
     *  @return If [cState] is true, true when the routine is ready (toggling on);
     *  otherwise true when the routine is running.
     */
    private fun isSatisfiedWithToggling(
        context: Context,
        condition: RoutineCondition,
        cState: Boolean
    ): Boolean {
        // A condition without an instance has no routine, so it counts as not satisfied.
        val routineId = condition.instance?.routineId
        if (routineId == null) {
            RoutineLog.error(TAG, "isSatisfiedWithToggling: routineId is null")
            return false
        }

        val rState = stateManager.getRoutineState(context, routineId)
        // Example: a reported true with the routine READY gives true, and a reported true while
        // RUNNING gives false. A reported false gives true only while the routine is RUNNING, and
        // false in every other state.
        val newState = if (cState) {
            when (rState) {
                RoutineState.READY -> true
                else -> false
            }.also {
                RoutineLog.info(TAG, "isSatisfiedWithToggling: toggling to $it")
            }
        } else {
            when (rState) {
                RoutineState.RUNNING -> true
                else -> false
            }.also {
                RoutineLog.info(TAG, "isSatisfiedWithToggling: no toggling. stay on $it")
            }
        }

        return newState
    }

    override fun updateConditionState(
        context: Context,
        conditionPackage: String,
        conditionTag: String,
        conditionInstanceId: Int,
        commandTriggerState: String?
    ) {
        // one condition
        val conditionList: List<RoutineCondition>
        // case: command condition
        if (conditionTag.isCommandUri()) {
            // A command condition needs a configured instance id. A negative id ends the call
            // before any controller work.
            if (conditionInstanceId < 0) {
                RoutineLog.error(
                    TAG,
                    "onConditionStateChanged: Not configured ID. conditionInstanceId=$conditionInstanceId"
                )
                return
            }
            // If no stored condition has this id, the call ends the same way.
            val condition = conditionRepository.getCondition(context, conditionInstanceId)
            if (condition == null) {
                RoutineLog.error(
                    TAG,
                    "onConditionStateChanged: No matched ID. conditionInstanceId=$conditionInstanceId"
                )
                return
            }
            // The command path never uses conditionPackage for the lookup; it is only passed on to
            // the controller.
            conditionList = listOf(condition)
        } else {
            // case: static trigger condition
            val activityRoutines =
                routineRepository.getRoutines(context, true, false)
            val activityRoutineIds = activityRoutines.map { it.id }
            val conditions = conditionRepository.getConditions(
                context,
                conditionPackage,
                conditionTag
            )

            // A condition survives the filter only when its instance's routine id appears among
            // the ids of the fetched routines.
            conditionList = conditions.filter { activityRoutineIds.contains(it.instance?.routineId) }
        }

        RoutineLog.info(
            TAG,
            "onConditionStateChanged - package($conditionPackage), tag($conditionTag), size(${conditionList.size})"
        )

        /**
         * Tags of fake-triggered conditions, removed after all conditions are handled.
         */
        val fakeTags = arrayListOf<String>()

        // The callback captures context, commandTriggerState and fakeTags from this call. The
        // controller decides which callback methods to call and in what order.
        val conditionCallback = object : ConditionController.ConditionCallback {
            override fun getTriggerType(condition: RoutineCondition): ConditionTriggerType {
                // Non-toggleable triggers are reported as EVENT_TRIGGER; every other condition is
                // reported as PERIOD_TRIGGER.
                return if (RoutineItemAttributeUtils.isNonToggleableTrigger(condition)) ConditionTriggerType.EVENT_TRIGGER
                else ConditionTriggerType.PERIOD_TRIGGER
            }

            override fun getConditionState(condition: RoutineCondition): Int {
                // blockingGet makes the calling thread wait for the provider's validity result.
                return DomainInstances.getConditionProvider()
                    .getConditionValidity(context, condition).blockingGet()
            }

            /**
             * Whether a fake trigger is set for the given condition tag.
             */
            private fun hasFakeTrigger(context: Context, tag: String): Boolean {
                // When the fake condition feature is off, no tag is treated as fake.
                if (!FakeConditionManager.isFakeConditionEnabled()) return false
                return FakeConditionManager.getOrCreate(context).isConditionEnabled(context, tag)
            }

            override fun isConditionMatched(condition: RoutineCondition): Boolean {
                // A command condition matches if it is a trigger condition, or if the caller
                // passed "1" as commandTriggerState. With null or any other value, a non-trigger
                // command condition does not match.
                if (condition.tag.isCommandUri()) {
                    return RoutineItemAttributeUtils.isTriggerCondition(condition) || "1" == commandTriggerState
                }
                // A fake trigger overrides the provider and forces a match. Its tag is recorded so
                // the fake can be cleared once all conditions are handled.
                var isSatisfied = if (hasFakeTrigger(context, condition.tag)) {
                    RoutineLog.info(
                        TAG,
                        "isSatisfied: fake condition triggered. overwrite on matched value"
                    )
                    fakeTags.add(condition.tag)
                    true
                } else {
                    DomainInstances.getConditionProvider()
                        .isSatisfied(context, condition).blockingGet()
                }

                // For toggleable event triggers, the raw result is replaced by the answer
                // isSatisfiedWithToggling derives from the routine's state.
                if (RoutineItemAttributeUtils.isToggleableEventTrigger(condition)) {
                    isSatisfied = isSatisfiedWithToggling(
                        context,
                        condition,
                        isSatisfied
                    )
                }
                return isSatisfied
            }

            override fun onPeriodTrigger(condition: RoutineCondition) {
                RoutineLog.info(TAG, "doTriggerOff - conditionId=${condition.tagWithInstanceId}")
                val conditionInstanceId = condition.instance?.id
                if (conditionInstanceId == null) {
                    RoutineLog.error(TAG, "doTriggerOff: conditionInstanceId is null")
                    return
                }

                // The stored status becomes OFF before triggerOffCondition runs. It stays OFF even
                // if that method then returns early because the routine is missing, disabled or
                // still triggered.
                conditionRepository.updateTriggerStatus(
                    context,
                    ConditionTriggerStatus.OFF,
                    conditionInstanceId
                )
                triggerOffCondition(context, condition)
            }

            override fun onConditionMatched(condition: RoutineCondition) {
                // Trigger conditions are stored as EVENT; all others are stored as PERIOD.
                val triggerStatus = if (RoutineItemAttributeUtils.isTriggerCondition(condition))
                    ConditionTriggerStatus.EVENT
                else ConditionTriggerStatus.PERIOD
                RoutineLog.info(
                    TAG,
                    "doTriggerOn - conditionId(${condition.tagWithInstanceId}), triggerStatus($triggerStatus)"
                )

                // While the routine service is disabled, nothing is stored and no routine is
                // started.
                if (!ServiceStatus.isRoutineEnabled(context)) {
                    RoutineLog.error(
                        TAG,
                        "doTriggerOn - routine service is NOT enabled. (conditionId=${condition.tagWithInstanceId})"
                    )
                    return
                }

                val conditionInstanceId = condition.instance?.id
                if (conditionInstanceId == null) {
                    RoutineLog.error(
                        TAG,
                        "doTriggerOn: conditionInstanceId is null (conditionId=${condition.tagWithInstanceId})"
                    )
                    return
                }

                // Only PERIOD is checked against the stored value, which is read directly from the
                // content provider. EVENT conditions reach the trigger path on every match.
                if (triggerStatus == ConditionTriggerStatus.PERIOD) {
                    // A period condition whose stored status is already PERIOD has been triggered; skip it.
                    if (triggerStatus == queryTriggerStatus(context, conditionInstanceId)) {
                        RoutineLog.info(
                            TAG,
                            "doTriggerOn - already triggered. ignore. (conditionId=${condition.tagWithInstanceId})"
                        )
                        return
                    }
                }

                // The status is written before triggerOnCondition. So a later PERIOD match is
                // ignored even if triggerOnCondition returns without starting the routine.
                conditionRepository.updateTriggerStatus(context, triggerStatus, conditionInstanceId)
                triggerOnCondition(context, condition)
            }
        }

        // The controller drives the callback over conditionList. Fake tags are removed only after
        // it returns, so a tag shared by several conditions stays fake for all of them in this
        // batch.
        val controller = ControllerFactory.createConditionController()
        controller.handleConditions(conditionList, conditionPackage, conditionCallback)
        removeFakeTriggers(context, fakeTags)
    }

    /**
     * Starts the condition's routine only if the routine exists, is enabled, is marked triggered
     * by the state manager and is not STOPPED. A routine that is already RUNNING is started again
     * only if it is one-off.
     */
    private fun triggerOnCondition(
        context: Context,
        condition: RoutineCondition
    ) {
        val routineId = condition.instance?.routineId
        if (routineId == null) {
            RoutineLog.error(
                TAG,
                "triggerOnCondition - can`t find a routine (condition=$condition)"
            )
            return
        }
        val routine = routineRepository.getRoutineByRowId(context, routineId)
        if (routine == null) {
            RoutineLog.error(
                TAG,
                "triggerOnCondition - routine is null (condition=$condition)"
            )
            return
        }
        if (!routine.isEnabled) {
            RoutineLog.error(
                TAG,
                "triggerOnCondition - routine is not enabled (routineId=${routine.toDisplayString()}) " +
                        "(condition=$condition)"
            )
            return
        }
        val conditionInstanceId = condition.instance?.id
        if (conditionInstanceId == null) {
            RoutineLog.error(
                TAG,
                "triggerOnCondition: conditionInstanceId is null (condition=$condition)"
            )
            return
        }

        // Check if the routine was triggered or not.
        if (!stateManager.isRoutineTriggered(context, routine.id)) {
            RoutineLog.error(
                TAG,
                "triggerOnCondition: routine is not triggered ??? (routineId=${routine.toDisplayString()}) " +
                        "(condition=$condition)"
            )
            // Only this refusal and the final command are written to condition history; the
            // earlier early returns are only logged.
            logConditionEvent(context, condition, "routine is not triggered", true)
            return
        }

        // Check the routine state to see if it's running.
        val routineState = stateManager.getRoutineState(context, routineId)
        // The one-off flag decides both the RUNNING exception below and which command is sent.
        val isOneOffRoutine = RoutineItemAttributeUtils.isOneOffRoutine(routine)
        // Example: a one-off routine in RUNNING falls through and gets ONE_OFF_RUNNING, while a
        // regular routine in RUNNING returns here. A routine in READY, or in any state other than
        // RUNNING or STOPPED, falls through to START_RUNNING, or to ONE_OFF_RUNNING if it is
        // one-off.
        when (routineState) {
            // Skip the condition matched event if the routine is started already.
            // It is not applied for the one-off Routine case.
            RoutineState.RUNNING -> {
                if (!isOneOffRoutine) {
                    RoutineLog.warn(
                        TAG,
                        "triggerOnCondition: routine is already running " +
                                "(routineId=${routine.toDisplayString()}) " +
                                "(conditionId=${condition.tagWithInstanceId})"
                    )
                    return
                }
            }
            RoutineState.STOPPED -> {
                RoutineLog.warn(
                    TAG,
                    "triggerOnCondition: routine is stopped " +
                            "(routineId=${routine.toDisplayString()}) " +
                            "(conditionId=${condition.tagWithInstanceId})"
                )
                return
            }
            else -> {
                // no-op
            }
        }

        // start routine
        val command =
            if (isOneOffRoutine) RoutineExecutionCommand.ONE_OFF_RUNNING
            else RoutineExecutionCommand.START_RUNNING

        RoutineLog.warn(
            TAG,
            "triggerOnCondition: $command " +
                    "(routineId=${routine.toDisplayString()}) " +
                    "(conditionId=${condition.tagWithInstanceId})"
        )

        // The history entry is written before the actions run, so it exists even if running the
        // actions throws.
        logConditionEvent(context, condition, command.toString(), true)
        actionExecutionHandler.runRoutineActions(context, routineId, command)
    }

    /**
     * Ends or resets the routine after a period condition turns off. The routine must exist, be
     * enabled and no longer be marked triggered by the state manager.
     */
    private fun triggerOffCondition(
        context: Context,
        condition: RoutineCondition
    ) {
        val routineId = condition.instance?.routineId
        if (routineId == null) {
            RoutineLog.error(
                TAG,
                "triggerOffCondition - routineId is null (condition=$condition)"
            )
            return
        }
        val routine = routineRepository.getRoutineByRowId(context, routineId)
        if (routine == null) {
            RoutineLog.error(
                TAG,
                "triggerOffCondition - routine is null (routineId=$routineId) (condition=$condition)"
            )
            return
        }
        if (!routine.isEnabled) {
            RoutineLog.info(
                TAG,
                "triggerOffCondition - routine is not enabled. " +
                        "(routineId=${routine.toDisplayString()}) " +
                        "(condition=$condition)"
            )
            return
        }
        val conditionInstanceId = condition.instance?.id ?: run {
            RoutineLog.error(
                TAG,
                "triggerOffCondition - conditionInstanceId is null (condition=$condition)"
            )
            return
        }

        // Check if the routine was triggered or not.
        if (stateManager.isRoutineTriggered(context, routine.id)) {
            RoutineLog.error(
                TAG,
                "triggerOffCondition: routine is still triggered ??? " +
                        "(routineId=${routine.toDisplayString()}) (condition=$condition)"
            )
            // A routine that is still triggered is not ended. Nothing is sent, and the refusal is
            // recorded in condition history.
            logConditionEvent(context, condition, "routine is still triggered", false)
            return
        }

        // Check the routine state to see if it's stopped.
        val routineState = stateManager.getRoutineState(context, routineId)
        RoutineLog.info(
            TAG,
            "triggerOffCondition: routineState=$routineState " +
                    "(routineId=${routine.toDisplayString()}) " +
                    "(conditionId=${condition.tagWithInstanceId})"
        )

        // Example: UNKNOWN or RUNNING sends END_RUNNING. STOPPED is set back to READY without
        // running any actions, after a history entry is written. READY and any other state are
        // left unchanged.
        when (routineState) {
            RoutineState.UNKNOWN, RoutineState.RUNNING -> {
                logConditionEvent(context, condition, "END_RUNNING", false)
                actionExecutionHandler.runRoutineActions(
                    context,
                    routineId,
                    RoutineExecutionCommand.END_RUNNING
                )
            }
            RoutineState.STOPPED -> {
                // Save routine state log.
                sendRoutineStateLog(context, routine, "trigger off", RoutineState.READY)
                // Setting READY lets a later match start the routine again, because
                // triggerOnCondition returns on STOPPED.
                stateManager.setRoutineState(context, routineId, RoutineState.READY)
            }
            else -> {
                // no-op
            }
        }
    }

    companion object {
        private const val TAG = "COORD/ConditionStateHandlerImpl"

        /**
         * Calls triggerEvent once for each collected tag, including duplicates. Nothing happens
         * when the fake feature is disabled.
         */
        private fun removeFakeTriggers(context: Context, tags: List<String>) {
            if (!FakeConditionManager.isFakeConditionEnabled()) return
            val conditionManager = FakeConditionManager.getOrCreate(context)
            tags.forEach {
                conditionManager.triggerEvent(context, it)
            }
        }

        /**
         * Looks up one condition instance row by _ID in the RawConditionInstance provider, reads
         * the int in its is_enabled column and maps it with ConditionTriggerStatus.fromValue.
         */
        private fun queryTriggerStatus(
            context: Context,
            conditionInstanceId: Int
        ): ConditionTriggerStatus {

            val selection = "${BaseColumns._ID}=?"
            // A null cursor or an empty result falls through to the error log and returns OFF.
            // With OFF, the PERIOD check in onConditionMatched goes ahead and triggers.
            context.contentResolver.query(
                RawConditionInstance.CONTENT_URI,
                null,
                selection,
                arrayOf(conditionInstanceId.toString()),
                null
            )?.use {
                if (it.moveToNext()) {
                    val index = it.getColumnIndex("is_enabled")
                    val triggerStatus = it.getInt(index)
                    return ConditionTriggerStatus.fromValue(triggerStatus)
                }
            }
            RoutineLog.error(
                TAG,
                "getConditionTriggerStatus: no result for conditionInstanceId=$conditionInstanceId"
            )
            return ConditionTriggerStatus.OFF
        }

        private fun logConditionEvent(
            context: Context,
            condition: RoutineCondition,
            event: String,
            isStart: Boolean
        ) {
            val historyData = HistoryFactory.getDumpInstance()
            // Nothing is recorded when the condition has no instance or no routine id.
            val conditionInstanceId = condition.instance?.id ?: return
            val tag = condition.tag
            val routineId = condition.instance?.routineId ?: return

            val message = event + " (uuid=" + condition.instanceUuid +
                    ", routineUuid=" + condition.instance?.routineId + ")"

            historyData.insertConditionHistory(
                context,
                conditionInstanceId,
                tag,
                routineId,
                message,
                isStart
            )
        }

        /**
         * Writes a routine history entry that combines the given text with the routine's uuid and
         * records the given state.
         */
        private fun sendRoutineStateLog(
            context: Context,
            routine: Routine,
            state: String,
            routineState: RoutineState
        ) {
            val message = "$state (uuid=${routine.uuidString})"
            val historyData = HistoryFactory.getDumpInstance()
            historyData.insertRoutineHistory(context, routine.id, message, routineState)
        }
    }
}
