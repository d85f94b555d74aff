package com.samsung.android.app.routines.domainmodel.newitem

import android.content.Context
import com.google.gson.Gson
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.support.preference.Pref

/**
 * Process-wide holder. Each store is created on first use.
 */
object NewItemUpdater {
    /**
     * Set only by populateStores. When the saved version is current, each initialize call reloads
     * the stores from prefs.
     */
    private var initialized = false

    private val conditionStore by lazy { NewItemStore.ConditionItemStore() }
    private val actionStore by lazy { NewItemStore.ActionItemStore() }
    private val presetStore by lazy { NewItemStore.PresetItemStore() }

    /**
     * Returns a store for the given item type.
     *
     * @param type The item type.
     * @return The store for the given item type.
     */
    @JvmStatic
    fun getStore(type: ItemType): NewItemStore =
        when (type) {
            ItemType.CONDITION -> conditionStore
            ItemType.ACTION -> actionStore
            ItemType.PRESET -> presetStore
        }

    /**
     * Remove all saved items from shared prefs.
     */
    private fun clearSavedItems(context: Context) {
        Pref.removeSharedPrefsData(context, actionStore.prefKey)
        Pref.removeSharedPrefsData(context, conditionStore.prefKey)
        Pref.removeSharedPrefsData(context, presetStore.prefKey)
    }

    /**
     * Returns true if the new version is greater than the saved version, or, when no version is saved,
     * if the new version is greater than 0 or no store has saved data.
     *
     * @param context Used to retrieve saved version from shared prefs.
     * @param newVersion The new version to compare against.
     */
    private fun isVersionOutdated(context: Context, newVersion: String): Boolean {
        // Both versions go through toInt, so a non-numeric value throws NumberFormatException.
        // Saved "3" with bundled "4" counts as outdated; equal versions do not. With no saved
        // version, any bundled version above 0 counts. Version "0", the parser's fallback, counts
        // only when no store has saved data.
        return Pref.getSharedPrefsData(context, NEW_ITEM_VERSION)
            ?.let { it.toInt() < newVersion.toInt() }
            ?: (
                newVersion.toInt() > 0 ||
                    Pref.getSharedPrefsData(context, conditionStore.prefKey) == null &&
                    Pref.getSharedPrefsData(context, actionStore.prefKey) == null &&
                    Pref.getSharedPrefsData(context, presetStore.prefKey) == null
                )
    }

    /***
     * Saves the items of each group in [rootData] to its store's shared prefs key, then saves the version.
     */
    private fun populateStores(context: Context, rootData: NewItemData.NewItemRoot) {
        RoutineLog.info(TAG, "initialize: version=${rootData.version}")

        for (item in rootData.newItems) {
            val type = item.type
            // Groups of an unknown type are ignored. A repeated type overwrites the earlier group.
            when {
                type == ItemType.CONDITION.value ->
                    Pref.putSharedPrefsData(
                        context,
                        conditionStore.prefKey,
                        Gson().toJson(item.items)
                    )
                type == ItemType.ACTION.value ->
                    Pref.putSharedPrefsData(context, actionStore.prefKey, Gson().toJson(item.items))
                type == ItemType.PRESET.value ->
                    Pref.putSharedPrefsData(context, presetStore.prefKey, Gson().toJson(item.items))
            }
        }

        // The version is written after the items, so a run stopped midway leaves the old version
        // and the items are written again next time.
        Pref.putSharedPrefsData(context, NEW_ITEM_VERSION, rootData.version)
        initialized = true
    }

    /***
     * Loads the bundled new items, saves them if their version is newer, and refreshes each store.
     *
     * @param context Context to use for loading items from shared prefs.
     */
    fun initialize(context: Context) {
        RoutineLog.debug(TAG, "initialize: isInitialized=$initialized")
        if (initialized) return

        val rootData: NewItemData.NewItemRoot = loadNewItems(context)

        if (isVersionOutdated(context, rootData.version)) {
            // Clearing first removes keys for groups absent from the new file, since only the
            // groups that are present get rewritten.
            clearSavedItems(context)
            populateStores(context, rootData)
        }
        // Runs whether or not prefs were rewritten. It replaces the in-memory lists but leaves
        // displayed tags as they are.
        refreshStores(context)
    }

    private fun refreshStores(context: Context) {
        // Conditions get no categories, so update's default empties them.
        conditionStore.update(conditionStore.loadTags(context))
        actionStore.update(
            actionStore.loadTags(context),
            actionStore.loadCategories(context)
        )
        presetStore.update(
            presetStore.loadTags(context),
            presetStore.loadCategories(context)
        )
    }

    enum class ItemType(val value: String) {
        CONDITION("condition"),
        ACTION("action"),
        PRESET("preset")
    }

    private const val TAG = "NewItemUpdater"
    private const val NEW_ITEM_VERSION = "new_item_version"
}
