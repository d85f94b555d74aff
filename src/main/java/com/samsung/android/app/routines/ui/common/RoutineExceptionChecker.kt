/*
 * Decides whether a routine's conditions and actions need an error mark, and refreshes their
 * policy-driven states in the background. updateStatus runs two io-scheduled Completables that
 * update condition and action states through PolicyUtils; the need methods then read those states
 * together with cached account and agreement flags. The flags are read at construction and again
 * on each condition update, and getRuneStoneExceptionType turns them into negative codes for known
 * context paths. isRoutineValid walks the conditions, then the actions, then the stored routine
 * state, and stops at the first problem.
 */
package com.samsung.android.app.routines.ui.common

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.ConditionInstance
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.core.policy.PolicyUtils
import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult
import com.samsung.android.app.routines.domainmodel.runestone.RuneStoneManager
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneHelper
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneServiceStatus
import com.samsung.android.app.routines.domainmodel.runestone.util.RunestoneKeys
import com.samsung.android.app.routines.account.SamsungAccount
import com.samsung.android.app.routines.state.api.RoutineState
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.summary.RoutineActionValidator
import com.samsung.android.app.routines.summary.RoutineConditionValidator
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils
import com.samsung.android.app.routines.actiondisplay.LabelParamUpdater
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Process-wide singleton; the constructor's context is used only during initialization and is not
 * kept as a property.
 */
class RoutineExceptionChecker private constructor(context: Context) {

    /**
     * Severity reported for one item; NO_EXCEPTION is declared first, so its ordinal 0 doubles as
     * the no-problem code of getRuneStoneExceptionType.
     */
    enum class ExceptionType {
        NO_EXCEPTION,
        EXCLAMATION_MARK,
        NOT_SET,
        NONE_SELECTED
    }

    /**
     * Screen the check serves: MY_ROUTINE only separates fine from marked, while DETAIL can also
     * report NOT_SET or NONE_SELECTED.
     */
    enum class UiType {
        MY_ROUTINE,
        DETAIL
    }


    companion object {
        private const val TAG = "RoutineExceptionChecker"

        /**
         * Volatile so a thread that skips the lock still sees a fully constructed instance.
         */
        @Volatile
        private var instance: RoutineExceptionChecker? = null

        fun getInstance(context: Context): RoutineExceptionChecker {

            // Double-checked locking: the second null check inside the lock keeps two racing
            // callers from each building an instance. The context of every call after the first is
            // ignored.
            return instance ?: synchronized(this) {
                instance ?: RoutineExceptionChecker(context).also {
                    instance = it
                }
            }
        }
    }


    /**
     * All three start false and keep their previous values whenever refreshRuneStoneContext
     * returns early.
     */
    private var runeStoneSignedIn = false
    private var customizationServiceAgreed = false
    private var customizationServiceLocationAgreed = false

    /**
     * Reads the flags once at creation; later reads happen only in updateConditionStatus.
     */
    init {
        refreshRuneStoneContext(context)
    }


    /**
     * A valid action is fine; an instance whose index equals the invalid-parameter result code is
     * unfilled and reported as NONE_SELECTED or NOT_SET depending on whether the item has
     * selectable parameters; anything else, including a null instance, gets the mark.
     */
    private fun getActionExceptionType(action: RoutineAction): ExceptionType {
        if (PolicyUtils.isValidState(action)) {
            return ExceptionType.NO_EXCEPTION
        }

        val actionInstance = action.instance
        if (actionInstance != null && actionInstance.index == ExecutionResult.ResultCode.RESULT_FAIL_INVALID_PARAM.value) {
            return if (RoutineItemAttributeUtils.isSelectableParameterItem(action)) ExceptionType.NONE_SELECTED else ExceptionType.NOT_SET
        }

        return ExceptionType.EXCLAMATION_MARK
    }

