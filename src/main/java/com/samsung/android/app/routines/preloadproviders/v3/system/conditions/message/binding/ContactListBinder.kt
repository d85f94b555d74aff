/*
 * Pushes contact or keyword lists into a RecyclerView's existing adapter, turning a null list into
 * an empty one and doing nothing when the adapter is not of the expected type.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.binding

import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.preloadproviders.common.contacts.Contact
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.adapter.ContactAdapter
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.adapter.KeywordAdapter

object ContactListBinder {

    /**
     * Static for Java callers; only a ContactAdapter receives the list, and any other adapter is
     * silently skipped.
     */
    @JvmStatic
    fun bindContacts(recyclerView: RecyclerView, list: List<Contact>?) {
        (recyclerView.adapter as? ContactAdapter)?.submitContacts(list ?: emptyList())
    }

    @JvmStatic
    fun bindKeywords(recyclerView: RecyclerView, list: List<String>?) {
        (recyclerView.adapter as? KeywordAdapter)?.submitKeywords(list ?: emptyList())
    }

}
