/*
 * Holds the two row kinds of the config list, which the adapter creates by view type.
 * ConfigItemViewHolder shows a routine's name and icon, exposes isDragEnabled to the reorder
 * callback and starts drags from its handle. AddItemViewHolder shows the add row. Both send clicks
 * to ConfigEventListener depending on edit mode.
 */
package com.samsung.android.app.routines.ui.groupwidget.config

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.icon.RoutineIconMap
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineWidgetRenderer
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.groupwidget.config.viewholder.GroupWidgetConfigAddItemBinding
import com.samsung.android.app.routines.ui.groupwidget.config.viewholder.GroupWidgetConfigItemBinding
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.callback.ViewHolderCallback

/**
 * Sealed, so the adapter and the reorder callback can branch on these two row kinds.
 */
sealed class GroupWidgetViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    class ConfigItemViewHolder(val configItemBinding: GroupWidgetConfigItemBinding, private val dragListener: ViewHolderCallback) : GroupWidgetViewHolder(configItemBinding) {
        var isDragEnabled = false
            private set

        @SuppressLint("ClickableViewAccessibility")
        fun bind(configItem: GroupWidgetConfigItem, itemCount: Int, editMode: Boolean, isLast: Boolean, eventListener: ConfigEventListener) {
            // Dragging needs edit mode and more than one row. itemCount includes the add row, so
            // one routine plus the add row already gives 2.
            isDragEnabled = itemCount > 1 && editMode
            configItemBinding.name.text = configItem.routine?.name
            configItemBinding.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
            ViewUtils.limitTextScale(configItemBinding.name)

            // isDragEnabled already implies editMode, so the handle shows exactly when
            // isDragEnabled is true.
            configItemBinding.dragHandle.visibility = if (editMode && isDragEnabled) View.VISIBLE else View.GONE
            configItemBinding.dragHandle.isClickable = editMode && isDragEnabled
            // Starts the drag on touch down. Returning false leaves the touch to the view's
            // own handling.
            configItemBinding.dragHandle.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    dragListener.onStartDrag(this)
                }
                false
            }

            configItemBinding.icon.apply {
                val iconId = configItem.routine
                if (iconId != null) {
                    // An icon value of -1 selects the default icon resource. Any other value is
                    // drawn by RoutineWidgetRenderer.
                    if (iconId.icon == -1) {
                        setImageDrawable(context.getDrawable(RoutineIconMap.defaultIconRes))
                    } else {
                        setImageDrawable(RoutineWidgetRenderer.createBackground(context, iconId))
                    }
                    clipToOutline = true
                    // Selection shows as a foreground overlay, and unselected rows get the ripple
                    // instead.
                    foreground = if (configItem.isSelected) context.getDrawable(DrawableResources.routines_ic_selected) else context.getDrawable(DrawableResources.ripple_background_borderless)
                }
            }

            // Item clicks reach the listener only in edit mode. Otherwise the listener is cleared,
            // so a recycled row keeps none from an earlier bind.
            if (editMode) {
                configItemBinding.root.setOnClickListener {
                    eventListener.onItemClicked(configItem)
                }
            } else {
                configItemBinding.root.setOnClickListener(null)
            }

            // The last row shows no divider.
            configItemBinding.divider.visibility = if (isLast) View.GONE else View.VISIBLE

            // Long clicks are delivered in every mode and are consumed by returning true.
            configItemBinding.root.setOnLongClickListener {
                eventListener.onItemLongClicked(configItem)
                true
            }
        }
    }

    class AddItemViewHolder(val addItemBinding: GroupWidgetConfigAddItemBinding) : GroupWidgetViewHolder(addItemBinding) {
        fun bind(configItem: GroupWidgetConfigItem, editMode: Boolean, eventListener: ConfigEventListener) {
            // Text size and the click listener are set only outside edit mode. A bind in edit mode
            // leaves the view as it was last bound.
            if (!editMode) {
                addItemBinding.addItemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
                ViewUtils.limitTextScale(addItemBinding.addItemText)
                addItemBinding.root.setOnClickListener {
                    eventListener.onItemClicked(configItem)
                }
            }
        }
    }
}
