/*
 * Media volume row whose current volume and ear-shock ratio come from its AudioDeviceType rather
 * than from AudioManager's stream index.
 */
package com.samsung.android.app.routines.audio.stream

import android.content.Context
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.audio.device.AudioDeviceType

class MediaStream(context: Context, streamType: Int, deviceType: AudioDeviceType)
    : AudioStream(context, "Media", streamType, deviceType, StringIds.volume_control_row_item_name_music, -1, -1) {

    public override fun getVolumeRatio(): Float {
        return audioDeviceType.getVolumeRatio()
    }

    public override fun queryStreamVolume(context: Context): Int {
        return audioDeviceType.getVolume(context)
    }

    public override fun queryMaxStreamVolume(context: Context): Int {
        // Example: a platform maximum of 15 becomes 150, which both volumeMax and the ear-shock
        // range then use.
        return super.queryMaxStreamVolume(context) * 10
    }

}
