/*
 * Holds RxJava subscriptions in a CompositeDisposable. The container is replaced with a fresh one
 * whenever the current one has been disposed, so add and clear keep working.
 */
package com.samsung.android.app.routines.task

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DisposableContainer {
    private var disposables = CompositeDisposable()

    private fun getOrRenewDisposables(): CompositeDisposable {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        return disposables
    }

    fun add(disposable: Disposable) {
        getOrRenewDisposables().add(disposable)
    }

    fun clear() {
        getOrRenewDisposables().clear()
    }
}
