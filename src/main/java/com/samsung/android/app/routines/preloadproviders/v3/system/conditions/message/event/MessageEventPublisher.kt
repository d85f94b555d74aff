/*
 * Publishes each dispatched MessageEvent through LiveData and exposes it to observers read-only as
 * eventBus.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.samsung.android.app.routines.domainmodel.commonui.util.Event

class MessageEventPublisher : MessageEventSink {

    private val events = MutableLiveData<Event<MessageEvent>>()

    val eventBus: LiveData<Event<MessageEvent>>
        get() = events

    override fun dispatch(event: MessageEvent) {
        // Assigning value must happen on the main thread; each dispatch wraps the event in a new
        // Event.
        events.value = Event(event)
    }

}
