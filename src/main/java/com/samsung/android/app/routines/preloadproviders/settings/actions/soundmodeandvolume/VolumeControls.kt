/*
 * Shows ring, notification and system volume rows in the given ListView through a
 * VolumeControlRawAdapter, and turns slider moves into Listener callbacks. Each apply method sets
 * the tracked ringer mode, passes that mode to every stream and redraws the rows. updateVolume
 * pushes new levels for one stream type into the adapter. Constructing the class wires everything
 * up, so the lazy adapter and stream list are created during init.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.soundmodeandvolume

import android.content.Context
import android.media.AudioManager
import android.widget.ListView
import androidx.appcompat.widget.SeslSeekBar
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.soundmode.VolumeControlRawAdapter
import com.samsung.android.app.routines.audio.stream.AudioStream
import com.samsung.android.app.routines.audio.stream.AudioStreamFactory

class VolumeControls(
    private val context: Context,
    private val listView: ListView,
    private val listener: Listener
) {
    private val adapter: VolumeControlRawAdapter by lazy {
        VolumeControlRawAdapter(context)
    }

    val items: List<AudioStream> by lazy {
        listOf(
            AudioStreamFactory.createStream(context, AudioManager.STREAM_RING),
            AudioStreamFactory.createStream(context, AudioManager.STREAM_NOTIFICATION),
            AudioStreamFactory.createStream(context, AudioManager.STREAM_SYSTEM)
        )
    }
    /**
     * Starts as silent, so before any apply call a slider raised above zero reports
     * onVolumeRaised.
     */
    private var currentMode: Int = AudioManager.RINGER_MODE_SILENT

    interface Listener {
        fun onVolumeZero()
        fun onVolumeRaised()
    }

    /**
     * In normal mode, dragging any row's slider to 0 reports onVolumeZero. In silent or vibrate
     * mode, any level above 0 reports onVolumeRaised.
     */
    private val seekBarListener = object : VolumeControlRawAdapter.OnVolumeProgressListener {
        override fun onProgressChanged(seekBar: SeslSeekBar?, progress: Int, fromUser: Boolean) {
            if (currentMode == AudioManager.RINGER_MODE_NORMAL) {
                if (progress == 0) {
                    listener.onVolumeZero()
                }
            } else {
                if (progress > 0) {
                    listener.onVolumeRaised()
                }
            }
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so seekBarListener and currentMode are
     * already set here. If this block moved above them, the adapter would receive a listener that
     * is still null.
     */
    init {
        items.forEach {
            adapter.addItem(it)
        }
        adapter.setProgressListener(seekBarListener)

        // On devices that are not voice capable, "Ringtone" is passed to the adapter's filter
        // before the adapter is attached to the list.
        if (!DeviceUtils.isVoiceCapable(context.applicationContext))
            adapter.filter.filter("Ringtone")
        listView.adapter = adapter
    }

    fun applyMute() {
        RoutineLog.debug(TAG, "setSoundModeMute")
        currentMode = AudioManager.RINGER_MODE_SILENT
        items.forEach {
            it.onMuteMode()
        }
        adapter.refreshRows(listView)
    }

    fun applyVibrate() {
        RoutineLog.debug(TAG, "setSoundModeVibrate")
        currentMode = AudioManager.RINGER_MODE_VIBRATE
        items.forEach {
            it.onVibrateMode()
        }
        adapter.refreshRows(listView)
    }

    fun applySound(initWithDefault: Boolean) {
        RoutineLog.debug(TAG, "setSoundModeSound - initWithDefault:$initWithDefault")
        currentMode = AudioManager.RINGER_MODE_NORMAL
        items.forEach {
            it.onSoundMode(initWithDefault)
        }
        adapter.refreshRows(listView)
    }

    fun updateVolume(streamType: Int, currentVolume: Int, maxVolume: Int) {
        RoutineLog.debug(TAG, "update - streamType:$streamType, currentVolume:$currentVolume, maxVolume:$maxVolume")
        adapter.updateVolumeByType(streamType, currentVolume, maxVolume)
    }

    companion object {
        private const val TAG = "VolumeControls"
    }
}
