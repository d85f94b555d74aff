/*
 * Shows a fixed list of QuickTutorialHolder entries, one inflated quick tutorial item row each.
 * Every row's view holder gets the shared listener.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.main.discover.listener.QuickTutorialListener
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.QuickTutorialHolder

class QuickTutorialListAdapter(
    private var itemList: List<QuickTutorialHolder>,
    private var expanded: Boolean,
    private val listener: QuickTutorialListener
) :
    RecyclerView.Adapter<QuickTutorialViewHolder>() {

    /**
     * Every row is bound with the same expanded flag given to the constructor.
     */
    override fun onBindViewHolder(viewHolder: QuickTutorialViewHolder, position: Int) {
        (viewHolder).bind(itemList[position], expanded)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickTutorialViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                LayoutResources.quick_tutorial_item,
                parent,
                false
            )
        return QuickTutorialViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
