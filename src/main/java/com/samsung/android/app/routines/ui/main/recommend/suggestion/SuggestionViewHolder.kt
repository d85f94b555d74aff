/*
 * Puts a suggestion's icon into its image view and tints it with the tab indicator color. The row
 * is also made non-focusable, non-clickable and disabled, so it only displays the icon.
 */
package com.samsung.android.app.routines.ui.main.recommend.suggestion

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.ViewIds

class SuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindItem(suggestionItem: SuggestionItem) {
        // The image view is looked up again on every bind.
        val suggestionIcon = itemView.findViewById<ImageView>(ViewIds.suggestion_icon)
        suggestionIcon.setImageDrawable(suggestionItem.icon)
        // SRC_ATOP keeps the icon's shape and alpha and replaces its colors with the tint.
        suggestionIcon.setColorFilter(
            itemView.context.getColor(ColorResources.tab_item_indicator_color),
            PorterDuff.Mode.SRC_ATOP
        )
        itemView.isFocusable = false
        itemView.isClickable = false
        itemView.isEnabled = false
    }
}
