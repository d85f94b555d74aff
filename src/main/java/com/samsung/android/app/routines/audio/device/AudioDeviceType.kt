/*
 * Describes the output device a stream plays through. Each subtype fixes its name and icon
 * resources and its volume ratio, and the Factory picks the subtype from an AudioDeviceInfo type.
 * A device's volume is read as a fine music-stream volume through AudioManagerHelper. The device
 * value comes from DeviceTypeMapper, or is the speaker device for built-in speaker types. A ratio
 * of -1 means there is no ear-shock limit, since AudioStream multiplies the ratio by its volume
 * range.
 */
package com.samsung.android.app.routines.audio.device

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.settings.AudioManagerHelper
import com.samsung.android.app.routines.resources.reflection.system.AudioSystemHelper
import com.samsung.android.app.routines.resources3.DrawableRes
import com.samsung.android.app.routines.resources3.StringIds

sealed class AudioDeviceType(val deviceType: Int, val nameRes: Int, val iconRes: Int, val muteIconRes: Int) {

    fun getVolumeForIndex(context: Context, index: Int): Int {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return AudioManagerHelper.getInstance().queryFineVolume(am, AudioManager.STREAM_MUSIC, index)
    }

    open fun getVolume(context: Context): Int {
        return getVolumeForIndex(context, DeviceTypeMapper.getVolumeIndex(deviceType))
    }

    open fun getVolumeRatio(): Float {
        return -1f
    }

    class BuiltinSpeakerDeviceType(deviceType: Int) : AudioDeviceType(deviceType,
        if (DeviceUtils.isTablet()) StringIds.audio_device_type_builtin_speaker_tablet else StringIds.audio_device_type_builtin_speaker,
        DrawableRes.ic_02_sound,
        DrawableRes.ic_02_mute) {

        /**
         * Uses the speaker device for whatever deviceType this object wraps, including -1 and
         * unmapped types, because the Factory falls back to this class for all of them.
         */
        override fun getVolume(context: Context): Int {
            return getVolumeForIndex(context, AudioSystemHelper.getInstance().speakerDevice)
        }
    }

    class HeadsetDeviceType(deviceType: Int) : AudioDeviceType(deviceType, StringIds.audio_device_type_headset, DrawableRes.ic_routines_ic_playlist, DrawableRes.ic_routines_ic_playlist) {
        override fun getVolumeRatio(): Float {
            return .6f
        }
    }

    class BtA2dpDeviceType(deviceType: Int) : AudioDeviceType(deviceType, StringIds.audio_device_type_bt_a2dp, DrawableRes.ic_02_1_bt, DrawableRes.ic_02_1_bt) {

        override fun getVolumeRatio(): Float {
            return .6f
        }
    }

    /**
     * False for the -1 that AudioStreamFactory.createStream passes when no device type is given.
     */
    val isKnown
        get() = deviceType != -1

    override fun toString(): String {
        return "AudioDeviceType(deviceType=$deviceType)"
    }

    companion object Factory {
        /**
         * Wired headphones, wired headset and USB headset all become HeadsetDeviceType. Any other
         * type, -1 included, becomes BuiltinSpeakerDeviceType.
         */
        fun create(deviceType: Int): AudioDeviceType {
            return when (deviceType) {
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_USB_HEADSET -> HeadsetDeviceType(deviceType)
                AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> BtA2dpDeviceType(deviceType)
                else -> BuiltinSpeakerDeviceType(deviceType)
            }
        }
    }
}
