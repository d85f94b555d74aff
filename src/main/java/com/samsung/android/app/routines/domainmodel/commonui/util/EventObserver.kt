package com.samsung.android.app.routines.domainmodel.commonui.util

import androidx.lifecycle.Observer

/**
 *
 * Event.kt 의 Event<T>를 소비하는 Observer 입니다.
 * Event<T>를 사용하는 LiveData의 observe()에 사용됩니다.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>?) {
        // A null event, or one another observer already consumed, is skipped, so the callback runs
        // at most once.
        event?.getContentIfNotHandled()?.let { value ->
            onEventUnhandledContent(value)
        }
    }
}
