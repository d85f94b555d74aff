/*
 * System-sounds volume row, handled like the notification row. Vibrate and mute zero the cached
 * level and lock the row, and sound mode unlocks it.
 */
package com.samsung.android.app.routines.audio.stream

import android.content.Context
import com.samsung.android.app.routines.resources3.DrawableRes
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.audio.device.AudioDeviceType

class SystemStream(
        context: Context,
        streamType: Int,
        deviceType: AudioDeviceType
)
    : AudioStream(
        context, "System", streamType,
        deviceType, StringIds.volume_control_row_item_name_system,
        DrawableRes.ic_02_1_system_sound, DrawableRes.ic_02_1_system_mute) {

    override fun onVibrateMode() {
        volumeSet.setCurrent(0)
        setControllable(false)
    }

    override fun onMuteMode() {
        volumeSet.setCurrent(0)
        setControllable(false)
    }

    override fun onSoundMode(sec_on: Boolean) {
        // Uses a fixed level of 6, not the notification row's 11, when sec_on is true; otherwise
        // the earlier cached level stays.
        if (sec_on) {
            volumeSet.setCurrent(6)
        }
        setControllable(true)
    }
}
