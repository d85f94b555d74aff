/*
 * Maps each audio output choice to three encodings: an integer kept in system settings, a name
 * used in serialized routine parameters, and a routing id passed to the sound assistant when an
 * app is sent to that output.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.separateappsound

enum class AudioDeviceType private constructor(val value: Int, val paramName: String) {
    SPEAKER(0, "mobile") {
        override fun getRoutingId(): Int {
            return 2
        }
    },
    BLUETOOTH(1, "bluetooth") {
        override fun getRoutingId(): Int {
            return 8
        }
    };

    abstract fun getRoutingId(): Int

    companion object {
        /**
         * Unrecognised names fall back to SPEAKER rather than failing, and fromValue does the same
         * for unrecognised integers.
         */
        fun fromParamName(paramName: String): AudioDeviceType {
            for (audioDeviceType in AudioDeviceType.entries) {
                if (audioDeviceType.paramName == paramName) {
                    return audioDeviceType
                }
            }
            return SPEAKER
        }

        fun fromValue(value: Int): AudioDeviceType {
            for (audioDeviceType in AudioDeviceType.entries) {
                if (audioDeviceType.value == value) {
                    return audioDeviceType
                }
            }
            return SPEAKER
        }
    }
}
