/*
 * Holds one inflated debug row and copies an item's title and description into its text views.
 * binding is public so the adapter can flush the row's pending changes.
 */
package com.samsung.android.app.routines.ui.debugmode.timeconditiondebugmode

import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.ui.debugmode.timeconditiondebugmode.databinding.ViewholderTimeConditionDebugItemBinding

class TimeConditionDebugViewHolder(val binding: ViewholderTimeConditionDebugItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TimeConditionDebugItem) {
        binding.title.text = item.title
        binding.description.text = item.description
    }
}
