/*
 * Holds one ViewHolder per discover card type, each filling its binding from the matching
 * `DiscoverItem`. The adapter sets `staggered` before calling `bind`. The preset and tutorial
 * holders read it to choose a two-column or a one-column layout. Click callbacks go to the
 * listener each holder is given. Every bind sets up its views again, so a recycled holder shows
 * only the newest item.
 */
package com.samsung.android.app.routines.ui.main.discover

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.samsung.android.app.routines.actiondisplay.LabelProvider
import com.samsung.android.app.routines.platform.ViewShapes
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.main.discover.tutorial.viewholder.QuickTutorialListAdapter
import com.samsung.android.app.routines.ui.main.recommend.databinding.RecommendPresetBinding
import com.samsung.android.app.routines.ui.main.recommend.databinding.RecommendSuggestionBinding
import com.samsung.android.app.routines.ui.main.recommend.databinding.RecommendTutorialBinding
import com.samsung.android.app.routines.ui.main.recommend.databinding.TipCardListBinding
import com.samsung.android.app.routines.ui.main.discover.listener.QuickTutorialListener
import com.samsung.android.app.routines.ui.main.discover.listener.RoutineListener
import com.samsung.android.app.routines.ui.main.discover.listener.TagListener
import com.samsung.android.app.routines.ui.main.discover.preset.PresetItemAdapter
import com.samsung.android.app.routines.ui.main.discover.preset.SpacingItemDecoration
import com.samsung.android.app.routines.ui.main.recommend.suggestion.SuggestionAdapter
import com.samsung.android.app.routines.ui.main.recommend.suggestion.SuggestionItem
import com.samsung.android.app.routines.ui.main.tipcard.TipCard
import com.samsung.android.app.routines.ui.main.tipcard.TipCardAdapter

/**
 * Base for every card on the discover list. Each subclass casts the item to its own DiscoverItem
 * subtype in bind, so the adapter must pair each view type with the matching item, or bind throws
 * ClassCastException.
 */
sealed class RecommendViewHolder constructor(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read during `bind`, so it must be set before `bind` is called. Changing it later has no
     * effect until the next bind.
     */
    var staggered = false

    /**
     * Binds the given recommend item to this view holder.
     * @param item recommend item
     */
    abstract fun bind(item: DiscoverItem)

    /**
     * The adapter is attached once in `init` and reused. Each bind only replaces its items.
     */
    class PresetViewHolder(val binding: RecommendPresetBinding, private val presetItemAdapter: PresetItemAdapter) :
        RecommendViewHolder(binding) {

        init {
            binding.recyclerView.adapter = presetItemAdapter
        }

        override fun bind(item: DiscoverItem) {
            presetItemAdapter.setItems((item as DiscoverItem.PresetItem).presetItems)
            val view = binding.recyclerView
            if (staggered) {
                // The layout manager is replaced only when its type must change.
                // `StaggeredGridLayoutManager` is not a `LinearLayoutManager`, so each check tells
                // the two apart.
                if (view.layoutManager !is StaggeredGridLayoutManager) {
                    view.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                }
            } else {
                if (view.layoutManager !is LinearLayoutManager) {
                    view.layoutManager = LinearLayoutManager(view.context)
                }
            }
            // Binds repeat when the holder is recycled. Without this check a new spacing
            // decoration would be added each time and the gaps would grow.
            if (view.itemDecorationCount == 0) {
                view.addItemDecoration(SpacingItemDecoration())
            }
        }
    }

    class TutorialViewHolder(val binding: RecommendTutorialBinding, private val listener: QuickTutorialListener) :
        RecommendViewHolder(binding) {

        override fun bind(item: DiscoverItem) {
            // A new adapter is built on every bind and keeps the `staggered` value of that moment.
            val listAdapter = QuickTutorialListAdapter(
                (item as DiscoverItem.TutorialItem).tutorialCards,
                staggered,
                listener
            )
            binding.recyclerView.adapter = listAdapter
        }
    }

    class RoutineSuggestionViewHolder(val binding: RecommendSuggestionBinding, private val listener: RoutineListener) :
        RecommendViewHolder(binding) {

        override fun bind(item: DiscoverItem) {
            val routine = (item as DiscoverItem.SuggestionItem).routine
            with(binding) {
                // The listeners are set again on each bind, so each click acts on the routine of
                // the current item and not on one from an earlier bind.
                root.setOnClickListener { listener.onRoutineSelected(routine) }
                viewDetailsButton.setOnClickListener { listener.onRoutineSelected(routine) }
                notNowButton.setOnClickListener { listener.onAddClicked() }
                // The same radius of 15 is used for the corner shape and its color, so the two
                // match.
                ViewShapes.setRoundedCorners(itemView, 15)
                ViewShapes.setRoundedCornerColor(
                    itemView,
                    15,
                    root.context.getColor(ColorResources.sec_widget_round_and_bgcolor)
                )
                description.text = routine.hint
                conditionList.adapter = SuggestionAdapter(routine.conditions.map {
                    SuggestionItem(LabelProvider.getConditionIcon(root.context, it))
                })
                // The icon lists only display icons. Being disabled, they do not respond to input
                // themselves.
                conditionList.isEnabled = false
                actionList.adapter = SuggestionAdapter(routine.actions.map {
                    SuggestionItem(LabelProvider.getActionIcon(root.context, it))
                })
                actionList.isEnabled = false
            }
        }
    }

    class TipCardViewHolder(val binding: TipCardListBinding, private val listener: TagListener) :
        RecommendViewHolder(binding) {

        private lateinit var tipCardList: ArrayList<TipCard>
        override fun bind(item: DiscoverItem) {
            // The cast needs the `tipCards` list to be an `ArrayList`. Any other list type throws
            // ClassCastException.
            tipCardList = (item as DiscoverItem.TipCardItem).tipCards as ArrayList<TipCard>
            val adapter = TipCardAdapter(binding.root.context, LayoutResources.routine_tip_card_layout, tipCardList, true)
            val listView = binding.listView
            // A settings click passes the tag on to `onTagToggled` with a context, and a close
            // click passes it to `onTagSelected`.
            adapter.setOnSettingClickListener { tag ->
                listener.onTagToggled(itemView.context, tag)
            }
            adapter.setOnCloseClickListener { tag ->
                listener.onTagSelected(tag)
            }
            listView.adapter = adapter
        }
    }
}
