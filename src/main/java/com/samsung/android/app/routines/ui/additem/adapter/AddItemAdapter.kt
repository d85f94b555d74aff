/*
 * RecyclerView adapter that maps each category item subtype to a view type code and creates the
 * matching view holder for that code. setItems strips placeholder and search-history entries
 * before it stores the list and redraws, so those two subtypes never reach binding. Binding a
 * condition or action row also reports that item's tag to the optional listener, which is attached
 * separately through setListener.
 */
package com.samsung.android.app.routines.ui.additem.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.ui.events.UiEventSink
import com.samsung.android.app.routines.ui.add.list.AddItemViewHolder
import com.samsung.android.app.routines.ui.add.list.CategoryItem
import com.samsung.android.app.routines.ui.databinding.AddItemBinding
import com.samsung.android.app.routines.ui.databinding.AddItemCategoryBinding
import com.samsung.android.app.routines.ui.databinding.AddTitleBinding

class AddItemAdapter(
    private val eventSender: UiEventSink,
    private var showCategoryTitle: Boolean,
    private var showDivider: Boolean,
): RecyclerView.Adapter<AddItemViewHolder>() {

    private val items: MutableList<CategoryItem> = mutableListOf()
    override fun getItemCount(): Int = items.size
    /**
     * Ids come from each item's own stable id rather than from its position.
     */
    override fun getItemId(position: Int): Long = items[position].getStableId()

    private var listener: OnShowListener? =null

    /**
     * These codes must agree with the cases in onCreateViewHolder and onBindViewHolder. Codes 5
     * and 6 have no dedicated holder and would fall to the title holder, though setItems removes
     * those items first.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position]){
            is CategoryItem.Title -> 0
            is CategoryItem.Condition -> 1
            is CategoryItem.Action -> 2
            is CategoryItem.ConditionCategory -> 3
            is CategoryItem.ActionCategory -> 4
            is CategoryItem.SearchHistory -> 5
            is CategoryItem.Placeholder -> 6
            is CategoryItem.SuggestedAction -> 7
        }
    }

    override fun onBindViewHolder(holder: AddItemViewHolder, position: Int) {
        holder.bind(items, position)
        holder.binding.executePendingBindings()
        // Tags are reported on every bind, so a row that scrolls back into view reports its tag
        // again.
        when (getItemViewType(position)) {
            1 -> {
                listener?.onTagSelected((items[position] as CategoryItem.Condition).condition.tag)
            }
            2 -> {
                listener?.onTagSelected((items[position] as CategoryItem.Action).action.tag)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> AddItemViewHolder.TitleViewHolder(
                AddTitleBinding.inflate(inflater, parent, false)
            )
            1 -> AddItemViewHolder.ConditionViewHolder(
                AddItemBinding.inflate(inflater,parent,false),
                eventSender
            )
            2 -> AddItemViewHolder.ActionViewHolder(
                AddItemBinding.inflate(inflater,parent,false),
                eventSender
            )
            // Both category codes share one holder, which takes the divider and title flags as
            // they stand when the holder is created.
            3, 4 -> AddItemViewHolder.CategoryViewHolder(
                AddItemCategoryBinding.inflate(inflater,parent,false),
                showCategoryTitle,
                showDivider,
                eventSender
            )
            7 -> AddItemViewHolder.SuggestedActionViewHolder(
                AddItemBinding.inflate(inflater,parent,false),
                eventSender
            )
            else -> AddItemViewHolder.TitleViewHolder(AddTitleBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The incoming list is copied before filtering, so the caller's list is left untouched.
     */
    fun setItems(newItems: List<CategoryItem>) {
        val items = newItems.toMutableList()
        removeDecorativeItems(items)

        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    /**
     * Unlike setShowCategoryTitle, this requests no redraw, so only holders created later receive
     * the new value.
     */
    fun setShowDivider(showDivider: Boolean) {
        this.showDivider = showDivider
    }

    fun setShowCategoryTitle(showCategoryTitle: Boolean) {
        this.showCategoryTitle = showCategoryTitle
        notifyDataSetChanged()
    }

    fun setListener(listener: OnShowListener) {
        this.listener = listener
    }

    /**
     * Mutates the passed list in place and returns that same list. For example, [Title,
     * Placeholder, Condition, SearchHistory] becomes [Title, Condition].
     */
    private fun removeDecorativeItems(items: MutableList<CategoryItem>): MutableList<CategoryItem> {
        val placeholderItems = items.filterIsInstance<CategoryItem.Placeholder>()
        val searchHistoryItems = items.filterIsInstance<CategoryItem.SearchHistory>()

        items.removeAll(placeholderItems)
        items.removeAll(searchHistoryItems)
        return items
    }

    interface OnShowListener{
        fun onTagSelected(tag: String)
    }
}
