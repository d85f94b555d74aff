/*
 * Delivers events sent by rows to observers of getEvents, wrapping each one in Event.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.event

import androidx.lifecycle.LiveData
import com.samsung.android.app.routines.domainmodel.commonui.util.Event
import androidx.lifecycle.MutableLiveData

internal class ExerciseEventBus : ExerciseEventSender {
    private val eventLiveData = MutableLiveData<Event<ExerciseEvent>>()

    override fun send(event: ExerciseEvent) {
        // postValue hands the value to the main thread. If several posts arrive before it runs,
        // observers receive only the last one.
        eventLiveData.postValue(Event(event))
    }

    fun getEvents(): LiveData<Event<ExerciseEvent>> {
        return eventLiveData
    }
}
