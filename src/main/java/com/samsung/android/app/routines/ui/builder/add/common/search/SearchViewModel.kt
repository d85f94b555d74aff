package com.samsung.android.app.routines.ui.builder.add.common.search

import android.content.Context
import android.content.Intent
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.commonui.util.combineWith
import com.samsung.android.app.routines.ui.add.list.CategoryItem

/**
 * Forwards history and result calls to the model, and shows either the history or the source items
 * depending on the current keyword.
 */
abstract class SearchViewModel(private val model: SearchModel) : ViewModel() {
    /**
     * Runs again every time the model posts new results, turning map values into history items.
     */
    private val items = Transformations.map(model.getResults(), SearchItemMapper())
    protected var keyword: String? = null
        private set
    private var keywordEmpty = true
    protected abstract val sourceItems: LiveData<List<CategoryItem>>

    /**
     * With no keyword the history list is shown, otherwise the source list. A null from either
     * side becomes an empty list. Built once, on first read (sourceItems belongs to the subclass),
     * so the screen and its binding observe the same LiveData.
     */
    val filteredItems by lazy { sourceItems.combineWith(items) { source, items -> (if (keywordEmpty) items else source) ?: emptyList() } }

    fun loadHistory(context: Context) = model.loadHistory(context)

    fun clearHistory(context: Context) = model.clearHistory(context)

    fun setKeyword(context: Context, keyword: String?) {
        this.keyword = keyword
        // The flag is set first: a model that publishes at once (the condition model) makes
        // filteredItems emit inside onQueryTextChanged, and that emission must pick the list
        // for this keyword.
        keywordEmpty = keyword.isNullOrEmpty()
        model.onQueryTextChanged(context, keyword)
    }

    fun saveKeyword(context: Context, keyword: String?) = model.addKeywordIfValid(context, keyword)

    fun addKeyword(context: Context, keyword: String) = model.addKeyword(context, keyword)

    fun getResultIntent(): Intent? = model.getResultIntent()

    fun setAction(action: RoutineAction) = model.setAction(action)

    fun setCondition(condition: RoutineCondition) = model.setCondition(condition)

    fun putActionExtra(context: Context, intent: Intent?) = model.putActionExtra(context, intent)

    fun putConditionExtra(context: Context, intent: Intent?) = model.putConditionExtra(context, intent)

    /**
     * A Placeholder follows the entries only when there is at least one. Two entries give three
     * items, and an empty history gives an empty list.
     */
    private class SearchItemMapper : Function<Map<String, String>, List<CategoryItem>?> {
        override fun apply(input: Map<String, String>): List<CategoryItem> {
            return input.values
                .asSequence()
                .map<String, CategoryItem>(CategoryItem::SearchHistory)
                .toMutableList()
                .also { if (it.size > 0) it.add(CategoryItem.Placeholder) }
        }
    }
}
