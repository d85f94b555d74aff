/*
 * Saves, timestamps and reverts the parameters of routine actions, so that an action changed by
 * several routines can be brought back to an earlier value. Before an action runs,
 * reserveActionParameter stores its current parameter through a RecoveryParamUpdater, unless the
 * instance already has a timestamp. executeAndUpdateTimestamp then runs the action and records the
 * time. On revert, recoverAction gathers every timestamped action with the same tag, ordered
 * latest toggled routine first. Only the latest one, or a get-all-params action, compares the
 * current, previous and correct parameters before calling the revert executor; the others pass
 * their previous parameter on and return RESULT_UNKNOWN.
 */
package com.samsung.android.app.routines.domainmodel.core.action.task

import android.content.Context
import android.net.Uri
import com.samsung.android.app.routines.baseutils.diagmon.DiagMonLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils
import com.samsung.android.app.routines.datamodel.data.ActionInstance
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.resources.state.DebugFlags

object RecoveryParameterResolver {
    private const val TAG = "TASKD/RecoveryParameterResolver"

    /**
     * Both DAOs are fetched once, when the object is first used, and every call shares them.
     */
    private val routineRepository = DaoProvider.getRoutineDao()
    private val actionInstanceRepository = DaoProvider.getActionDao()

    /**
     * Unlike clearRecoveryInfo, this clears saved previous parameters by tag rather than by one
     * instance id, and it resets no ActionInstance object.
     */
    private fun clearAllRecoveryInfoByTag(context: Context, actionTag: String) {
        RoutineLog.info(TAG, "clearAllRecoveryInfoByTag: actionTag=$actionTag")
        getRecoveryInfoRepository().clearAllPrevParams(context, actionTag)
    }

    /**
     * Only when the instance's index is not already 1 does this write state 1 for the instance id
     * and send a change notification; an index of 1 means nothing is written or notified.
     */
    private fun clearValidState(context: Context, action: RoutineAction) {
        val instance = action.instance
        if (instance == null) {
            RoutineLog.error(TAG, "clearValidState - action instance is null. action=$action")
            return
        }
        RoutineLog.info(TAG, "clearValidState - validState : ${action.instance?.index}")
        if (1 != instance.index) {
            actionInstanceRepository.updateActionState(context, instance.id, 1)

            // Observers get a URI per instance: for example, instance id 42 gives PREFERENCE_URI
            // followed by "/routine_action_valid_state_cleared_42".
            val uri = Uri.parse(Pref.PREFERENCE_URI.toString() + "/routine_action_valid_state_cleared_" + instance.id)
            context.contentResolver.notifyChange(uri, null)
        }
    }

    /**
     * Routines are sorted before flatMap, so element 0 is the first matching action of the most
     * recently toggled routine; actions without a timestamp never join the list.
     */
    private fun getActionsToBeRecovered(context: Context, actionTag: String): List<RoutineAction> {
        // Find actions to be recovered sorted by value of toggle time in descending order
        return routineRepository.getRoutines(context, false, true)
            .sortedWith(RoutineTimestampComparator())
            .flatMap { it.actions }
            .filter { action -> action.tag == actionTag && action.instance?.hasTimestamp() == true }
    }

    /**
     * Each call goes through createUpdater; this object keeps no updater of its own.
     */
    private fun getRecoveryInfoRepository(): RecoveryParamUpdater {
        return RecoveryParamUpdater.createUpdater()
    }

    /**
     * Outcome of matchLatestApplyValue; UNKNOWN means that neither a previous nor a correct
     * parameter was available to compare.
     */
    enum class RecoveryMatchResult {
        MATCHED,
        NOT_MATCHED,
        UNKNOWN
    }

    /**
     * A non-empty prevParam decides alone, by equality; correctParam is used only when prevParam
     * is null or empty, and a position revert inverts that test. Example: prevParam empty,
     * correctParam "on", currentParam "off" and isPositionRevert true give MATCHED, while
     * isPositionRevert false gives NOT_MATCHED.
     */
    private fun matchLatestApplyValue(currentParam: String?, prevParam: String?, correctParam: String?, isPositionRevert: Boolean): RecoveryMatchResult {
        if (!prevParam.isNullOrEmpty()) {
            return if (prevParam == currentParam) RecoveryMatchResult.MATCHED else RecoveryMatchResult.NOT_MATCHED
        }

        if (!correctParam.isNullOrEmpty()) {
            return if (isPositionRevert) {
                if (correctParam != currentParam) RecoveryMatchResult.MATCHED else RecoveryMatchResult.NOT_MATCHED
            } else {
                if (correctParam == currentParam) RecoveryMatchResult.MATCHED else RecoveryMatchResult.NOT_MATCHED
            }
        }
        RoutineLog.info(TAG, "isMatchLatestApplyValue: no matching info")
        return RecoveryMatchResult.UNKNOWN
    }

