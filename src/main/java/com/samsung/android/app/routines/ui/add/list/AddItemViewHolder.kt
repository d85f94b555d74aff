/*
 * Binds the rows of a mixed add-item list: section titles, actions, conditions, suggested actions
 * and a grid of action categories, with each row type handled by its own subclass of one sealed
 * holder. The adapter calls bind with the whole item list and a position. Each subclass casts the
 * item at that position to its own CategoryItem type. Row subclasses also look at the items just
 * before and after it to shape the row as part of a run. Clicks become UiEvent posts on the
 * injected UiEventSink, after passing a per-holder debounce that keeps its state in lastClickTime.
 */
package com.samsung.android.app.routines.ui.add.list

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.widget.GridView
import android.widget.ListAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.actiondisplay.LabelProvider
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.newitem.NewItemUpdater
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.DimenResIds
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.additem.adapter.CategoryAdapter
import com.samsung.android.app.routines.ui.events.UiEvent
import com.samsung.android.app.routines.ui.events.UiEventSink
import com.samsung.android.app.routines.ui.databinding.AddItemBinding
import com.samsung.android.app.routines.ui.databinding.AddItemCategoryBinding
import com.samsung.android.app.routines.ui.databinding.AddTitleBinding
import com.samsung.android.app.routines.platform.ViewShapes

/**
 * Base for every row holder. The default bind does nothing, so a subclass that does not override
 * it leaves its views as inflated. Each subclass expects items[position] to be its own
 * CategoryItem subtype, and the cast throws ClassCastException otherwise.
 */
