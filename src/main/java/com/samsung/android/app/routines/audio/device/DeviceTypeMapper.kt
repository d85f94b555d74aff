/*
 * Supplies the AudioSystemHelper device value that the base AudioDeviceType.getVolume passes on as
 * the device for its fine volume query.
 */
package com.samsung.android.app.routines.audio.device

import android.media.AudioDeviceInfo
import com.samsung.android.app.routines.resources.reflection.system.AudioSystemHelper

/**
 * Maps AudioDeviceInfo types to the matching device values of AudioSystemHelper, or -1 for other types.
 */
object DeviceTypeMapper {
    @JvmStatic
    fun getVolumeIndex(deviceType: Int): Int {
        // Every type the Factory turns into a headset or A2DP device has a mapping here, and
        // BuiltinSpeakerDeviceType skips this lookup. So for devices made by the Factory, the -1
        // result does not reach getVolume.
        return when (deviceType) {
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> AudioSystemHelper.getInstance().speakerDevice
            AudioDeviceInfo.TYPE_WIRED_HEADSET -> AudioSystemHelper.getInstance().wiredHeadsetDevice
            AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> AudioSystemHelper.getInstance().wiredHeadphoneDevice
            AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> AudioSystemHelper.getInstance().bluetoothA2dpDevice
            AudioDeviceInfo.TYPE_USB_HEADSET -> AudioSystemHelper.getInstance().usbHeadsetDevice
            else -> -1
        }
    }
}
