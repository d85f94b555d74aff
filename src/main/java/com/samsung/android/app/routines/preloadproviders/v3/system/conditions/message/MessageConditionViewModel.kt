/*
 * Holds the state of the message condition screen: a contact list, a keyword list and two flags,
 * each exposed as LiveData for the UI to observe. The setters and removers edit private backing
 * lists and then post them. Four derived LiveData combine the flags with the lists to decide
 * whether adding a contact or submitting is allowed. loadParameters fills all of this from saved
 * ParameterValues.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.samsung.android.app.routines.domainmodel.commonui.util.combineWith
import com.samsung.android.app.routines.preloadproviders.common.contacts.Contact
import com.samsung.android.sdk.routines.v3.data.ParameterValues

class MessageConditionViewModel: ViewModel() {

    /**
     * Backing lists that the setters and removers edit in place; this same instance is what gets
     * posted to the matching LiveData.
     */
    private val contacts = ArrayList<Contact>()
    private val keywords = ArrayList<String>()

    private val contactsLiveData = MutableLiveData<List<Contact>>(ArrayList())
    private val keywordsLiveData = MutableLiveData<List<String>>(ArrayList())

    private val senderTypeSelectedLiveData = MutableLiveData(false)
    private val hasKeywordsLiveData = MutableLiveData(false)

    val senderTypeSelected: LiveData<Boolean>
        get() = senderTypeSelectedLiveData

    val hasKeywords: LiveData<Boolean>
        get() = hasKeywordsLiveData

    /**
     * True only when a sender type is selected and there are fewer than 10 contacts, with a null
     * list counted as empty: 9 contacts gives true, 10 gives false.
     */
    val addContactEnabled: LiveData<Boolean> = senderTypeSelected.combineWith(contactsLiveData){ selected, contacts ->
        val result = selected == true && (contacts?.size ?: 0) < 10
        result
    }

    /**
     * With no sender type selected, the contact part counts as complete; once one is selected, at
     * least one contact is needed.
     */
    val contactsVisible: LiveData<Boolean> = senderTypeSelected.combineWith(contactsLiveData) {  selected, contacts ->
        selected == false || (selected == true && (contacts?.size ?: 0) > 0)
    }

    val keywordsVisible: LiveData<Boolean> = hasKeywords.combineWith(keywordsLiveData) { has, keywords ->
        has == false || (has == true && (keywords?.size ?: 0) > 0)
    }

    /**
     * Submit needs both parts complete; for example, a selected sender with 2 contacts and
     * keywords turned off gives true.
     */
    val submitEnabled: LiveData<Boolean> = contactsVisible.combineWith(keywordsVisible) { show1, show2 ->
        show1 == true && show2 == true
    }

    fun setContacts(contactItems: List<Contact>) {
        contacts.clear()
        contacts.addAll(contactItems)
        contactsLiveData.postValue(contacts)
    }

    fun setKeywords(keywordItems: List<String>) {
        keywords.clear()
        keywords.addAll(keywordItems)
        keywordsLiveData.postValue(keywords)
    }

    fun setSenderTypeSelected(senderTypeSelected: Boolean) {
        senderTypeSelectedLiveData.postValue(senderTypeSelected)
    }

    fun getContacts(): LiveData<List<Contact>> {
        return contactsLiveData
    }

    fun addKeyword(keywordItem: String) {
        keywords.add(0, keywordItem)
        keywordsLiveData.postValue(keywords)
    }

    fun getKeywords(): LiveData<List<String>> {
        return keywordsLiveData
    }

    /**
     * Sender type "1" (also the default when the key is absent) clears the selection and "2" sets
     * it; any other value leaves the flag unchanged. These use value, so they apply at once on the
     * calling thread, unlike the posted list updates.
     */
    fun loadParameters(parameterValues: ParameterValues) {
        when(parameterValues.getString("sender_type", "1")) {
            "1" -> { senderTypeSelectedLiveData.value = false }
            "2" -> { senderTypeSelectedLiveData.value = true }
        }

        val contacts = (JsonParser.parseString(parameterValues.getString("contacts", "")) as JsonArray).map { item ->
            Gson().fromJson(item, Contact::class.java)
        }
        setContacts(contacts.toList())

        val keywords = parameterValues.getStringArray("keywords")
        setKeywords(keywords.toList())
        hasKeywordsLiveData.value = keywords.isNotEmpty()
    }

    fun setHasKeywords(hasKeywords: Boolean) {
        hasKeywordsLiveData.postValue(hasKeywords)
    }

    fun removeContact(pos: Int) {
        contacts.removeAt(pos)
        contactsLiveData.postValue(contacts)
    }

    fun removeKeyword(position: Int) {
        keywords.removeAt(position)
        keywordsLiveData.postValue(keywords)
    }
}
