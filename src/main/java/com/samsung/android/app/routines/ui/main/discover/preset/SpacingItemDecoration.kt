/*
 * Adds spacing between preset cards. In a linear layout every card except the first gets a 28dp
 * top gap. In a staggered grid, cards past the first row get 24dp above, span 0 gets 10dp on its
 * right, and any other span gets 10dp on its left, giving a 20dp gutter between two columns. Other
 * layout managers get no offset.
 */
package com.samsung.android.app.routines.ui.main.discover.preset

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.samsung.android.app.routines.resources.display.ViewUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        when (val layoutManager = parent.layoutManager) {
            is LinearLayoutManager -> {
                // A view being removed reports NO_POSITION (-1), which is not 0, so it also gets
                // the gap.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = ViewUtils.dpToPx(28)
                }
            }
            is StaggeredGridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                // The cast requires the view's layout params to be staggered grid params.
                val spanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
                val position = parent.getChildAdapterPosition(view)
                // Every row but the first gets a top gap
                if (position >= spanCount) {
                    outRect.top = ViewUtils.dpToPx(24)
                }
                if (spanIndex == 0) {
                    outRect.right = ViewUtils.dpToPx(10)
                } else {
                    outRect.left = ViewUtils.dpToPx(10)
                }
            }
        }
    }

}
