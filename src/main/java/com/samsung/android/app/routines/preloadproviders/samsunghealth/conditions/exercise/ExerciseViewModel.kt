/*
 * Exposes the exercise settings model to the UI as a ViewModel, delegating every action to the
 * model and deriving view visibility and selection flags as LiveData. Visibility follows the
 * search-filtered list, while the selection flags follow the full list, so hidden items still
 * count.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.adapter.SamsungHealthExerciseItem
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.resource.SamsungHealthResourceManager

class ExerciseViewModel(
    private val model: ExerciseSettingModel
) : ViewModel() {
    // Expose methods from the model
    fun getSelectedPositions(): List<Int> = model.getSelectedPositions()

    fun isAllSelected(): Boolean = model.isAllSelected()

    fun getFilteredItems(): LiveData<List<SamsungHealthExerciseItem>> = model.getFilteredItems()

    /**
     * A fresh resource manager is created when none is passed in.
     */
    fun loadExercises(
        exercises: String?,
        context: Context,
        resourceManager: SamsungHealthResourceManager = SamsungHealthResourceManager()
    ) {
        model.loadExercises(exercises, context, resourceManager)
    }

    fun setExerciseSelected(position: Int, isSelected: Boolean) {
        model.setExerciseSelected(position, isSelected)
    }

    fun selectAll(isSelectAll: Boolean) {
        model.selectAll(isSelectAll)
    }

    fun setSearchQuery(query: String?) {
        model.setSearchQuery(query)
    }

    // Define specific LiveData for different UI states
    val emptyStateVisibility: LiveData<Int> = model.getFilteredItems().map { items ->
        if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Opposite of emptyStateVisibility, so exactly one of the list and the empty view is shown for
     * any filtered result.
     */
    val listVisibility: LiveData<Int> = model.getFilteredItems().map { items ->
        if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Computed over all items rather than the filtered ones, so a search never changes this flag.
     */
    val hasUnselectedItems: LiveData<Boolean> = model.getItemsData().map { items ->
        items.any { !it.isSelected }
    }

    /**
     * Also recomputed on every post, including search changes, since the model re-posts the full
     * list each time.
     */
    val hasSelectedItems: LiveData<Boolean> = model.getItemsData().map { items ->
        items.any { it.isSelected }
    }
}
