/*
 * Turns a semicolon-separated sound mode and volume string into a readable debug label. The last
 * element picks the mode name, and each full group of three elements adds a stream name and its
 * volume. The raw input is appended at the end.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.soundmodeandvolume

object SoundModeLabels {
    private fun modeName(soundMode: String) = when (soundMode) {
        "0" -> "Mute mode"
        "1" -> "Vibrate mode"
        "2" -> "Sound mode"
        else -> "Other mode"
    }

    private fun streamName(streamType: String) = when (streamType) {
        "5" -> "Notification"
        "2" -> "Ringtone"
        "1" -> "System"
        else -> "Other"
    }

    @JvmStatic
    fun describe(serializedValue: String?): String {
        if (serializedValue != null) {
            // Stream entries come in groups of three (type, volume, ...); the last element is the sound mode.
            val params = serializedValue.split(";")

            val builder = StringBuilder()
            builder.append("[")
            builder.append(modeName(params[params.size - 1]))
            builder.append("] ")

            // Example: "2;5;0;5;3;0;2" has 7 elements, so 7 / 3 gives 2 groups and the result is
            // "[Sound mode] Ringtone:5, Notification:3 - 2;5;0;5;3;0;2". Any elements after the
            // last full group are not read by this loop.
            for (i in 0 until (params.size / 3)) {
                builder.append(streamName(params[i * 3]))
                builder.append(":")
                builder.append(params[i * 3 + 1])
                if (i < (params.size / 3) - 1) {
                    builder.append(", ")
                }
            }
            builder.append(" - $serializedValue")
            return builder.toString()
        } else {
            return "null"
        }
    }
}