    /**
     * Converts the whole candidate list, including this action, to raw instances; the updater uses
     * myInstanceId to choose where the previous parameter goes.
     */
    private fun moveParamToLaterAction(context: Context, actionsToBeRecovered: List<RoutineAction>, myInstanceId: Int) {
        val rawActionInstances = actionsToBeRecovered.map { it.toRawActionInstance() }
        getRecoveryInfoRepository().movePrevParamToLaterAction(context, rawActionInstances, myInstanceId)
    }

    // Orders routines by toggle time, latest first
    private class RoutineTimestampComparator : Comparator<Routine> {
        override fun compare(t1: Routine, t2: Routine): Int {
            // The arguments are swapped to sort in descending order: for toggle times 300 and 100,
            // compare(r100, r300) = compareValues(300, 100) > 0, so r300 comes first.
            return compareValues(t2.toggleTime, t1.toggleTime)
        }
    }

    /**
     *  Stores the current time as the timestamp of the action's recovery information.
     */
    private fun updateActionTimestamp(context: Context, action: RoutineAction) {
        val routineId = action.instance?.routineId
        val id = action.instance?.id

        if (routineId == null || id == null) {
            RoutineLog.error(TAG, "updateActionTimestamp: instance is null. action=$action")
            return
        }

        val routine = routineRepository.getRoutineByRowId(context, routineId)
        if (routine == null) {
            RoutineLog.error(TAG, "updateActionTimestamp: routine is null. action=$action")
            return
        }

        // A timestamp is written only for reversible actions in routines that are not one-off; in
        // every other case the method returns without writing.
        if (!RoutineItemAttributeUtils.isOneOffRoutine(routine) && RoutineItemAttributeUtils.isReversible(action, context)) {
            RoutineLog.info(TAG, "updateActionTimestamp: actionId=${action.tagWithInstanceId}")
            getRecoveryInfoRepository().updateTimestamp(context, id, System.currentTimeMillis())
        }
    }

    /**
     * Clear information stored with prev_param
     *
     * @param context Context
     * @param actionInstance ActionInstance
     */
    fun clearRecoveryInfo(context: Context, actionInstance: ActionInstance) {
        RoutineLog.info(TAG, "clearRecoveryInfo: actionInstanceId=${actionInstance.extra}")
        getRecoveryInfoRepository().clearPrevParam(context, actionInstance.id)
        // The stored previous parameter is cleared by id first, and then the passed instance
        // object is reset as well.
        actionInstance.reset()
    }

    /**
     * Runs the action executor and then updates the timestamp of the recovery information
     */
    fun executeAndUpdateTimestamp(context: Context, action: RoutineAction, actionExecutor: (context: Context, action: RoutineAction) -> ExecutionResult): ExecutionResult {
        // The timestamp is written after the executor returns, whatever result it gives; an
        // exception thrown by the executor skips the timestamp.
        val result = actionExecutor(context, action)
        updateActionTimestamp(context, action)
        return result
    }

