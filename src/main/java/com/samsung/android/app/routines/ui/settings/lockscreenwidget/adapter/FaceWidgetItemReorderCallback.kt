/*
 * Drives drag-to-reorder for the widget list through ItemTouchHelper, with swiping disabled. Each
 * step of a drag in onMove is forwarded to adapter.onItemDrag, while the position where the drag
 * began is kept in selectedFromPosition. When the item is released, clearView restores the row
 * styling, reports the whole move once to activity.onItemDrag, and then resets that field. Both
 * collaborators share the ItemDragListener interface but receive different calls.
 */
package com.samsung.android.app.routines.ui.settings.lockscreenwidget.adapter

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.ui.R
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.callback.ItemDragListener

class FaceWidgetItemReorderCallback(
    private val adapter: ItemDragListener,
    private val activity: ItemDragListener
) : ItemTouchHelper.Callback() {

    /**
     * Set on the first onMove of a gesture and cleared in clearView; null means no move has
     * happened in the current drag.
     */
    private var selectedFromPosition: Int? = null

    private fun updateItemState(viewHolder: RecyclerView.ViewHolder?, drawableResId: Int, mode: Int) {
        // Other holder types cast to null, so every step below is skipped for them.
        val holder = viewHolder as? ItemViewHolder.DraggableItemViewHolder
        when (mode) {
            MODE_CLEAR -> {
                holder?.binding?.faceWidgetDivider?.visibility = View.VISIBLE
            }

            MODE_SELECT -> {
                holder?.binding?.faceWidgetDivider?.visibility = View.GONE
            }
        }
        holder?.binding?.showRoutineLayout?.apply {
            background = context.getDrawable(drawableResId)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Only the start of a drag restyles the row; idle and swipe state changes leave it
        // unchanged.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            updateItemState(viewHolder, R.drawable.editor_item_rounded_with_stroke_color_background, MODE_SELECT)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        updateItemState(viewHolder, R.drawable.rounded_add_button_layout_bg, MODE_CLEAR)

        // Also restores the row now at the starting position, then reports a single move. Steps 0
        // to 1 and 1 to 2 reach the adapter twice but the activity only once, as (0, 2). A drag
        // with no onMove skips this block.
        selectedFromPosition?.let { fromPosition ->
            RoutineLog.debug(
                TAG,
                "clearView: from $fromPosition to ${viewHolder.bindingAdapterPosition}"
            )
            updateItemState(
                recyclerView.findViewHolderForAdapterPosition(fromPosition),
                R.drawable.rounded_add_button_layout_bg,
                MODE_CLEAR
            )
            activity.onItemDrag(
                fromPosition,
                viewHolder.bindingAdapterPosition,
                recyclerView
            )
        }

        selectedFromPosition = null
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Only draggable routine rows may move, and only up or down; the swipe flags are 0.
        if (viewHolder is ItemViewHolder.DraggableItemViewHolder && viewHolder.isDraggable) {
            return makeMovementFlags(dragFlags, 0)
        }
        return 0
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Only draw while the dragged item stays fully inside the list
        val positionY = viewHolder.itemView.top + dY
        val bottomY = positionY + viewHolder.itemView.height

        // Coordinates are relative to the list: a row at top 10 dragged by dY -15 gives -5, so
        // this frame is not drawn and the view keeps its last drawn offset.
        if (positionY <= 0 || bottomY >= recyclerView.height) {
            return
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        targetViewHolder: RecyclerView.ViewHolder
    ): Boolean {
        if (selectedFromPosition == null) {
            selectedFromPosition = viewHolder.bindingAdapterPosition
        }

        // Different holder classes never swap, so a routine row cannot trade places with the add
        // row.
        if (viewHolder::class != targetViewHolder::class) {
            return false
        }

        if (targetViewHolder is ItemViewHolder.DraggableItemViewHolder && !targetViewHolder.isDraggable) {
            return false
        }
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = targetViewHolder.bindingAdapterPosition
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false
        }

        // An out-of-range index during the move is logged, and the step is still reported as done.
        try {
            adapter.onItemDrag(fromPosition, toPosition, recyclerView)
        } catch (e: ArrayIndexOutOfBoundsException) {
            RoutineLog.error(
                TAG,
                "onMove() exception : ${e.message}"
            )
        }
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    companion object {
        private const val TAG = "FaceWidgetItemReorderCallback"
        private const val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        private const val MODE_CLEAR = 0
        private const val MODE_SELECT = 1
    }
}
