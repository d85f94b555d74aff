/*
 * Filters the available conditions against the user's search text and publishes the matches,
 * grouped by category, through LiveData that the list view model observes. An empty query
 * republishes the full map. Otherwise each condition is matched either through the AI search
 * manager's results, when its index is ready, or by normalized label text. Every category whose
 * title matches the query is then added with all of its conditions.
 */
package com.samsung.android.app.routines.ui.builder.add.condition.search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.actiondisplay.LabelProvider
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.feature.aisearch.AiSearchHelper
import com.samsung.android.app.routines.feature.aisearch.WelnetixSearchManager
import com.samsung.android.app.routines.feature.search.RoutineSearchUtils
import com.samsung.android.app.routines.ui.builder.add.common.search.SearchModel
import com.samsung.android.app.routines.ui.builder.add.condition.rules.ConditionCategoryCatalog

class ConditionSearchModel(
    private val conditionCategories: List<String>,
    private val conditionsByCategory: HashMap<String, List<RoutineCondition>>,
    private val exclusiveItems: List<String>,
) : SearchModel() {
    private var searchIndex = 0

    private val categoryResults = MutableLiveData<List<String>>()
    private val conditionResults = MutableLiveData<HashMap<String, List<RoutineCondition>>>()

    private var aiSearchService: WelnetixSearchManager? = null

    override fun getResultType(): Int {
        return searchIndex
    }

    override fun onQueryTextChanged(context: Context, query: String?) {
        RoutineLog.debug(TAG, "onQueryTextChanged: query - $query")

        if (query.isNullOrEmpty()) {
            // Publishes the constructor's map instance itself, not a copy.
            conditionResults.value = conditionsByCategory
            return
        }

        val result = hashMapOf<String, List<RoutineCondition>>()

        // The AI search index is used only when its stored state is "2"
        var isSearchIndexReady = false
        // Fetched again on every query; a null manager, or a stored state that is null, empty or
        // not "2", leaves matching on labels.
        aiSearchService = AiSearchHelper.getSearchManager(context)
        aiSearchService?.let {
            val indexState = Pref.getSharedPrefsData(context, "SEARCH_INDEX_STATE")
            if (!indexState.isNullOrEmpty()) {
                isSearchIndexReady = indexState == "2"
            }
        }

        // The query is normalized once and compared by substring against category titles here and
        // against condition labels below.
        val normalizedQuery = RoutineSearchUtils.normalize(query.toString())
        val matchedCategories = mutableListOf<String>()
        conditionCategories.forEach { category ->
            val categoryName = RoutineSearchUtils.resolveLabel(context, ConditionCategoryCatalog.getCategoryTitles(), category)
            if (categoryName.contains(normalizedQuery)) {
                matchedCategories.add(category)
            }
        }

        if (isSearchIndexReady) {
            aiSearchService?.let { searchManager ->
                val searchResult = searchManager.searchConditions(query)
                // Hits are reduced to a set of condition ids parsed with toIntOrNull, and a
                // condition is kept when its id is in that set.
                val searchResultKeys = searchResult.asSequence().map { it.conditionId?.toIntOrNull() }.toSet()

                conditionsByCategory.forEach { (category, conditions) ->
                    val filteredConditions = conditions
                        .filter { condition -> searchResultKeys.contains(condition.id) }

                    // Categories with no matching condition get no key at all, so the view model
                    // sees only categories that have results.
                    if (filteredConditions.isNotEmpty()) {
                        result[category] = filteredConditions
                    }
                }
            }
        } else {
            conditionsByCategory.forEach { (category, conditions) ->
                val filteredConditions = conditions
                    .filter { condition ->
                        val conditionText = RoutineSearchUtils.normalize(LabelProvider.getConditionText(context, condition))
                        conditionText.contains(normalizedQuery)
                    }

                if (filteredConditions.isNotEmpty()) {
                    result[category] = filteredConditions
                }
            }
        }

        // Runs last, so a matched category title overrides any partial filtering: the category is
        // published with its full condition list. For example, two label matches out of five
        // become all five.
        matchedCategories.forEach { category ->
            conditionsByCategory[category]?.let { conditions ->
                result[category] = conditions
            }
        }

        // LiveData.setValue must be called on the main thread.
        conditionResults.value = result
    }

    fun getExclusiveItems() = exclusiveItems


    fun getCategoryResults() = categoryResults as LiveData<List<String>>

    fun getConditionResults() = conditionResults as LiveData<HashMap<String, List<RoutineCondition>>>

    companion object {
        private const val TAG = "AddConditionSearchModel"
    }
}
