/*
 * Collects the tags that stay allowed for a routine's current conditions and actions.
 * getAllowedTags creates one ExclusionRules per call and starts with the trigger condition keys
 * when they apply. It then adds what the two private helpers pull from ExclusionRules for each
 * action and condition, and finally removes the components that NotificationTagChecker pairs with
 * the actions.
 */
package com.samsung.android.app.routines.exclusion

import android.content.Context
import android.text.TextUtils
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition

class AllowedActionTagFilter {
    companion object {

        private fun getActionTags(
            exclusionRules: ExclusionRules,
            actions: List<RoutineAction>
        ): List<String> {
            // Items with an empty tag or package name are skipped; each remaining action adds
            // every tag that ExclusionRules returns, flattened into one list.
            return actions
                .filter { !TextUtils.isEmpty(it.tag) && !TextUtils.isEmpty(it.packageName) }
                .map { exclusionRules.getActionConditionExclusions(it) }.flatten()
        }

        private fun getConditionTags(
            exclusionRules: ExclusionRules,
            conditions: List<RoutineCondition>
        ): List<String> {
            return conditions
                .filter { !TextUtils.isEmpty(it.tag) && !TextUtils.isEmpty(it.packageName) }
                .map { exclusionRules.getConditionByConditionExclusions(it) }.flatten()
        }


        fun getAllowedTags(
            context: Context,
            conditions: ArrayList<RoutineCondition>,
            actions: ArrayList<RoutineAction>
        ): ArrayList<String> {

            val exclusionRules = ExclusionRules(context)

            val allowed = ArrayList<String>()

            // The trigger condition keys are added once if either a trigger condition or a
            // forced-reversible action is present.
            if (RoutineItemAttributeUtils.hasTriggerCondition(conditions)
                || RoutineItemAttributeUtils.hasForcedReversibleAction(actions)
            ) {
                allowed.addAll(RoutineItemAttributeUtils.getTriggerConditionKeys(context))
            }

            allowed.addAll(getActionTags(exclusionRules, actions))
            allowed.addAll(getConditionTags(exclusionRules, conditions))

            // This runs last, so a paired component is removed even if an earlier step added it;
            // ArrayList.removeAll drops every copy, not just the first.
            allowed.removeAll(NotificationTagChecker.getRelatedComponents(actions))

            return allowed

        }

    }
}
