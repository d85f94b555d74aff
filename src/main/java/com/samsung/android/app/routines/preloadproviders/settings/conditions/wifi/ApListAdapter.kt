/*
 * Shows the selected access points as a list followed by one fixed add row, and forwards taps to
 * the given EventListener. updateApList rebuilds the items from an ApValue list with the add row
 * kept last, then refreshes the whole list. getItemViewType maps each item to type 0 or 1,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item and its
 * position to the holder. An AP row's icon tap reports that position, which equals the AP's index
 * in the list last passed in, because AP rows come first and keep its order.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ApListAdapter(
    private val eventSender: EventListener
) : RecyclerView.Adapter<ApListAdapter.ApViewHolder>() {

    /**
     * Starts with only the add row, so an adapter that is never updated still shows one row;
     * updateApList relies on that row always being last.
     */
    private val items: MutableList<ListItem> =
        mutableListOf(ListItem.AddButtonItem(eventSender))

    sealed class ApViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        open fun bind(item: ListItem, position: Int) {}

        class ApItemViewHolder(
            val binding: WifiApItemBinding,
            val eventSender: EventListener
        ) : ApViewHolder(binding) {
            override fun bind(item: ListItem, position: Int) {
                binding.setItem((item as ListItem.ApItem).apInfo)
                // The position is captured at bind time; because updateApList calls
                // notifyDataSetChanged, every row is rebound with its current position after each
                // change.
                binding.icon.setOnClickListener {
                    eventSender.onEvent(
                        UiEvent.ItemClick(
                            position
                        )
                    )
                }
            }
        }

        class AddButtonViewHolder(
            val binding: WifiApAddItemBinding,
            val eventSender: EventListener
        ) : ApViewHolder(binding) {
            override fun bind(item: ListItem, position: Int) {
                binding.root.setOnClickListener {
                    eventSender.onEvent(UiEvent.AddButtonClick)
                }
            }
        }
    }

    override fun onBindViewHolder(apListViewHolder: ApViewHolder, position: Int) {
        apListViewHolder.bind(items[position], position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ApViewHolder {
        return when (viewType) {
            // Type 0 comes from getItemViewType for AP rows; any other type, in practice 1, builds
            // the add row.
            0 -> createApItemViewHolder(viewGroup)
            else -> createAddButtonViewHolder(viewGroup)
        }
    }

    private fun createAddButtonViewHolder(viewGroup: ViewGroup): ApViewHolder {
        val binding =
            WifiApAddItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ApViewHolder.AddButtonViewHolder(binding, eventSender)
    }

    private fun createApItemViewHolder(viewGroup: ViewGroup): ApViewHolder {
        val binding =
            WifiApItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ApViewHolder.ApItemViewHolder(binding, eventSender)
    }

    /**
     * Update AP list
     */
    fun updateApList(apList: List<ApValue>) {
        // Saved before clearing so the same add row is put back at the end; for example, three APs
        // give items AP, AP, AP, add and a count of 4.
        val addButton = items[items.size - 1]
        items.clear()
        for (apValue in apList) {
            items.add(ListItem.ApItem(apValue, eventSender))
        }
        items.add(addButton)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ListItem.ApItem -> 0
            is ListItem.AddButtonItem -> 1
        }
    }

    sealed class ListItem {
        data class ApItem(val apInfo: ApValue, private val eventSender: EventListener) : ListItem() {
            override fun toString(): String = "APItem(apInfo=$apInfo, eventSender=$eventSender)"
        }

        data class AddButtonItem(private val eventSender: EventListener) : ListItem()
    }

    sealed class UiEvent {
        class ItemClick(val position: Int) : UiEvent()
        object AddButtonClick : UiEvent()
    }

    interface EventListener {
        fun onEvent(event: UiEvent)
    }
}
