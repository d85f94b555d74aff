/*
 * Publishes each sent action list event as the next value of a LiveData, wrapped in Event, for
 * observers of getEvents.
 */
package com.samsung.android.app.routines.ui.builder.showactionlisteditor.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.samsung.android.app.routines.domainmodel.commonui.util.Event

class ActionListEventChannel : ActionListEventSink {
    private val events = MutableLiveData<Event<ActionListEvent>>()
    fun getEvents(): LiveData<Event<ActionListEvent>> = events

    override fun send(event: ActionListEvent) {
        // Setting value directly must happen on the main thread, and an observer that is inactive
        // only receives the latest value.
        events.value = (Event(event))
    }
}
