/*
 * Binds the three kinds of rows in the action list editor, each holder reading its row from the
 * full item list that the adapter passes in along with the position. Description rows show a fixed
 * guide image, action rows show an editor card with remove and open taps, and the add button row
 * shows a big or a small button. Taps become ActionListEvent values sent through the shared event
 * sink, so the holders never change list state themselves.
 */
package com.samsung.android.app.routines.ui.builder.showactionlisteditor.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineItem
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.builder.editor.viewholder.EditorItemCardBinding
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.databinding.AddButtonItemBinding
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.databinding.DescriptionImageItemBinding
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.event.ActionListEvent
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.event.ActionListEventSink

/**
 * Subclasses narrow binding to their concrete binding type, and the adapter calls
 * executePendingBindings through this base property after each bind.
 */
sealed class ItemViewHolder(open val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    open fun bind(items: List<ShowActionListItem>, position: Int) { /* no-op by default */
    }

    class DescriptionViewHolder(private val descriptionBinding: DescriptionImageItemBinding) :
        ItemViewHolder(descriptionBinding) {
        override val binding: DescriptionImageItemBinding
            get() = descriptionBinding

        /**
         * Ignores items and position and sets the guide drawable again on every bind.
         */
        override fun bind(items: List<ShowActionListItem>, position: Int) {
            with(descriptionBinding) {
                imageView.setImageDrawable(
                    imageView.context.getDrawable(DrawableResources.show_action_list_guide_image)
                )
            }
        }
    }

    class ActionViewHolder(
        private val actionBinding: EditorItemCardBinding,
        private val eventSender: ActionListEventSink
    ) : ItemViewHolder(actionBinding) {
        override val binding: EditorItemCardBinding
            get() = actionBinding

        override fun bind(items: List<ShowActionListItem>, position: Int) {
            // A hard cast: the adapter creates this holder only for view type 1, which it gives
            // only to ActionItem rows, so any other row here would throw.
            val item = (items[position] as ShowActionListItem.ActionItem).editorItem
            with(actionBinding) {
                setItem(item)
                itemIcon.run {
                    setColorFilter(context.getColor(ColorResources.routine_editor_card_icon_color))
                }
                itemRemoveIcon.run {
                    // Setting the listener replaces the one from an earlier bind, so a recycled
                    // card reports the hash of the item bound now.
                    setOnClickListener { eventSender.send(ActionListEvent.RemoveItem(item.routineItemHash)) }
                    // The spoken label is the remove string, the item label and the action string
                    // joined by commas with no spaces.
                    contentDescription = context.getString(StringResourceIds.remove) +
                            "," +
                            item.labelText +
                            "," +
                            context.getString(StringResourceIds.action)
                }
                // The routine item is cast to RoutineAction; a card whose action is not visible is
                // disabled, and a disabled view delivers no clicks, so a listener left from an
                // earlier bind stays inert.
                if (RoutineItem.RoutineItemHelper.isVisible(item.routineItem.item as RoutineAction)) {
                    itemLayout.run {
                        isEnabled = true
                        setOnClickListener {
                            eventSender.send(ActionListEvent.OpenItem(item.routineItemHash))
                        }
                    }
                } else {
                    itemLayout.isEnabled = false
                }
            }
        }
    }

    class AddButtonViewHolder(
        private val addButtonBinding: AddButtonItemBinding,
        private val eventSender: ActionListEventSink
    ) : ItemViewHolder(addButtonBinding) {
        override val binding: AddButtonItemBinding
            get() = addButtonBinding

        override fun bind(items: List<ShowActionListItem>, position: Int) {
            // A safe cast: when the row is not an AddButtonItem, the content setup is skipped but
            // the click listeners below are still set.
            val item = items[position] as? ShowActionListItem.AddButtonItem
            with(addButtonBinding) {
                item?.let {
                    addButtonIconImageView.contentDescription = item.contentDescription
                    addButtonDescription.text = item.descriptionText
                    // Exactly one of the two layouts is shown, the big card when isBigCard is
                    // true, which the adapter sets while the action list is empty.
                    addButtonLayout.visibility =
                        if (item.isBigCard) View.VISIBLE else View.GONE
                    smallAddButtonLayout.visibility =
                        if (!item.isBigCard) View.VISIBLE else View.GONE
                    if (item.isEnabled) {
                        smallAddButtonIconImageView.isEnabled = true
                        smallAddButtonIconImageView.alpha = 1.0f
                    } else {
                        smallAddButtonIconImageView.isEnabled = false
                        // A disabled small button is dimmed to 40 percent opacity as well as made
                        // untappable.
                        smallAddButtonIconImageView.alpha = 0.4f
                    }
                }

                // Both the big and the small button send the same Dismiss event.
                addButtonLayout.setOnClickListener {
                    eventSender.send(ActionListEvent.Dismiss)
                }
                smallAddButtonIconImageView.setOnClickListener {
                    eventSender.send(ActionListEvent.Dismiss)
                }
            }
        }
    }
}
