/*
 * A RecyclerView whose height is capped at a whole number of keyword rows, chosen by device type
 * and orientation; onMeasure discards the height spec it receives and substitutes that cap.
 */
package com.samsung.android.app.routines.preloadproviders.common.keyword

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.resources3.DimensionIds

class KeywordRecyclerView : RecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Height in pixels of the given number of keyword item rows, e.g. 3 rows of 48 px items give
     * 144 px.
     */
    private fun getRowHeight(row: Int): Int {
        return row * context.resources.getDimensionPixelSize(DimensionIds.routine_message_keyword_item_height)
    }

    /**
     * AT_MOST lets the list be shorter than the cap; orientations other than portrait and
     * landscape return 0, an UNSPECIFIED spec with no size.
     */
    private fun getHeightMeasureSpec(): Int {
        val LPEarly2021 = DeviceUtils.isTablet()
        val orientation = context.resources.configuration.orientation
        return when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // When DeviceUtils.isTablet() is true the cap is 6 rows in portrait and 1 in
                // landscape, otherwise 3 and 2.
                val row = if (LPEarly2021) 6 else 3
                MeasureSpec.makeMeasureSpec(getRowHeight(row), MeasureSpec.AT_MOST)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                val row = if (LPEarly2021) 1 else 2
                MeasureSpec.makeMeasureSpec(getRowHeight(row), MeasureSpec.AT_MOST)
            }
            else -> 0
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val heightMeasureSpec = getHeightMeasureSpec()
        super.onMeasure(widthSpec, heightMeasureSpec)
    }

}
