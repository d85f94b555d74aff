/*
 * Serializes a feature-key-to-flag map, wrapped in DebugModeData, into the JSON string the
 * repository stores.
 */
package com.samsung.android.app.routines.debugmode.repo

import com.google.gson.Gson

object DebugModeJson {
    fun toJson(map: Map<String, Boolean>): String =
        buildJson(map)

    private fun buildJson(map: Map<String, Boolean>): String {
        return Gson().toJson(DebugModeData(map.toMutableMap()))
    }
}
