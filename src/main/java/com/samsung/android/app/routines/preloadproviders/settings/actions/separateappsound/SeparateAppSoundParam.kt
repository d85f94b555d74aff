/*
 * Holds one per-app sound parameter, read from or written to the form "pkg1:pkg2;deviceName;flag",
 * where the flag is "1" for on and "0" for off. The string constructor parses each field on its
 * own, so malformed input gives defaults instead of an exception.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.separateappsound

import android.text.TextUtils

class SeparateAppSoundParam {
    val packages: List<String>
    val audioDeviceType: AudioDeviceType
    val isOn: Boolean

    constructor(paramString: String) {
        this.packages = parsePackages(paramString)
        this.audioDeviceType = parseDeviceType(paramString)
        this.isOn = parseIsOn(paramString)
    }

    constructor(packages: List<String>, audioDeviceType: AudioDeviceType, isMultiSoundOn: Boolean) {
        this.packages = packages
        this.audioDeviceType = audioDeviceType
        this.isOn = isMultiSoundOn
    }

    private fun toFlag(): String {
        return if (this.isOn) "1" else "0"
    }

    /**
     * Round-trips with the string constructor: packages [a, b], BLUETOOTH and on give
     * "a:b;bluetooth;1".
     */
    fun serialize(): String {
        return packages.joinToString(":") +
                ";" + audioDeviceType.paramName +
                ";" + toFlag()
    }

    override fun toString(): String {
        return "SeparateAppSoundParam(packageName='${packages}', audioDeviceType=$audioDeviceType, isOn=$isOn)"
    }

    companion object {
        private fun parsePackages(paramString: String): List<String> {
            // Without a ';' the package field is ignored; an empty first field, as in ";mobile;1",
            // yields a list holding one empty string.
            return if (!paramString.isEmpty() && paramString.contains(";")) {
                val splitted = paramString.split(";")[0]
                splitted.split(":")
            } else {
                emptyList()
            }
        }

        private fun parseIsOn(param: String): Boolean {
            val splitted = param.split(";")
            // A missing flag field counts as on, so "a;mobile" turns separate app sound on.
            return splitted.size <= 2 || TextUtils.equals(splitted[2], "1")
        }

        private fun parseDeviceType(param: String): AudioDeviceType {
            val splitted = param.split(";")
            return if (splitted.size <= 1)  {
                AudioDeviceType.SPEAKER
            } else {
                AudioDeviceType.fromParamName(splitted[1])
            }
        }
    }
}
