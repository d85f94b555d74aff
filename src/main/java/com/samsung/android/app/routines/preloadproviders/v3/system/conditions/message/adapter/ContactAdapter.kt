/*
 * Shows the chosen contacts as chip rows, each with a delete button, and reports delete taps to
 * the MessageEventSink as a MessageIdEvent carrying the row position. New data arrives through
 * submitContacts: it diffs the held list against the new one with DiffUtil, replaces the held list
 * with clones and dispatches only the resulting changes.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.R
import com.samsung.android.app.routines.preloadproviders.common.contacts.Contact
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.event.MessageEvent
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.event.MessageEventSink

class ContactAdapter(private val eventSender: MessageEventSink) :
    RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    val contacts = mutableListOf<Contact>()

    class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView by lazy { itemView.findViewById(R.id.name) }
        val deleteView: View by lazy { itemView.findViewById(R.id.delete) }
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = contacts[position]
        holder.nameView.text = contact.name
        holder.deleteView.setOnClickListener {
                eventSender.dispatch(MessageEvent.MessageIdEvent(position))
            }
        holder.deleteView.tag = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.chip_button, parent, false)
        return ContactViewHolder(itemView)
    }

    override fun getItemCount(): Int = contacts.size


    fun submitContacts(items: List<Contact>) {
        // The current list is copied before it is cleared, because the diff callback reads the old
        // entries while calculateDiff runs.
        val diffCallback = ContactDiffCallback(ArrayList<Contact>().apply { addAll(contacts) }, items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        contacts.clear()
        // Stores the results of clone() rather than the caller's objects.
        val clonedList = items.map { it.clone() }
        contacts.addAll(clonedList)
        // Dispatched only after the list is replaced, so any rebind reads the new entries.
        diffResult.dispatchUpdatesTo(this)
    }

    private class ContactDiffCallback(val oldItems: List<Contact>, val newItems: List<Contact>): DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            // Any two contacts count as the same item, so DiffUtil pairs them by position and
            // reports differences as content changes.
            return old::class == new::class
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            // A row is rebound when its id, number or name differs.
            return old.id == new.id && old.number == new.number && old.name == new.name
        }
    }
}
