/*
 * Provides one shared listener that ignores every audio focus change, for requests whose later
 * changes need no handling.
 */
package com.samsung.android.app.routines.audiofocus

import android.media.AudioManager

/**
 *  A no-op OnAudioFocusChangeListener.
 */
internal class NoOpFocusListener : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        // Not implemented
    }

    companion object {
        val instance: NoOpFocusListener = NoOpFocusListener()
    }
}
