/*
 * Persists the per-app sound package list and output device type in Settings.System, with packages
 * as one ':'-joined string and the device as AudioDeviceType.value.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.separateappsound

import android.content.Context
import android.provider.Settings

class SoundSettings {
    fun getAudioDeviceType(context: Context): AudioDeviceType {
        // Defaults to 0 when unset, which fromValue maps to SPEAKER.
        val audioDeviceInt = Settings.System.getInt(
            context.contentResolver,
            "multisound_devicetype",
            0
        )

        return AudioDeviceType.fromValue(audioDeviceInt)
    }

    fun getPackages(context: Context): List<String> {
        val packageNames =
            Settings.System.getString(context.contentResolver, "multisound_app")

        // When the setting is absent the result is a single empty string rather than an empty
        // list, and a stored empty string gives the same.
        return packageNames?.split(":") ?: listOf("")
    }

    fun setAudioDeviceType(context: Context, audioType: AudioDeviceType) {
        Settings.System.putInt(
            context.contentResolver,
            "multisound_devicetype",
            audioType.value
        )
    }

    fun setPackages(context: Context, packages: List<String>) {
        Settings.System.putString(
            context.contentResolver,
            "multisound_app",
            packages.joinToString(":")
        )
    }
}
