/*
 * Builds a CoverScreenViewModel with the given BrightnessSettings and returns it for any requested
 * class through an unchecked cast.
 */
package com.samsung.android.app.routines.preloadproviders.v3.settings.actions.coverscreenbrightness

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CoverScreenViewModelFactory(private val settings: BrightnessSettings) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CoverScreenViewModel(settings) as T
    }
}