    /**
     * Maps the instance index: -1 is unfilled (NONE_SELECTED or NOT_SET as for actions), 0 and 1
     * are fine, and any other value or a null instance gets the mark, so index 2 gives
     * EXCLAMATION_MARK.
     */
    private fun getConditionExceptionType(condition: RoutineCondition): ExceptionType {
        val conditionInstance = condition.instance
        val conditionInstanceIndex = conditionInstance?.index

        return if (conditionInstanceIndex == -1) {
            if (RoutineItemAttributeUtils.isSelectableParameterItem(condition)) {
                ExceptionType.NONE_SELECTED
            } else {
                ExceptionType.NOT_SET
            }
        } else if (conditionInstanceIndex == 1 || conditionInstanceIndex == 0) {
            ExceptionType.NO_EXCEPTION
        } else {
            ExceptionType.EXCLAMATION_MARK
        }
    }

    /**
     * When the Rubin app is disabled nothing is read, so the flags keep their last values and the
     * TPO map is not updated.
     */
    private fun refreshRuneStoneContext(context: Context) {
        if (!RunestoneServiceStatus.isRubinAppEnabled(context)) {
            return
        }

        runeStoneSignedIn = SamsungAccount.isSignedIn(context)
        customizationServiceAgreed = RunestoneServiceStatus.isCustomizationServiceAgreed(context)
        customizationServiceLocationAgreed =
            RunestoneServiceStatus.isCustomizationServiceLocationAgreed(context)

        RuneStoneManager.getInstance(context).updateValidTpoMap()

        RoutineLog.info(
            TAG,
            "refreshRuneStoneContext: SA signed-in($runeStoneSignedIn) customization service agreed($customizationServiceAgreed) customization service Location agreed($customizationServiceLocationAgreed)"
        )
    }

    /**
     * Deferred: nothing runs until subscription, then the work runs on the io scheduler, and an
     * exception from a policy update ends the Completable with that error.
     */
    private fun updateActionStatus(
        context: Context,
        routines: List<Routine>
    ): Completable {
        return Completable.fromCallable {
            RoutineLog.info(
                TAG, "updateActionStatus.onSubscribe"
            )
            routines.forEach {
                applyActionPolicies(context, it.actions)
            }
        }.subscribeOn(Schedulers.io())
    }

    private fun applyActionPolicies(
        context: Context,
        actions: List<RoutineAction>
    ) {
        // Only actions with one of these tags get their valid state recomputed; all other actions
        // keep their current state.
        val policyRequiredActionTags = listOf(
            "spotify_playlist", "device_control",
            "run_a_scene"
        )
        actions.forEach { action ->
            if (policyRequiredActionTags.contains(action.tag)) {
                PolicyUtils.updateActionValidState(context, action)
            }
        }
    }

    /**
     * Refreshes the cached flags first, because applyRuneStoneConditionPolicies reads them through
     * getRuneStoneExceptionType; for each routine applyConditionPolicies then runs before
     * applyRuneStoneConditionPolicies.
     */
    private fun updateConditionStatus(
        context: Context,
        routines: List<Routine>
    ): Completable {
        return Completable.fromCallable {
            RoutineLog.info(TAG, "updateConditionStatus.onSubscribe")
            refreshRuneStoneContext(context)
            routines.forEach { routine ->
                applyConditionPolicies(context, routine.conditions)
                applyRuneStoneConditionPolicies(context, routine.conditions)
            }
        }.subscribeOn(Schedulers.io())
    }

    private fun applyConditionPolicies(context: Context, conditions: List<RoutineCondition>) {
        conditions.forEach { condition ->
            PolicyUtils.updateConditionSupportState(context, condition)
        }
    }

    /**
     * Known context paths get their state from the cached flags and the pending-recommendation
     * check; every other condition goes through the generic valid-state update.
     */
    private fun applyRuneStoneConditionPolicies(context: Context, conditions: List<RoutineCondition>) {
        conditions.forEach { condition ->
            if (RunestoneKeys.isKnownContextPath(condition.tag)) {
                PolicyUtils.updateTpoValidState(context, condition, getRuneStoneExceptionType(context, condition.tag))
            } else {
                PolicyUtils.updateConditionValidState(context, condition)
            }
        }
    }

