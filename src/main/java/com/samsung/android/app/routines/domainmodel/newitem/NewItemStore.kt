package com.samsung.android.app.routines.domainmodel.newitem

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.support.preference.Pref

/**
 * In-memory tags and categories for one item type, backed by a JSON list of entries saved under
 * prefKey. Tags marked as displayed are dropped from prefs on the next refreshTags.
 */
sealed class NewItemStore private constructor(
    protected val tags: MutableList<String> = mutableListOf(),
    protected val categories: MutableList<String> = mutableListOf(),
    protected val displayedTags: MutableList<String> = mutableListOf(),
    val prefKey: String,
    private var initialized: Boolean = false
) {

    /**
     * Replace the tags and categories of the store.
     *
     * @param tags The new tags.
     * @param categories The new categories.
     */
    fun update(tags: List<String>, categories: List<String> = emptyList()) {
        // Both lists are replaced, not merged. When categories are omitted, any existing
        // categories are wiped.
        this.tags.clear()
        this.tags.addAll(tags)
        this.categories.clear()
        this.categories.addAll(categories)
    }

    /**
     * Mark a tag as displayed.
     *
     * @param displayedTag The tag to mark as displayed.
     */
    fun addDisplayedTag(displayedTag: String) {
        // Only tags in the current list are recorded, and each only once. Unknown tags are
        // ignored.
        if (isSupportedTag(displayedTag) and !isDisplayed(displayedTag)) {
            displayedTags.add(displayedTag)
        }
    }

    /**
     * Clear all displayed tags.
     */
    fun clearDisplayedTags() {
        displayedTags.clear()
    }

    /**
     * Refresh the store from shared prefs, dropping displayed items, and clear the displayed tags.
     *
     * @param context Context to use for loading items from shared prefs.
     * @param isOneUi11 Selects the refresh order where the store uses one.
     */
    abstract fun removeDisplayedItems(context: Context, isOneUi11: Boolean = false)

    /**
     * Check if the tag is listed in displayedTags.
     *
     * @param tag The tag to check.
     * @return true if the tag is listed, false otherwise.
     */
    private fun isDisplayed(tag: String): Boolean {
        return displayedTags.contains(tag)
    }

    /**
     * Check if [tag] is in this store's tag list.
     *
     * @param tag The tag to check.
     * @return true if the tag is listed, false otherwise.
     */
    fun isSupportedTag(tag: String): Boolean = tags.contains(tag)

    /**
     * Check if the store has tags.
     *
     * @return true if the store has tags, false otherwise.
     */
    fun hasTags(): Boolean = tags.isNotEmpty()

    /**
     * Check if the store has categories matching [category].
     *
     * @param category The category to check.
     * @return true if the store has categories, false otherwise.
     */
    fun containsCategory(category: String): Boolean = categories.contains(category)

    /**
     * Add all tags in the store to displayed items list.
     */
    fun addAllTags() {
        // Every current tag is supported, so this marks all of them as displayed, skipping any
        // that are already marked.
        tags.forEach { addDisplayedTag(it) }
    }

    /**
     * Retrieve categories from shared prefs and refresh the category list.
     *
     * @param context Context to use for loading items from shared prefs.
     */
    fun refreshCategories(context: Context) {
        categories.clear()
        categories.addAll(loadCategories(context))
    }

    /**
     * Retrieve tags from shared prefs, leaving out displayed ones, refresh the tag list
     * and save the matching items back.
     *
     * @param context Context to use for loading items from shared prefs.
     */
    fun refreshTags(context: Context) {
        // displayedTags must still hold the shown tags here. The subclasses clear it only after
        // this call, otherwise displayed items would survive.
        tags.clear()
        tags.addAll(loadTagsExcluding(context, displayedTags))
        // Rewriting prefs makes the removal permanent, so later loads no longer return displayed
        // entries.
        saveFilteredItems(context, tags)
    }

    /**
     * Return a list of categories from shared prefs.
     *
     * @param context Context to use for loading items from shared prefs.
     * @return A list of categories from shared prefs.
     */
    fun loadCategories(context: Context): List<String> {
        // Categories come one per entry, so they can repeat. Two entries in one category give that
        // category twice.
        return loadItems(context).map { it.category }.toList()
    }

    /**
     * Return a list of tags from shared prefs.
     *
     * @param context Context to use for loading items from shared prefs.
     * @return A list of tags from shared prefs.
     */
    fun loadTags(context: Context): List<String> {
        return loadItems(context).map { it.tag }.toList()
    }

    /**
     * Return the list of saved items from shared preferences.
     *
     * @param context Context to use for loading items from shared prefs.
     * @return The saved items, or an empty list if they cannot be parsed.
     */
    private fun loadItems(context: Context): List<NewItemData.NewItemEntry> =
        try {
            // Nothing saved yet, malformed JSON and IllegalStateException all turn into an empty
            // list.
            Gson().fromJson<List<NewItemData.NewItemEntry>>(
                Pref.getSharedPrefsData(context, prefKey),
                NewItemTagListType().type
            ) ?: emptyList()
        } catch (e: JsonSyntaxException) {
            RoutineLog.error(TAG, "NewItemUpdater getNewItemList : ${e.message}")
            emptyList()
        } catch (e: IllegalStateException) {
            RoutineLog.error(TAG, "NewItemUpdater getNewItemList : ${e.message}")
            emptyList()
        }

    /**
     * Keep only the tags that are in this store's tag list.
     *
     * @param tagsToFilter The tags to filter.
     * @return The filtered tags.
     */
    private fun filterSupported(tagsToFilter: List<String>): List<String> {
        // Input order is kept.
        val supportedTags = mutableListOf<String>()

        tagsToFilter.forEach {
            if (isSupportedTag(it)) supportedTags.add(it)
        }

        RoutineLog.info(
            TAG,
            "extractSupportedNewTags() supportedTags size: ${tagsToFilter.size}, tags: $tagsToFilter"
        )
        return supportedTags
    }

    /**
     * Load tags from shared prefs and filter tags that are listed in [excludedTags].
     *
     * @param context Context to use for loading items from shared prefs.
     * @param excludedTags List of tags to exclude from the result.
     */
    private fun loadTagsExcluding(context: Context, excludedTags: List<String>) =
        loadTags(context)
            .filter { !excludedTags.contains(it) }

    /**
     * Save the saved items whose tag is in [items] to shared prefs.
     *
     * @param context Context to use for saving items to shared prefs.
     * @param items Tags of the items to keep.
     */
    private fun saveFilteredItems(context: Context, items: List<String>) {
        // Reads the current entries, then saves back only those whose tag is in items. An empty
        // items list leaves an empty JSON array under prefKey.
        Pref.putSharedPrefsData(
            context,
            prefKey,
            Gson().toJson(loadItems(context).filter { items.contains(it.tag) })
        )
    }

    /**
     * Filter and store the items once, then refresh tags and categories.
     *
     * @param context Context to use for loading items from shared prefs.
     * @param supportedTags Tags to keep; they are first filtered against this store's tag list.
     */
    fun initialize(context: Context, supportedTags: List<String>) {
        // Runs once per store instance. Later calls are ignored, even with different
        // supportedTags.
        if (initialized) {
            return
        }
        initialized = true
        // Prefs are narrowed to supported tags first, so the two refreshes below read only those
        // entries.
        saveFilteredItems(context, filterSupported(supportedTags))
        refreshTags(context)
        refreshCategories(context)
    }

    /**
     * Condition store.
     */
    class ConditionItemStore :
        NewItemStore(
            prefKey = "new_condition_item"
        ) {
        /**
         * Conditions keep no categories, so only tags are reloaded and isOneUi11 is ignored.
         */
        override fun removeDisplayedItems(context: Context, isOneUi11: Boolean) {
            refreshTags(context)
            clearDisplayedTags()
        }
    }

    /**
     * Action store.
     */
    class ActionItemStore :
        NewItemStore(
            prefKey = "new_action_item"
        ) {

        override fun removeDisplayedItems(context: Context, isOneUi11: Boolean) {
            // Displayed tags are cleared only after the refresh, because refreshTags needs them to
            // drop entries.
            refreshInOrder(context, isOneUi11)
            clearDisplayedTags()
        }

        /**
         * Refresh categories first when [isOneUi11] is set, otherwise tags first.
         */
        private fun refreshInOrder(context: Context, isOneUi11: Boolean) {
            // Categories first reads prefs before refreshTags removes displayed entries, so their
            // categories stay listed until the next refresh. Tags first drops them now.
            if (isOneUi11) {
                refreshCategories(context)
                refreshTags(context)
            } else {
                refreshTags(context)
                refreshCategories(context)
            }
        }
    }

    /**
     * Preset store.
     */
    class PresetItemStore :
        NewItemStore(
            prefKey = "new_preset_item"
        ) {

        /**
         * Check if the store has displayed items.
         *
         * @return true if the store has displayed items, false otherwise.
         */
        private fun hasDisplayedItems(): Boolean = displayedTags.isNotEmpty()

        /**
         * Check if a preset tag exists.
         *
         * @param tag The tag to check.
         * @return true if the preset tag exists, false otherwise.
         */
        fun isPresetTag(tag: String) = tags.contains(tag)

        /**
         * Check if a preset category exists.
         */
        fun isPresetCategory(category: String) = categories.contains(category)

        /**
         * Remove displayed items if any exist.
         *
         * @param context Context to use for loading items from shared prefs.
         */
        fun removeDisplayedIfAny(context: Context) {
            // Skips the prefs read and write when nothing has been displayed.
            if (hasDisplayedItems()) removeDisplayedItems(context)
        }

        /**
         * Mark a preset tag as displayed and remove displayed items, in the order given by [hasCategory].
         *
         * @param context Context to use for loading items from shared prefs.
         * @param presetTag The preset tag to add.
         * @param hasCategory If true, displayed items are removed before the tag is added,
         *                    otherwise after it.
         */
        fun addPresetAndRefresh(context: Context, presetTag: String, hasCategory: Boolean) {
            // Removing first keeps presetTag marked for the next removal, provided it is still in
            // the refreshed tag list. Otherwise it is dropped from prefs right away.
            if (hasCategory) {
                removeDisplayedItems(context)
                addDisplayedTag(presetTag)
            } else {
                addDisplayedTag(presetTag)
                removeDisplayedItems(context)
            }
        }

        /**
         * Tags are refreshed before categories, so categories reflect only the remaining entries.
         * isOneUi11 is ignored.
         */
        override fun removeDisplayedItems(context: Context, isOneUi11: Boolean) {
            refreshTags(context)
            refreshCategories(context)
            clearDisplayedTags()
        }
    }

    companion object {
        private const val TAG = "NewItem"
    }
}
