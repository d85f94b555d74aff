/*
 * Ties one Disposable to a lifecycle: an anonymous observer receives every event of the owner,
 * disposes the subscription when the chosen event arrives, then detaches itself so this happens
 * once.
 */
package com.samsung.android.app.routines.ui.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import io.reactivex.disposables.Disposable

object AutoDisposable {
    private const val TAG = "AutoDisposable"

    fun bindToLifecycle(
        disposable: Disposable,
        lifecycleOwner: LifecycleOwner,
        lifecycleEvent: Lifecycle.Event
    ) {
        RoutineLog.verbose(TAG, "bindToLifecycle: lifecycleEvent($lifecycleEvent)")

        // Adding an observer replays the up events to the owner's current state, so a target such
        // as ON_START on an owner that is already started disposes at once.
        lifecycleOwner.lifecycle.addObserver(object: androidx.lifecycle.LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
            fun onStateEvent(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == lifecycleEvent) {
                    RoutineLog.verbose(TAG, "onStateEvent: lifecycleEvent($event)")

                    disposable.dispose()
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }
}
