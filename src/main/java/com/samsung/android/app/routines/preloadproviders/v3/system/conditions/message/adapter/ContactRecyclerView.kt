/*
 * Caps the list's measured height at two contact rows, while a shorter list keeps its own smaller
 * height.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.adapter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.R

class ContactRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private fun getRowsHeight(maxItemVisible: Int) : Int {
        // The row height comes from routine_contact_viewholder_height, so 2 rows gives a cap of
        // twice that dimension.
        return context.resources.getDimensionPixelSize(R.dimen.routine_contact_viewholder_height) * maxItemVisible
    }

    // Limits the list to at most two contact rows.
    private fun getHeightMeasureSpec(): Int {
        return MeasureSpec.makeMeasureSpec(getRowsHeight(2), MeasureSpec.AT_MOST)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's height spec is ignored in favour of the AT_MOST cap.
        super.onMeasure(widthSpec, getHeightMeasureSpec())
    }
}
