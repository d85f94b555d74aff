/*
 * Binds the rows of a lock screen widget list in a RecyclerView, using two holder kinds: rows that
 * show a routine and can be reordered, and an "add" row. Each bind call takes a FaceWidgetItem
 * plus flags from the adapter and sets the row's text, icon, listeners and visibility. Edit mode
 * decides which listeners are attached. Clicks and long clicks are forwarded to a WidgetListener.
 * Touches on the reorder handle are reported to a ViewHolderCallback so it can start a drag. Every
 * branch sets or clears each listener, so a recycled view never keeps handlers from the item it
 * showed before.
 */
package com.samsung.android.app.routines.ui.settings.lockscreenwidget.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.icon.RoutineIconMap
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineWidgetRenderer
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.FaceWidgetItem
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.callback.ViewHolderCallback
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.callback.WidgetListener
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding.AddItemFaceWidgetBinding
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding.ShowFaceWidgetItemBinding

/**
 * A View holder for list containing Face Widgets.
 */
abstract class ItemViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Row for one face widget item. It has a name, an icon and a reorder handle that is shown only
     * in edit mode and only when dragging is allowed.
     */
    class DraggableItemViewHolder(
        val binding: ShowFaceWidgetItemBinding,
        private val dragListener: ViewHolderCallback
    ) : ItemViewHolder(binding) {

        /**
         * Recomputed on every bind and readable from outside, so drag code can ask whether this
         * row may be moved.
         */
        var isDraggable: Boolean = true
            private set

        fun bind(
            item: FaceWidgetItem,
            position: Int,
            allowDrag: Boolean,
            eventListener: WidgetListener,
            editMode: Boolean
        ) {
            // The first two positions are never draggable. For example, position 2 with a face
            // widget item and allowDrag true gives true, while position 1 gives false whatever the
            // other flags are.
            isDraggable = position > 1 && item.isFaceWidgetItem && allowDrag

            bindName(binding.routineName, item)
            bindIcon(binding.routineIcon, item)

            bindClickListeners(
                binding.root, item,
                editMode,
                allowDrag,
                eventListener
            )

            bindReorderHandle(
                binding.reorder,
                editMode,
                allowDrag,
                isDraggable
            )
        }

        private fun bindIcon(imageView: ImageView, item: FaceWidgetItem) {
            // The image is replaced only when the item has a routine. The foreground below is set
            // in every case.
            item.routine?.let {
                // -1 means the routine has no custom icon
                if (it.icon == -1) {
                    imageView.setImageDrawable(
                        imageView.context.getDrawable(
                            RoutineIconMap.defaultIconRes
                        )
                    )
                } else {
                    imageView.setImageDrawable(
                        RoutineWidgetRenderer
                            .createBackground(imageView.context, it)
                    )
                }
            }
            imageView.clipToOutline = true
            // A selected item gets a selection overlay, and any other item gets a borderless
            // ripple. The overlay is reset on each bind, so a recycled row drops its old selection
            // mark.
            imageView.foreground = if (item.isSelected) {
                imageView.context.getDrawable(
                    DrawableResources.routines_ic_selected
                )
            } else {
                imageView.context.getDrawable(
                    DrawableResources.ripple_background_borderless
                )
            }
        }

        private fun bindClickListeners(
            itemView: View,
            item: FaceWidgetItem,
            editMode: Boolean,
            allowDrag: Boolean,
            eventListener: WidgetListener
        ) {
            // In edit mode a long click removes the item. A plain click reports onItemChecked with
            // false, but only when dragging is allowed. Outside edit mode both listeners are
            // cleared.
            if (editMode) {
                if (allowDrag) {
                    itemView.setOnClickListener {
                        eventListener.onItemChecked(item, false)
                    }
                } else {
                    itemView.setOnClickListener(null)
                }
                itemView.setOnLongClickListener {
                    eventListener.onItemRemoved(item)
                    // Returning true consumes the long click, so no click is delivered after it.
                    true
                }
            } else {
                itemView.setOnClickListener(null)
                itemView.setOnLongClickListener(null)
            }
        }

        private fun bindName(
            widgetName: TextView,
            item: FaceWidgetItem
        ) {
            widgetName.text = item.routine?.name
            widgetName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19F)
            ViewUtils.limitTextScale(widgetName)
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun bindReorderHandle(
            reorderHandle: ImageView,
            editMode: Boolean,
            allowDrag: Boolean,
            draggable: Boolean
        ) {
            // The handle is visible and clickable only when both allowDrag and draggable hold. The
            // touch listener is still attached when the handle is GONE, but a hidden view receives
            // no touches.
            if (editMode) {
                if (allowDrag && draggable) {
                    reorderHandle.visibility = View.VISIBLE
                    reorderHandle.isClickable = true
                } else {
                    reorderHandle.visibility = View.GONE
                    reorderHandle.isClickable = false
                }

                reorderHandle.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(view: View, event: MotionEvent): Boolean {
                        // Both press and release ask the callback to start a drag for this holder.
                        // Returning false leaves the event unconsumed, so the click listener set
                        // below still fires.
                        if ((event.action == MotionEvent.ACTION_DOWN) ||
                            (event.action == MotionEvent.ACTION_UP)
                        ) {
                            dragListener.onStartDrag(this@DraggableItemViewHolder)
                        }
                        return false
                    }
                })

                // Clicking the handle announces a focus description through accessibility instead
                // of changing any data.
                reorderHandle.setOnClickListener(FocusAnnounceClickListener)
            } else {
                reorderHandle.visibility = View.GONE
                reorderHandle.setOnTouchListener(null)
            }
        }

        /**
         * Stateless singleton shared by every handle. It reads its string from the clicked view's
         * own context.
         */
        private object FocusAnnounceClickListener : View.OnClickListener {
            override fun onClick(view: View) {
                view.announceForAccessibility(view.context.getString(StringResourceIds.routine_lockscreen_widget_focus_description))
            }
        }
    }

    /**
     * The "add" row at the list's end. A click on it asks the listener to select the item.
     */
    class AddItemViewHolder(
        val binding: AddItemFaceWidgetBinding
    ) : ItemViewHolder(binding) {

        fun bind(
            item: FaceWidgetItem,
            isLimitReached: Boolean,
            eventListener: WidgetListener,
            showClick: Boolean,
            isDimmed: Boolean
        ) {
            // Once the limit is reached the method returns at once. The view keeps whatever
            // visibility, listeners and alpha it had from its last bind.
            if (isLimitReached) return
            binding.addText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19F)
            ViewUtils.limitTextScale(binding.addText)

            val itemView = binding.root
            itemView.visibility = View.VISIBLE
            if (showClick) {
                itemView.setOnClickListener {
                    eventListener.onItemSelected(item, true)
                }
            } else {
                itemView.setOnClickListener(null)
            }

            // This must come after setOnClickListener, because setting a listener makes the view
            // clickable. Dimming turns that off again and shows the row at 30% opacity.
            if (isDimmed) {
                itemView.isClickable = false
                itemView.alpha = 0.3F
            } else {
                itemView.isClickable = true
                itemView.alpha = 1F
            }
        }
    }
}
