/*
 * Creates an AppPickerViewModel with the given notSupportedApps list for whatever modelClass is
 * requested.
 */
package com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AppPickerViewModelFactory(
    private val notSupportedApps: List<String>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AppPickerViewModel(notSupportedApps) as T
    }
}
