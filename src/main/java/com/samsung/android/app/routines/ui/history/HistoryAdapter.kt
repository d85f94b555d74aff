/*
 * Shows routine history in a RecyclerView as subheaders, history rows and one optional closing
 * description. getItemViewType classifies each position, onCreateViewHolder inflates the matching
 * binding layout, and onBindViewHolder passes the item and the selection mode. For history rows,
 * the bind also says whether the row opens or closes a group. The list is held by reference, so
 * the caller owns its contents and must notify the adapter of changes.
 */
package com.samsung.android.app.routines.ui.history

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.ui.LayoutResources

internal class HistoryAdapter(private val historyItemList: ArrayList<RoutineHistoryItem>, private val eventListener: HistoryEventListener) : RecyclerView.Adapter<RoutineHistoryViewHolder>() {

    private var isSelectionMode = false

    /**
     * A row ends its group when the next entry is a subheader or the closing description, and the
     * final entry returns false. For [subheader, item, item, subheader], position 2 is last in its
     * group and position 1 is not.
     */
    private fun isLastInGroup(position: Int): Boolean {
        return (position < historyItemList.size - 1
                && (isPlainItem(position + 1) || getItemViewType(position + 1) == 2))
    }

    private fun isPlainItem(position: Int): Boolean {
        return getItemViewType(position) == 0
    }

    /**
     * A row starts a group only when directly preceded by a subheader, so position 0 is never
     * first.
     */
    private fun isFirstInGroup(position: Int): Boolean {
        return position > 0 && isPlainItem(position - 1)
    }

    override fun onBindViewHolder(viewHolder: RoutineHistoryViewHolder, position: Int) {
        val item = historyItemList[position]
        when (viewHolder) {
            is RoutineHistoryViewHolder.SubheaderViewHolder -> {
                viewHolder.bind(item, isSelectionMode)
            }
            is RoutineHistoryViewHolder.LastDescriptionViewHolder -> {
                viewHolder.bind(item, isSelectionMode)
            }
            is RoutineHistoryViewHolder.RoutineViewHolder -> {
                viewHolder.bind(item, isFirstInGroup(position), isLastInGroup(position), isSelectionMode)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutineHistoryViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewHolder =
                when (viewType) {
                    0 -> {
                        // Subheader and history holders get the event listener, while the closing
                        // description gets none.
                        val historyHolder: RoutineHistoryViewHolder = RoutineHistoryViewHolder.SubheaderViewHolder(DataBindingUtil.inflate(inflater, LayoutResources.routine_settings_history_subheader, parent, false), eventListener)
                        historyHolder
                    }
                    2 -> {
                        val historyHolder: RoutineHistoryViewHolder = RoutineHistoryViewHolder.LastDescriptionViewHolder(DataBindingUtil.inflate(inflater, LayoutResources.routine_settings_history_last_description, parent, false))
                        historyHolder
                    }
                    else -> {
                        val historyHolder: RoutineHistoryViewHolder = RoutineHistoryViewHolder.RoutineViewHolder(DataBindingUtil.inflate(inflater, LayoutResources.routine_settings_history_item, parent, false), eventListener)
                        historyHolder
                    }
                }
        return viewHolder
    }

    // 0: subheader, 1: history item, 2: closing description at the end of the list
    override fun getItemViewType(position: Int): Int {
        // A non-history entry counts as the closing description only at the final index: in a
        // five-entry list, a non-history entry at index 4 is type 2 and one at index 2 is type 0.
        return if (historyItemList[position].isHistoryItem) {
            1
        } else if (position == historyItemList.size - 1
                && !historyItemList[position].isHistoryItem) {
            2
        } else {
            0
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectionMode(selectionMode: Boolean) {
        isSelectionMode = selectionMode
        // Every row shows or hides its selection state, so the whole list is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return historyItemList.size
    }
}
