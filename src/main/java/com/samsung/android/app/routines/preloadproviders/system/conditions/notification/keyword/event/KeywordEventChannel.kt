/*
 * Turns sent keyword events into LiveData updates, each wrapped in Event, which observers read
 * through events.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.samsung.android.app.routines.domainmodel.commonui.util.Event

internal class KeywordEventChannel : KeywordEventSender {

    private val eventLiveData = MutableLiveData<Event<KeywordEvent>>()
    val events: LiveData<Event<KeywordEvent>>
        get() = eventLiveData

    override fun send(event: KeywordEvent) {
        // postValue lets send run from any thread; if several posts land before the main thread
        // runs, observers get only the last one.
        eventLiveData.postValue(Event(event))
    }
}
