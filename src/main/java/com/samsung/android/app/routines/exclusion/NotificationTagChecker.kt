/*
 * Tracks the pairing between the read_notifications action and the notification_with_keyword
 * condition. tagPairs is a fixed map from action tag to condition tag. conditionTags is mutable
 * state shared across the singleton: setConditionTags replaces it and isPairedConditionSet reads
 * it, so the set call must come first.
 */
package com.samsung.android.app.routines.exclusion

import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineAction

object NotificationTagChecker {

    // action tag -> condition tag it is paired with
    private val tagPairs = mapOf(
        "read_notifications" to "notification_with_keyword"
    )
    private val conditionTags = mutableListOf<String>()

    private fun hasKeywordCondition(routine: Routine): Boolean {
        return routine.conditions.map{ it.tag }.contains("notification_with_keyword")
    }

    private fun hasReadAction(routine: Routine): Boolean {
        return routine.actions.map{ it.tag }.contains("read_notifications")
    }

    fun getRelatedComponents(actions: ArrayList<RoutineAction>): List<String> {
        // For each pair whose action tag appears in actions, this yields the condition as a
        // component name. For example, an action tagged read_notifications gives
        // com.samsung.android.app.routines/notification_with_keyword.
        return tagPairs.filter { pair -> actions.map{ it.tag }.contains(pair.key) }
            .map { "com.samsung.android.app.routines/${it.value}" }
    }

    fun isPairedConditionSet(tag: String): Boolean {
        // An unknown tag maps to null, which the list never holds, so the result is false.
        return conditionTags.contains(tagPairs[tag])
    }

    fun isKnownTag(tag: String): Boolean {
        return tagPairs.containsKey(tag) || tagPairs.containsValue(tag)
    }

    fun isPairedWith(conditionTag: String, actionTag: String): Boolean {
        return tagPairs[actionTag] == conditionTag
    }

    /**
     * True only when the old routine had the read action without the keyword condition, and the
     * new routine has both.
     */
    fun isNewlyEnabled(oldRoutine: Routine, newRoutine: Routine): Boolean {

        if (hasKeywordCondition(oldRoutine)) {
            return false
        }

        if (!hasReadAction(oldRoutine)) {
            return false
        }

        if (!hasKeywordCondition(newRoutine)) {
            return false
        }

        if (!hasReadAction(newRoutine)) {
            return false
        }

        return true

    }

    /**
     * Clearing first makes the stored list match the argument exactly.
     */
    fun setConditionTags(conditions: List<String>) {
        conditionTags.clear()
        conditionTags.addAll(conditions)
    }
}
