/*
 * Binds a list of TipCard2 items to tip card views and keeps the view that contains the
 * RecyclerView as tall as the last bound card. Each bind passes the item count and the expanded
 * flag to the holder, then posts a height sync. The container reference is taken in
 * onAttachedToRecyclerView, so attachment must happen before any posted sync runs.
 */
package com.samsung.android.app.routines.ui.main.tipcard2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.main.util.TextInputListener

class TipCardAdapter(
    tipCardUiDataList: List<TipCard2>,
    private val itemEvent: TextInputListener
): RecyclerView.Adapter<TipCardViewHolder>() {
    private var tipCardUiDataList = tipCardUiDataList
    /**
     * This is the RecyclerView's parent view, and its layout height is the one resized here.
     */
    private lateinit var tipCardViewPager: ViewGroup
    private var expanded = false

    override fun onBindViewHolder(holder: TipCardViewHolder, position: Int) {
        holder.bind(tipCardUiDataList[position], itemCount, expanded)
        syncPagerHeight(holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipCardViewHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(LayoutResources.routine_tip_card_layout, parent, false)
        return TipCardViewHolder(itemEvent, binding)
    }

    /**
     * Only swaps the list. The shown cards change on the next bind, for example after setExpanded
     * calls notifyDataSetChanged.
     */
    fun setTipCardUiDataList(tipCardUiDataList: List<TipCard2>) {
        this.tipCardUiDataList = tipCardUiDataList
    }

    //Sync the view pager's height with the child view's height
    fun syncPagerHeight(tipCardView: View) {
        // Posting defers the work until the card has been laid out, so its width is known. The
        // card is measured at that exact width with an unconstrained height. The parent's layout
        // params are reassigned only when the height differs, which avoids a relayout on every
        // bind.
        tipCardView.post {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(tipCardView.width,
                View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            tipCardView.measure(widthSpec, heightSpec)

            val lp = tipCardViewPager.layoutParams
            if(lp.height != tipCardView.measuredHeight) {
                lp.height = tipCardView.measuredHeight
                tipCardViewPager.layoutParams = lp
            }
        }
    }

    /**
     * This rebinds every card so that the alpha and clickability follow the new flag.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int  = tipCardUiDataList.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        tipCardViewPager = recyclerView.parent as ViewGroup
    }
}
