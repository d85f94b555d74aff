/*
 * Notification volume row. Vibrate and mute both zero the cached level and lock the row, and sound
 * mode unlocks it.
 */
package com.samsung.android.app.routines.audio.stream

import android.content.Context
import com.samsung.android.app.routines.resources3.DrawableRes
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.audio.device.AudioDeviceType

class NotificationStream(
        context: Context,
        streamType: Int,
        deviceType: AudioDeviceType
)
    : AudioStream(context, "Notification",
        streamType,
        deviceType,
        StringIds.volume_control_row_item_name_notification,
        DrawableRes.ic_02_1_noti_sound, DrawableRes.ic_02_1_noti_mute) {

    /**
     * The row is not controllable here, so displayVolume shows the mute icon and updateColor picks
     * the mute colour.
     */
    override fun onVibrateMode() {
        volumeSet.setCurrent(0)
        setControllable(false)
    }

    override fun onMuteMode() {
        volumeSet.setCurrent(0)
        setControllable(false)
    }

    override fun onSoundMode(sec_on: Boolean) {
        // Without sec_on the earlier cached level stays, which is 0 after vibrate or mute.
        if (sec_on) {
            volumeSet.setCurrent(11)
        }
        setControllable(true)
    }
}
