/*
 * Binds one quick tutorial card. The card container and title width follow the isBig flag, and the
 * image is mirrored in right-to-left layouts. The title text size depends on whether the device is
 * a tablet or a phone, and taps pass the card's data to the listener. The card is enabled and
 * fully opaque only while the routine service reports enabled; otherwise it is dimmed to 40%
 * opacity.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.viewholder

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.app.routines.summary.ServiceStatus
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.ui.DimenResIds
import com.samsung.android.app.routines.ui.ViewIds
import com.samsung.android.app.routines.ui.main.discover.listener.QuickTutorialListener
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.QuickTutorialHolder

/**
 * A [RecyclerView.ViewHolder] that shows quick tutorial content.
 */
class QuickTutorialViewHolder(itemView: View, private val listener: QuickTutorialListener) : RecyclerView.ViewHolder(itemView) {

    /**
     * Binds the [QuickTutorialHolder] that holds the [QuickTutorialData] to the [View].
     *
     * @param item A [QuickTutorialHolder] that holds the [QuickTutorialData].
     * @param isBig If it is true, the view (Holder) has a large size.
     */
    fun bind(item: QuickTutorialHolder, isBig: Boolean) {
        // If the view has no context, the method returns without binding anything.
        val context = itemView.context ?: return

        itemView.findViewById<CardView>(ViewIds.container).run {
            // Assigning layoutParams back after changing the width makes the view request a new
            // layout, so the new width takes effect.
            layoutParams = layoutParams.apply {
                width = (if (isBig) {
                    context.resources.getDimensionPixelSize(DimenResIds.quick_tutorial_view_pager_page_big_width)
                } else {
                    context.resources.getDimensionPixelSize(DimenResIds.quick_tutorial_view_pager_page_width)
                })
            }
        }

        itemView.findViewById<ImageView>(ViewIds.image).run {
            if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                // A scaleX of -1 flips the artwork horizontally for right-to-left layouts. The
                // else branch resets it to 1, because a recycled holder may still carry the flip
                // from an earlier bind.
                scaleX = -1F
            } else {
                scaleX = 1F
            }
            setImageDrawable(context.getDrawable(item.data.getCardImageResId(context)))
        }

        itemView.findViewById<TextView>(ViewIds.text).run {
            layoutParams = layoutParams.apply {
                width = (if (isBig) {
                    context.resources.getDimensionPixelSize(DimenResIds.quick_tutorial_view_pager_text_big_width)
                } else {
                    context.resources.getDimensionPixelSize(DimenResIds.quick_tutorial_view_pager_text_width)
                })
            }
            if (DeviceUtils.isTablet()) {
                // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX
                // to avoid a second density scaling.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(DimenResIds.quick_tutorial_discover_sub_header_tablet_text_size))
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(DimenResIds.quick_tutorial_discover_sub_header_phone_text_size))
            }
            text = item.data.getCardTitle(context)
        }

        // Each bind replaces the previous click listener, so a tap always reports the item bound
        // most recently.
        itemView.setOnClickListener {
            listener.onQuickTutorialSelected(item.data)
        }
        // A disabled view does not perform its click, so taps are ignored while routines are off.
        itemView.isEnabled = ServiceStatus.isRoutineEnabled(context)

        // The alpha is derived from the enabled state set just above, so the dimming always
        // matches clickability.
        itemView.alpha = if (itemView.isEnabled) {
            1.0f
        } else {
            0.4f
        }
    }
}
