/*
 * Shows CompositePresetItem rows in a RecyclerView. Each row is inflated from the preset layout
 * into a PresetViewHolder wired to the shared PresetListener. setItems swaps in the new list and
 * runs DiffUtil between the previous and the new list. It dispatches inserts, removals, moves and
 * changes rather than redrawing everything.
 */
package com.samsung.android.app.routines.ui.main.discover.preset

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.ui.R
import com.samsung.android.app.routines.ui.main.discover.listener.PresetListener

class PresetItemAdapter(
    private val listener: PresetListener
) : RecyclerView.Adapter<PresetViewHolder>() {

    companion object {
        private const val TAG = "PresetItemAdapter"
    }

    /**
     * Replaced wholesale by setItems and never changed in place; getItemCount and binding read it
     * directly.
     */
    private var items: List<CompositePresetItem> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PresetViewHolder, position: Int) {
        RoutineLog.debug(TAG, "onBindViewHolder: position=$position")
        holder.bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetViewHolder {
        RoutineLog.debug(TAG, "onCreateViewHolder: viewType=$viewType")
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.routine_settings_preset_layout, parent, false
        )
        return PresetViewHolder(view, listener)
    }

    fun setItems(newItems: List<CompositePresetItem>) {
        RoutineLog.debug(TAG, "setItemList - count [${newItems.size}]")
        // Takes a snapshot of the rows currently shown, because items is reassigned next and the
        // diff must compare against what was bound.
        val oldItems = mutableListOf<CompositePresetItem>().also { it.addAll(items) }
        items = newItems
        // The diff runs synchronously on the calling thread, and items already holds the new list
        // when the updates reach the adapter.
        DiffUtil.calculateDiff(PresetDiffCallback(oldItems, newItems))
            .also {
                it.dispatchUpdatesTo(this)
            }
    }

    private class PresetDiffCallback(
        private val oldItems: List<CompositePresetItem>,
        private val newItems: List<CompositePresetItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses full equality, which includes the children and the tail. A group holding a
            // flagged Child or Tail never matches, so it is treated as removed and inserted.
            return (oldItems.getOrNull(oldItemPosition) == newItems.getOrNull(newItemPosition))
        }

        /**
         * DiffUtil asks this only for pairs already judged the same item, and those are fully
         * equal, so their categories match; two null categories also count as equal.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem: CompositePresetItem? = oldItems.getOrNull(oldItemPosition)
            val newItem: CompositePresetItem? = newItems.getOrNull(newItemPosition)
            val oldCategory: String? = oldItem?.group?.data?.category
            val newCategory: String? = newItem?.group?.data?.category
            return (oldCategory == newCategory)
        }
    }

}
