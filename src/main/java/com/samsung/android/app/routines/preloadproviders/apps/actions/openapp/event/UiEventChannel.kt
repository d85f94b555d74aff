/*
 * Sink that wraps each sent event in Event and sets it on LiveData through setValue, so send must
 * run on the main thread; observers read events.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.samsung.android.app.routines.domainmodel.commonui.util.Event

class UiEventChannel : UiEventSink {
    private val _events = MutableLiveData<Event<UiEvent>>()
    val events: LiveData<Event<UiEvent>> get() = _events
    override fun send(event: UiEvent) { _events.value = Event(event) }
}
