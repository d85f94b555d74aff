/*
 * Tab layout that picks its tab mode and gravity on every measure pass from the measured widths of
 * its tab labels. onMeasure first styles each tab's text. It then checks whether any single tab,
 * meaning its label plus both margins, reaches an equal share of the available width. Next it sets
 * the margins and sums the widths of all tabs. From these it chooses auto, scrollable or fixed
 * mode, and then fill gravity for fixed mode or center gravity otherwise, before the framework
 * measures the children.
 */
package com.samsung.android.app.routines.ui.main

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.platform.SeslApiWrapper

class MainTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    companion object {
        const val TAG = "MainTabLayout"

        // margin in dp applied to each side of a tab
        const val TAB_MARGIN = 10

        const val TEXT_SIZE = 15f

        /**
         * Returns the label's natural single-pass width, measured with no width limit, so the
         * result is not cut down to the tab's current size.
         */
        private fun measureTextWidth(text: TextView): Int {
            // 0 == MeasureSpec.UNSPECIFIED with no size
            text.measure(0, 0)
            return text.measuredWidth
        }

        /**
         * Returns true as soon as one tab's label width plus twice the margin is at least
         * minWidth, and false for an empty list. Example: at 1080 px wide with 3 tabs, minWidth is
         * 360, so a 300 px label with two 30 px margins (10 dp at 3x density) reaches 360 and
         * gives true.
         */
        private fun checkTabsOverMinWidth(tabList: List<Tab>, minWidth: Int): Boolean {
            if (tabList.isNotEmpty()) {
                val iterator = tabList.iterator()
                while (iterator.hasNext()) {
                    val tabTextView = SeslApiWrapper.getTabTextView(iterator.next())
                    if (measureTextWidth(tabTextView) + ViewUtils.dpToPx(TAB_MARGIN) * 2 >= minWidth) {
                        return true
                    }
                }
            }
            return false
        }

        private fun setTabMargins(tabList: List<Tab>) {
            tabList.forEach { tab ->
                val layoutParams = tab.view.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMarginStart(ViewUtils.dpToPx(TAB_MARGIN))
                layoutParams.setMarginEnd(ViewUtils.dpToPx(TAB_MARGIN))
                tab.view.layoutParams = layoutParams
            }
        }

        private fun styleTabTexts(tabList: List<Tab>) {
            tabList.forEach {
                val tabTextSize = TEXT_SIZE
                val tabTextView = SeslApiWrapper.getTabTextView(it)
                tabTextView.ellipsize = TextUtils.TruncateAt.END
                // Set in sp, so the size follows the user's font scale.
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize)
                ViewUtils.setTextColor(tabTextView)
            }
        }

        /**
         * Sums each label's width plus both margins over all tabs, giving the total compared with
         * the full width to decide whether the tabs need to scroll.
         */
        private fun measureTabsWidth(tabList: List<Tab>): Int {
            var sum = 0
            tabList.forEach {
                val tabTextView = SeslApiWrapper.getTabTextView(it)
                val textWidth = measureTextWidth(tabTextView)
                sum += textWidth + (ViewUtils.dpToPx(TAB_MARGIN) * 2)
            }

            return sum
        }
    }

    private fun getTabList() = mutableListOf<Tab>().apply {
        for (i in 0 until tabCount) {
            getTabAt(i)?.also { tab -> add(tab) }
        }
    }

    private fun updateTabGravity() {
        val gravity = when (tabMode) {
            TabLayout.MODE_FIXED -> TabLayout.GRAVITY_FILL
            else -> TabLayout.GRAVITY_CENTER
        }
        tabGravity = gravity
    }

    /**
     * The order of the cases matters: a single oversized tab wins over the total-width test, so
     * MODE_AUTO is chosen even when the sum of all tabs would fit.
     */
    private fun updateTabMode(hasOverMinWidth: Boolean, width: Int, tabsWidth: Int) {
        val mode = when {
            hasOverMinWidth -> TabLayout.MODE_AUTO
            tabsWidth > width -> TabLayout.MODE_SCROLLABLE
            else -> TabLayout.MODE_FIXED
        }
        tabMode = mode
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val tabList = getTabList()
        RoutineLog.i(TAG, "onMeasure() - width : $width")

        // Styling must run before any measuring, because the text size and ellipsizing change the
        // label widths measured below.
        styleTabTexts(tabList)
        // This is the equal integer share each tab would get in fixed mode, for example 1080 / 4 =
        // 270 px.
        val tabWidth = width / tabCount
        val hasOverMinWidth = checkTabsOverMinWidth(tabList, tabWidth)
        RoutineLog.i(TAG, "onMeasure() - hasOverMinWidth : $hasOverMinWidth")
        setTabMargins(tabList)

        val tabsWidth = measureTabsWidth(tabList)
        updateTabMode(hasOverMinWidth, width, tabsWidth)
        updateTabGravity()

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // reapply the text style after the tab layout has been measured
        styleTabTexts(tabList)
    }
}
