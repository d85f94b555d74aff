/*
 * Supplies the app picker's view model to ViewModelProvider, returning a new
 * LockScreenShortcutAppPickerViewModel whatever class is requested.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.lockscreenshortcut

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AppPickerViewModelFactory :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LockScreenShortcutAppPickerViewModel() as T
    }
}
