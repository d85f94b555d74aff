/*
 * Shows keyword strings in a RecyclerView and reports taps on a row's delete icon through the
 * given sender. submitItems diffs a copy of the current list against the new one, replaces the
 * contents, then dispatches the computed changes. Because of this, only the affected rows are
 * notified and rebound instead of the whole list.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.preloadproviders.common.keyword.databinding.KeywordViewholderBinding
import com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.event.KeywordEventSender

internal class KeywordAdapter(private val eventSender: KeywordEventSender) : RecyclerView.Adapter<KeywordViewHolder>() {

    private var items: MutableList<String> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        val binding = KeywordViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KeywordViewHolder(binding, eventSender)
    }

    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
        // The last-row flag lets the holder hide the divider under the final item.
        holder.bind(items[position], position, position == itemCount - 1)
    }

    override fun getItemCount() = items.size

    fun submitItems(items: List<String>) {
        // The old items are copied first because items is cleared and refilled below; without the
        // copy, the callback would compare the new list with itself.
        val diffUtil = DiffCallback(ArrayList<String>().also { it.addAll(this.items) }, items)
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        // Contents are replaced before dispatching because the dispatched notifications make
        // RecyclerView read the adapter's current items.
        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    private class DiffCallback(
        private val oldItems: List<String>,
        private val newItems: List<String>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        // Items are matched by type only; their text and whether they are last decide whether contents changed
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition]::class == newItems[newItemPosition]::class
        }

        /**
         * Old [a, b] to new [a, b, c]: b was last and now is not, so it counts as changed and is
         * rebound, which shows its divider.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition] &&
                (oldItemPosition == oldItems.size - 1) == (newItemPosition == newItems.size - 1)
        }
    }
}
