/*
 * Wraps a single "toggle_value" boolean in ParameterValues, reading true when the key is absent,
 * and maps it to the On or Off string resource.
 */
package com.samsung.android.app.routines.builtin.toggle

import android.content.Context
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.app.routines.resources3.StringIds

class ToggleParameters : ParameterValues {

    constructor(toggleValue: Boolean) {
        putBoolean("toggle_value", toggleValue)
    }

    /**
     * Only "toggle_value" is copied from the source, so any other keys are dropped.
     */
    constructor(parameterValues: ParameterValues) : this(parameterValues.getBoolean("toggle_value", true))

    val isOn: Boolean
        get() = getBoolean("toggle_value", true)

    fun getStateText(context: Context): String {
        return context.getString(if (isOn) StringIds.on else StringIds.off)
    }

}
