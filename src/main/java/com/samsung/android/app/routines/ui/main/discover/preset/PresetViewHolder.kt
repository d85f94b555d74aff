/*
 * Builds one recycled list row for a preset group by stacking inflated views into a single content
 * area: a header for the group, one row per child item, then an optional tail row. Every inflated
 * view first gets the item's enabled state, so a disabled preset shows dimmed and unclickable as a
 * whole. Clicks go to the shared PresetListener: the header title and tail subtitle report the
 * group's data, and each child row reports its own item. A child's isTail flag picks a
 * bottom-rounded background and ripple, so the last visible row closes the card's rounded outline.
 */
package com.samsung.android.app.routines.ui.main.discover.preset

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.app.routines.domainmodel.newitem.NewItemUpdater
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.ViewIds
import com.samsung.android.app.routines.ui.main.discover.listener.PresetListener
import com.samsung.android.app.routines.ui.main.recommend.databinding.ExpandableChildBinding
import com.samsung.android.app.routines.ui.main.recommend.databinding.ExpandableGroupBinding
import com.samsung.android.app.routines.ui.main.recommend.databinding.RecommendHeaderBinding

import java.util.Locale
import com.samsung.android.app.routines.platform.ViewShapes

/**
 * Shows a preset group header, its items and an optional "view more" tail.
 */
