/*
 * Builds SmartThingsControlDevicesViewModel for whatever class is requested, passing the stored
 * location id and device row string.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SmartThingsViewModelFactory(context : Context, private val locationId : String, private val deviceIds : String) : ViewModelProvider.Factory {

    /**
     * The ViewModel receives the application context rather than the caller's context.
     */
    private val appContext = context.applicationContext

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SmartThingsControlDevicesViewModel(appContext, locationId, deviceIds) as T
    }
}
