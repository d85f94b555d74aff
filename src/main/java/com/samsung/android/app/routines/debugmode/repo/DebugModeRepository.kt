package com.samsung.android.app.routines.debugmode.repo

import android.content.Context
import com.google.gson.JsonSyntaxException
import com.google.gson.Gson
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.debugmode.api.DebugModePreference
import com.samsung.android.app.routines.debugmode.api.FeatureData
import com.samsung.android.app.routines.debugmode.DebugFeature

class DebugModeRepository private constructor(
    private val context: Context,
    private val preference: DebugModePreference
) {

    //region Private implementation details
    /* <editor-folder desc="private functions for impl"> */
    /*
    Debug features are stored as a map<string, boolean> in JSON format;
    the default values come from [DebugFeature].
     */

    private fun applyMissingDefaults(map: Map<String, Boolean>): Map<String, Boolean> {
        // Stored values win over defaults; only keys that are absent get their defaultFlag.
        val newMap = map.toMutableMap()
        DebugFeature.values().forEach { debug ->
            if (!newMap.containsKey(debug.key)) {
                newMap[debug.key] = debug.defaultFlag
            }
        }
        return newMap
    }

    private fun loadFeatures(): Map<String, Boolean> {
        try {
            val jsonString =
                preference.getString(context, DEBUG_MODE_FEATURES)
            // Both a missing string and a JSON null (fromJson returning null) yield an empty map.
            return jsonString?.let {
                Gson().fromJson(it, DebugModeData::class.java)?.featureMap ?: emptyMap()
            } ?: emptyMap()
        } catch (e: JsonSyntaxException) {
            // On the caught exception the error is only logged, and the empty map below is
            // returned.
            RoutineLog.error(TAG, "getFeatures: ${e.message}")
        }
        return emptyMap()
    }

    private fun filterKnownFeatures(map: Map<String, Boolean>): Map<String, Boolean> {
        return map.filter { (key, _) ->
            DebugFeature.containsFeatureKey(key)
        }
    }
    /* </editor-folder> */
    //endregion

    //region Public APIs
    /* <editor-folder desc="public functions"> */

    /**
     * Drops unknown keys from the stored feature map, adds the missing
     * [DebugFeature] defaults and stores the result as a JSON string
     * built from [DebugModeData].
     */
    fun saveDefaults() {
        val existing = loadFeatures()
        // Filtering before defaults drops keys no longer in DebugFeature and adds new ones, e.g.
        // stored {a:true, old:false} with defaults a=false, b=true becomes {a:true, b:true}.
        val normalized = applyMissingDefaults(filterKnownFeatures(existing))
        preference.putString(context, DEBUG_MODE_FEATURES, DebugModeJson.toJson(normalized))
        RoutineLog.info(TAG, "initialized.")
    }

    /**
     * get every debug feature with its stored enabled state
     * @return list of [FeatureData]
     */
    fun getFeatureList(): List<FeatureData> {
        val loaded = loadFeatures()
        return DebugFeature.values().map {
            // A missing key or an unreadable store counts as disabled.
            FeatureData(it, loaded[it.key] == true)
        }
    }

    fun setDebugModeEnabled(enabled: Boolean) =
        preference.putString(context, DEBUG_MODE_ENABLED, enabled.toString())

    fun isDebugModeEnabled(): Boolean {
        // Only the exact string "true" enables debug mode; null or any other text means disabled.
        return preference.getString(context, DEBUG_MODE_ENABLED) == true.toString()
    }

    /**
     * get debug feature value from reference json format
     * @param feature which is debug feature type
     * @return boolean value
     */
    fun getFeatureValue(feature: DebugFeature): Boolean? {
        val features = loadFeatures()
        // Null when the key is not stored; the manager maps that to false.
        return features[feature.key]
    }

    /**
     * set debug feature value into reference json format.
     * @param feature which is debug feature type
     * @param newValue which is boolean value
     */
    fun setFeatureValue(feature: DebugFeature, newValue: Boolean) {
        val key = feature.key
        // The whole map is rewritten, so other features keep the values loaded here.
        val current = loadFeatures()
        preference.putString(
            context, DEBUG_MODE_FEATURES,
            DebugModeJson.toJson(current.toMutableMap().apply {
                this[key] = newValue
            })
        )
    }
    /* </editor-folder> */
    //endregion

    companion object {

        private const val TAG = "DebugModeRepository"

        private const val DEBUG_MODE_FEATURES = "debug_mode_features"
        private const val DEBUG_MODE_ENABLED = "debug_mode_enabled"

        /**
         * Volatile makes the instance set by create visible to other threads.
         */
        @Volatile
        private var instance: DebugModeRepository? = null

        fun getInstance(): DebugModeRepository? = instance

        fun create(context: Context, preference: DebugModePreference) {
            // saveDefaults finishes before the instance is published, so getInstance never returns
            // a repository whose store lacks defaults; calling create again replaces it.
            instance = DebugModeRepository(context, preference).apply { saveDefaults() }
        }
    }

}