class PresetViewHolder(itemView: View, private val listener: PresetListener)
    : RecyclerView.ViewHolder(itemView) {

    fun bindItem(item: CompositePresetItem) {
        val context: Context = itemView.context
        val contentLayout = itemView.findViewById<LinearLayout>(ViewIds.preset_content_area)
        val inflater = LayoutInflater.from(context)
        val enabled = item.isEnabled
        // Holders are reused, so the old rows must be cleared first; otherwise each bind would
        // append a fresh set below the previous one.
        contentLayout.removeAllViews()
        addGroupItem(contentLayout, inflater, enabled, item.group)
        addChildItems(contentLayout, inflater, enabled, item.child)
        item.tail?.run {
            addTailItem(contentLayout, inflater, enabled, this)
        }
    }

    private fun addGroupItem(group: ViewGroup, inflater: LayoutInflater, enabled: Boolean, groupItem: PresetItem.Group) {
        val layout = inflater.inflate(LayoutResources.routine_settings_recommend_expandable_group_layout, null)
        applyEnabledState(layout, enabled)
        // When bind yields null the whole block is skipped, so that header is never added to the
        // content area.
        DataBindingUtil.bind<ExpandableGroupBinding>(layout)?.run {
            val context = root.context
            title.text = groupItem.data.getName(context)
            image.setImageResource(groupItem.data.getImageResId(context))

            // The round border view gets rounded corners and a corner color taken from the theme
            // palette.
            ViewShapes.setRoundedCorners(roundBorder, 3)
            ViewShapes.setRoundedCornerColor(roundBorder, 3,
                    root.context.getColor(ColorResources.sesl_round_and_bgcolor_light))
            image.layoutParams = image.layoutParams as ConstraintLayout.LayoutParams
            image.requestLayout()

            applyGroupStyle(this, groupItem)
            titleLayout.run {
                // setOnClickListener marks the view clickable, so isClickable must be assigned
                // after it for a disabled group to ignore taps.
                setOnClickListener {
                    listener.onGroupSelected(groupItem.data)
                }
                isClickable = enabled
            }

            group.addView(root)
        }
    }

    private fun addChildItems(group: ViewGroup, inflater: LayoutInflater, enabled: Boolean, items: List<PresetItem.Child>) {
        val size = items.size
        for (i in 0 until size) {
            val item = items[i]
            val layout = inflater.inflate(LayoutResources.routine_settings_recommend_expandable_child_layout, null)
            applyEnabledState(layout, enabled)
            DataBindingUtil.bind<ExpandableChildBinding>(layout)?.run {
                val context = root.context
                root.setOnClickListener {
                    listener.onItemSelected(item.data)
                }

                title.text = item.data.getName(context)
                description.text = item.data.getDescription(context)
                // The new badge is shown only when the preset store supports this item's tag; any
                // other tag hides it with GONE, taking no space.
                newBadge.visibility =
                        if (NewItemUpdater.getStore(NewItemUpdater.ItemType.PRESET).isSupportedTag(item.data.tag)) View.VISIBLE else View.GONE

                // A tail child gets bottom-rounded background and ripple, no divider and extra
                // bottom padding; every other child gets square corners and a divider below it.
                if (item.isTail) {
                    layoutRoot.background = getChildBackground(context, true)
                    layoutRoot.foreground = getRippleBackground(context, true)
                    divider.visibility = View.GONE
                    bottomPaddingView.visibility = View.VISIBLE
                } else {
                    layoutRoot.background = getChildBackground(context, false)
                    layoutRoot.foreground = getRippleBackground(context, false)
                    divider.visibility = View.VISIBLE
                    bottomPaddingView.visibility = View.GONE
                }

                group.addView(root)
            }
        }
    }

    private fun addTailItem(group: ViewGroup, inflater: LayoutInflater, enabled: Boolean, tailItem: PresetItem.Tail) {
        val layout = inflater.inflate(LayoutResources.routine_settings_recommend_expandable_tail_layout, null)
        applyEnabledState(layout, enabled)
        DataBindingUtil.bind<RecommendHeaderBinding>(layout)?.run {
            val context = root.context
            // Uses the same bottom-rounded background as a tail child, since this row closes the
            // card.
            container.background = getChildBackground(context, true)
            subtitle.run {
                setOnClickListener {
                    listener.onGroupSelected(tailItem.data)
                }
                isClickable = enabled
            }
            // The title is visible only when the preset store contains the tail's category.
            title.visibility =
                    if (NewItemUpdater.getStore(NewItemUpdater.ItemType.PRESET).containsCategory(tailItem.data.category)) View.VISIBLE else View.GONE
            group.addView(this.root)
        }
    }

    private fun applyEnabledState(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        // Only the root view is disabled; the 0.4 alpha dims every child view drawn inside it.
        view.alpha = if (enabled) 1.0f else 0.4f
    }

    /**
     * Order matters: applyLayoutDirection runs second and overwrites the title layout direction
     * that applyGroupGravity set. For a START image, an LTR locale ends with an RTL title layout,
     * while an RTL locale ends with LTR.
     */
    private fun applyGroupStyle(binding: ExpandableGroupBinding, item: PresetItem.Group) {
        applyGroupGravity(binding, item)
        applyLayoutDirection(binding, item)
    }

    private fun applyGroupGravity(binding: ExpandableGroupBinding, item: PresetItem.Group) {
        // Only an exact Gravity.START value matches; any other gravity, even a combined one, keeps
        // the layout's default direction, gravity and scale type.
        if (item.data.imageGravity == Gravity.START) {
            binding.titleTextLayout.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.title.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            binding.image.scaleType = ImageView.ScaleType.FIT_START
        }
    }

    private fun applyLayoutDirection(binding: ExpandableGroupBinding, item: PresetItem.Group) {
        // In RTL locales, a START image gives an LTR title text layout, any other RTL; the image is
        // mirrored.
        val layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.titleTextLayout.layoutDirection =
                    if (item.data.imageGravity == Gravity.START) View.LAYOUT_DIRECTION_LTR
                    else View.LAYOUT_DIRECTION_RTL
            // A scaleX of -1 flips the image horizontally for every group in an RTL locale,
            // whatever its gravity.
            binding.image.scaleX = -1f
        }
    }

    /**
     * Returns null if no drawable is found; the tint is applied only to a drawable that was
     * loaded.
     */
    private fun getChildBackground(context: Context, isTail: Boolean): Drawable? {
        val drawable = if(isTail) context.getDrawable(DrawableResources.expandable_child_item_round_stroke_corner_bottom_left_right) else
                            context.getDrawable(DrawableResources.expandable_child_item_round_stroke_corner_none)
        drawable?.setTint(context.getColor(ColorResources.light_theme_default_background_color))
        return drawable
    }

    /**
     * The ripple is set as the row's foreground, and its shape follows the same tail rule as the
     * background.
     */
    private fun getRippleBackground(context: Context, isTail: Boolean): Drawable? {
        return if (isTail) {
            context.getDrawable(DrawableResources.routine_ripple_effect_bottom)
        } else {
            context.getDrawable(DrawableResources.routine_ripple_effect)
        }
    }
}
