package com.samsung.android.app.routines.summary

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.action.db.RoutineRepository
import com.samsung.android.app.routines.dao.provider.conditionDao
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.datamodel.data.RoutineItem

object RoutineItemAttributeUtils {
    /**
     * Gets the trigger conditions of all routines as "packageName/tag"
     */
    fun getTriggerConditionKeys(context: Context): List<String> {
        return conditionDao.getAllConditions(context)
            .filter { isTriggerCondition(it) }
            .map { "${it.packageName}/${it.tag}" }
    }

    /**
     * Check whether there is a trigger condition.
     */
    fun hasTriggerCondition(conditionList: List<RoutineCondition>): Boolean {
        return conditionList.any { isTriggerCondition(it) }
    }

    /**
     * Check whether there is a non-toggleable trigger condition.
     */
    fun hasNonToggleableTrigger(conditionList: List<RoutineCondition>): Boolean {
        return conditionList.any { isNonToggleableTrigger(it) }
    }

    /**
     * Check whether there is forcedReversible action in the routine
     */
    @JvmStatic
    fun hasForcedReversibleAction(actionList: List<RoutineAction>): Boolean {
        return actionList.any { isForcedReversibleTag(it.attributes) }
    }

    /**
     * Check whether there is a delay, confirmation or show action list action
     */
    fun containsDelayOrConfirmationAction(actions: List<RoutineAction>): Boolean {
        return actions.any { isDelayOrConfirmationAction(it) }
    }

    /**
     * Check whether the presented condition is trigger condition or not.
     */
    fun isTriggerCondition(condition: RoutineCondition): Boolean {
        val attributes = condition.attributes
        // Null or empty attributes never make a trigger.
        if (attributes.isNullOrEmpty()) return false
        // This is a substring match. "toggleable_event_trigger" also contains "event_trigger", so
        // toggleable event triggers count as triggers too.
        return attributes.contains("moment_trigger") || attributes.contains("event_trigger")
    }

    /**
     * Check whether the presented condition is non-toggleable trigger condition or not.
     */
    fun isNonToggleableTrigger(condition: RoutineCondition): Boolean {
        // Any trigger whose attributes also contain "toggleable_event_trigger" is excluded.
        return isTriggerCondition(condition) && !isToggleableEventTrigger(condition)
    }

    /**
     * Check whether the tag needs forcedReversible value.
     */
    @JvmStatic
    fun isForcedReversibleTag(attributes: String?): Boolean {
        // Substring match. Null or empty is never forced reversible.
        return !attributes.isNullOrEmpty() && (attributes.contains("mortal_type") || attributes.contains("forced_reversible"))
    }

    /**
     * Check the action target is all params or not
     */
    @JvmStatic
    fun isGetAllParamsAction(action: RoutineAction): Boolean {
        val attributes = action.attributes
        return !attributes.isNullOrEmpty() && attributes.contains("get_all_params")
    }

    /**
     * return true when tag contains irreversible or moment_type
     */
    @JvmStatic
    fun String?.isIrreversibleTag(): Boolean {
        return !isNullOrEmpty() && (contains("moment_type") || contains("irreversible"))
    }

    private fun hasNotificationKeywordAndReadAction(conditions: List<RoutineCondition>, actions: List<RoutineAction>): Boolean {
        val isKeywordExists = conditions.any { it.tag == "notification_with_keyword" }
        val isReadActionExists = actions.any { it.tag == "read_notifications" }
        return isKeywordExists && isReadActionExists
    }

    /**
     * return true when this action is a one-off action.
     */
    @JvmStatic
    fun isOneOffAction(context: Context, action: RoutineAction): Boolean {
        // A null instance gives a null routine, and that is treated as one-off below.
        val routine = action.instance?.let { RoutineRepository.getRoutineByRowId(context, it.routineId) }

        return if (routine != null) {
            isOneOffActionInRoutine(routine.isExtraEnabled, action)
        } else {
            RoutineLog.error("RoutineItemAttributeUtils", "isOneOffAction, routine is null")
            true
        }
    }

