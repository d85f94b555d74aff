/*
 * Passes a list to a RecyclerView's ExerciseAdapter and does nothing when the view has another
 * adapter or none.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.picker

import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.adapter.ExerciseAdapter
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.adapter.SamsungHealthExerciseItem

internal object ExercisePickerBindingAdapters {
    /**
     * A null list is submitted as empty, which removes all rows.
     */
    @JvmStatic
    fun setExerciseItems(recyclerView: RecyclerView, list: List<SamsungHealthExerciseItem>?) {
        (recyclerView.adapter as? ExerciseAdapter)?.submitItems(list ?: emptyList())
    }
}
