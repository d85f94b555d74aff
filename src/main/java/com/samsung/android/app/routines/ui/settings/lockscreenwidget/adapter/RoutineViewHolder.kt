/*
 * Shows one routine in a selection list, with its icon, its name and a checkmark overlay when it
 * is chosen. bind stores the routine id and checked state that the adapter passes in. A click
 * later sends those two values to the listener held by RoutineAdapter's companion object. The
 * holder never toggles the checked state itself.
 */
package com.samsung.android.app.routines.ui.settings.lockscreenwidget.adapter

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.icon.RoutineIconMap
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineWidgetRenderer
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding.ChooseManualRoutineItemBinding

class RoutineViewHolder(
    val binding: ChooseManualRoutineItemBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * This is a snapshot taken at bind time and is sent back unchanged on click. It must be set
     * before bindIcon, which reads it to pick the foreground.
     */
    private var checked: Boolean = false

    private var routineId = 0

    fun bind(item: Routine, isChecked: Boolean) {
        checked = isChecked
        // The click listener is attached to the item layout, not the root, and is reattached on
        // every bind.
        item.let {
            routineId = it.id
            bindIcon(it, binding.routineIcon)
            bindName(it, binding.routineName)
            binding.routineItemLayout.setOnClickListener(this)
        }
    }

    /**
     * A null routine fails both checks, so the image is left unchanged and only the clip and
     * foreground are updated.
     */
    private fun bindIcon(routine: Routine?, routineIcon: ImageView) {
        val context = itemView.context
        // -1 means the routine has no custom icon
        if (routine?.icon == -1) {
            routineIcon.setImageDrawable(
                context.getDrawable(
                    RoutineIconMap.defaultIconRes
                )
            )
        } else if (routine != null) {
            routineIcon.setImageDrawable(
                RoutineWidgetRenderer.createBackground(
                    context,
                    routine
                )
            )
        }
        routineIcon.clipToOutline = true
        // A checked routine shows a check overlay, and any other routine shows a borderless
        // ripple.
        routineIcon.foreground = if (checked) {
            context.getDrawable(
                DrawableResources.ic_bg_color_ic_check
            )
        } else {
            context.getDrawable(
                DrawableResources.ripple_background_borderless
            )
        }
    }

    private fun bindName(routine: Routine?, routineName: TextView) {
        routineName.text = routine?.name
        routineName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
        ViewUtils.limitTextScale(routineName)
    }

    /**
     * Reports the id and checked state from the last bind. If no listener has been set, nothing
     * happens.
     */
    override fun onClick(view: View) {
        RoutineAdapter.listener?.onItemClick(view, routineId, checked)
    }
}
