/*
 * Turns the search model's per-category results into the flat list the condition picker shows: a
 * title row for each non-empty category, followed by its conditions. The list is rebuilt from the
 * condition results, and the lambda ignores the category results value.
 */
package com.samsung.android.app.routines.ui.builder.add.condition.search

import androidx.lifecycle.LiveData
import com.samsung.android.app.routines.domainmodel.commonui.util.combineWith
import com.samsung.android.app.routines.ui.add.list.CategoryItem
import com.samsung.android.app.routines.ui.builder.add.common.search.SearchViewModel
import com.samsung.android.app.routines.ui.builder.add.condition.rules.ConditionCategoryCatalog

class ConditionListViewModel(model: ConditionSearchModel) : SearchViewModel(model) {
    private val conditionItems: LiveData<List<CategoryItem>> =
        model.getCategoryResults().combineWith(model.getConditionResults()) { _, conditionResults ->
            conditionResults?.flatMap { (category, conditions) ->
                if (conditions.isEmpty()) {
                    emptyList()
                } else {
                    listOf(CategoryItem.Title("",
                                              ConditionCategoryCatalog.getCategoryTitles()[category],
                                              keyword)).plus(
                        conditions.map {
                            // A condition is flagged exclusive when its packageName and tag,
                            // joined by a slash, appear in the model's exclusive list; for
                            // example, tag foo from package p.q matches the entry p.q/foo.
                            CategoryItem.Condition(it,
                                                   model.getExclusiveItems().contains(
                                                       it.packageName + "/" + it.tag), keyword)
                        })
                }
            } ?: emptyList()
        }

    override val sourceItems: LiveData<List<CategoryItem>>
        get() = conditionItems
}
