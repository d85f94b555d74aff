/*
 * Feeds the action list editor's RecyclerView from three sources held in the adapter: one header
 * row, the current actions, and a single add-button item whose flags are changed in place. Every
 * count, view type and bind call rebuilds the full row list from these, so the rows are always
 * header, then actions in the given order, then the button. replaceActions is the only method that
 * changes the actions; it snapshots the old rows, swaps in the new actions, and lets DiffUtil send
 * the change notifications.
 */
package com.samsung.android.app.routines.ui.builder.showactionlisteditor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem
import com.samsung.android.app.routines.ui.builder.editor.viewholder.EditorItemCardBinding
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.databinding.AddButtonItemBinding
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.databinding.DescriptionImageItemBinding
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.event.ActionListEventSink

class ShowActionListEditorAdapter(context: Context, private val eventSender: ActionListEventSink) :
    RecyclerView.Adapter<ItemViewHolder>() {

    private val headerItems: List<ShowActionListItem.DescriptionItem> =
        mutableListOf(ShowActionListItem.DescriptionItem)
    /**
     * One shared instance; buildItems and replaceActions change its isEnabled and isBigCard in
     * place rather than creating a new item.
     */
    private val addButtonItem: ShowActionListItem.AddButtonItem =
        ShowActionListItem.AddButtonItem(
            context.getString(StringResourceIds.routine_add_action_item_button_text),
            context.getString(StringResourceIds.routine_add_action_item_subtitle_text),
        )
    private val actionItems: MutableList<ShowActionListItem> = mutableListOf()

    /**
     * Returns a new list on each call; with three actions it holds five rows: the header at 0, the
     * actions at 1 to 3 and the button at 4.
     */
    private fun buildItems(): List<ShowActionListItem> {
        return mutableListOf<ShowActionListItem>().apply {
            addAll(headerItems)
            addAll(actionItems)

            // The add button is disabled once seven actions are in the list
            (addButtonItem.apply {
                isEnabled = actionItems.size < 7
            }).let { add(it) }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(buildItems(), position)
        // Applies the data-binding changes at once, so the row has its new content before
        // RecyclerView measures and draws it.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = buildItems().size

    /**
     * The numbers 0, 1 and 2 must match the branches of onCreateViewHolder, which treats any value
     * other than 1 or 2 as the header.
     */
    override fun getItemViewType(position: Int): Int =
        when (buildItems()[position]) {
            is ShowActionListItem.DescriptionItem -> 0
            is ShowActionListItem.ActionItem -> 1
            is ShowActionListItem.AddButtonItem -> 2
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            1 -> EditorItemCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let {
                ItemViewHolder.ActionViewHolder(it, eventSender)
            }
            2 -> AddButtonItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let {
                ItemViewHolder.AddButtonViewHolder(it, eventSender)
            }
            else -> DescriptionImageItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let {
                ItemViewHolder.DescriptionViewHolder(it)
            }
        }
    }

    fun replaceActions(actions: List<EditorUiItem>) {
        RoutineLog.info("ShowActionListEditorAdapter", "replaceAllActions: updating")
        // The copy is needed because the add button is one mutable object: without it the old list
        // would already hold the new isBigCard and isEnabled values, and DiffUtil would see no
        // change in the button row.
        val oldItems = buildItems().map { it.copy() }
        actionItems.clear()
        actionItems.addAll(actions.map { ShowActionListItem.ActionItem(it) })
        // The big card is shown only while there are no actions; buildItems then sets isEnabled
        // from the new action count.
        addButtonItem.isBigCard = actions.isEmpty()
        DiffUtil.calculateDiff(
            ShowActionListDiffCallback(oldItems, buildItems())
        ).dispatchUpdatesTo(this)
    }

    private class ShowActionListDiffCallback(
        private val oldItems: List<ShowActionListItem>,
        private val newItems: List<ShowActionListItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return when {
                oldItem is ShowActionListItem.DescriptionItem && newItem is ShowActionListItem.DescriptionItem -> true
                oldItem is ShowActionListItem.AddButtonItem && newItem is ShowActionListItem.AddButtonItem ->
                    (oldItem.contentDescription == newItem.contentDescription
                            ) &&
                            (oldItem.isBigCard == newItem.isBigCard) &&
                            (oldItem.isEnabled == newItem.isEnabled)
                // Action rows count as unchanged when the routine item, the label text and the
                // icon are all equal.
                oldItem is ShowActionListItem.ActionItem && newItem is ShowActionListItem.ActionItem -> oldItem.editorItem.routineItem == newItem.editorItem.routineItem && newItem.editorItem.labelText == oldItem.editorItem.labelText && newItem.editorItem.icon == oldItem.editorItem.icon
                else -> false
            }
        }

        /**
         * Rows match by class alone, so any two action rows pair up and areContentsTheSame decides
         * whether the row is redrawn as changed.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition]::class == newItems[newItemPosition]::class
    }
}
