/*
 * Drives drag reordering of the config list through ItemTouchHelper. During a drag, each accepted
 * onMove step reorders the adapter at once, and the first source position is remembered. When the
 * drag ends, clearView restores the rows' look and reports one move, from that first position to
 * the final one, to the activity listener. Only ConfigItemViewHolder rows with isDragEnabled can
 * be dragged or dropped onto, and swiping is off.
 */
package com.samsung.android.app.routines.ui.groupwidget.config

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.groupwidget.config.GroupWidgetViewHolder.ConfigItemViewHolder

internal class GroupWidgetConfigItemReorderCallback(private val adapter: ItemMoveListener, private val activity: ItemMoveListener) : ItemTouchHelper.Callback() {
    /**
     * Set by the first onMove of a drag and cleared in clearView. While it is null, clearView
     * reports no move.
     */
    private var fromPosition : Int? = null

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                // Only the start of a drag restyles the row. The end of a drag is handled in
                // clearView, because onSelectedChanged receives a null viewHolder for the idle
                // state.
                updateItemViews(viewHolder, DrawableResources.editor_item_rounded_with_stroke_color_background, 1)
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        updateItemViews(viewHolder, DrawableResources.rounded_add_button_layout_bg, 0)
        fromPosition?.let { from ->
            RoutineLog.info(TAG, "clearView: from $from to ${viewHolder.adapterPosition}")
            // The row now at the starting position is reset as well. If that position is off
            // screen the holder is null, and updateItemViews ignores it.
            updateItemViews(recyclerView.findViewHolderForAdapterPosition(from), DrawableResources.rounded_add_button_layout_bg, 0)
            // The activity receives one net move. For example, a drag from 0 through 1 to 2
            // reports (0, 2), while the adapter has already received (0, 1) and (1, 2).
            activity.onItemMoved(from, viewHolder.adapterPosition, recyclerView)
        }
        // Cleared so that the next drag records its own start.
        fromPosition = null
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        return when {
            viewHolder is ConfigItemViewHolder -> {
                // Returning 0 makes undraggable routine rows and the add row impossible to drag.
                if (viewHolder.isDragEnabled) makeMovementFlags(dragFlags, 0) else 0
            }
            else -> 0
        }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val currentTop = viewHolder.itemView.top + dY
        val currentBottom = (viewHolder.itemView.top + dY + viewHolder.itemView.height)
        // Frames that would draw the row above the list's top or below its bottom are skipped. The
        // row then keeps its last in-range offset and is not drawn outside the list.
        if (currentTop > 0 && currentBottom < recyclerView.height) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, targetViewHolder: RecyclerView.ViewHolder): Boolean {
        // Recorded before the checks below, so the start position is set even if the first move is
        // rejected.
        if (fromPosition == null) {
            fromPosition = viewHolder.adapterPosition
        }
        // Refuses a drop onto a different row kind, for example a routine row onto the add row.
        if (viewHolder::class != targetViewHolder::class) {
            return false
        }
        when (targetViewHolder) {
            is ConfigItemViewHolder -> {
                if (!targetViewHolder.isDragEnabled) {
                    return false
                }
            }
        }
        val fromPos = viewHolder.adapterPosition
        val toPos = targetViewHolder.adapterPosition
        // A holder that is mid-layout has no adapter position, and the move is refused then.
        if (fromPos == RecyclerView.NO_POSITION || toPos == RecyclerView.NO_POSITION) {
            return false
        }
        // An index error during the adapter move is logged, and true is still returned, so the
        // drag carries on.
        try {
            adapter.onItemMoved(fromPos, toPos, recyclerView)
        } catch (e: ArrayIndexOutOfBoundsException) {
            RoutineLog.error(TAG, "onMove() exception : ${e.message}")
        }
        return true
    }

    /**
     * getMovementFlags enables no swipe directions, so ItemTouchHelper never starts a swipe.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    /**
     * Values other than 0 and 1 leave the divider as it is. The background is set on any
     * ConfigItemViewHolder, and other holder kinds or null are ignored.
     */
    private fun updateItemViews(viewHolder: RecyclerView.ViewHolder?, drawableId: Int, visibility: Int) {
        // 0 shows the divider, 1 hides it
        when (visibility) {
            0 -> (viewHolder as? ConfigItemViewHolder)?.configItemBinding?.divider?.visibility = android.view.View.VISIBLE
            1 -> (viewHolder as? ConfigItemViewHolder)?.configItemBinding?.divider?.visibility = android.view.View.GONE
        }
        (viewHolder as? ConfigItemViewHolder)?.configItemBinding?.container?.let { layout ->
            layout.background = layout.context.getDrawable(drawableId)
        }
    }

    private companion object {
        private const val TAG = "GroupWidgetConfigItemReorderCallback"
    }
}
