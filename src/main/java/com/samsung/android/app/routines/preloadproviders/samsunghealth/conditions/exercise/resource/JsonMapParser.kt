/*
 * Flattens a JSON array of string-to-string objects into one map; Gson parses the whole array
 * before any merging starts.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.resource

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

internal class JsonMapParser {

    fun parseJsonMap(jsonMap: String): Map<String, String> {
        val result = mutableMapOf<String, String>()

        try {
            val list: List<*> = Gson().fromJson(jsonMap, List::class.java)
            list.forEach {
                @Suppress("UNCHECKED_CAST")
                val map = it as Map<String, String>
                // Keys repeated across objects keep the last value, so [{"a":"1"},{"a":"2"}]
                // yields a=2.
                map.forEach { (key, value) ->
                    result[key] = value
                }
            }
            return result
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // Reached only after a caught parse failure; because parsing comes before merging, the map
        // is then empty.
        return result
    }
}
