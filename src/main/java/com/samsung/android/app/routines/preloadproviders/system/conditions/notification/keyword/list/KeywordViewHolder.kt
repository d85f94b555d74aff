/*
 * Binds one keyword row. It sets the text at a fixed size, wires the delete icon to send a click
 * event with the row's position, and hides the divider on the last row.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.list

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.preloadproviders.common.keyword.databinding.KeywordViewholderBinding
import com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.event.KeywordEvent
import com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.event.KeywordEventSender
import com.samsung.android.app.routines.resources.display.ViewUtils

internal class KeywordViewHolder(
    private val binding: KeywordViewholderBinding,
    private val eventSender: KeywordEventSender
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(text: String, position: Int, isLast: Boolean) {
        binding.keywordText.apply {
            this.text = text
            // The 17sp size goes through ViewUtils.spToPx and is set in pixel units.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(this.context, 17f))
        }

        // The listener is replaced on each bind, so a recycled holder reports the position from
        // its latest bind.
        binding.deleteKeywordIcon.setOnClickListener {
            eventSender.send(KeywordEvent.KeywordClicked(position))
        }

        binding.keywordDivider.visibility = if (isLast) View.GONE else View.VISIBLE
    }
}
