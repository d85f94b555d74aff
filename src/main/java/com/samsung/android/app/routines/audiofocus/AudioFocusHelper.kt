/*
 * Makes the package that holds audio focus stop playing by requesting full media focus for this
 * app. If any other package holds focus, nothing is requested. The listener ignores every later
 * change, so only the request's result is logged.
 */
@file:JvmName("AudioFocusHelper")

package com.samsung.android.app.routines.audiofocus

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.platform.SemApiWrapper

private const val TAG = "MediaHelper"

/**
 * Requests audio focus when the given package holds it, so that it stops playing.
 */
fun stopPlayingPackage(context: Context, packageName: String) {
    context.getSystemService(AudioManager::class.java).run {
        // The package names are compared as exact strings, so a null focused name never matches
        // the non-null argument.
        if (packageName == SemApiWrapper.getAudioFocusedPackageName(this)) {
            val request = AudioFocusRequest
                .Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA).build()
                )
                .setAcceptsDelayedFocusGain(true)
                // The listener is no-op
                .setOnAudioFocusChangeListener(NoOpFocusListener.instance)
                .build()

            // Because delayed gain is accepted, the result may be granted, failed or delayed; it
            // is only logged and never acted on.
            val result = requestAudioFocus(request)
            RoutineLog.info(
                TAG,
                "stopPlaying - requestAudioManager: result($result)"
            )
        }
    }
}
