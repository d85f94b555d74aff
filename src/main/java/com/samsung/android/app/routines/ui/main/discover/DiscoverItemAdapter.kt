/*
 * Feeds DiscoverItem rows into a RecyclerView. setItemList filters the incoming list, diffs it
 * against the previous one and dispatches the changes, while onCreateViewHolder builds a holder
 * for each view type and onBindViewHolder binds the item at a position. Each of the four listeners
 * goes to its matching holder, and the preset listener reaches them through one PresetItemAdapter
 * shared by all preset holders. setTipCardVisible and setItemsChecked send no notification, so
 * their flags only reach a row on its next bind.
 */
package com.samsung.android.app.routines.ui.main.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.ui.main.recommend.databinding.RecommendPresetBinding
import com.samsung.android.app.routines.ui.main.recommend.databinding.RecommendSuggestionBinding
import com.samsung.android.app.routines.ui.main.recommend.databinding.RecommendTutorialBinding
import com.samsung.android.app.routines.ui.main.recommend.databinding.TipCardListBinding
import com.samsung.android.app.routines.ui.main.discover.listener.PresetListener
import com.samsung.android.app.routines.ui.main.discover.listener.QuickTutorialListener
import com.samsung.android.app.routines.ui.main.discover.listener.RoutineListener
import com.samsung.android.app.routines.ui.main.discover.listener.TagListener
import com.samsung.android.app.routines.ui.main.discover.preset.PresetItemAdapter

class DiscoverItemAdapter(
    tipCardEventListener: TagListener,
    suggestionCardEventListener: RoutineListener,
    presetItemEventListener: PresetListener,
    tutorialCardEventListener: QuickTutorialListener
) : RecyclerView.Adapter<RecommendViewHolder>() {
    private val tipCardListener: TagListener = tipCardEventListener
    private val suggestionListener: RoutineListener = suggestionCardEventListener
    private val presetListener: PresetListener = presetItemEventListener
    private val tutorialListener: QuickTutorialListener = tutorialCardEventListener
    private val presetPresenter: PresetItemAdapter = PresetItemAdapter(presetListener)

    private var tipCardVisible: Boolean = false
    private var itemsChecked: Boolean = true
    private var items: List<DiscoverItem> = emptyList()
    private var presetHolder: RecommendViewHolder.PresetViewHolder? = null

    companion object {
        private const val TAG = "DiscoverFragmentItemAdapter"
    }

    fun setTipCardVisible(visible: Boolean) {
        tipCardVisible = visible
    }

    fun setItemsChecked(checked: Boolean) {
        itemsChecked = checked
    }

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        RoutineLog.debug(TAG, "onBindViewHolder: position=$position")

        holder.staggered = tipCardVisible
        // Every item gets the current checked state on each bind, not only the one being bound;
        // for a PresetItem this replaces its preset list with copies.
        items.forEach { it.setChecked(itemsChecked) }

        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        RoutineLog.debug(TAG, "onCreateViewHolder: viewType=$viewType")

        val inflater = LayoutInflater.from(parent.context)
        // These cases must match the viewType values fixed in DiscoverItem; any other value
        // throws.
        return when (viewType) {
            0 -> RecommendViewHolder.TipCardViewHolder(
                TipCardListBinding.inflate(inflater, parent, false),
                tipCardListener
            )
            1 -> RecommendViewHolder.RoutineSuggestionViewHolder(
                RecommendSuggestionBinding.inflate(inflater, parent, false),
                suggestionListener
            )
            // A new preset holder is created for each request, and the latest one is kept in presetHolder.
            2 -> RecommendViewHolder.PresetViewHolder(
                RecommendPresetBinding.inflate(inflater, parent, false),
                presetPresenter
            ).also {
                presetHolder = it
            }
            3 -> RecommendViewHolder.TutorialViewHolder(
                RecommendTutorialBinding.inflate(inflater, parent, false),
                tutorialListener
            )
            else -> throw Exception("Illegal ViewType")
        }
    }

    fun setItemList(newItems: List<DiscoverItem>) {
        RoutineLog.info(TAG, "setItemList() : ${newItems.size}")

        // A copy of the current list is kept as the old side of the diff before items is replaced.
        val oldItems = ArrayList(items)
        // Empty items are dropped first, such as a SuggestionItem whose routine has no name or a
        // TipCardItem with no cards.
        items = newItems.filterNot { it.isEmpty() }

        val hasPresetData = items.firstOrNull { it is DiscoverItem.PresetItem } != null
        // Example: incoming [tips, suggestion, tutorial] with no PresetItem becomes [tips,
        // suggestion], and the tutorial row is kept only once a later call brings a PresetItem.
        if (!hasPresetData) {
            RoutineLog.warn(TAG, "setItemList() - preset is not loaded yet.")
            // if there is no preset data, ignore the tutorial card.
            items = items.filterNot { it is DiscoverItem.TutorialItem }
        }

        RoutineLog.info(TAG, "setItemList() - after filtering : ${items.size}")

        // Example: old [tips, preset] against new [tips] removes the preset row and leaves the tip
        // row alone if its tags and checked state are unchanged.
        val result = DiffUtil.calculateDiff(DiffCallback(oldItems, items))
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    fun removeItemsByViewType(viewType: Int) {
        // No item is taken out of the list; each position whose item has the given view type is
        // only notified as changed, so it is re-bound.
        items.forEachIndexed { position, item ->
            if (item.viewType == viewType) notifyItemChanged(position)
        }
    }

    private class DiffCallback(private val oldItems: List<DiscoverItem>, private val newItems: List<DiscoverItem>) :
        DiffUtil.Callback() {
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // getOrNull yields null for an index outside either list instead of throwing.
            return oldItems.getOrNull(oldItemPosition) == newItems.getOrNull(newItemPosition)
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Any two items of the same subclass share a viewType, so DiffUtil treats them as the
            // same row.
            return oldItems.getOrNull(oldItemPosition)?.viewType == newItems.getOrNull(newItemPosition)?.viewType
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }
    }
}
