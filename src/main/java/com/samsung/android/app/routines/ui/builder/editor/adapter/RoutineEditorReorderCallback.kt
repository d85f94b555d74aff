/*
 * Drives drag-to-reorder of action rows in a RecyclerView through ItemTouchHelper. Only removable
 * action holders can be picked up, and they move only up or down past other removable ones. Each
 * accepted step goes straight to the adapter listener. The start position is kept until clearView,
 * which restores backgrounds and reports one overall move to the view model listener.
 */
package com.samsung.android.app.routines.ui.builder.editor.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.ui.DrawableResources

/**
 * Both parameters share one interface but get different calls: adapter gets every step plus drag
 * start and end, viewModel only the final move.
 */
class RoutineEditorReorderCallback(private val adapter: ReorderListener, private val viewModel: ReorderListener) :
    ItemTouchHelper.Callback() {

    /**
     * Adapter position where the current drag began; null when no drag is in progress.
     */
    private var fromPosition: Int? = null

    private fun highlightViewHolder(viewHolder: RecyclerView.ViewHolder?, backgroundRes: Int) {
        (viewHolder as? RoutineEditorItemViewHolder.ActionViewHolder)?.itemBinding()?.itemLayout?.apply {
            this.background = this.context.getDrawable(backgroundRes)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                RoutineLog.debug(TAG, "onSelectedChanged: ACTION_STATE_IDLE")
                adapter.onDragEnd()
            }

            ItemTouchHelper.ACTION_STATE_DRAG -> {
                RoutineLog.debug(TAG, "onSelectedChanged: ACTION_STATE_DRAG")
                highlightViewHolder(viewHolder, DrawableResources.editor_item_rounded_with_stroke_color_background)
                adapter.onDragStart()
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        highlightViewHolder(viewHolder, DrawableResources.rounded_add_button_layout_bg)
        fromPosition?.let { from ->
            RoutineLog.debug(TAG, "clearView: from $from to ${viewHolder.adapterPosition}")
            highlightViewHolder(
                recyclerView.findViewHolderForAdapterPosition(from),
                DrawableResources.rounded_add_button_layout_bg
            )
            // For a drag through steps 2→3, 3→4 and 4→5 the adapter saw three moves, but the view
            // model gets one call, from 2 to 5.
            viewModel.onItemMoved(from, viewHolder.adapterPosition, recyclerView.context)
        }
        fromPosition = null
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Returning 0 allows neither drag nor swipe, so non-action rows and non-removable action
        // rows stay in place.
        if (viewHolder is RoutineEditorItemViewHolder.ActionViewHolder) {
            if (viewHolder.isRemovable.not()) return 0
        } else {
            return 0
        }
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        targetViewHolder: RecyclerView.ViewHolder
    ): Boolean {
        // Only the first step of a drag records the start, and it is recorded before the checks
        // below, so it stays set even if this step is refused.
        if (fromPosition == null) {
            fromPosition = viewHolder.adapterPosition
        }
        if (viewHolder::class != targetViewHolder::class) return false
        if ((targetViewHolder as? RoutineEditorItemViewHolder.ActionViewHolder)?.isRemovable == false) return false

        adapter.onItemMoved(viewHolder.adapterPosition, targetViewHolder.adapterPosition)
        RoutineLog.debug(TAG, "onMove: ${viewHolder.adapterPosition} to ${targetViewHolder.adapterPosition}")
        return true
    }

    /**
     * Empty because getMovementFlags never enables swiping.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    companion object {
        private const val TAG = "RoutineEditorReorderCallback"
    }
}
