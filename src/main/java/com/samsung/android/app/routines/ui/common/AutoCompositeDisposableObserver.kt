/*
 * Lifecycle observer that disposes a shared CompositeDisposable once its owner emits the event
 * named in its state object, then unregisters itself.
 */
package com.samsung.android.app.routines.ui.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.samsung.android.app.routines.baseutils.log.RoutineLog

class AutoCompositeDisposableObserver: LifecycleObserver {
    /**
     * Must be assigned before the owner emits any event, or the first read inside onStateEvent
     * throws.
     */
    lateinit var state: AutoCompositeDisposableState

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onStateEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == state.lifecycleEvent) {
            RoutineLog.info("AutoCompositeDisposable", "onStateEvent: lifecycleEvent($event)")

            state.disposable.dispose()
            // Unregistering here makes the disposal happen at most once.
            source.lifecycle.removeObserver(this)
        }
    }
}
