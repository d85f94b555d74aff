/*
 * Models one volume row: a stream type bound to an AudioDeviceType, with a VolumeSet read once
 * from AudioManager, plus icon and colour resources that follow the volume and the controllable
 * state. Subclasses change how volumes are queried and react to ringer modes through
 * onVibrateMode, onMuteMode and onSoundMode. After the first read, setVolume, setMaxVolume and
 * those callbacks change only the cached set. Later getters therefore report those values rather
 * than the system's.
 */
package com.samsung.android.app.routines.audio.stream

import android.content.Context
import android.media.AudioManager
import com.samsung.android.app.routines.resources3.ColorIds
import com.samsung.android.app.routines.audio.device.AudioDeviceType

abstract class AudioStream(
        context: Context,
        private val tag: String,
        val streamType: Int,
        val audioDeviceType: AudioDeviceType,
        private val defaultVolume: Int,
        private var iconRes: Int,
        private var muteIconRes: Int
) {
    private var controllable = true

    private var colorRes: Int = ColorIds.volume_icon_enabled_color

    /**
     * Runs only when volumeSet is first read, so the three queries happen once, after
     * construction, and use any subclass overrides. The context stays referenced until then.
     */
    private val volumeSetLazy = lazy {
        VolumeSet(
                queryMinStreamVolume(context),
                queryMaxStreamVolume(context),
                queryStreamVolume(context)
        )
    }

    open fun queryStreamVolume(context: Context): Int {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return am.getStreamVolume(streamType)
    }

    open fun queryMinStreamVolume(context: Context): Int {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return am.getStreamMinVolume(streamType)
    }

    open fun queryMaxStreamVolume(context: Context): Int {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return am.getStreamMaxVolume(streamType)
    }

    val deviceTypeId: Int
        get() = audioDeviceType.deviceType

    open fun getVolumeRatio(): Float {
        return -1f
    }

    fun getNameRes(): Int = audioDeviceType.nameRes

    /**
     * -1 means no override, so the device type's icon is used; MediaStream passes -1 for both
     * icons.
     */
    fun getMuteIcon(): Int = muteIconRes.takeIf { it != -1 } ?: audioDeviceType.muteIconRes

    fun getIconRes(): Int = iconRes.takeIf { it != -1 } ?: audioDeviceType.iconRes

    val volumeSet: VolumeSet by volumeSetLazy

    val currentVolume: Int
        get() = volumeSet.getCurrent()

    /**
     * A negative limit (ratio -1) keeps colorRes. Example: a MediaStream on a headset with min 0
     * and platform max 15 has range 150 and limit 90, so a current volume of 91 selects the
     * ear-shock colour.
     */
    fun getVolumeColor(): Int {
        val earShockLimit = earShockLimit
        return if (earShockLimit > 0) {
            val volume = volumeSet.getCurrent()
            return if (volume > earShockLimit) ColorIds.sec_volume_icon_ear_shock_color else colorRes
        } else colorRes
    }

    val displayVolume: Int
        get() = if (controllable && volumeSet.getCurrent() > 0) getIconRes() else getMuteIcon()

    val earShockLimit: Int
        get() = (volumeSet.getRange() * getVolumeRatio()).toInt()

    val volumeMax: Int
        get() = volumeSet.getMax()

    fun getDefaultVolume(): Int = audioDeviceType.takeIf { it.isKnown }?.nameRes ?: defaultVolume

    fun isControllable(): Boolean {
        return controllable
    }

    /**
     * Recomputes colorRes from the current volume, replacing any colour set earlier by
     * setColorRes.
     */
    fun setControllable(controllable: Boolean) {
        this.controllable = controllable
        updateColor(controllable, volumeSet.getCurrent())
    }

    /**
     * Picks the enabled colour only when the row is controllable and the volume is nonzero; a
     * negative volume also counts as nonzero.
     */
    private fun updateColor(controllable: Boolean, volume: Int) {
        colorRes = if (controllable && volume != 0)
            ColorIds.volume_icon_enabled_color
        else ColorIds.volume_icon_mute_color

    }

    open fun onVibrateMode() {
    }

    open fun onMuteMode() {
    }

    open fun onSoundMode(sec_on: Boolean) {
    }

    fun setMuteIconRes(muteIconRes: Int) {
        this.muteIconRes = muteIconRes
    }

    fun setIconRes(iconRes: Int) {
        this.iconRes = iconRes
    }

    fun setColorRes(colorRes: Int) {
        this.colorRes = colorRes
    }

    fun setMaxVolume(max: Int) {
        volumeSet.setMax(max)
    }

    fun setVolume(volume: Int) {
        volumeSet.setCurrent(volume)
        updateColor(controllable, volume)
    }

    override fun toString(): String {
        return "AudioStreamType(TAG='$tag', streamType=$streamType, audioDeviceType=$audioDeviceType" +
                "isControllable=$controllable" +
                "volumeSet=$volumeSet)"
    }
}
