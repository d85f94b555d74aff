/*
 * Builds the toast text shown when a condition cannot be added, choosing the most specific reason.
 * An item that is not a condition gets the generic text. Otherwise the inherited rules are asked
 * first for an already added condition in conflict, then for a conflicting action, and the first
 * one found is named in the message by its display label. If neither is found, the generic text is
 * returned.
 */
package com.samsung.android.app.routines.ui.builder.add.condition.rules

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.actiondisplay.LabelProvider
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.datamodel.data.RoutineItem
import com.samsung.android.app.routines.ui.R
import com.samsung.android.app.routines.ui.tagfilter.TagFilteredRoutineItems

class ConditionExclusiveMessageGenerator(
    context: Context,
    addedConditionTags: List<String>,
    addedActionTags: List<String>
) :
    TagFilteredRoutineItems(context, addedConditionTags, addedActionTags) {

    override fun getToastMessage(context: Context, addingItem: RoutineItem): String {
        RoutineLog.infoWithDetail(TAG, "getToastMessage: ", addingItem.tag)

        // Any RoutineItem that is not a RoutineCondition stops here with the generic banned text.
        val condition = addingItem as? RoutineCondition ?: run {
            RoutineLog.info(TAG, "wrong type")
            return context.getString(R.string.banned_condition_description)
        }

        val exclusionRules = helper

        val bannedConditionByCondition = exclusionRules.findConflictingConditionForCondition(conditions, condition)
        if (bannedConditionByCondition != null) {
            return context.getString(R.string.banned_condition_by_condition_description,
                                     LabelProvider.getConditionText(context, bannedConditionByCondition))
        }

        // Reached only when no conflicting condition was found, so a condition clash always wins
        // over an action clash.
        val bannedActionByCondition = exclusionRules.findConflictingActionForCondition(actions, condition)
        if (bannedActionByCondition != null) {
            return context.getString(R.string.banned_condition_by_action_description,
                                     LabelProvider.getActionText(context, bannedActionByCondition))
        }

        RoutineLog.info(TAG, "getToastMessage: unknown case")
        return context.getString(R.string.banned_condition_description)
    }

    companion object {
        private const val TAG = "AddConditionExclusiveCaseMessageGenerator"
    }
}
