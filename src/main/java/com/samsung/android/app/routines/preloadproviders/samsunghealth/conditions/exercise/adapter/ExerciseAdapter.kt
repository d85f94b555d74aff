/*
 * Shows exercise rows in a RecyclerView, and each row's ExerciseViewHolder reports selection
 * changes through the shared eventSender. New lists arrive through submitItems. It diffs them
 * against the current snapshot, replaces that snapshot with copies, and then dispatches the
 * changes so that only rows that differ are rebound. Rows count as the same item when their
 * originPosition matches, and only isSelected is compared for changed contents.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.event.ExerciseEventSender
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.resource.SamsungHealthResourceManager
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.select.ExerciseSelectItemBinding

internal class ExerciseAdapter(
    private val eventSender: ExerciseEventSender,
) : RecyclerView.Adapter<ExerciseViewHolder>() {

    private val items = mutableListOf<SamsungHealthExerciseItem>()
    private val resourceManager = SamsungHealthResourceManager()

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
        holder.bind(items, position, resourceManager)
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ExerciseViewHolder {
        return ExerciseViewHolder(
            ExerciseSelectItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            eventSender
        )
    }

    fun submitItems(newItems: List<SamsungHealthExerciseItem>) {
        // Takes a copy so the diff callback still holds the old contents after items is cleared
        // below.
        val oldItems = mutableListOf<SamsungHealthExerciseItem>().apply { addAll(items) }
        val diffCallback = ExerciseDiffCallback(oldItems, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        // Store separate instances so the adapter keeps its own snapshot of the items
        items.addAll(newItems.map { it.duplicate() })
        // Dispatching after items holds the new list means that rows rebound by these
        // notifications read the new values.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        return items[position].originPosition.toLong()
    }

    // Every position is its own view type
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private class ExerciseDiffCallback(
        private val oldItems: List<SamsungHealthExerciseItem>,
        private val newItems: List<SamsungHealthExerciseItem>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Example: an item going from unselected to selected keeps its originPosition, so it
            // is reported as a change and rebound. A change only to the title or component is not
            // detected.
            return oldItems[oldItemPosition].isSelected == newItems[newItemPosition].isSelected
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is originPosition, so reordering the same items gives moves rather than
            // removals and insertions.
            return oldItems[oldItemPosition].originPosition == newItems[newItemPosition].originPosition
        }
    }
}
