/*
 * Answers one provider call, "method_LOAD_SUGGESTION", by turning a settings search string into an
 * action label and returning a Bundle with a formatted title and a guide intent for the matching
 * action. call hands the argument to buildSuggestionBundle, which first maps it through
 * resolveActionLabel. It then scans every action from the action DAO and compares normalized
 * labels read from each action's own package. The query, insert, update, delete and getType
 * overrides return null or 0, so the provider exposes no table data.
 */
package com.samsung.android.app.routines.feature.search

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.samsung.android.app.routines.R
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.navigation.NavigationGuideHolder
import com.samsung.android.app.routines.task.PackageUtils

// Provider that loads a suggested action for a system setting search query.
class SettingSuggestionSearchProvider : ContentProvider() {

    /**
     * Keys are settings search strings and values are action labels, both as string resource ids.
     * Three sound-related searches share the volume control label.
     */
    private val settingToActionLabel = mapOf(
        R.string.settings_recent_search_nfc_and_contactless_payments to R.string.nfc_action_label,
        R.string.settings_recent_search_dark_mode_settings to R.string.night_mode_action_label,
        R.string.settings_recent_search_font_size_and_style to R.string.font_size_action_label,
        R.string.settings_recent_search_auto_sync_data to R.string.data_sync_action_label,
        R.string.settings_recent_search_focus_mode to R.string.focus_mode_action_label,
        R.string.settings_recent_search_sound_mode to R.string.volume_control_action_label,
        R.string.settings_recent_search_sound_and_vibration to R.string.volume_control_action_label,
        R.string.settings_recent_search_volume to R.string.volume_control_action_label,
        R.string.settings_recent_search_media to R.string.media_volume_action_label,
        R.string.settings_recent_search_dialing_keypad to R.string.dial_keypad_sound_action_label,
    )

    private fun buildSuggestionBundle(query: String?): Bundle? {

        // When no setting matches, the query comes back unchanged, so a plain action name can
        // still find its action.
        val triggeringAction = resolveActionLabel(context, query)

        RoutineLog.d("SettingSuggestionSearchProvider", "getSuggestionAction: $query -> $triggeringAction")

        val searchedAction = RoutineSearchUtils.normalize(triggeringAction)
        val actionDao = DaoProvider.getActionDao()
        // This throws if the provider has no context. The earlier call only passes the nullable
        // context along.
        val context = context!!
        // find stops at the first action whose label, read from that action's package, normalizes
        // to the same text as the searched action.
        val correspondingCard =
            actionDao.getAllActions(context).find {
                val label = PackageUtils.getStringFromAnotherPackage(context, it.packageName,
                    it.labelResourceId)
                RoutineSearchUtils.normalize(label) == searchedAction
            }

        if (correspondingCard != null) {
            val packageName = correspondingCard.packageName

            val bundle = Bundle()
            val title = context.getString(R.string.interim_page_popup_title_text)
            // The title resource is a format string, and the resolved action label fills its
            // placeholder.
            bundle.putString("title", String.format(title, triggeringAction))
            val guideIntent = NavigationGuideHolder.navGuide.getDeviceIntents()
                .createUrlIntent(context, packageName, correspondingCard.tag, triggeringAction)

            bundle.putParcelable("intent", guideIntent)
            return bundle
        }

        // When no action label matches, the caller of call receives null.
        return null
    }

    /**
     * If query is a Settings page, returns corresponding action label, otherwise, return the original query.
     */
    fun resolveActionLabel(context: Context?, query: String?): String? {
        var triggeringAction = query
        if (context != null && query != null) {
            // LinkedHashMap keeps the insertion order of mapOf, so firstOrNull picks the earliest
            // listed match. For example, a query equal to the sound mode text yields
            // volume_control_action_label.
            val map = LinkedHashMap<Int, Int>()
            settingToActionLabel.entries.forEach {
                if (query == context.getString(it.key)) {
                    map[it.key] = it.value
                }
            }
            map.toList().firstOrNull()?.let {
                triggeringAction = context.getString(it.second)
            }
        }

        return triggeringAction
    }

    /**
     * Any other method name falls through to the default ContentProvider handling.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        return when (method) {
            "method_LOAD_SUGGESTION" -> buildSuggestionBundle(arg)
            else -> super.call(method, arg, extras)
        }
    }

    /**
     * Nothing is set up here, because the DAO and context are fetched on each call.
     */
    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0
}
