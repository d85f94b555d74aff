/*
 * Feeds a fixed list of FakeCondition items to a RecyclerView, with one ConditionViewHolder per
 * row, each handed the same FakeConditionListener.
 */
package com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.domainmodel.core.condition.FakeCondition
import com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger.databinding.FakeConditionItemBinding

class FakeConditionAdapter(
    private val items: List<FakeCondition>,
    private val listener: FakeConditionListener
) : RecyclerView.Adapter<ConditionViewHolder>() {

    /**
     * Finds the item by equality and, if present, notifies its position as changed so the row is
     * rebound; the list itself is left as is, and an absent item does nothing.
     */
    fun removeItem(item: FakeCondition) {
        items.indexOf(item).takeIf { it != -1 }?.also {
            notifyItemChanged(it)
        }
    }

    override fun onBindViewHolder(holder: ConditionViewHolder, position: Int) {
        holder.bindItem(items[position])
        // Applies pending data-binding changes now, so the recycled row shows the new item at
        // once.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConditionViewHolder {
        return FakeConditionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                ConditionViewHolder(this, listener)
            }
    }

    override fun getItemCount(): Int = items.size
}
