/*
 * Holds the exercise list behind the exercise-condition settings screen and publishes it through
 * LiveData. loadExercises builds the list once in name order, marking as selected the types found
 * in the saved string. The selection methods change items in place and then re-post the same list,
 * which pushes updates to every derived stream. The filtered stream is a LiveData map over the
 * full list, so it reapplies the current search query on each post.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.adapter.SamsungHealthExerciseItem
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.resource.SamsungHealthResourceManager
import java.util.Locale

class ExerciseSettingModel {
    /**
     * Emits the full, unfiltered list; both the filtered stream and the ViewModel's selection
     * flags derive from it.
     */
    private val itemsData = MutableLiveData<List<SamsungHealthExerciseItem>>()
    private var searchQuery = ""
    /**
     * Backing list kept in sorted order, so an item's index here equals its originPosition.
     */
    private val exerciseItems = mutableListOf<SamsungHealthExerciseItem>()

    fun loadExercises(exercises: String?, context: Context, resourceManager: SamsungHealthResourceManager) {
        // The saved value is a ";"-separated list of type ids, so "3;7" marks types 3 and 7; a
        // null value leaves every item unselected.
        val selectedExercises = exercises?.split(";") ?: emptyList()
        resourceManager
            .querySupportedExercises(context)
            .sortedWith(ExerciseNameComparator(resourceManager, context))
            .forEachIndexed { index, data ->
                exerciseItems.add(
                    SamsungHealthExerciseItem(
                        component = data,
                        originPosition = index,
                        title = resourceManager.getExerciseName(context, data.nameRid),
                        isSelected = selectedExercises.contains(data.type.toString()),
                    )
                )
            }
        // "any_workout" selects every exercise
        if (TextUtils.equals(exercises, "any_workout")) {
            // Runs after the list is built, so the special value overrides the per-type matching.
            exerciseItems.forEach { it.isSelected = true }
        }
        RoutineLog.info(
            TAG,
            "loadSupportedExerciseList: ${exerciseItems.size} exercises are loaded from Samsung Health."
        )
        // setValue must be called on the main thread; this post is what first feeds both the
        // filtered and selection streams.
        itemsData.value = exerciseItems
    }

    /**
     * The position indexes the full sorted list (originPosition), not the filtered one; an index
     * out of range throws.
     */
    fun setExerciseSelected(position: Int, isSelected: Boolean) {
        RoutineLog.debug(TAG, "selectExercise: $position")
        exerciseItems[position].isSelected = isSelected
        itemsData.value = exerciseItems
    }

    fun selectAll(isSelectAll: Boolean) {
        RoutineLog.debug(TAG, "selectAllWorkout: $isSelectAll")
        exerciseItems.forEach { it.isSelected = isSelectAll }
        itemsData.value = exerciseItems
    }

    fun isAllSelected(): Boolean {
        // With no items loaded this returns true, since zero equals zero.
        return exerciseItems.size == exerciseItems.count { it.isSelected }
    }

    fun getSelectedPositions(): List<Int> {
        // Returns each selected item's component type, in name order.
        return exerciseItems.filter { it.isSelected }.map { it.component.type }
    }

    fun getItemsData(): LiveData<List<SamsungHealthExerciseItem>> {
        return itemsData
    }

    fun setSearchQuery(query: String?) {
        query?.let {
            searchQuery = it
        }
        // The same list is posted again only so that the filter mapping reruns with the new query;
        // a null query keeps the previous one but still re-emits.
        itemsData.value = exerciseItems
    }

    /**
     * The query is read when each emission arrives, not captured at creation; matching is a
     * case-insensitive substring test, and an empty query passes everything.
     */
    private val filteredItemsData = itemsData.map { items ->
        val lowercaseQuery = searchQuery.lowercase(Locale.ROOT)
        items.filter { item ->
            searchQuery.isEmpty() ||
                    item.title.lowercase(Locale.ROOT).contains(lowercaseQuery)
        }
    }

    fun getFilteredItems(): LiveData<List<SamsungHealthExerciseItem>> = filteredItemsData

    companion object {
        private const val TAG = "SamsungHealthExerciseSettingModel"
    }
}
