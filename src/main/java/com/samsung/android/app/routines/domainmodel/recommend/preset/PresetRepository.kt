/*
 * Loads preset groups from the bundled asset preset/presets.json into an in-memory cache, and also
 * writes and reads a JSON copy of the presets in the app's files directory. getFilteredPresetData
 * deep-copies the cached groups and keeps only the items whose tags match routines that
 * RecommendRoutineManager.prepareRoutines returns. getFilteredRecommendRoutines turns those
 * filtered groups into one flat list of routines. presetCache is the only shared state, and it is
 * reused only while it holds at least one item.
 */
package com.samsung.android.app.routines.domainmodel.recommend.preset

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.recommend.RecommendRoutineManager
import com.samsung.android.app.routines.domainmodel.recommend.data.PresetData
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.InputStreamReader

object PresetRepository {

    private const val TAG = "RecommendParser"

    /**
     * Replaced only after a non-null parse of the asset; a failed or null parse leaves it
     * unchanged.
     */
    private var presetCache: List<PresetData.Group> = emptyList()

    @JvmStatic
    fun getFilteredPresetData(context: Context): List<PresetData.Group> {
        // Serialising and then parsing with Gson yields new group objects, and the type token
        // keeps the List element type that erasure would drop.
        val presetData = Gson().fromJson<List<PresetData.Group>>(
            Gson().toJson(getRawPresetData(context)),
            PresetListTypeToken().type
        )
        // The groups are copies of those returned by getRawPresetData, so reassigning items leaves
        // that list as it was. An item survives only if a filtered routine has the same tag.
        presetData.forEach { presetGroup ->

            val filteredRoutines = RecommendRoutineManager.prepareRoutines(context, presetGroup.toRoutines(context))
            // For example, items tagged A, B and C, with prepareRoutines returning routines tagged
            // A and C, leave only the A and C items in the group.
            val filteredRoutineTags = filteredRoutines.map { it.tag }
            presetGroup.items = presetGroup.items.filter {
                filteredRoutineTags.contains(it.tag)
            }
        }

        RoutineLog.d(TAG, "getFilteredPresetData: items size=${presetData.flatMap { it.items }.size}")

        return presetData
    }

    @JvmStatic
    fun getFilteredRecommendRoutines(context: Context): List<Routine> {
        val recommendRoutines: MutableList<Routine> = mutableListOf()
        // Each filtered group's routines are appended in group order.
        getFilteredPresetData(context).forEach {
            recommendRoutines.addAll(it.toRoutines(context))
        }

        RoutineLog.d(TAG, "getFilteredRecommendRoutines: size=${recommendRoutines.size}")
        return recommendRoutines
    }

    @JvmStatic
    fun getRawPresetData(context: Context): List<PresetData.Group> {

        // The check counts items, not groups, so a cache whose groups are all empty is treated as
        // missing and the asset is parsed again.
        if (presetCache.flatMap { it.items }.isNotEmpty()) {
            return presetCache
        }

        try {
            val jsonReader = InputStreamReader(context.assets.open("preset/presets.json"))

            // use closes the reader even if parsing throws, and a null result from Gson returns an
            // empty list without assigning the cache.
            presetCache = jsonReader.use {
                Gson().fromJson<List<PresetData.Group>>(
                    it,
                    object : TypeToken<List<PresetData.Group>>() {}.type
                )
            } ?: return emptyList()

            RoutineLog.d(TAG, "getRawPresetData: items size=${presetCache.flatMap { it.items }.size}")

            return presetCache
        } catch (e: Exception) {
            // Any failure, such as a missing asset or malformed JSON, is logged here and falls
            // through to the empty result.
            RoutineLog.e(TAG, "getRawPresetData: ${e.message}")
        }

        RoutineLog.i(TAG, "getRawPresetData: failed to parse.")
        return emptyList()
    }

    /**
     * FileWriter truncates the file, so each call replaces the previous copy, and errors are
     * logged rather than thrown.
     */
    fun cachePresetData(context: Context, presetData: List<PresetData.Group>) {
        try {
            val cachedFile = File(context.filesDir, "cached_presets.json")
            val bufferedWriter = BufferedWriter(FileWriter(cachedFile))

            bufferedWriter.use { it.write(Gson().toJson(presetData)) }

            RoutineLog.d(TAG, "cachePresetData: items size=${presetData.flatMap { it.items }.size}")

        } catch (e: Exception) {
            RoutineLog.e(TAG, "cachePresetData: ${e.message}")
        }
    }

    fun getCachedPresetData(context: Context): List<PresetData.Group> {
        try {
            // A missing file throws FileNotFoundException, which the catch below turns into an
            // empty list.
            val cachedFile = File(context.filesDir, "cached_presets.json")
            val bufferedReader = BufferedReader(FileReader(cachedFile))
            val text = bufferedReader.readText()
            bufferedReader.close()

            val presetGroup =
                Gson().fromJson<List<PresetData.Group>>(text, PresetListTypeToken().type)

            RoutineLog.d(TAG, "getCachedPresetData: items size=${presetGroup.flatMap { it.items }.size}")
            return presetGroup

        } catch (e: Exception) {
            RoutineLog.e(TAG, "cachePresetData: ${e.message}")
        }

        RoutineLog.i(TAG, "getCachedPresetData: failed to parse.")
        return emptyList()
    }

    /**
     * A named subclass of TypeToken that captures List<PresetData.Group> so Gson can rebuild the
     * generic type at runtime.
     */
    class PresetListTypeToken : TypeToken<List<PresetData.Group>>()
}
