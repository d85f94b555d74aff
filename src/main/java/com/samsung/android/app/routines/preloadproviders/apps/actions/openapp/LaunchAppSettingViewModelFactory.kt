/*
 * Creates LaunchAppSettingViewModel with a new model for any requested class, using an unchecked
 * cast to T.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LaunchAppSettingViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LaunchAppSettingViewModel(LaunchAppSettingModel()) as T
    }
}
