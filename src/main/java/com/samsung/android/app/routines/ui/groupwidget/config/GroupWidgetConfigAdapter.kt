/*
 * Backs the widget config RecyclerView with a mutable list of GroupWidgetConfigItem and uses
 * isConfigItem to pick one of two row layouts. The reorder callback calls onItemMoved during a
 * drag, and that method reorders the same list in place. setEditMode rebinds every row so holders
 * pick up the new mode. Clicks go to the given event listener, and drag starts go to dragHandler.
 */
package com.samsung.android.app.routines.ui.groupwidget.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.ui.groupwidget.config.viewholder.GroupWidgetConfigAddItemBinding
import com.samsung.android.app.routines.ui.groupwidget.config.viewholder.GroupWidgetConfigItemBinding
import com.samsung.android.app.routines.ui.util.list.ListMoveUtil
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.callback.ViewHolderCallback

class GroupWidgetConfigAdapter(
    configItems: MutableList<GroupWidgetConfigItem>,
    private val eventListener: ConfigEventListener,
    private val dragHandler: ViewHolderCallback
) : RecyclerView.Adapter<GroupWidgetViewHolder>(), ItemMoveListener {
    /**
     * Holds the list reference passed in, not a copy, so moves made here also change the caller's
     * list.
     */
    private val configItems: MutableList<GroupWidgetConfigItem> = configItems
    private var editMode: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupWidgetViewHolder {
        // Any view type other than VIEW_TYPE_CONFIG_ITEM gets the add-item layout.
        return if (viewType != VIEW_TYPE_CONFIG_ITEM) {
            val binding = GroupWidgetConfigAddItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GroupWidgetViewHolder.AddItemViewHolder(binding)
        } else {
            val binding = GroupWidgetConfigItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GroupWidgetViewHolder.ConfigItemViewHolder(binding, dragHandler)
        }
    }

    override fun onBindViewHolder(holder: GroupWidgetViewHolder, position: Int) {
        val item = configItems[position]
        if (holder is GroupWidgetViewHolder.ConfigItemViewHolder) {
            // isLast is true only when position equals itemCount - 1, for example position 4 with
            // 5 items. The holder then hides its divider.
            holder.bind(item, itemCount, editMode, position >= itemCount - 1, eventListener)
        } else if (holder is GroupWidgetViewHolder.AddItemViewHolder) {
            holder.bind(item, editMode, eventListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (configItems[position].isConfigItem) VIEW_TYPE_CONFIG_ITEM else VIEW_TYPE_ADD_ITEM
    }

    override fun getItemCount(): Int {
        return configItems.size
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        // A full refresh is needed because edit mode changes the drag handles, click listeners and
        // drag eligibility on every row.
        notifyDataSetChanged()
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int, recyclerView: View) {
        // The list must be reordered before notifyItemMoved so that later binds and
        // getItemViewType read the items at their new positions.
        ListMoveUtil.move(configItems, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        RoutineLog.info(TAG, "onItemMoved - move " + fromPosition + " to " + toPosition)
    }

    companion object {
        private const val TAG = "GroupWidgetConfigAdapter"
        private const val VIEW_TYPE_CONFIG_ITEM = 0
        private const val VIEW_TYPE_ADD_ITEM = 1
    }
}
