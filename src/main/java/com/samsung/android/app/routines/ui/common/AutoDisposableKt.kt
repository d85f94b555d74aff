/*
 * Extension form of AutoDisposable.bindToLifecycle that disposes on ON_DESTROY unless another
 * event is given.
 */
package com.samsung.android.app.routines.ui.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

fun Disposable.bindToLifecycle(
    lifecycleOwner: LifecycleOwner,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
) {
    AutoDisposable.bindToLifecycle(this, lifecycleOwner, lifecycleEvent)
}
