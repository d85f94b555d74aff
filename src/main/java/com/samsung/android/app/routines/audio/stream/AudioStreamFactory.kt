/*
 * Builds the AudioStream subclass for a stream type, first turning a raw AudioDeviceInfo type into
 * an AudioDeviceType through that class's Factory.
 */
package com.samsung.android.app.routines.audio.stream

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import com.samsung.android.app.routines.audio.device.AudioDeviceType

class AudioStreamFactory {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun createStream(context: Context, streamType: Int, deviceType: Int = -1): AudioStream {
            // When no device type is given, -1 yields a BuiltinSpeakerDeviceType whose isKnown is
            // false.
            return createForDeviceType(context, streamType, AudioDeviceType.create(deviceType))
        }

        fun createForDeviceType(context: Context, streamType: Int,
                                deviceType: AudioDeviceType): AudioStream {
            // Any other stream type falls back to a media stream on STREAM_MUSIC with a built-in
            // speaker, dropping both the requested stream type and the given device type.
            return when (streamType) {
                AudioManager.STREAM_SYSTEM -> SystemStream(context, streamType, deviceType)
                AudioManager.STREAM_RING -> RingtoneStream(context, streamType, deviceType)
                AudioManager.STREAM_MUSIC -> MediaStream(context, streamType, deviceType)
                AudioManager.STREAM_NOTIFICATION -> NotificationStream(context, streamType, deviceType)
                else -> MediaStream(context, AudioManager.STREAM_MUSIC, AudioDeviceType.BuiltinSpeakerDeviceType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER))
            }
        }
    }
}
