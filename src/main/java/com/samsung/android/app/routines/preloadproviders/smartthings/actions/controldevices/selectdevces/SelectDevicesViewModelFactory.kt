/*
 * Builds a new SmartThingsSelectDevicesViewModel whatever class is requested, with an unchecked
 * cast to T, so callers must request that class.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.selectdevces

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SelectDevicesViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SmartThingsSelectDevicesViewModel() as T
}
