package com.samsung.android.app.routines.ui.debugmode.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/*
 * Factory class to have custom DebugModeViewModel (requires appVersion args)
 */
class DebugModeViewModelFactory(
    private val appVersion: String,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always builds DebugModeViewModel, whatever class is asked for; the unchecked cast holds
        // only for that class.
        return DebugModeViewModel(appVersion) as T
    }
}
