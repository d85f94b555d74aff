/*
 * Turns a list of DetailViewItem rows into RecyclerView rows built from inflated data-binding
 * layouts. getItemViewType maps each item's subtype to an integer, and onCreateViewHolder turns
 * that integer into the matching binding and DetailViewHolder subtype. onBindViewHolder then
 * passes the item, its position and the showFooter flag to the holder. The row list is private and
 * changes only through setItems, which rebinds everything. The integers in the two when blocks
 * must stay in step, because any number onCreateViewHolder does not handle falls through to the
 * title layout.
 */
package com.samsung.android.app.routines.ui.main.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.ui.main.details.ActionItemBinding
import com.samsung.android.app.routines.ui.main.details.ConditionItemBinding
import com.samsung.android.app.routines.ui.main.details.ProfileItemBinding
import com.samsung.android.app.routines.ui.main.details.RecoveryActionItemBinding
import com.samsung.android.app.routines.ui.main.details.RecoveryTitleBaseBinding
import com.samsung.android.app.routines.ui.main.details.DetailTitleBaseBinding
import com.samsung.android.app.routines.ui.main.details.event.EventListener
import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem

/**
 * Only the holders for view types 0, 2 and 3 receive eventSender; the divider, recovery action and
 * title holders are built from their binding alone.
 */
class DetailAdapter(
    private val eventSender: EventListener
) : RecyclerView.Adapter<DetailViewHolder>() {

    private val items: MutableList<DetailViewItem> = mutableListOf()
    /**
     * Read on every bind and passed to setActive. Assigning it does not notify the adapter, so
     * rows already on screen keep the old value until they are bound again.
     */
    var showFooter: Boolean = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DetailViewHolder {
        // Each inflate call passes parent with attachToRoot false, so the layout params come from
        // the RecyclerView while RecyclerView attaches the view itself.
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                DetailViewHolder.RoutineViewHolder(
                    ProfileItemBinding.inflate(layoutInflater, parent, false),
                    eventSender
                )
            }
            2 -> {
                DetailViewHolder.ExclamationViewHolder(
                    ConditionItemBinding.inflate(layoutInflater, parent, false),
                    eventSender
                )
            }
            3 -> {
                DetailViewHolder.ValidTpoViewHolder(
                    ActionItemBinding.inflate(layoutInflater, parent, false),
                    eventSender
                )
            }
            4 -> {
                DetailViewHolder.DividerViewHolder(
                    RecoveryTitleBaseBinding.inflate(layoutInflater, parent, false)
                )
            }
            5 -> {
                DetailViewHolder.DetailItemViewHolder(
                    RecoveryActionItemBinding.inflate(layoutInflater, parent, false)
                )
            }
            // Title (1) and any unknown type
            else -> {
                DetailViewHolder.HeaderViewHolder(
                    DetailTitleBaseBinding.inflate(layoutInflater, parent, false)
                )
            }

        }
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        holder.bind(items[position], position)
        // Runs after bind for each row, with the same adapter-wide showFooter value at every
        // position.
        holder.setActive(showFooter)
        // @TODO why binding is required?
        holder.binding.executePendingBindings()
    }

    /**
     * The given rows are added to the adapter's own list, so later changes to the caller's list do
     * not reach the adapter. notifyDataSetChanged then rebinds every row without item-level
     * animations.
     */
    fun setItems(detailViewItems: List<DetailViewItem>) {
        items.clear()
        items.addAll(detailViewItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    // View types: 0 profile, 1 title, 2 condition, 3 action, 4 recovery title, 5 recovery action
    override fun getItemViewType(position: Int): Int {
        // This when has no else branch because it is exhaustive over the sealed DetailViewItem, so
        // adding a subtype will not compile here until it gets a view type.
        return when (items[position]) {
            is DetailViewItem.ProfileItem -> 0
            is DetailViewItem.ConditionItem -> 2
            is DetailViewItem.ActionItem -> 3
            is DetailViewItem.TitleItem -> 1
            is DetailViewItem.DividerItem -> 4
            is DetailViewItem.RecoveryActionItem -> 5
        }
    }
}
