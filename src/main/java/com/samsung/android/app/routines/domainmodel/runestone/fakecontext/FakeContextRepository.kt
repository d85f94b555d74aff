/*
 * Keeps a map of feature names to boolean flags as JSON in shared preferences under
 * "fake_context". getFeatures reads the map and adds false for each known feature that is not
 * stored, isFeatureEnabled looks up one name in that result, and saveFeatures overwrites the
 * stored JSON.
 */
package com.samsung.android.app.routines.domainmodel.runestone.fakecontext

import android.content.Context
import com.google.gson.Gson
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.runestone.RuneStoneManager
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.google.gson.JsonSyntaxException

object FakeContextRepository {

    private const val TAG = "FakeContextRepository"

    /**
     * Computed once when the object is first used: the TPO contexts plus three commuting keys.
     */
    private val featureKeys: List<String> = run {
        val features = mutableListOf<String>()
        features.addAll(RuneStoneManager.TPO_CONTEXTS)
        features.add("COMMUTING_TO_WORK")
        features.add("COMMUTING_TO_HOME")
        features.add("COMMUTING_TO_SCHOOL")

        features
    }

    fun getFeatures(context: Context): Map<String, Boolean> {
        var features = mutableMapOf<String, Boolean>()

        try {
            // With nothing stored, the map stays empty and the loop below fills it with false
            // values.
            Pref.getSharedPrefsData(context, "fake_context")?.let {
                // The cast is unchecked, so stored values are not checked to be Boolean here.
                @Suppress("UNCHECKED_CAST")
                (Gson().fromJson(it, Map::class.java) as Map<String, Boolean>?)?.let { stored ->
                    features = stored.toMutableMap()
                }
            }
        } catch (e: JsonSyntaxException) {
            // Only malformed JSON is caught, and the method then continues with the empty map.
            RoutineLog.e(TAG, "getFeatures: ${e.message}")
        }

        // For example, a stored {"COMMUTING_TO_WORK": true} gives true for that key and false for
        // every other known key, and stored keys outside featureKeys are kept.
        featureKeys.forEach {
            if (features.containsKey(it).not()) {
                features[it] = false
            }
        }

        return features
    }

    @JvmStatic
    fun isFeatureEnabled(context: Context, name: String): Boolean {
        // A name that is neither stored nor in featureKeys gives false.
        return getFeatures(context)[name] ?: false
    }

    /**
     * The whole map is replaced, so known keys left out of data read back as false.
     */
    fun saveFeatures(context: Context, data: Map<String, Boolean>) {
        val json = Gson().toJson(data)
        Pref.putSharedPrefsData(context, "fake_context", json)
    }
}
