/*
 * Produces the toast text explaining why an action cannot be added. getToastMessage logs the
 * item's tag and then tries two specific explanations in a fixed order. First it looks for an
 * existing condition in conditions that conflicts with the action, then for an existing action in
 * actions that conflicts with it. Both lookups go through helper, and LabelProvider supplies the
 * conflicting item's label. Any other case falls back to a generic banned-action message.
 */
package com.samsung.android.app.routines.ui.builder.add.action.helpers

import android.content.Context
import com.samsung.android.app.routines.actiondisplay.LabelProvider
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineItem
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.tagfilter.TagFilteredRoutineItems

/**
 * Builds the toast message shown when an action can't be added because it conflicts
 * with an already added condition or action.
 */
class ActionCatalog(
    context: Context,
    addedConditionTags: List<String>,
    addedActionTags: List<String>
) : TagFilteredRoutineItems(context, addedConditionTags, addedActionTags) {

    override fun getToastMessage(context: Context, item: RoutineItem): String {
        RoutineLog.infoWithDetail(
            TAG,
            "getToastMessage: ",
            item.tag
        )
        // Only a RoutineAction can be checked for conflicts, so any other item gets the generic
        // message without a lookup.
        val action = item as? RoutineAction
        if (action == null) {
            RoutineLog.info(
                TAG,
                "wrong type"
            )
            return context.getString(StringResourceIds.banned_action_description)
        }

        // Conditions are checked before actions, so when an action clashes with both, only the
        // condition is named.
        conditions.let { conditions ->
            helper.findConflictingConditionForAction(conditions, action)?.let {
                return context.getString(
                    StringResourceIds.banned_action_by_condition_description,
                    LabelProvider.getConditionText(context, it)
                )
            }
        }

        actions.let { actions ->
            helper.findConflictingActionForAction(actions, action)?.let {
                return context.getString(
                    StringResourceIds.banned_action_by_action_description,
                    LabelProvider.getActionText(context, it)
                )
            }
        }

        // Reached when neither lookup finds a conflict, so the message cannot name a cause.
        RoutineLog.info(TAG, "getToastMessage: unknown case")
        return context.getString(StringResourceIds.banned_action_description)
    }

    companion object {
        private const val TAG = "AddActionExclusiveCaseMessageGenerator"
    }
}
