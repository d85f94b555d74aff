/*
 * Publishes each posted UiEvent, wrapped in Event, through LiveData that observers read via
 * getEvents.
 */
package com.samsung.android.app.routines.ui.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.samsung.android.app.routines.domainmodel.commonui.util.Event

class UiEventChannel : UiEventSink {

    private val events = MutableLiveData<Event<UiEvent>>()

    override fun post(event: UiEvent) {
        // setValue must run on the main thread. Inactive observers receive only the latest value.
        events.value = Event(event)
    }

    fun getEvents(): LiveData<Event<UiEvent>> = events
}
