/*
 * Mutable holder pairing a CompositeDisposable with the lifecycle event that disposes it; both
 * fields must be set before the observer reads them.
 */
package com.samsung.android.app.routines.ui.common

import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.CompositeDisposable

class AutoCompositeDisposableState {
    lateinit var disposable: CompositeDisposable
    lateinit var lifecycleEvent: Lifecycle.Event
}
