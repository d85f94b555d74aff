/*
 * ListView adapter that shows action categories from its own copy of the given list. Each getView
 * call inflates a fresh binding and ignores convertView. It looks up the cell's title and icon by
 * category id and picks the background from the expanded flag. It shows the new badge when the
 * action new-item store contains the category, and posts a category selection event when the cell
 * is tapped.
 */
package com.samsung.android.app.routines.ui.additem.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.samsung.android.app.routines.domainmodel.newitem.NewItemUpdater
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.builder.add.action.helpers.ActionCategoryResources
import com.samsung.android.app.routines.ui.events.UiEvent
import com.samsung.android.app.routines.ui.events.UiEventSink
import com.samsung.android.app.routines.ui.add.list.CategoryItem
import com.samsung.android.app.routines.ui.databinding.CategoryItemViewHolderBinding

class CategoryAdapter(
    currentItems: List<CategoryItem.CategoryState>,
    private val eventSender: UiEventSink,
    searchQuery: String?
): BaseAdapter() {
    private val items = currentItems.toMutableList()

    override fun getCount(): Int = items.size
    /**
     * Ids are plain positions, so an id follows the slot rather than the category.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getItem(position: Int): Any = items[position]

    @SuppressLint("ViewHolder", "ClickableViewAccessibility")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = CategoryItemViewHolderBinding.inflate(LayoutInflater.from(parent?.context), parent, false)

        // A category id with no title entry keeps the layout's default text. The icon lookup below
        // behaves the same way.
        val categoryTitleResId = ActionCategoryResources.titleResourceIds[items[position].categoryId]
        if (categoryTitleResId != null) {
            val tv = item.categoryTextView
            tv.text = parent?.context?.getString(categoryTitleResId)
            ViewUtils.enableMarquee(tv)
        }

        val categoryIconResId = ActionCategoryResources.iconResourceIds[items[position].categoryId]
        if (categoryIconResId != null) {
            val iv = item.categoryImageView
            iv.setImageDrawable(parent?.context?.getDrawable(categoryIconResId))
        }
        val root = item.categoryItemLayout

        // Expanded cells use the ripple color drawable, and all others use the grid ripple
        // drawable.
        root.background = if (items[position].isExpanded) {
            root.context.getDrawable(ColorResources.ripple_effect_color)
        } else {
            root.context.getDrawable(DrawableResources.basic_interaction_grid_4xn_ripple)
        }

        // The listener reads items[position] at tap time, using the position captured when the
        // view was built.
        item.rootLayout.setOnClickListener{
            eventSender.post(UiEvent.SelectActionCategory(items[position].categoryId))
        }

        // A TextView marquee scrolls only while the view is selected.
        item.categoryTextView.isSelected = true

        item.newBadge.visibility = if (NewItemUpdater.getStore(NewItemUpdater.ItemType.ACTION)
                .containsCategory(items[position].categoryId)
        ) View.VISIBLE else View.GONE

        return item.root
    }
}
