/*
 * Publishes editor events as LiveData, wrapping each sent event in a new Event.
 */
package com.samsung.android.app.routines.ui.builder.editor.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.samsung.android.app.routines.domainmodel.commonui.util.Event

class EditorEventChannel : EditorEventSink {
    private val liveEvents = MutableLiveData<Event<EditorEvent>>()

    override fun send(event: EditorEvent) {
        // Assigning value must happen on the main thread.
        liveEvents.value = Event(event)
    }

    fun getEvents(): LiveData<Event<EditorEvent>> {
        return liveEvents
    }
}