sealed class AddItemViewHolder(open val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        private const val TAG = "AddItemViewHolder"
    }

    /**
     * Time of the last accepted click, in epoch milliseconds. Only debounceClick reads and writes
     * it. It starts at construction time, so a click within 350 ms of the holder being created is
     * dropped as well.
     */
    private var lastClickTime: Long = System.currentTimeMillis()

    open fun bind(
        items: List<CategoryItem>,
        position: Int
    ) {}

    class TitleViewHolder(override val binding: AddTitleBinding) : AddItemViewHolder(binding) {
        override fun bind(
            items: List<CategoryItem>,
            position: Int
        ) {
            val item = items[position] as CategoryItem.Title
            binding.addTitleText.apply {
                // A resource id, when present, takes precedence over the literal title text.
                text = if (item.resourceId != null) {
                    context.getString(item.resourceId)
                } else {
                    item.title
                }
                // With a null query no highlighting is applied and the plain text stays as set
                // above.
                item.query?.let { query ->
                    GuiUtil.highlightKeywords(context, false, query, this)
                }
            }
        }
    }

    class ActionViewHolder(
        override val binding: AddItemBinding,
        private val eventSender: UiEventSink
    ) :
        AddItemViewHolder(binding) {

        override fun bind(
            items: List<CategoryItem>,
            position: Int
        ) {
            val item = items[position] as CategoryItem.Action
            binding.iconImageView.apply {
                setImageDrawable(
                    LabelProvider.getActionIcon(
                        context,
                        item.action
                    )
                )
                // Tint and alpha are set on every bind, not only when dimmed, so a recycled row
                // that was dimmed before returns to full opacity.
                setColorFilter(context.getColor(ColorResources.add_item_icon_tint_color))

                // A dimmed action is drawn at 40% opacity on both icon and text. It stays
                // clickable, but the click posts a toast event instead of a selection.
                alpha = if (item.isDim) {
                    0.4F
                } else {
                    1.0F
                }
            }

            binding.descriptionTextView.apply {
                text = LabelProvider.getActionText(context, item.action)
                item.query?.let { query ->
                    GuiUtil.highlightKeywords(context, false, query, this)
                }
                alpha = if (item.isDim) {
                    0.4F
                } else {
                    1.0F
                }
            }

            //new badge
            binding.newBadge.visibility =
                if (NewItemUpdater.getStore(NewItemUpdater.ItemType.ACTION).isSupportedTag(item.action.tag)) {
                    // The badge shows only while the ACTION store of NewItemUpdater reports the
                    // action's tag as supported. Otherwise it is GONE, so it takes no space in a
                    // recycled row.
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // Each bind replaces the listener, so the lambda always captures this bind's item. The
            // debounce then decides whether the click counts.
            binding.addItem.setOnClickListener {
                debounceClick {
                    // isDim picks the event: selectable items post SelectAction, and dimmed ones
                    // post ShowBannedActionToast with the same action.
                    if (!item.isDim) {
                        eventSender.post(UiEvent.SelectAction(item.action))
                    } else {
                        eventSender.post(UiEvent.ShowBannedActionToast(item.action))
                    }
                }
            }

            val addItemView: View = binding.addItem
            val dividerView: View = binding.dividerView
            // 2: the previous item is also an action, 1: the next item is also an action
            var neighbors = 0
            // Only the same subtype counts as a neighbour, so a Title or Condition between two
            // actions breaks the run.
            if (position > 0 && items[position - 1] is CategoryItem.Action) {
                neighbors = 2
            }
            if (position < items.size - 1 && items[position + 1] is CategoryItem.Action) {
                neighbors = neighbors or 1
            }
            // Example: for [Title, Action, Action, Action, Title], position 1 gets 1 (start of a
            // run), position 2 gets 3 (middle) and position 3 gets 2 (end of a run). An action
            // with no action on either side gets 0. The divider is visible exactly when another
            // action follows (cases 1 and 3), and each case also picks its own ripple foreground.
            when (neighbors) {
                0 -> {
                    ViewShapes.setRoundedCorners(addItemView, 15)
                    addItemView.foreground =
                        addItemView.context.getDrawable(DrawableResources.routine_ripple_effect_all)
                    dividerView.visibility = View.GONE
                }
                1 -> {
                    ViewShapes.setRoundedCorners(addItemView, 3)
                    addItemView.foreground =
                        addItemView.context.getDrawable(DrawableResources.routine_ripple_effect_top)
                    dividerView.visibility = View.VISIBLE
                }
                2 -> {
                    ViewShapes.setRoundedCorners(addItemView, 12)
                    addItemView.foreground =
                        addItemView.context.getDrawable(DrawableResources.routine_ripple_effect_bottom)
                    dividerView.visibility = View.GONE
                }
                3 -> {
                    ViewShapes.setRoundedCorners(addItemView, 0)
                    addItemView.foreground =
                        addItemView.context.getDrawable(DrawableResources.routine_ripple_effect)
                    dividerView.visibility = View.VISIBLE
                }
            }
            // The corner colour is applied the same way for every case, after the per-case corner
            // setting.
            ViewShapes.setRoundedCornerColor(addItemView, 15,
                addItemView.resources.getColor(ColorResources.sec_widget_round_and_bgcolor, null))
        }
    }

    /**
     * Same layout and run logic as ActionViewHolder, but for conditions. Icon and label come from
     * the condition getters, the badge uses the CONDITION store, and the click posts
     * SelectCondition or ShowBannedConditionToast.
     */
    class ConditionViewHolder(override val binding: AddItemBinding, private val eventSender: UiEventSink) :
        AddItemViewHolder(binding) {

        override fun bind(
            items: List<CategoryItem>,
            position: Int
        ) {
            val item = items[position] as CategoryItem.Condition
            binding.iconImageView.apply {
                setImageDrawable(
                    LabelProvider.getConditionIcon(
                        context,
                        item.condition
                    )
                )
                setColorFilter(context.getColor(ColorResources.add_item_icon_tint_color))

                alpha = if (item.isDim) {
                    0.4F
                } else {
                    1.0F
                }
            }

            binding.descriptionTextView.apply {
                text = LabelProvider.getConditionText(context, item.condition)
                item.query?.let { query ->
                    GuiUtil.highlightKeywords(context, false, query, this)
                }
                alpha = if (item.isDim) {
                    0.4F
                } else {
                    1.0F
                }
            }

            //new badge
            binding.newBadge.visibility =
                if (NewItemUpdater.getStore(NewItemUpdater.ItemType.CONDITION)
                        .isSupportedTag(item.condition.tag)
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            binding.addItem.setOnClickListener {
                debounceClick {
                    if (!item.isDim) {
                        eventSender.post(UiEvent.SelectCondition(item.condition))
                    } else {
                        eventSender.post(UiEvent.ShowBannedConditionToast(item.condition))
                    }
                }
            }

            val addItemView: View = binding.addItem
            val dividerView: View = binding.dividerView
            // 2: the previous item is also a condition, 1: the next item is also a condition
            var neighbors = 0
            // Runs are formed only by adjacent Condition items, so an action next to a condition
            // does not join its run.
            if (position > 0 && items[position - 1] is CategoryItem.Condition) {
                neighbors = 2
            }
            if (position < items.size - 1 && items[position + 1] is CategoryItem.Condition) {
                neighbors = neighbors or 1
            }
            // Same four cases as the action rows: 1 is the first of a run, 3 the middle, 2 the
            // last and 0 alone. The divider shows only when another condition follows.
            when (neighbors) {
                0 -> {
                    ViewShapes.setRoundedCorners(addItemView, 15)
                    addItemView.foreground =
                        addItemView.context.getDrawable(DrawableResources.routine_ripple_effect_all)
                    dividerView.visibility = View.GONE
                }
                1 -> {
                    ViewShapes.setRoundedCorners(addItemView, 3)
                    addItemView.foreground =
                        addItemView.context.getDrawable(DrawableResources.routine_ripple_effect_top)
                    dividerView.visibility = View.VISIBLE
                }
                2 -> {
                    ViewShapes.setRoundedCorners(addItemView, 12)
                    addItemView.foreground =
                        addItemView.context.getDrawable(DrawableResources.routine_ripple_effect_bottom)
                    dividerView.visibility = View.GONE
                }
                3 -> {
                    ViewShapes.setRoundedCorners(addItemView, 0)
                    addItemView.foreground =
                        addItemView.context.getDrawable(DrawableResources.routine_ripple_effect)
                    dividerView.visibility = View.VISIBLE
                }
            }
            ViewShapes.setRoundedCornerColor(addItemView, 15,
                addItemView.resources.getColor(ColorResources.sec_widget_round_and_bgcolor, null))

        }
    }

    /**
     * Shows the categories of an ActionCategory item in a GridView whose height is computed here.
     * isHighlighted is a var because bind overwrites it from the item.
     */
    class CategoryViewHolder(
        override val binding: AddItemCategoryBinding,
        private val isCompact: Boolean,
        private var isHighlighted: Boolean,
        private val eventSender: UiEventSink
    ) : AddItemViewHolder(binding) {

        private fun getColumnCount(resources: Resources): Int {
            // Four columns whenever the holder is compact, the item is in multi-window mode or the
            // device is not in landscape. Eight columns only in landscape with both flags false.
            // Example: landscape, not compact and not multi-window gives 8, while the same in
            // portrait gives 4.
            return if (isCompact or isHighlighted || resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE)
                4 else
                8
        }

        private fun updateGridHeight(gridView: GridView, columnCount: Int) {
            val gAdapter: ListAdapter? = gridView.adapter
            // With no adapter the height is left unchanged.
            if (gAdapter != null) {
                // Only the first cell is measured, and its height is used for every cell.
                // measure(0, 0) passes UNSPECIFIED specs, which gives the cell's natural size.
                val gItem: View = gAdapter.getView(0, null, gridView)
                gItem.measure(0, 0)
                val cellHeight: Int = gItem.measuredHeight
                // Rounds up. With 9 categories and 4 columns, (9 - 1) / 4 + 1 = 3 rows. With 8
                // categories, 7 / 4 + 1 = 2 rows.
                val row = (gAdapter.count - 1) / columnCount + 1
                // Vertical spacing is added once per row, including the last. With cellHeight 100,
                // spacing 10 and 3 rows, the height is 330.
                val totalHeight = (cellHeight + gridView.verticalSpacing) * row
                gridView.layoutParams.height = totalHeight
            }
        }

        override fun bind(
            items: List<CategoryItem>,
            position: Int
        ) {
            val item = items[position] as CategoryItem.ActionCategory

            // isHighlighted must be refreshed before the column count is read below, because
            // getColumnCount depends on it.
            if (isHighlighted != item.isInMultiWindowMode) {
                isHighlighted = item.isInMultiWindowMode
            }

            binding.categoryGrid.apply {
                // A new adapter is created on every bind and carries the query to the category
                // cells. It must be set before updateGridHeight, which reads the adapter's count
                // and first view.
                adapter = CategoryAdapter(item.categories, eventSender, item.query)
                // numColumns and the height calculation use the same count, so the computed number
                // of rows matches the rows the grid lays out.
                numColumns = getColumnCount(resources)
                updateGridHeight(this, getColumnCount(resources))
            }
        }
    }

    /**
     * A suggested action row with the same icon, label and run shaping as ActionViewHolder. It is
     * never dimmed, badged or highlighted, and its click always posts SelectAction. It also gives
     * a bottom margin to the last suggestion of a run.
     */
    class SuggestedActionViewHolder(
        override val binding: AddItemBinding,
        private val eventSender: UiEventSink
    ) :
        AddItemViewHolder(binding) {

        override fun bind(
            items: List<CategoryItem>,
            position: Int
        ) {
            val item = items[position] as CategoryItem.SuggestedAction
            binding.iconImageView.apply {
                setImageDrawable(
                    LabelProvider.getActionIcon(
                        context,
                        item.action
                    )
                )
                setColorFilter(context.getColor(ColorResources.add_item_icon_tint_color))
            }

            binding.descriptionTextView.apply {
                text = LabelProvider.getActionText(context, item.action)
            }

            binding.addItem.setOnClickListener {
                debounceClick {
                    eventSender.post(UiEvent.SelectAction(item.action))
                }
            }

            val addItemView: View = binding.addItem
            val dividerView: View = binding.dividerView
            // 2: the previous item is also a suggestion, 1: the next item is also a suggestion
            var neighbors = 0
            if (position > 0 && items[position - 1] is CategoryItem.SuggestedAction) {
                neighbors = 2
            }
            if (position < items.size - 1 && items[position + 1] is CategoryItem.SuggestedAction) {
                neighbors = neighbors or 1
            }
            when (neighbors) {
                0 -> {
                    ViewShapes.setRoundedCorners(addItemView, 15)
                    addItemView.foreground =
                        addItemView.context.getDrawable(DrawableResources.routine_ripple_effect_all)
                    dividerView.visibility = View.GONE
                }
                1 -> {
                    ViewShapes.setRoundedCorners(addItemView, 3)
                    addItemView.foreground =
                        addItemView.context.getDrawable(DrawableResources.routine_ripple_effect_top)
                    dividerView.visibility = View.VISIBLE
                }
                2 -> {
                    ViewShapes.setRoundedCorners(addItemView, 12)
                    addItemView.foreground =
                        addItemView.context.getDrawable(DrawableResources.routine_ripple_effect_bottom)
                    dividerView.visibility = View.GONE
                }
                3 -> {
                    ViewShapes.setRoundedCorners(addItemView, 0)
                    addItemView.foreground =
                        addItemView.context.getDrawable(DrawableResources.routine_ripple_effect)
                    dividerView.visibility = View.VISIBLE
                }
            }
            ViewShapes.setRoundedCornerColor(addItemView, 15,
                addItemView.resources.getColor(ColorResources.sec_widget_round_and_bgcolor, null))
            // Runs on every bind and always reassigns the margin, so a recycled row drops a margin
            // it no longer needs.
            applyBottomMargin(binding.addItem, items, position)
        }

        private fun applyBottomMargin(
            view: View,
            data: List<CategoryItem>,
            pos: Int
        ) {
            // 2: the previous item is also a suggestion, 1: the next item is also a suggestion
            var neighbors = 0
            // The neighbour mask is recomputed the same way as in bind: 2 for a previous
            // suggestion and 1 for a next one.
            if (pos > 0 && data[pos - 1] is CategoryItem.SuggestedAction) {
                neighbors = 2
            }
            if (pos < data.size - 1 && data[pos + 1] is CategoryItem.SuggestedAction) {
                neighbors = neighbors or 1
            }
            // The bottom margin is given only to the last suggestion of a run (no next suggestion,
            // neighbors 0 or 2); other suggestions get none. The view's layout params must be
            // ConstraintLayout.LayoutParams, or the cast throws.
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = if (neighbors == 0 || neighbors == 2) {
                // getDimension returns pixels as a float, and toInt truncates the fraction.
                view.context.resources.getDimension(
                    DimenResIds.routine_action_suggestion_margin_bottom
                ).toInt()
            } else {
                0
            }
            // Reassigning the params makes the view request a new layout, so the margin change
            // takes effect.
            view.layoutParams = params
        }
    }

    /**
     * Runs the handler only when at least 350 ms have passed since this holder's last accepted
     * click. Example: after a click accepted at 1000, a click at 1200 is logged and dropped with
     * lastClickTime kept at 1000, and a click at 1400 is accepted. Dropped clicks do not move the
     * window.
     */
    protected fun debounceClick(handleClickEvent: () -> Unit) {
        System.currentTimeMillis().let {
            if (it - lastClickTime < 350) {
                RoutineLog.info(
                    TAG,
                    "onClick: ignored (interval : ${it - lastClickTime})"
                )
                return
            }
            // The time is recorded before the handler runs, so the click counts even if the
            // handler throws.
            lastClickTime = it
        }
        handleClickEvent()
    }


}
