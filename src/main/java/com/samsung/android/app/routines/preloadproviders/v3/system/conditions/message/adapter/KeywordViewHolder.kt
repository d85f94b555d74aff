/*
 * Binds one keyword row: it sets the text, sends delete taps to the MessageEventSink as a
 * MessageCountEvent with the row's position, and shows the divider under every row except the
 * last.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.adapter

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.preloadproviders.common.keyword.databinding.KeywordViewholderBinding
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.event.MessageEvent
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.event.MessageEventSink
import com.samsung.android.app.routines.resources.display.ViewUtils

class KeywordViewHolder(private val binding: KeywordViewholderBinding,
                        private val eventSender: MessageEventSink
    ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(keywordObject: String, pos: Int, lastContact: Boolean) {
        binding.keywordText.let {
            it.text = keywordObject
            // The size is given in pixels, converted from 17dp by ViewUtils.dpToPx.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.dpToPx(17f).toFloat())
        }

        binding.deleteKeywordIcon.setOnClickListener {
            // pos is captured when the row is bound, so the event carries the position from the
            // latest bind.
            eventSender.dispatch(MessageEvent.MessageCountEvent(pos))
        }

        binding.keywordDivider.let {
            it.visibility = if(lastContact)View.GONE else View.VISIBLE
        }
    }
}