    /**
     * Returns RESULT_UNKNOWN without reverting when the instance is null, when no timestamped
     * action has this tag, or when another instance is the latest. Every other path calls
     * revertExecutor once and clears recovery info afterwards. suspendableEnable is false for
     * delay or confirmation actions and for a MATCHED or NOT_MATCHED comparison, and true when the
     * current parameter is empty or the comparison gives UNKNOWN.
     */
    fun recoverAction(context: Context, action: RoutineAction, revertExecutor: (Context, RoutineAction, suspendableEnable: Boolean) -> ExecutionResult, currentParameterResolver: (Context, RoutineAction) -> String?): ExecutionResult {
        val instance = action.instance
        if (instance == null) {
            RoutineLog.error(TAG, "recoverAction - instance is null. action=$action")
            return ExecutionResult(ExecutionResult.ResultCode.RESULT_UNKNOWN)
        }

        RoutineLog.info(TAG, "recoverAction - actionId=${action.tagWithInstanceId}")
        // Valid state is cleared before every return except the null-instance one, so even a
        // deferred recovery resets it.
        clearValidState(context, action)

        // suspendable actions do not need previous param
        if (RoutineItemAttributeUtils.isDelayOrConfirmationAction(action)) {
            RoutineLog.info(TAG, "recoverAction - suspendable action")
            // Delay or confirmation actions are reverted with suspendableEnable false, without
            // reading the current parameter or checking the toggle order.
            val resultCode = revertExecutor(context, action, false)
            clearRecoveryInfo(context, instance)
            return resultCode
        }

        val curParam = currentParameterResolver(context, action)
        if (curParam.isNullOrEmpty()) {
            RoutineLog.error(TAG, "recoverAction - currentParam is NullOrEmpty")
            // With no current value there is nothing to compare, so the revert runs with
            // suspendableEnable true and only this instance's info is cleared.
            val resultCode = revertExecutor(context, action, true)
            clearRecoveryInfo(context, instance)
            return resultCode
        }

        // Find actions to be recovered and sort it
        val actionsToBeRecovered = getActionsToBeRecovered(context, action.tag)
        // The list is empty when no returned routine holds a timestamped action with this tag; the
        // case is reported to DiagMonLogger and nothing is reverted.
        if (actionsToBeRecovered.isEmpty()) {
            RoutineLog.error(TAG, "recoverAction - no actions to be recovered. action=$action")
            DiagMonLogger.reportCustomEvent(context, Throwable("FailedToRecover"), "no actions to be recovered. action=$action")
            return ExecutionResult(ExecutionResult.ResultCode.RESULT_UNKNOWN)
        }

        // Check if recovery process is updated
        // True when current recovering is the last applied(updated parameter) action
        val latestToggledInstanceId = actionsToBeRecovered[0].instance?.id
        RoutineLog.info(TAG, "recoverAction - actionId=${action.tagWithInstanceId}, " +
                "actionsToBeRecovered.size=${actionsToBeRecovered.size}, latestToggledInstanceId($latestToggledInstanceId)")

        if (DebugFlags.DEBUG) {
            RoutineLog.info(TAG, "recoverAction - curParam($curParam), prevParam(${action.instance?.prevParam})")
        }

        // A non-latest instance defers: it hands its previous parameter on and returns
        // RESULT_UNKNOWN without reverting. A null latest id also counts as non-latest.
        // Get-all-params actions skip this check and always go on to the comparison.
        if (latestToggledInstanceId != instance.id && !RoutineItemAttributeUtils.isGetAllParamsAction(action)) {
            RoutineLog.info(TAG, "recoverAction - no recover yet. move previous param to later action")
            moveParamToLaterAction(context, actionsToBeRecovered, instance.id)
            return ExecutionResult(ExecutionResult.ResultCode.RESULT_UNKNOWN)
        }

        // Check whether recovery can be made by previous or correct parameter information
        val prevParam = action.instance?.param
        // Position 1 marks a position revert, which inverts the correctParam comparison in
        // matchLatestApplyValue.
        val isPositionRevert = action.instance?.position == 1
        // The value compared as the previous parameter is the instance's param field.
        val isMatchedParam: RecoveryMatchResult = matchLatestApplyValue(curParam, prevParam, action.correctParam, isPositionRevert)

        RoutineLog.info(TAG, "recoverAction - matched: [$isMatchedParam]")
        // MATCHED and NOT_MATCHED share one path, which reverts and clears only this instance;
        // UNKNOWN clears the saved info of every instance with this tag.
        when (isMatchedParam) {
            RecoveryMatchResult.MATCHED, RecoveryMatchResult.NOT_MATCHED -> {
                val resultCode = revertExecutor(context, action, false)
                clearRecoveryInfo(context, instance)

                return resultCode
            }
            RecoveryMatchResult.UNKNOWN -> {
                val resultCode = revertExecutor(context, action, true)
                clearAllRecoveryInfoByTag(context, action.tag)

                return resultCode
            }
        }
    }

    /**
     * Make previous parameter saved.
     */
    fun reserveActionParameter(context: Context, action: RoutineAction, currentParameterResolver: (Context, RoutineAction) -> String?) {
        RoutineLog.info(TAG, "reserveActionParameter - actionId=${action.tagWithInstanceId}")

        // One-off actions never get a previous parameter stored.
        if (RoutineItemAttributeUtils.isOneOffAction(context, action)) {
            RoutineLog.info(TAG, "reserveActionParameter - is one off action. actionId=${action.tagWithInstanceId}")
            return
        }

        val instance = action.instance
        if (instance == null) {
            RoutineLog.error(TAG, "reserveActionParameter - action instance is null. action=$action")
            return
        }

        // A timestamped instance keeps the parameter it already saved, so a later execution does
        // not overwrite it.
        if (instance.hasTimestamp()) {
            RoutineLog.info(TAG, "reserveActionParameter - keep previous parameter. actionId=(${action.tagWithInstanceId})")
            return
        }

        // The resolver's result is stored as returned, null included.
        getRecoveryInfoRepository().setPrevParam(context, instance.id, currentParameterResolver(context, action))
    }
}
