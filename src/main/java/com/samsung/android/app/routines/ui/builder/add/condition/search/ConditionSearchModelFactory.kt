/*
 * Supplies the condition search screen's view model. modelClass is ignored, and each call wraps a
 * new ConditionSearchModel over the given categories, conditions and exclusive items in a
 * ConditionListViewModel; asking for another class fails only where the unchecked result is used.
 */
package com.samsung.android.app.routines.ui.builder.add.condition.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.routines.datamodel.data.RoutineCondition

class ConditionSearchModelFactory(
    private val conditionCategories: List<String>,
    private val conditionsByCategory: HashMap<String, List<RoutineCondition>>,
    private val exclusiveItems: List<String>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ConditionListViewModel(ConditionSearchModel(conditionCategories, conditionsByCategory, exclusiveItems)) as T
    }
}
