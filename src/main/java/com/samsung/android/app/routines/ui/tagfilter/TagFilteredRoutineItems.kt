/*
 * Base for checks that explain why a routine item cannot be added next to the conditions and
 * actions already chosen. Construction loads conditions and actions through DaoProvider, keeps
 * only those whose tag appears in the given tag lists, and creates ExclusionRules for subclasses
 * to use in getToastMessage.
 */
package com.samsung.android.app.routines.ui.tagfilter

import android.content.Context
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.exclusion.ExclusionRules
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.datamodel.data.RoutineItem

abstract class TagFilteredRoutineItems(
        context: Context,
        addedConditionTags: List<String>,
        addedActionTags: List<String>) {
    protected val helper = ExclusionRules(context)
    /**
     * Both lists are fixed at construction. A tag with no stored match adds nothing, and a tag
     * repeated in the input does not duplicate entries, because the filter walks the stored items.
     */
    protected val conditions: List<RoutineCondition> = DaoProvider.getConditionDao().getConditions(context, true).filter { condition -> addedConditionTags.contains(condition.tag) }
    protected val actions: List<RoutineAction> = DaoProvider.getActionDao().getActions(context, true).filter { action -> addedActionTags.contains(action.tag) }

    /**
     * The text that tells why the item can't be added beside the added conditions and actions.
     */
    abstract fun getToastMessage(context: Context, item: RoutineItem): String
}
