/*
 * Holds the search history and the item picked from search, and turns that item into a result
 * intent. History lives in RecentSearchStore under one fixed key. After every change to the store,
 * loadHistory rereads the entries and publishes them through results, so observers see the stored
 * state. The caller sets the picked condition or action, and getResultType from the subclass
 * chooses which of the two goes into the intent.
 */
package com.samsung.android.app.routines.ui.builder.add.common.search

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.feature.search.RecentSearchStore
import com.samsung.android.app.routines.ui.common.converter.RoutineItemConverter

abstract class SearchModel {
    private var condition: RoutineCondition? = null
    private var action: RoutineAction? = null

    private val results = MutableLiveData<Map<String, String>>()
    private var history = LinkedHashMap<String, String>()

    fun loadHistory(context: Context) {
        // The cast needs the store to return a LinkedHashMap, which keeps the entries in the order
        // they were returned.
        history = RecentSearchStore.getSortedEntries(context, "routine_search_history_add_action") as LinkedHashMap<String, String>
        results.value = history
    }

    fun clearHistory(context: Context) {
        RecentSearchStore.clearEntries(context, "routine_search_history_add_action")
        history.clear()
        // setValue emits even though the same map instance, now empty, is set again.
        results.value = history
    }

    fun getResults(): LiveData<Map<String, String>> = results

    fun addKeywordIfValid(context: Context, keyword: String?) {
        // Null, empty and whitespace-only keywords are never stored.
        if (keyword.isNullOrBlank()) {
            return
        }

        RecentSearchStore.saveTimestamp(context, "routine_search_history_add_action", keyword)

        loadHistory(context)
    }

    fun addKeyword(context: Context, keyword: String) {
        // Removes the keyword's entry from the store, then rereads the history.
        RecentSearchStore.removeEntry(context, "routine_search_history_add_action", keyword)

        loadHistory(context)
    }

    abstract fun onQueryTextChanged(context: Context, query: String?)

    fun setAction(action: RoutineAction) {
        this.action = action
    }

    fun setCondition(condition: RoutineCondition) {
        this.condition = condition
    }

    // 0 for a condition result, 1 for an action result
    protected abstract fun getResultType(): Int

    fun putActionExtra(context: Context, intent: Intent?) {
        RoutineItemConverter.applyActionIntent(context, action, intent)
    }

    fun putConditionExtra(context: Context, intent: Intent?) {
        RoutineItemConverter.applyConditionIntent(context, condition, intent)
    }

    /**
     * Type 0 gives an intent with condition_result_type 0 and the encoded condition, and type 1
     * gives one with action_result_type 1 and the encoded action. Any other type is logged and
     * returns null.
     */
    fun getResultIntent(): Intent? {
        val resultIntent: Intent?
        when (getResultType()) {
            0 -> {
                resultIntent = Intent().apply {
                    putExtra("condition_result_type", 0)
                }
                RoutineItemConverter.encodeRoutineCondition(resultIntent, condition)
            }
            1 -> {
                resultIntent = Intent().apply {
                    putExtra("action_result_type", 1)
                }
                RoutineItemConverter.encodeRoutineAction(resultIntent, action)
            }
            else -> {
                RoutineLog.error("AddSearchModel", "getResultIntent: unknown type")
                resultIntent = null
            }
        }
        return resultIntent
    }
}
