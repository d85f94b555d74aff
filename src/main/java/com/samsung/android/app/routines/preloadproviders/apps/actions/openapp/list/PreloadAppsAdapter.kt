/*
 * Shows a mixed list of text and app rows in a RecyclerView. submitItems snapshots the current
 * list, diffs it against the new one, replaces the stored items with copies and only then
 * dispatches the diff, so any rebind reads the new data. getItemViewType returns 0 or 1, which
 * selects the holder that onCreateViewHolder inflates. Every app holder shares the adapter's
 * UiEventSink for toggle events.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.databinding.AppSettingItemBinding
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.databinding.AppSettingPackageBinding
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.event.UiEventSink

class PreloadAppsAdapter(private val eventSender: UiEventSink) :
    RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Holds copies of the submitted items, so later changes a caller makes to AppItem.checked do
     * not alter what the next diff compares against.
     */
    private val items = mutableListOf<ListItem>()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindItem(items, position)
        // Applies pending binding expressions right away, so the row shows its data within this
        // bind pass.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            // 1 is the AppItem view type from getItemViewType; any other value builds a text row.
            1 -> ItemViewHolder.AppViewHolder(
                AppSettingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                eventSender
            )
            else -> ItemViewHolder.TextViewHolder(
                AppSettingPackageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    fun submitItems(items: List<ListItem>) {
        // The old list must be copied before items is cleared, because DiffCallback keeps a
        // reference to the list it is given.
        val oldItems = mutableListOf<ListItem>().apply { addAll(this@PreloadAppsAdapter.items) }
        val diff = DiffUtil.calculateDiff(DiffCallback(oldItems, items))
        this.items.clear()
        // The items are replaced before dispatchUpdatesTo, so the adapter already holds the new
        // list when RecyclerView rebinds the changed rows.
        this.items.addAll(items.map { it.copy() })
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].hashCode().toLong()

    override fun getItemViewType(position: Int) = when (items[position]) {
        is ListItem.TextItem -> 0
        is ListItem.AppItem -> 1
    }

    private class DiffCallback(
        private val oldItems: List<ListItem>,
        private val newItems: List<ListItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return if (oldItem is ListItem.AppItem && newItem is ListItem.AppItem) {
                // An AppItem whose checked flag changed keeps the same hashCode, so
                // areItemsTheSame is true while this returns false, and the row is rebound in
                // place instead of being removed and inserted.
                oldItem.hashCode() == newItem.hashCode() && oldItem.checked == newItem.checked
            } else if (oldItem is ListItem.TextItem && newItem is ListItem.TextItem) {
                oldItem.displayName == newItem.displayName
            } else {
                // A text row and an app row never count as having the same contents.
                false
            }
        }

        /**
         * Identity rests only on hashCode, so two items with an equal hash count as the same row.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].hashCode() == newItems[newItemPosition].hashCode()
    }
}
