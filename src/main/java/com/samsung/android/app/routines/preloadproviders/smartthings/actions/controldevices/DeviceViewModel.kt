/*
 * Keeps one device in LiveData and changes its extension settings by publishing edited copies
 * rather than changing the object in place. Each setter copies the current extension with one
 * field replaced and hands it to updateExtension, which copies the device with that extension.
 * When the device has no extension, every setter does nothing.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data.SmartThingsDevice
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data.SmartThingsDeviceExtension

// ViewModel holding the data of a single device.
class DeviceViewModel(device: SmartThingsDevice) : ViewModel() {
    /**
     * Starts out holding the constructor's device, so observers get a value as soon as they
     * subscribe.
     */
    private val mutableDeviceData = MutableLiveData<SmartThingsDevice>(device)

    val deviceData: LiveData<SmartThingsDevice>
        get() = mutableDeviceData

    /**
     * Publishes a new device object so observers are notified; setValue has to run on the main
     * thread.
     */
    private fun updateExtension(newExtension: SmartThingsDeviceExtension) {
        // Skips the update when the current device has no extension, so an extension is never
        // added here, only replaced.
        mutableDeviceData.value?.deviceExtension?.let {
            mutableDeviceData.value = mutableDeviceData.value?.copy(deviceExtension = newExtension)
        }
    }

    // Define data transform methods
    fun setChannel(channel: SmartThingsDeviceExtension.Channel) {
        // Only the channel changes; mute and volume stay as they were in the current extension.
        mutableDeviceData.value?.deviceExtension?.let {
            updateExtension(it.copy(channel = channel))
        }
    }

    fun setMute(mute: SmartThingsDeviceExtension.Mute) {
        // Only the mute field is replaced in the copied extension.
        mutableDeviceData.value?.deviceExtension?.let {
            updateExtension(it.copy(mute = mute))
        }
    }

    fun setVolume(volume: SmartThingsDeviceExtension.Volume) {
        // Only the volume field is replaced in the copied extension.
        mutableDeviceData.value?.deviceExtension?.let {
            updateExtension(it.copy(volume = volume))
        }
    }
}
