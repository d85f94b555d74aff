/*
 * Adds spacing around routine cards in a RecyclerView. On every layout pass getItemOffsets asks
 * resolveSpanCount for the column count, based on the device and the current screen width. It then
 * hands off to one of three helpers for one, two or three columns. Each helper sets the gaps from
 * the item's adapter position and the layout direction. Bottom offsets stay zero, so vertical
 * spacing comes only from top gaps on rows after the first.
 */
package com.samsung.android.app.routines.ui.main.filter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.ui.DimenResources

/**
 * mIsTabletMode is only passed to resolveSpanCount, where true rules out the three-column layout.
 */
class MyRoutineItemDecoration(private val mIsTabletMode: Boolean) : RecyclerView.ItemDecoration() {

    companion object GridSpanResolver {
        /**
         * Three columns need a tablet, isTabletMode false and at least 375dp of width. Otherwise
         * it is 2 at 250dp or more, else 1. For example, a phone at 360dp gets 2 and a tablet in
         * tablet mode at 600dp also gets 2.
         */
        fun resolveSpanCount(context: Context, isTabletMode: Boolean): Int {
            // Tablets get three columns on wide screens unless the flag is set
            if (DeviceUtils.isTablet() && !isTabletMode && context.resources.configuration.screenWidthDp >= 375) {
                return 3
            }
            return if (context.resources.configuration.screenWidthDp >= 250) 2 else 1
        }
    }

    /**
     * Single column: no side gaps, and every card after the first gets a top gap of twice the
     * half-gap value, which is one full gap.
     */
    private fun setSingleColumnOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        val index = parent.getChildAdapterPosition(view)
        val context = view.context
        val resource = context.resources

        outRect.left = 0
        outRect.right = 0

        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view with no adapter
        // position, so such a view gets no top gap.
        if (index >= 1) {
            outRect.top = ViewUtils.dpToPx(resource.getInteger(DimenResources.routine_card_gab_half_dp) * 2)
        }
        outRect.bottom = 0
    }

    /**
     * Three columns: the column is index % 3. The last column (2) gets no side gap. Columns 0 and
     * 1 get the full tablet gap on the side facing the next column: right in LTR, left in RTL. For
     * example, index 4 is column 1, so in LTR it gets a right gap and, since 4 >= 3, a top gap.
     */
    private fun setTabletGridOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        val index = parent.getChildAdapterPosition(view)
        val context = view.context
        val resource = context.resources
        val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL

        if (index % 3 == 2) {
            outRect.left = 0
            outRect.right = 0
        } else if (isRtl) {
            outRect.left = ViewUtils.dpToPx(resource.getInteger(DimenResources.routine_card_gab_horizontal_tablet))
            outRect.right = 0
        } else {
            outRect.left = 0
            outRect.right = ViewUtils.dpToPx(resource.getInteger(DimenResources.routine_card_gab_horizontal_tablet))
        }

        // Indexes 0–2 form the first row and get no top gap; every later row is separated by the
        // tablet vertical gap.
        outRect.top = if (index >= 3) ViewUtils.dpToPx(resource.getInteger(DimenResources.routine_card_gab_vertical_tablet)) else 0
        outRect.bottom = 0
    }

    /**
     * Two columns: even indexes are the start column and get a half gap on their end side. Odd
     * indexes are the end column and get a half gap on their start side. The two halves add up to
     * one full gap between the columns, and the outer edges stay zero.
     */
    private fun setPhoneGridOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        val index = parent.getChildAdapterPosition(view)
        val context = view.context
        val resource = context.resources
        val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL

        if (index % 2 == 0) {
            if (!isRtl) {
                outRect.right = ViewUtils.dpToPx(resource.getInteger(DimenResources.routine_card_gab_half_dp))
            } else {
                outRect.left = ViewUtils.dpToPx(resource.getInteger(DimenResources.routine_card_gab_half_dp))
            }
        } else {
            if (!isRtl) {
                outRect.left = ViewUtils.dpToPx(resource.getInteger(DimenResources.routine_card_gab_half_dp))
            } else {
                outRect.right = ViewUtils.dpToPx(resource.getInteger(DimenResources.routine_card_gab_half_dp))
            }
        }

        // Indexes 0 and 1 are the first row; later rows get a full gap (half gap × 2) on top.
        outRect.top = if (index >= 2) ViewUtils.dpToPx(resource.getInteger(DimenResources.routine_card_gab_half_dp) * 2) else 0
        outRect.bottom = 0
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent:
        RecyclerView, state: RecyclerView.State
    ) {
        // The base ItemDecoration zeroes outRect here, so each helper only needs to set the sides
        // it uses.
        super.getItemOffsets(outRect, view, parent, state)

        // The span count is worked out again on each call from the current configuration, so the
        // offsets follow width changes such as rotation.
        when (GridSpanResolver.resolveSpanCount(view.context, mIsTabletMode)) {
            1 -> setSingleColumnOffsets(outRect, view, parent)
            2 -> setPhoneGridOffsets(outRect, view, parent)
            3 -> setTabletGridOffsets(outRect, view, parent)
        }
    }
}
