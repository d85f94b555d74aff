/*
 * Lets a ViewModelProvider build a DeviceViewModel that starts with a given device.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data.SmartThingsDevice

class DeviceViewModelFactory(private val device: SmartThingsDevice) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always builds a DeviceViewModel for the stored device and casts it to the requested
        // type.
        return DeviceViewModel(device) as T
    }
}
