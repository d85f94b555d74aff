/*
 * Creates a LockScreenShortcutViewModel with the param it was given, whatever modelClass is
 * requested, so callers must ask for that ViewModel type.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.lockscreenshortcut

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LockScreenShortcutViewModelFactory(private val lockScreenShortcutParam: LockScreenShortcutParam) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LockScreenShortcutViewModel(this.lockScreenShortcutParam) as T
    }
}
