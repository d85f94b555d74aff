package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.y
import com.samsung.android.app.routines.domainmodel.commonui.util.Event

internal class ExerciseEventBus : ExerciseEventSender {
    private val eventLiveData = y<Event<ExerciseEvent>>()

    override fun send(event: ExerciseEvent) {
        // Each event is wrapped in a new Event instance before posting.
        eventLiveData.l(Event(event))
    }

    /**
     * Returns the same holder that send writes to, typed as read-only LiveData.
     */
    fun getEvents(): LiveData<Event<ExerciseEvent>> {
        return eventLiveData
    }
}
