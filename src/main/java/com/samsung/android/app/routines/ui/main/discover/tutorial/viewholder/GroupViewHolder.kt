/*
 * Binds one tutorial group into a RecyclerView indicator row. bind reads the group's selected,
 * isIncomplete and isChanged state to set the expand indicator, the title colour, and the
 * visibility of the right area and the reset image. It then picks the background and ripple shapes
 * and sets the bottom margin that divides groups. Tapping the reset image passes the group to its
 * own listener.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.DimenResIds
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialItem.TutorialGroup
import com.samsung.android.app.routines.ui.main.discover.tutorial.databinding.IndicatorBinding

class GroupViewHolder(val binding: IndicatorBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(groupItem: TutorialGroup, isLastGroup: Boolean, context: Context) {
        groupItem.apply {
            binding.indicator.setGroupExpand(isIncomplete)

            binding.title.text = title

            // Selected groups use the full title colour and hide the right area. Unselected groups
            // use the dim colour, show the right area only when they have children, and never show
            // the reset image.
            if (groupItem.selected) {
                binding.title.setTextColor(context.getColor(ColorResources.quick_tutorial_list_group_title_color))
                binding.rightLayout.visibility = View.GONE

                // show reset only for changed action groups.
                if (groupItem is TutorialGroup.ActionGroup && groupItem.isChanged) {
                    binding.image.visibility = View.VISIBLE
                    // A new listener is set on every bind, so a recycled holder reports the group
                    // it now shows.
                    binding.image.setOnClickListener(ResetClickListener(groupItem))
                } else {
                    binding.image.visibility = View.GONE
                }
            } else {
                binding.title.setTextColor(context.getColor(ColorResources.quick_tutorial_list_group_title_dim_color))
                binding.rightLayout.visibility = if (children.isNotEmpty()) View.VISIBLE else View.GONE
                binding.image.visibility = View.GONE
            }

            // An incomplete group rounds only its top corners and uses a top-only ripple. Any
            // other group rounds all four corners.
            if (isIncomplete) {
                binding.leftLayout.background = context.getDrawable(DrawableResources.expandable_child_item_round_stroke_corner_top_left_right)
                binding.leftLayout.foreground = context.getDrawable(DrawableResources.routine_ripple_effect_top)
            } else {
                binding.leftLayout.background = context.getDrawable(DrawableResources.expandable_child_item_round_stroke_corner_all)
                binding.leftLayout.foreground = context.getDrawable(DrawableResources.routine_ripple_effect_all)
            }

            // Only the bottom margin changes, and only when the params are MarginLayoutParams. It
            // is 0 for incomplete or last groups and the divider height otherwise.
            binding.root.layoutParams = (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.also { lp ->
                lp.setMargins(
                    lp.leftMargin,
                    lp.topMargin,
                    lp.rightMargin,
                    if (isIncomplete || isLastGroup) 0
                    else binding.root.resources.getDimension(DimenResIds.quick_tutorial_expandable_group_divider_height).toInt()
                )
            }
        }
    }

    /**
     * Keeps the group so each click reports that exact group to group.listener.
     */
    private class ResetClickListener(private val group: TutorialGroup) : View.OnClickListener {
        override fun onClick(v: View?) {
            group.listener.onClick(group)
        }

    }
}
