/*
 * Stateless checks used when adding a condition: whether it is context-aware or a GPS location,
 * whether it may be added, and whether it needs further setup.
 */
package com.samsung.android.app.routines.ui.builder.add.condition.rules

import android.content.Context
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneServiceStatus

object ConditionExclusionHelper {
    fun isContextAwareOrLocation(condition: RoutineCondition): Boolean {
        return "context_awareness" == condition.category || "plugin_gps_location" == condition.tag
    }

    /**
     * The condition must be in at least one category list of items, or first() throws
     * NoSuchElementException. Only a context_awareness category depends on the customization
     * service agreement; every other category allows adding.
     */
    fun canAddCondition(condition: RoutineCondition, items: HashMap<String, List<RoutineCondition>>, context: Context): Boolean {
        val isContextAware = items.entries.filter { it.value.contains(condition) }.associate { it.toPair() }
        return when (isContextAware.keys.first()) {
            "context_awareness" -> {
                return RunestoneServiceStatus.isCustomizationServiceAgreed(context)
            }
            else -> true
        }
    }

    fun needsSetup(condition: RoutineCondition): Boolean {
        return condition.configActivity != null || condition.isSupportNegative == 1
    }
}
