/*
 * Wraps one cover screen brightness value and converts it to and from routine ParameterValues,
 * either directly or through their JSON string form. A negative value means no brightness was
 * chosen.
 */
package com.samsung.android.app.routines.preloadproviders.v3.settings.actions.coverscreenbrightness

import com.samsung.android.sdk.routines.v3.data.ParameterValues

class BrightnessParams(val brightness: Int) {
    constructor(jsonString: String) : this(readBrightnessJson(jsonString))
    constructor(parameterValues: ParameterValues) : this(readBrightness(parameterValues))

    /**
     * If the field is missing, it reads as -1, so isAssigned is false; zero still counts as
     * assigned.
     */
    val isAssigned = brightness >= 0

    companion object BrightnessParamsParser {
        private const val FIELD_BRIGHTNESS = "cover_screen_brightness"

        private fun readBrightness(parameterValues: ParameterValues): Int =
            parameterValues.getFloat(FIELD_BRIGHTNESS, -1f).toInt()

        private fun readBrightnessJson(jsonString: String): Int {
            return readBrightness(ParameterValues.fromJsonString(jsonString))
        }
    }

    fun toParameterValues(): ParameterValues {
        val resultParams = ParameterValues.newInstance()
        resultParams.putFloat(FIELD_BRIGHTNESS, brightness.toFloat())
        return resultParams
    }
}
