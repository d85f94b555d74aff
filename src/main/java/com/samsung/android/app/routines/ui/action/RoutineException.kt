/*
 * Classifies a failed routine condition or action into a sealed hierarchy of error types, which
 * ExceptionDialogManager then matches one-to-one with dialogs. The Factory companion is the way
 * in: fromCondition and fromAction first reject unusable or non-shareable items, then split on
 * componentType. "v3" items are classified by their result code, and all other items by result
 * code (conditions) or by tag (actions). Each subtype keeps the originating item in item and, for
 * a few condition cases, a callback, so a dialog can refer back to what failed.
 */
package com.samsung.android.app.routines.ui.action

import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.datamodel.data.RoutineItem
import com.samsung.android.app.routines.domainmodel.core.state.ConditionStateChecker
import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult.ResultCode

/**
 * item is the failing condition or action, or null for object subtypes and for EndlessLoop and
 * SameConditionRoutineExists. callback is non-null only where a subtype's constructor takes one
 * and the caller passed it.
 */
sealed class RoutineException(val item: RoutineItem? = null, val callback: ItemClickListener? = null) {

    companion object Factory {
        /**
         * Any code or tag not listed below yields Unknown, for which ExceptionDialogManager shows
         * no dialog. The callback is kept only by WifiScanningOff, ConditionChanged and
         * V3ConditionException.
         */
        fun fromCondition(
            condition: RoutineCondition,
            callback: ItemClickListener?
        ): RoutineException {
            // This check runs before the componentType split, so an unusable condition is always
            // NotSupportedCondition, whatever its result code.
            if (!condition.isInstanceUsable) {
                return ConditionException.NotSupportedCondition
            }

            // Non-v3 conditions are classified by instance.index. A null instance matches no code
            // and falls to else, which gives Unknown.
            return if (condition.componentType == "v3") {
                createConditionException(condition, callback)
            } else {
                // Result codes reported by the condition instance
                when (condition.instance?.index) {
                    -2 -> if (condition.tag == "wifi_rssi") ConditionException.CannotGetWifiStrength else Unknown(
                        condition
                    )
                    536870913 -> ConditionException.WifiScanningOff(
                        condition,
                        callback
                    )
                    -101 -> ConditionException.SamsungAccountRequired
                    -102 -> ConditionException.RunestoneOn
                    -103 -> ConditionException.CustomizationServiceUnavailable
                    -104 -> ConditionException.ConditionChanged(
                        condition,
                        callback
                    )
                    -106 -> ConditionException.AdaptivePowerSavingTurnOn
                    else -> Unknown(condition)
                }
            }
        }

        private fun createConditionException(
            condition: RoutineCondition,
            callback: ItemClickListener?
        ): ConditionException {
            // A v3 condition becomes NotSupportedCondition only when its index equals
            // RESULT_FAIL_NOT_SUPPORTED. Every other index, including a null instance, yields
            // V3ConditionException, which carries the condition and callback.
            return if (condition.instance?.index
                == ResultCode.RESULT_FAIL_NOT_SUPPORTED.value
            ) {
                ConditionException.NotSupportedCondition
            } else {
                ConditionException.V3ConditionException(condition, callback)
            }
        }

        /**
         * Takes no callback, so no ActionException ever carries one. The action itself becomes the
         * item through ActionException's constructor.
         */
        fun fromAction(action: RoutineAction): RoutineException {
            // The shareability check comes first, so a non-shareable v3 action never reaches
            // createActionException. For example, a non-shareable action tagged "trust_lock" gives
            // UnlockInvalid, and one with any other tag gives NotSupportedAction.
            if (!action.isShareable) {
                return if ("trust_lock" == action.tag) {
                    ActionException.UnlockInvalid(action)
                } else ActionException.NotSupportedAction(action)
            }

            return if (action.componentType == "v3") {
                createActionException(action)
            } else {
                // Non-v3 actions are classified by tag alone, ignoring the result code.
                // "quick_decline_message" maps to Unknown, so it produces no dialog downstream.
                when (action.tag) {
                    "device_control" -> ActionException.SmartThingsInvalid(action)
                    "zen_mode_on" -> ActionException.DoNotDisturbFail(action)
                    "welnetix_quick_command" -> ActionException.WelnetixQuickCommandInvalid(
                        action
                    )
                    "run_a_scene" -> ActionException.RunASceneInvalid(action)
                    "spotify_playlist" -> ActionException.SpotifyInvalid(action)
                    "video_enhancer" -> ActionException.VideoEnhancerInvalid(action)
                    "launch_app" -> ActionException.OpenAnAppOrDoAnAppFail(action)
                    "quick_decline_message" -> Unknown(action)
                    else -> ActionException.GeneralException(action)
                }
            }
        }

        /**
         * Classifies a v3 action by its instance's index.
         */
        private fun createActionException(action: RoutineAction): ActionException {
            val resultCode = action.instance?.index

            // The known-type test runs first, so any code it accepts gives V3ActionException, even
            // a code that also equals RESULT_FAIL_NOT_SUPPORTED. A null index skips both tests and
            // gives GeneralException.
            return if (resultCode != null
                && ConditionStateChecker.isKnownType(resultCode)
            ) {
                ActionException.V3ActionException(action)
            } else if (resultCode == ResultCode.RESULT_FAIL_NOT_SUPPORTED.value) {
                ActionException.NotSupportedAction(action)
            } else {
                ActionException.GeneralException(action)
            }
        }
    }