    /**
     * Clears the action's valid state rather than recomputing it.
     */
    fun applyActionPolicy(context: Context, action: RoutineAction) {
        PolicyUtils.clearActionValidState(context, action)
    }

    fun createConditionValidator(condition: RoutineCondition): RoutineConditionValidator {
        return RoutineConditionValidator(condition)
    }


    /**
     * Checks run in a fixed order and the first failing one returns EXCLAMATION_MARK; only a
     * condition that passes all of them is judged by uiType.
     */
    fun needExclamationMarkForCondition(
        context: Context, condition: RoutineCondition,
        uiType: UiType
    ): ExceptionType {

        if (!condition.isInstanceUsable) {
            RoutineLog.error(
                TAG,
                "needExclamationMark: condition is not supported in meta. conditionId=${condition.tagWithInstanceId}"
            )
            return ExceptionType.EXCLAMATION_MARK
        }
        // Any support state other than 1 counts as unsupported.
        if (condition.supportState != 1) {
            RoutineLog.error(
                TAG,
                "needExclamationMark: condition is not in supported state. supportState=${condition.supportState}, conditionId=${condition.tagWithInstanceId}"
            )
            return ExceptionType.EXCLAMATION_MARK
        }

        // runestone condition usage policy check for exclamation
        if (RunestoneKeys.isKnownContextPath(condition.tag)) {
            val runestoneExceptionType = getRuneStoneExceptionType(context, condition.tag)
            // Each of the codes -101 to -104 differs from NO_EXCEPTION's ordinal 0, so any of them
            // marks the condition.
            if (runestoneExceptionType != ExceptionType.NO_EXCEPTION.ordinal) {
                RoutineLog.error(
                    TAG,
                    "needExclamationMark: runestone condition is not initiated. " +
                            "exceptionType=$runestoneExceptionType, conditionId=${condition.tagWithInstanceId}"
                )
                return ExceptionType.EXCLAMATION_MARK
            }
        }

        // param fill check
        if (condition.instance == null || !createConditionValidator(condition).isParamFilled(context)) {
            RoutineLog.error(
                TAG,
                "needExclamationMark: param is invalid. conditionId=${condition.tagWithInstanceId}"
            )
            return ExceptionType.EXCLAMATION_MARK
        }

        val conditionInstance: ConditionInstance? = condition.instance
        val conditionInstanceIndex = conditionInstance?.index

        // MY_ROUTINE accepts only index 0 or 1; DETAIL uses getConditionExceptionType, which still
        // returns NOT_SET or NONE_SELECTED for index -1.
        when (uiType) {
            UiType.MY_ROUTINE -> {
                if (conditionInstanceIndex == 1 || conditionInstanceIndex == 0) {
                    return ExceptionType.NO_EXCEPTION
                }
                RoutineLog.error(
                    TAG,
                    "needExclamationMark UiType MY_ROUTINE: condition is not valid. validState=$conditionInstanceIndex, conditionId=${condition.tagWithInstanceId}"
                )
                return ExceptionType.EXCLAMATION_MARK
            }
            UiType.DETAIL -> {
                val exceptionType = getConditionExceptionType(condition)
                RoutineLog.info(TAG, "needExclamationMark UiType DETAIL: tag=${condition.tag}, validState=$conditionInstanceIndex, exceptionType=$exceptionType, conditionId=${condition.tagWithInstanceId} ")
                return exceptionType
            }
        }
    }

