/*
 * Collects the tags to ban for a routine's conditions and actions. getBannedActionTags creates one
 * ExclusionRules per call and adds the trust_lock component when hasSecureCondition fails. It then
 * appends the exclusions of every condition, and after that of every action, that has both a
 * package name and a tag. Duplicates are kept.
 */
package com.samsung.android.app.routines.exclusion

import android.content.Context
import android.text.TextUtils
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition

class BannedActionTagFilter {
    companion object {
        private fun getActionTags(
            exclusionRules: ExclusionRules,
            actions: ArrayList<RoutineAction>
        ): List<String> {
            return actions
                .filter { !TextUtils.isEmpty(it.packageName) && !TextUtils.isEmpty(it.tag) }
                .map { exclusionRules.getActionExclusions(it) }.flatten()
        }

        private fun getConditionTags(
            exclusionRules: ExclusionRules,
            conditions: List<RoutineCondition>
        ): List<String> {
            return conditions
                .filter { !TextUtils.isEmpty(it.packageName) && !TextUtils.isEmpty(it.tag) }
                .map { exclusionRules.getConditionExclusions(it) }.flatten()
        }

        /**
         * True only when RoutineConditionUtils counts at least one special condition in the list.
         */
        private fun hasSecureCondition(conditions: ArrayList<RoutineCondition>): Boolean {
            return RoutineConditionUtils.countSpecialConditions(conditions) > 0
        }

        fun getBannedActionTags(
            context: Context,
            conditions: ArrayList<RoutineCondition>,
            actions: ArrayList<RoutineAction>
        ): ArrayList<String> {

            val exclusionRules = ExclusionRules(context)

            val banned = ArrayList<String>()

            // This check comes first, so when trust_lock is banned it is always the first entry.
            if (!hasSecureCondition(conditions)) {
                RoutineLog.debug(
                    "RoutineBuilderActionFilter",
                    "getBannedActionTags: secureCondition not satisfied."
                )
                banned.add("com.samsung.android.app.routines/trust_lock")
            }

            // Condition exclusions go in before action exclusions, and a tag returned by several
            // items appears once per item.
            banned.addAll(getConditionTags(exclusionRules, conditions))
            banned.addAll(getActionTags(exclusionRules, actions))

            return banned

        }
    }
}
