/*
 * Ringtone volume row. Unlike the system and notification rows, it stays controllable in every
 * ringer mode and swaps its icons to show the mode instead.
 */
package com.samsung.android.app.routines.audio.stream

import android.content.Context
import com.samsung.android.app.routines.resources3.ColorIds
import com.samsung.android.app.routines.resources3.DrawableRes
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
        DrawableRes.ic_02_sound, DrawableRes.ic_02_mute) {

    override fun onVibrateMode() {
        // Both icons get the vibrate glyph, so displayVolume shows it whatever the volume is. The
        // colour set here is recomputed by setControllable below.
        setIconRes(DrawableRes.ic_02_vibrate)
        setMuteIconRes(DrawableRes.ic_02_vibrate)
        setColorRes(ColorIds.volume_icon_enabled_color)
        volumeSet.setCurrent(0)
        setControllable(true)
    }

    override fun onMuteMode() {
        setIconRes(DrawableRes.ic_02_mute)
        setMuteIconRes(DrawableRes.ic_02_mute)
        setColorRes(ColorIds.volume_icon_mute_color)
        volumeSet.setCurrent(0)
        setControllable(true)
    }

    override fun onSoundMode(sec_on: Boolean) {
        // Restores the normal icon pair so the shown icon again follows the volume; only sec_on
        // sets a fixed level.
        setIconRes(DrawableRes.ic_02_sound)
        setMuteIconRes(DrawableRes.ic_02_mute)
        if (sec_on) volumeSet.setCurrent(11)
        setControllable(true)
    }
}