    /**
     * Carries the unclassified item. ExceptionDialogManager only logs a warning for it.
     */
    class Unknown(item: RoutineItem) : RoutineException(item)
    /**
     * Not tied to any item, so item stays null and only the callback is set.
     */
    class EndlessLoop(callback: ItemClickListener) : RoutineException(callback = callback)
    /**
     * Also has no item. The name and count travel inside the exception, which is handed whole to
     * SameConditionDialogBuilder.
     */
    class SameConditionRoutineExists(val sameConditionedRoutineName: String, val count: Int, callback: ItemClickListener) : RoutineException(callback = callback)

    /**
     * action is non-null and is also passed up as item, so item and action always refer to the
     * same object.
     */
    sealed class ActionException(val action: RoutineAction) : RoutineException(action) {
        class SmartThingsInvalid(action: RoutineAction) : ActionException(action)
        class DoNotDisturbFail(action: RoutineAction) : ActionException(action)
        class SpotifyInvalid(action: RoutineAction) : ActionException(action)
        class WelnetixQuickCommandInvalid(action: RoutineAction) : ActionException(action)
        class RunASceneInvalid(action: RoutineAction) : ActionException(action)
        class UnlockInvalid(action: RoutineAction) : ActionException(action)
        class V3ActionException(action: RoutineAction) : ActionException(action)
        class VideoEnhancerInvalid(action: RoutineAction) : ActionException(action)
        class OpenAnAppOrDoAnAppFail(action: RoutineAction) : ActionException(action)
        class NotSupportedAction(action: RoutineAction) : ActionException(action)
        class GeneralException(action: RoutineAction) : ActionException(action)
    }

    /**
     * Both parameters default to null, so the object subtypes below carry no item and no callback.
     * Only the class subtypes keep a condition and callback.
     */
    sealed class ConditionException(condition: RoutineCondition? = null, callback: ItemClickListener? = null) :
        RoutineException(
            condition,
            callback
        ) {
        object NotSupportedCondition : ConditionException()
        class WifiScanningOff(condition: RoutineCondition, callback: ItemClickListener?) :
            ConditionException(condition, callback)

        object SamsungAccountRequired : ConditionException()
        object CannotGetWifiStrength : ConditionException()
        object AdaptivePowerSavingTurnOn : ConditionException()
        class V3ConditionException(condition: RoutineCondition, callback: ItemClickListener?) :
            ConditionException(condition, callback)

        object RunestoneOn : ConditionException()
        object CustomizationServiceUnavailable : ConditionException()
        class ConditionChanged(condition: RoutineCondition, callback: ItemClickListener?) :
            ConditionException(condition, callback)
    }
}
