/*
 * Binds list rows of two kinds to their data-binding layouts: app rows with an icon, a title and a
 * checkbox, and text rows with only a title. The adapter passes its whole item list and a position
 * to bindItem. Each subclass casts the item at that position to the type it expects, and logs a
 * warning instead of binding if the cast fails. App rows report a toggle through the UiEventSink
 * as an ItemToggled event, keyed by the item's hashCode and carrying the inverted checked flag.
 * The item's own checked flag is not changed here.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.list

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.databinding.AppSettingItemBinding
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.databinding.AppSettingPackageBinding
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.event.UiEvent
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.event.UiEventSink

/**
 * The binding is open so subclasses can narrow it to their generated binding type, while the
 * adapter still calls executePendingBindings through the base type.
 */
sealed class ItemViewHolder(open val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The base version does nothing, and every concrete holder overrides it.
     */
    open fun bindItem(items: List<ListItem>, position: Int) {}

    class AppViewHolder(
        override val binding: AppSettingItemBinding,
        private val eventSender: UiEventSink
    ) :
        ItemViewHolder(binding) {
        override fun bindItem(items: List<ListItem>, position: Int) {
            val item = items[position] as? ListItem.AppItem
            if (item != null) {
                binding.iconImageView.setImageDrawable(item.icon)
                binding.itemTitleTextView.text = item.displayName

                val checkBox = binding.checkBox
                checkBox.isChecked = item.checked
                // A click on the checkbox has already flipped the box's own state, so this
                // listener only sends the event and refreshes the binding.
                checkBox.setOnClickListener {
                    sendToggle(item)
                    binding.invalidateAll()
                }

                // The delegate marks the checkbox node as not clickable and copies the box's live
                // checked state into it, so accessibility services act on the row, whose listener
                // does the toggling.
                ViewCompat.setAccessibilityDelegate(
                    checkBox,
                    object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfoCompat
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            info.isClickable = false
                            info.isChecked = checkBox.isChecked
                        }
                    }
                )

                itemView.isClickable = true
                itemView.setOnClickListener {
                    // The new state comes from the item's stored flag, not from the box, so it
                    // matches the value that sendToggle sends; for example, item.checked false
                    // sets the box to true and sends true.
                    checkBox.isChecked = !item.checked
                    sendToggle(item)
                    binding.invalidateAll()
                }
            } else {
                RoutineLog.warn("SepPreloadLaunchAppSettingViewHolder", "Item - bind: wrong item type")
            }
        }

        private fun sendToggle(item: ListItem.AppItem) {
            // The item is identified by its hashCode rather than its position, so the receiver
            // does not depend on list order; that hash leaves out checked, so it stays the same
            // across toggles.
            eventSender.send(UiEvent.ItemToggled(item.hashCode(), !item.checked))
        }
    }

    class TextViewHolder(override val binding: AppSettingPackageBinding) :
        ItemViewHolder(binding) {
        override fun bindItem(items: List<ListItem>, position: Int) {
            val item = items[position] as? ListItem.TextItem
            if (item != null) {
                binding.titleTextView.text = item.displayName
                binding.executePendingBindings()
            } else {
                RoutineLog.warn("SepPreloadLaunchAppSettingViewHolder", "Package - bind: wrong item type")
            }
        }
    }
}