    @JvmStatic
    fun isOneOffActionInRoutine(isExtraEnabled: Boolean, action: RoutineAction): Boolean {
        // Order matters. Forced reversible wins when the attributes also mark the action
        // irreversible, and an extra-enabled routine makes every remaining action one-off.
        return when {
            isForcedReversibleTag(action.attributes) -> false
            action.attributes.isIrreversibleTag() -> true
            isExtraEnabled -> true
            // When the routine is not extra-enabled, an action counts as one-off only if its
            // instance lacks the extra flag. A null instance counts as not one-off.
            action.instance != null ->
                !action.instance!!.isExtraFlag
            else -> {
                RoutineLog.error("RoutineItemAttributeUtils", "isOneOffAction: action instance is null. action=$action")
                false
            }
        }
    }

    /**
     * Check whether the routine is a one-off routine.
     */
    @JvmStatic
    fun isOneOffRoutine(routine: Routine): Boolean {
        // A non-toggleable trigger makes the routine one-off even alongside a forced-reversible
        // action, which is only logged.
        return when {
            hasNonToggleableTrigger(routine.conditions) -> {
                if (hasForcedReversibleAction(routine.actions)) {
                    RoutineLog.error("RoutineItemAttributeUtils", "isOneOffRoutine: event trigger condition + forced reversible action should not be created.")
                }
                true
            }
            hasForcedReversibleAction(routine.actions) -> false
            // all() is true on an empty list, so a routine with no actions is one-off here.
            routine.actions.all { it.attributes.isIrreversibleTag() } -> true
            // isExtraEnabled is always false in this branch.
            !routine.isExtraEnabled -> {
                routine.actions.all { action ->
                    isOneOffActionInRoutine(routine.isExtraEnabled, action)
                }
            }
            else -> true
        }
    }

    /**
     * Check whether the action is reversible.
     */
    @JvmStatic
    fun isReversible(action: RoutineAction, context: Context): Boolean {
        // Delay or confirmation actions are always reversible.
        return isDelayOrConfirmationAction(action) || !isOneOffAction(context, action)
    }

    /**
     * Check routine is recoverable or not.
     */
    fun isRecoverable(conditions: List<RoutineCondition>, actions: List<RoutineAction>): Boolean {
        return when {
            // A routine with no conditions is not recoverable. A non-toggleable trigger also rules
            // it out before the actions are checked.
            conditions.isEmpty() -> false
            hasNonToggleableTrigger(conditions) -> {
                if (hasForcedReversibleAction(actions)) {
                    RoutineLog.error("RoutineItemAttributeUtils", "isRecoverable: event trigger condition + forced reversible action should not be created.")
                }
                false
            }
            actions.isEmpty() -> false
            // A single forced-reversible action keeps the routine recoverable, even when every
            // other action is irreversible.
            !hasForcedReversibleAction(actions) && actions.all { it.attributes.isIrreversibleTag() } -> false
            hasNotificationKeywordAndReadAction(conditions, actions) -> false
            else -> true
        }
    }

    @JvmStatic
    fun isSelectableParameterItem(item: RoutineItem): Boolean {
        val attributes = item.attributes
        return !attributes.isNullOrEmpty() && attributes.contains("selectable_parameter")
    }

    /**
     * Check whether the given action is the delay, confirmation or show action list action of this app.
     */
    @JvmStatic
    fun isDelayOrConfirmationAction(action: RoutineAction): Boolean {
        // Only this app's own package counts. The same tag from another package returns false.
        if (action.packageName != "com.samsung.android.app.routines") {
            return false
        }

        return when (action.tag) {
            "delay_action", "confirmation_action", "show_action_list" -> true
            else -> false
        }
    }

    fun isToggleableEventTrigger(condition: RoutineCondition): Boolean {
        return isTriggerCondition(condition) && condition.attributes?.contains("toggleable_event_trigger") == true
    }
}
