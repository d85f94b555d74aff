/*
 * Builds ActionSearchViewModel instances for ViewModelProvider, wrapping the supplied categories,
 * action map and exclusive items in a fresh ActionSearchModel.
 */
package com.samsung.android.app.routines.ui.builder.add.action.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.routines.datamodel.data.RoutineAction

class ActionSearchViewModelFactory(
    private val actionCategories: List<String>,
    private val actionsHashMap: HashMap<String, List<RoutineAction>>,
    private val exclusiveItems: List<String>
): ViewModelProvider.Factory {
    /**
     * modelClass is not inspected; an ActionSearchViewModel is always built and returned through
     * an unchecked cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ActionSearchViewModel(
            ActionSearchModel(
                actionCategories = actionCategories,
                actionsHashMap = actionsHashMap,
                exclusiveItems = exclusiveItems
            )
        ) as T
    }
}
