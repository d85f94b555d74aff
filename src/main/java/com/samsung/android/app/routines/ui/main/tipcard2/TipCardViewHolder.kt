/*
 * Shows one tip card and routes its button taps to a TextInputListener as text events. The close
 * button calls onTextChanged and the setting button calls onTextSubmitted, each with the card's
 * tag. In expanded mode the card is dimmed and its buttons stop responding.
 */
package com.samsung.android.app.routines.ui.main.tipcard2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.ui.DimenResIds
import com.samsung.android.app.routines.ui.ViewIds
import com.samsung.android.app.routines.ui.main.util.TextInputListener

class TipCardViewHolder(private val itemEvent: TextInputListener, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(ViewIds.tip_title)
    private val descriptionView: TextView = itemView.findViewById(ViewIds.tip_description)
    /**
     * Captures the description's padding from the inflated layout, so it can be restored when a
     * rebind brings the title back.
     */
    private val descriptionPadding = intArrayOf(descriptionView.paddingLeft, descriptionView.paddingTop,
        descriptionView.paddingRight, descriptionView.paddingBottom)
    private val closeButton: TextView = itemView.findViewById(ViewIds.tip_close_button)
    private val settingButton: TextView = itemView.findViewById(ViewIds.tip_setting_button)
    private var tipCardContainer: LinearLayout =
        itemView.findViewById(ViewIds.routine_tip_card_container)
    private fun getViewAlpha(expanded: Boolean): Float {
        return if (expanded) 0.4f else 1f
    }

    /**
     * Every property is set on each bind, in both branches, because a recycled holder keeps the
     * values from its previous card.
     */
    fun bind(tipCardUiData: TipCard2, count: Int, expanded: Boolean) {
        val alpha = getViewAlpha(expanded)
        val padding = itemView.context.resources.getDimension(DimenResIds.tip_card_layout_padding_bottom).toInt()
        // Only a lone card gets bottom padding. With two or more cards, it is 0.
        tipCardContainer.setPadding(
            tipCardContainer.paddingLeft,
            tipCardContainer.paddingTop,
            tipCardContainer.paddingRight,
            if(count == 1) padding else 0
        )

        // A titleResource of -1 means the card has no title. In that case, the title is hidden and
        // the description drops its top, left and bottom padding, keeping only the side dimension
        // on the right.
        if(tipCardUiData.titleResource != -1) {
            titleView.setText(tipCardUiData.titleResource)
            titleView.visibility = View.VISIBLE
            descriptionView.setPadding(descriptionPadding[0], descriptionPadding[1],
                descriptionPadding[2], descriptionPadding[3])
        } else {
            titleView.visibility = View.GONE
            descriptionView.setPadding(
                0,
                0,
                descriptionView.context.resources.getDimensionPixelSize(DimenResIds.tip_card_layout_padding_side),
                0
            )
        }

        titleView.alpha = alpha
        descriptionView.alpha = alpha
        descriptionView.setText(tipCardUiData.descriptionResource)

        closeButton.visibility = if (!tipCardUiData.isSupportCloseButton) {
            View.GONE
        } else {
            View.VISIBLE
        }
        closeButton.setOnClickListener {
            itemEvent.onTextChanged(tipCardUiData.tipCardTag)
        }
        // When expanded, the buttons stay visible at 0.4 alpha but ignore taps.
        closeButton.isClickable = !expanded
        closeButton.alpha = alpha

        settingButton.setText(tipCardUiData.buttonTitleResource)
        settingButton.setOnClickListener {
            itemEvent.onTextSubmitted(tipCardUiData.tipCardTag)
        }
        settingButton.isClickable = !expanded
        settingButton.alpha = alpha
    }
}
