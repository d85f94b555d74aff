/*
 * ItemTouchHelper callback that allows drag-only reordering of routine cards within one list type.
 * Long press is off, so a drag starts only when ItemTouchHelper.startDrag is called elsewhere.
 * Selection changes are reported to ItemDragListener as drag start or finish, and each real
 * position change is forwarded with the type. While a card is dragged, onChildDraw paints a
 * stroked placeholder at the card's layout bounds and shows the card's drag stroke. When the card
 * is settled, the stroke is hidden again.
 */
package com.samsung.android.app.routines.ui.main.filter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.main.routinelist.animateVisibility
import com.samsung.android.app.routines.ui.main.routinelist.RoutineViewHolder
import com.samsung.android.app.routines.ui.main.routinetype.RoutineListType

class MyRoutineTouchCallback(
    context: Context?,
    private val type: RoutineListType,
    private val listener: ItemDragListener
) :
    ItemTouchHelper.Callback() {
    /**
     * Null when no context was given; then no placeholder is drawn behind a dragged card.
     */
    private val emptyBackground: Drawable?
    private val clearPaint: Paint

    init {
        emptyBackground = context?.getDrawable(
            DrawableResources.my_routine_main_card_empty_stroke_background
        )
        // CLEAR mode makes any rect drawn with this paint transparent instead of colored.
        clearPaint = Paint().apply {
            this.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    /**
     * Drags never start on long press; they only start through an explicit startDrag call.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    /**
     * Accepting every target lets ItemTouchHelper follow with onMoved, which is where the listener
     * is told about the move.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ): Boolean {
        return true
    }

    /**
     * Only swipe-free drag flags are given, so the non-drag branch here is in practice the idle
     * state after a drag, and it is reported as finished.
     */
    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            RoutineLog.log(
                TAG, "onSelectedChanged: " + "type: " + type + ", drag started"
            )
            listener.onDragStarted(type)
        } else {
            RoutineLog.log(
                TAG, "onSelectedChanged: " + "type: " + type + ", drag finished"
            )
            listener.onDragFinished(type)
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView, viewHolder: ViewHolder
    ): Int {
        // Allow dragging in any direction (up/down/start/end) without swipe
        val dragFlags = ItemTouchHelper.UP or
                ItemTouchHelper.DOWN or
                ItemTouchHelper.START or
                ItemTouchHelper.END

        // Swipe flags are 0, so swiping is never started and onSwiped is never called.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        // A zero dX with no active touch is taken as a card that is no longer dragged, for example
        // once a released card has settled back into place.
        val isCanceled = dX == 0f && !isCurrentlyActive
        // A holder of another type still gets the placeholder drawn; only the drag stroke
        // animation is skipped.
        val routineViewHolder = viewHolder as? RoutineViewHolder
        if (isCanceled) {
            routineViewHolder?.binding?.dragStroke?.let {
                animateVisibility(it, View.GONE)
            }
            // Erases the horizontal strip between the card's right edge shifted by dX and its
            // right edge, across the card's full height.
            drawClearRect(
                canvas,
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat()
            )
            super.onChildDraw(
                canvas,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
            return
        }

        // Draw empty background
        routineViewHolder?.binding?.dragStroke?.let {
            animateVisibility(it, View.VISIBLE)
        }
        // The placeholder uses the view's layout bounds, which do not include the drag
        // translation. Because super then draws the translated card, the card appears to move over
        // the placeholder left at its original slot.
        emptyBackground?.setBounds(
            itemView.left,
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        emptyBackground?.draw(canvas)
        super.onChildDraw(
            canvas,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    private fun drawClearRect(canvas: Canvas?, left: Float, top: Float, right: Float, bottom: Float) {
        canvas?.drawRect(left, top, right, bottom, clearPaint)
    }

    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        fromPos: Int,
        target: ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
        // A move onto the same position is dropped, so the listener only hears about real
        // reorders.
        if (fromPos == toPos) {
            return
        }
        RoutineLog.log(
            TAG, "onMoved: " +
                    "type: " + type +
                    ",from: " + fromPos +
                    ", to: " + toPos
        )
        listener.onItemMoved(type, fromPos, toPos)
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        // Do nothing
    }

    companion object {
        private const val TAG = "MyRoutineItemTouchHelperCallback"
    }
}
