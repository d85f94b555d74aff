/*
 * Filters a fixed set of action categories and per-category action lists against a search query
 * and publishes the matches through two LiveData streams for the search view model.
 * onQueryTextChanged is the only entry point. An empty query republishes the full inputs.
 * Otherwise categories are matched by their resolved title, and actions by the AI search index
 * when its stored state allows, or else by their display text. Actions in default or apps
 * categories are also grouped under their application label. Results are posted, so observers
 * receive them asynchronously.
 */
package com.samsung.android.app.routines.ui.builder.add.action.search

import android.content.Context
import androidx.lifecycle.LiveData
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.actiondisplay.LabelProvider
import com.samsung.android.app.routines.task.PackageUtils
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.feature.aisearch.AiSearchHelper
import com.samsung.android.app.routines.feature.aisearch.WelnetixSearchManager
import com.samsung.android.app.routines.feature.search.RoutineSearchUtils
import com.samsung.android.app.routines.ui.builder.add.action.helpers.ActionCategoryResources
import com.samsung.android.app.routines.ui.builder.add.action.helpers.ActionPackageRules
import com.samsung.android.app.routines.ui.builder.add.common.search.SearchModel
import androidx.lifecycle.MutableLiveData

class ActionSearchModel(
    private val actionCategories: List<String>,
    private val actionsHashMap: Map<String, List<RoutineAction>>,
    private val exclusiveItems: List<String>
): SearchModel() {
    override fun getResultType() = 1

    private val _containCategoryResult = MutableLiveData<List<String>>()
    private val _containActionResult = MutableLiveData<Map<String, List<RoutineAction>>>()
    val containCategoryResult: LiveData<List<String>>
        get() = _containCategoryResult
    val containActionResult: LiveData<Map<String, List<RoutineAction>>>
        get() = _containActionResult
    /**
     * Reassigned on every non-empty query; when no search manager is returned it stays null, which
     * forces the label-based action filter.
     */
    private var welnetixSearchManager: WelnetixSearchManager? = null

    override fun onQueryTextChanged(context: Context, query: String?) {
        RoutineLog.debug(TAG, "onQueryTextChanged: query - $query")
        if (query.isNullOrEmpty()) {
            _containCategoryResult.postValue(actionCategories)
            _containActionResult.postValue(actionsHashMap)
            return
        }

        val map = mutableMapOf<String, List<RoutineAction>>()
        welnetixSearchManager = AiSearchHelper.getSearchManager(context)
        // The search index can be used only when its state is "2".
        val isIndexDone = welnetixSearchManager?.let {
            val indexState = Pref.getSharedPrefsData(context, "SEARCH_INDEX_STATE")
            !indexState.isNullOrEmpty() && indexState == "2"
        } ?: false
        // The normalized keyword is used for category and action-text matching; the app-label pass
        // below compares against the raw query, ignoring case, instead.
        val searchKeywordNormalized = RoutineSearchUtils.normalize(query)

        // Filter category by translated string.
        val filteredExpandedActionCategoryList = actionCategories.filter { categoryTag ->
            RoutineSearchUtils.resolveLabel(
                context, ActionCategoryResources.titleResourceIds, categoryTag
            ).contains(searchKeywordNormalized)
        }
        // Filter actions by search index result or by action label.
        if(isIndexDone) {
            // Matching is by numeric id: index results whose action id is missing or not an
            // integer are dropped, and a null result set keeps no action at all.
            val searchResults = welnetixSearchManager?.searchActions(query)
                ?.mapNotNull { it.actionId?.toIntOrNull() }?.toSet()
            actionsHashMap.forEach { (category, actionList) ->
                val filteredActionList = actionList.filter { action ->
                    searchResults?.contains(action.id)?:false
                }
                // Categories with no remaining action are left out of the map rather than stored
                // with an empty list.
                if (filteredActionList.isNotEmpty()) {
                    map[category] = filteredActionList
                }
            }
            // Both branches publish the same category list; only the action map depends on the
            // index state.
            _containCategoryResult.postValue(filteredExpandedActionCategoryList)
        } else {
            actionsHashMap.forEach { (category, actionList) ->
                val filteredActionList = actionList.filter { action ->
                    val appName = LabelProvider.getActionText(context, action)
                    RoutineSearchUtils.normalize(appName)
                        .contains(searchKeywordNormalized)
                }
                if (filteredActionList.isNotEmpty()) {
                    map[category] = filteredActionList
                }
            }
            _containCategoryResult.postValue(filteredExpandedActionCategoryList)
        }

        // Filter actions by package name and application label.
        val filteredActionListMapMap = actionsHashMap.filter { (category, _) ->
            ActionPackageRules.isDefaultOrAppsCategory(category)
        }
        filteredActionListMapMap.forEach { (_, list) ->
            val appLabels = mutableMapOf<String, MutableList<RoutineAction>>()
            // Actions from the routines app's own package are skipped, so only other apps' actions
            // are grouped here. Example: with query "cam", two actions whose package label is
            // "Camera" both land in appLabels["Camera"].
            list
                .filterNot { it.packageName == "com.samsung.android.app.routines" }
                .forEach { routineAction ->
                    PackageUtils
                        .getApplicationLabel(context, routineAction.packageName)
                        .let { appLabel ->
                            if (appLabel.contains(query, true)) {
                                appLabels.getOrPut(appLabel) { mutableListOf() }
                                    .add(routineAction)
                            }
                        }
                }

            // An app-label group does not replace a category already in the map: if the key
            // exists, the group is stored under the label with one trailing space, e.g. "Camera ",
            // which the view model then shows as a raw title.
            appLabels.forEach { (appLabel, actionList) ->
                if(map.get(appLabel) == null) {
                    map[appLabel] = actionList
                } else {
                    map["${appLabel} "] = actionList
                }
            }
        }
        // The action map is posted after the category list, as a separate update on its own
        // LiveData.
        _containActionResult.postValue(map)
    }

    /**
     * Entries are "packageName/tag" strings; the view model dims any action whose pair appears
     * here.
     */
    fun getExclusiveItems(): List<String> = exclusiveItems

    companion object {
        private const val TAG = "AddActionSearchModel"
    }
}
