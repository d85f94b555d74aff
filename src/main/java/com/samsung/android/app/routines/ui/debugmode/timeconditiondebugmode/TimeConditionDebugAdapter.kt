/*
 * Shows a list of title/description rows in a RecyclerView. Each row inflates a data-binding
 * layout, and the holder copies one item's text into it.
 */
package com.samsung.android.app.routines.ui.debugmode.timeconditiondebugmode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.ui.debugmode.timeconditiondebugmode.databinding.ViewholderTimeConditionDebugItemBinding

class TimeConditionDebugAdapter : RecyclerView.Adapter<TimeConditionDebugViewHolder>() {

    private var items: List<TimeConditionDebugItem> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TimeConditionDebugViewHolder {
        return TimeConditionDebugViewHolder(
            ViewholderTimeConditionDebugItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TimeConditionDebugViewHolder, position: Int) {
        holder.bind(items[position])
        // Applies the binding's pending changes now rather than on a later frame, so the row shows
        // this item's text as soon as it is bound.
        holder.binding.executePendingBindings()
    }

    fun setItems(items: List<TimeConditionDebugItem>) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size
}
