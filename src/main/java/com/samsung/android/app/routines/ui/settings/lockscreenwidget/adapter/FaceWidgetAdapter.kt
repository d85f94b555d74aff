/*
 * Binds the lock screen widget list to a RecyclerView: routine rows use a draggable holder and
 * every other item uses the add row. The adapter keeps the caller's list instance, so drag moves
 * made through onItemDrag reorder that same list. Edit mode and position display are flags passed
 * into each bind, and the add row is also told whether the routine limit is reached.
 */
package com.samsung.android.app.routines.ui.settings.lockscreenwidget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.ui.R
import com.samsung.android.app.routines.ui.util.list.ListMoveUtil
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.FaceWidgetItem
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.callback.ItemDragListener
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.callback.ViewHolderCallback
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.callback.WidgetListener
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding.AddItemFaceWidgetBinding
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding.ShowFaceWidgetItemBinding

class FaceWidgetAdapter(
    faceWidgetItemList: MutableList<FaceWidgetItem>,
    private var eventListener: WidgetListener,
    private val dragListener: ViewHolderCallback,
) : RecyclerView.Adapter<ItemViewHolder>(), ItemDragListener {

    companion object {
        private const val TAG = "FaceWidgetAdapter"
    }

    private var editMode = false
    private var showPosition = false
    /**
     * Same instance as the constructor argument; no copy is made.
     */
    private var items: MutableList<FaceWidgetItem> = faceWidgetItemList

    // At most four routines can be placed on the face widget
    private fun isLimitReached(): Boolean {
        // Only items flagged isFaceWidgetItem are counted, so the add item is excluded; four
        // routines give true.
        val count: Int = items.filter { it.isFaceWidgetItem }.size
        return count >= 4
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item: FaceWidgetItem = items[position]
        if (holder is ItemViewHolder.DraggableItemViewHolder) {
            holder.bind(item, items.size, showPosition, eventListener, editMode)
            // The last row hides its divider; with 3 items, only position 2 does.
            if (position >= itemCount - 1) {
                holder.binding.faceWidgetDivider.visibility = View.GONE
            } else {
                holder.binding.faceWidgetDivider.visibility = View.VISIBLE
            }
        } else if (holder is ItemViewHolder.AddItemViewHolder) {
            // The limit is recomputed on each bind, so the add row reflects the current routine
            // count.
            holder.bind(item, showPosition, eventListener, editMode, isLimitReached())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // View type 0 is a routine item, anything else is the add button
        return when (viewType) {
            0 -> {
                val binding = ShowFaceWidgetItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemViewHolder.DraggableItemViewHolder(binding, dragListener)
            }

            else -> {
                val binding = AddItemFaceWidgetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemViewHolder.AddItemViewHolder(binding)
            }
        }
    }

    fun setEditMode(isEditMode: Boolean) {
        // There is no notify call here, so rows already bound keep the old mode until they are
        // rebound.
        editMode = isEditMode
    }

    fun setShowPosition(isShow: Boolean) {
        showPosition = isShow
        // Rebinds every row, because each holder receives showPosition in bind.
        notifyDataSetChanged()
    }

    /**
     * Called for each step of a drag. It hands items and both positions to ListMoveUtil.move,
     * notifies the move, and announces the 1-based target, so toPosition 0 is read as position 1.
     * Returning true reports the move as handled.
     */
    override fun onItemDrag(fromPosition: Int, toPosition: Int, view: View): Boolean {
        ListMoveUtil.move(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)

        view.announceForAccessibility(
            view.context.getString(
                R.string.routine_lockscreen_widget_position_description,
                toPosition + 1
            )
        )
        RoutineLog.debug(
            TAG,
            "onItemMoved() - move position:$fromPosition to targetPosition:$toPosition"
        )

        return true
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns 0 for routine items and 1 otherwise, matching the branches in
        // onCreateViewHolder.
        return if (items[position].isFaceWidgetItem) {
            0
        } else {
            1
        }
    }
}
