/*
 * Exposes AddConditionModel to the UI, forwarding each call to the model and reading its lists
 * live, so the values reflect the last initialize. buildItems flattens those lists into the rows
 * the recycler shows, and returns nothing until the model has been initialized.
 */
package com.samsung.android.app.routines.ui.builder.add.condition

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.ui.builder.add.condition.rules.ConditionCategoryCatalog
import com.samsung.android.app.routines.ui.builder.add.condition.rules.ConditionExclusiveMessageGenerator
import com.samsung.android.app.routines.ui.additem.AddItemViewModel
import com.samsung.android.app.routines.ui.events.UiEventChannel
import com.samsung.android.app.routines.ui.add.list.CategoryItem

class AddConditionViewModel(
    private val model: AddConditionModel,
    val eventHandler: UiEventChannel
) : AddItemViewModel() {
    /**
     * Never emits, so observers of the title receive no value.
     */
    override val selectedTitle: LiveData<String> = liveData {
        // emits nothing
    }
    /**
     * Fixed at View.GONE and never updated here.
     */
    override val selectedCount: LiveData<Int> = MutableLiveData(View.GONE)

    val groupNames: List<String>
        get() = model.groupNames

    val conditionsByCategory: HashMap<String, List<RoutineCondition>>
        get() = model.conditionsByCategory

    val exclusiveTags: List<String>
        get() = model.exclusiveTags

    val exclusiveMessageGenerator: ConditionExclusiveMessageGenerator
        get() = model.exclusiveMessageGenerator

    fun setSelectedCondition(condition: RoutineCondition) {
        model.setSelectedCondition(condition)
    }

    fun isConditionAddable(condition: RoutineCondition, context: Context): Boolean =
        model.isConditionAddable(condition, context)

    fun isSupportedCondition(condition: RoutineCondition): Boolean =
        model.isSupportedCondition(condition)

    fun initialize(applicationContext: Context, intent: Intent?) {
        model.initialize(applicationContext, intent)
    }

    fun saveSelectedCondition(context: Context, intent: Intent?) {
        model.saveSelectedCondition(context, intent)
    }

    fun buildResultIntent(): Intent? = model.buildResultIntent()

    /**
     * Each group becomes a title row followed by its condition rows, and a condition is flagged
     * when its "package/tag" key is in exclusiveTags. Example: groups [place, time] with two place
     * conditions and one time condition give Title, Condition, Condition, Title, Condition. A
     * title uses the catalog's string resource, or the raw group key if there is none.
     */
    fun buildItems(context: Context): List<CategoryItem> =
        groupNames.map { group ->
            val groupTitle = ConditionCategoryCatalog.getCategoryTitles()[group]?.let { context.getString(it) } ?: group
            listOf<CategoryItem>(CategoryItem.Title(groupTitle)) + conditionsByCategory[group]?.map { condition ->
                CategoryItem.Condition(condition, exclusiveTags.contains("${condition.packageName}/${condition.tag}"))
            }.orEmpty()
        }.flatten()
}