    /**
     * A valid action returns NO_EXCEPTION for both screens; otherwise MY_ROUTINE always marks it
     * and DETAIL refines the type through getActionExceptionType.
     */
    fun needExclamationMarkForAction(action: RoutineAction, uiType: UiType): ExceptionType {
        val actionInstance = action.instance
        val actionInstanceIndex= actionInstance?.index

        if (PolicyUtils.isValidState(action)) {
            return ExceptionType.NO_EXCEPTION
        }

        when (uiType) {
            UiType.MY_ROUTINE -> {
                RoutineLog.error(
                    TAG,
                    "needExclamationMark UiType MY_ROUTINE: action is not valid. tag=${action.tag}, validState=$actionInstanceIndex, actionId=${action.tagWithInstanceId}"
                )
                return ExceptionType.EXCLAMATION_MARK
            }
            UiType.DETAIL -> {
                val exceptionType = getActionExceptionType(action)
                RoutineLog.error(
                    TAG,
                    "needExclamationMark UiType DETAIL: tag=${action.tag}, validState=${actionInstanceIndex}, exceptionType=$exceptionType, actionId=${action.tagWithInstanceId}"
                )
                return exceptionType
            }
        }
    }

    // Negative codes tell which runestone requirement is missing: sign-in, agreement, location agreement or a pending recommendation.
    fun getRuneStoneExceptionType(context: Context, conditionTag: String): Int {
        // Tags that are not known context paths are never gated and give 0.
        if (!RunestoneKeys.isKnownContextPath(conditionTag)) {
            return ExceptionType.NO_EXCEPTION.ordinal
        }

        var result = ExceptionType.NO_EXCEPTION.ordinal
        // The first missing requirement wins, so a signed-out user gets -101 even when nothing is
        // agreed. Example: signed in and agreed but location not agreed gives -103 for a place or
        // car place tag, while another tag with the same flags goes on to the
        // pending-recommendation check.
        if (!runeStoneSignedIn) {
            result = -101
        } else if (!customizationServiceAgreed) {
            result = -102
        } else if (!customizationServiceLocationAgreed
            && (RunestoneKeys.isPlaceContext(conditionTag) || RunestoneKeys.isCarPlace(conditionTag))
        ) {
            result = -103
        } else if (RunestoneHelper.isPendingRecommendation(context, conditionTag)) {
            result = -104
        }

        return result
    }

    /**
     * Returns true when the routine needs a mark: the first marked condition or action, or an
     * ERROR_STOPPED state, ends the walk, and false comes back only when none applies.
     */
    fun isRoutineValid(context: Context, routine: Routine, uiType: UiType): Boolean {
        routine.conditions.forEach { condition ->
            val validator = createConditionValidator(condition)
            // Labels of items with unfilled parameters are refreshed as a side effect, but only
            // for items reached before the first marked one.
            if (!validator.isParamFilled(context)) {
                LabelParamUpdater.updateConditionLabel(context, condition)
            }
            if (needExclamationMarkForCondition(
                    context,
                    condition,
                    uiType
                ) != ExceptionType.NO_EXCEPTION
            ) {
                return true
            }
        }

        routine.actions.forEach { action ->
            if (!RoutineActionValidator.isParamFilled(context, action)) {
                LabelParamUpdater.updateActionLabel(context, action)
            }
            if (needExclamationMarkForAction(action, uiType) != ExceptionType.NO_EXCEPTION) {
                return true
            }
        }

        // Reached only after every condition and action has passed.
        val state = RoutineStateManagerProvider.getRoutineStateManager().getRoutineState(context, routine.id)
        if (state == RoutineState.ERROR_STOPPED) {
            return true
        }

        return false
    }

    /**
     * Single-condition form of the condition update; it runs on the caller's thread and uses the
     * cached flags without refreshing them.
     */
    fun applyConditionPolicy(context: Context, condition: RoutineCondition) {
        val conditions = listOf(condition)

        applyConditionPolicies(context, conditions)
        applyRuneStoneConditionPolicies(context, conditions)
    }

    /**
     * Both Completables are subscribed together, each on the io scheduler, so condition and action
     * updates can overlap; the merge completes after both, or errors as soon as either does.
     */
    fun updateStatus(context: Context, routines: List<Routine>): Completable {
        return Completable.merge(listOf(
            updateConditionStatus(context, routines),
            updateActionStatus(context, routines)
        ))
    }
}
