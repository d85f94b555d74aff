package com.samsung.android.app.routines.audio.stream

import android.content.Context
import com.samsung.android.app.routines.resources3.ColorIds
import com.samsung.android.app.routines.sound.DrawableIds
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.audio.device.AudioDeviceType

class RingtoneStream(
        context: Context,
        streamType: Int,
        deviceType: AudioDeviceType
)
    : AudioStream(context,
        "Ringtone",
        streamType,
        deviceType,
        StringIds.volume_control_row_item_name_ringtone,
        DrawableIds.ic_02_sound, DrawableIds.ic_02_mute) {

    /**
     * Unlike the notification and system streams, the row stays controllable. Both icons are set
     * because volume 0 shows the mute icon, so vibrate still shows here.
     */
    override fun onVibrateMode() {
        setIconRes(DrawableIds.ic_02_vibrate)
        setMuteIconRes(DrawableIds.ic_02_vibrate)
        setColorRes(ColorIds.volume_icon_enabled_color)
        volumeSet.setCurrent(0)
        setControllable(true)
    }

    override fun onMuteMode() {
        setIconRes(DrawableIds.ic_02_mute)
        setMuteIconRes(DrawableIds.ic_02_mute)
        setColorRes(ColorIds.volume_icon_mute_color)
        volumeSet.setCurrent(0)
        setControllable(true)
    }

    override fun onSoundMode(sec_on: Boolean) {
        setIconRes(DrawableIds.ic_02_sound)
        setMuteIconRes(DrawableIds.ic_02_mute)
        // Volume resets to 11 only when the flag is true.
        if (sec_on) volumeSet.setCurrent(11)
        setControllable(true)
    }
}
