/*
 * Turns the two search results of ActionSearchModel into one flat list of CategoryItem rows for
 * display. Whenever either LiveData changes, the whole list is rebuilt. It starts with one
 * ActionCategory row that holds all matching categories, collapsed. Then each non-empty action
 * group adds a Title row followed by its Action rows, each carrying the current keyword.
 */
package com.samsung.android.app.routines.ui.builder.add.action.search

import androidx.lifecycle.LiveData
import com.samsung.android.app.routines.domainmodel.commonui.util.combineWith
import com.samsung.android.app.routines.ui.add.list.CategoryItem
import com.samsung.android.app.routines.ui.builder.add.action.helpers.ActionCategoryResources
import com.samsung.android.app.routines.ui.builder.add.common.search.SearchViewModel

class ActionSearchViewModel(model: ActionSearchModel) : SearchViewModel(model) {
    override val sourceItems: LiveData<List<CategoryItem>> = model.containCategoryResult.combineWith(
        model.containActionResult
    ) { categoryList, actionList ->
        mutableListOf<CategoryItem>().apply {
            // Null or empty category results add no ActionCategory row at all, so the list may
            // start directly with a title.
            if (!categoryList.isNullOrEmpty()) {
                val stateList = categoryList
                    .map {
                        CategoryItem.CategoryState(
                            categoryId = it,
                            isExpanded = false,
                        )
                    }
                add(
                    CategoryItem.ActionCategory(
                        categories = stateList,
                        query = keyword,
                    )
                )
            }
            if (actionList != null) {
                actionList.forEach { (title, actions) ->
                    if (actions.isNotEmpty()) {
                        // Keys found in the resource table are shown through resourceId with empty
                        // title text; other keys, such as app labels from the model's app-label
                        // grouping, are shown as the raw string.
                        val titleResId = ActionCategoryResources.titleResourceIds[title]

                        add(
                            CategoryItem.Title(
                                title = titleResId?.let { "" } ?: title,
                                resourceId = titleResId,
                                query = keyword
                            )
                        )

                        actions.forEach {
                            // An action is dimmed when exclusiveItems holds its "packageName/tag"
                            // pair, e.g. "pkg/TAG".
                            add(
                                CategoryItem.Action(
                                    action = it,
                                    isDim = model.getExclusiveItems()
                                        .contains("${it.packageName}/${it.tag}"),
                                    query = keyword,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
