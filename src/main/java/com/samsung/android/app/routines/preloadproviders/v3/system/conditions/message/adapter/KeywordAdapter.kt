/*
 * Lists keywords, each with a delete icon, and builds every row through KeywordViewHolder, which
 * hides the divider on the last row. submitKeywords diffs the old and new lists with DiffUtil,
 * replaces the held list and dispatches only the changes.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.preloadproviders.common.keyword.databinding.KeywordViewholderBinding
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.event.MessageEventSink

class KeywordAdapter(private val eventSender: MessageEventSink) :
    RecyclerView.Adapter<KeywordViewHolder>() {

    private val keywords = mutableListOf<String>()

    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
        // The last-row flag is computed from itemCount at bind time.
        holder.bind(keywords[position], position, position == itemCount - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val ui = KeywordViewholderBinding.inflate(inflater, parent, false)
        return KeywordViewHolder(ui, eventSender)
    }

    override fun getItemCount(): Int = keywords.size

    fun submitKeywords(items: List<String>) {
        // Snapshot of the old list, taken before keywords is cleared, for the diff to read.
        val diffCallback = KeywordDiffCallback(ArrayList<String>().apply { addAll(keywords) }, items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        keywords.clear()
        keywords.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    private class KeywordDiffCallback(val oldKeywords: List<String>, val newKeywords: List<String>): DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldKeywords.size
        override fun getNewListSize(): Int = newKeywords.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldKeywords[oldItemPosition]
            val new = newKeywords[newItemPosition]
            // Any two strings share a class, so items are paired by position and differences show
            // up as content changes.
            return old::class == new::class
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Also checks whether each item is the last row, so a row whose last-row status
            // changes is rebound and its divider updated: going from [a, b] to [a] rebinds a,
            // which hides its divider.
            return oldKeywords[oldItemPosition] == newKeywords[newItemPosition] &&
                (oldItemPosition == oldKeywords.size - 1) == (newItemPosition == newKeywords.size - 1)
        }
    }
}
