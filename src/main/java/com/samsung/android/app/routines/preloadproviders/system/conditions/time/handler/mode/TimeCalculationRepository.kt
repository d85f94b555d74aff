/*
 * Stores a map from a condition's hashKey to a computed epoch-millis time, kept as one JSON string
 * in shared preferences under a single key. Every put or remove reads the whole map, changes one
 * entry, and writes the whole map back.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.mode

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import java.lang.reflect.Type

internal object TimeCalculationRepository {
    private const val KEY_TIME_CONDITION_CALCULATION = "time_condition_calculation"
    private const val TAG = "TimeCalculationRepository"

    /**
     * Keeps the generic Map<Int, Long> type at runtime, so Gson reads keys as Int and values as
     * Long.
     */
    private class MapTypeToken : TypeToken<Map<Int, Long>>()

    private fun getMap(context: Context): Map<Int, Long> {
        /**
         * When nothing is stored, "{}" is parsed, which gives an empty map.
         */
        val content = Pref.getSharedPrefsData(context, KEY_TIME_CONDITION_CALCULATION) ?: "{}"

        val gson = Gson()
        try {
            val type: Type = MapTypeToken().type
            return gson.fromJson(content, type)
        } catch (jse: JsonSyntaxException) {
            // Malformed JSON is logged and treated as an empty map, and the next write replaces
            // it.
            RoutineLog.error(TAG, "getMap: ${jse.message}")
        }

        return emptyMap()
    }

    fun getCalculatedTime(context: Context, hashKey: Int): Long {
        val map = getMap(context)
        // -1 means no entry for this key.
        return map[hashKey] ?: -1
    }

    fun removeCalculatedTime(context: Context, hashKey: Int) {
        val map = getMap(context).toMutableMap()
        map.remove(hashKey)
        Pref.putSharedPrefsData(context, KEY_TIME_CONDITION_CALCULATION, Gson().toJson(map))
    }

    fun putCalculatedTime(context: Context, hashKey: Int, calculatedTime: Long) {
        val map = getMap(context).toMutableMap()
        map[hashKey] = calculatedTime
        Pref.putSharedPrefsData(context, KEY_TIME_CONDITION_CALCULATION, Gson().toJson(map))
    }
}
