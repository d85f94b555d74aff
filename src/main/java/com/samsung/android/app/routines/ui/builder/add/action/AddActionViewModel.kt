/*
 * Backs the screen for adding an action: it builds a list of suggested actions and grouped
 * categories from AddActionModel, plus a second list holding the actions of one selected category.
 * initialize runs only once, fills actionItems and publishes it through _items.
 * setSecondFragmentVisible stores a View visibility constant in _selectedCount. When that constant
 * is visible, it selects either the remembered category or the first one, and selectAction
 * rebuilds _actionLists and the title. itemsWithSelection joins _items with that visibility so
 * that only the selected category is shown expanded.
 */
package com.samsung.android.app.routines.ui.builder.add.action

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.task.PackageUtils
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.domainmodel.commonui.util.combineWith
import com.samsung.android.app.routines.domainmodel.newitem.NewItemUpdater
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.builder.add.action.helpers.ActionCatalog
import com.samsung.android.app.routines.ui.builder.add.action.helpers.ActionCategoryResources
import com.samsung.android.app.routines.ui.builder.add.action.helpers.ActionPackageRules
import com.samsung.android.app.routines.ui.additem.AddItemViewModel
import com.samsung.android.app.routines.ui.events.UiEventChannel
import com.samsung.android.app.routines.ui.add.list.CategoryItem
import com.samsung.android.app.routines.ui.add.list.CategoryItem.Action
import com.samsung.android.app.routines.ui.add.list.CategoryItem.ActionCategory
import com.samsung.android.app.routines.ui.add.list.CategoryItem.CategoryState
import com.samsung.android.app.routines.ui.add.list.CategoryItem.SuggestedAction
import java.util.HashMap

internal class AddActionViewModel(private val model: AddActionModel, val eventHandler: UiEventChannel) : AddItemViewModel() {
    /**
     * Set by buildActionItems only when the category has a mapped title resource; otherwise the
     * earlier title stays until clearTitle is called.
     */
    private val _selectedTitle: MutableLiveData<String> = MutableLiveData()
    override val selectedTitle: LiveData<String>
        get() = _selectedTitle

    /**
     * Despite its name, this holds a View visibility constant (VISIBLE or GONE), not a count, and
     * it starts as GONE.
     */
    private val _selectedCount: MutableLiveData<Int> = MutableLiveData(View.GONE)
    override val selectedCount: LiveData<Int>
        get() = _selectedCount

    /**
     * Built once by initCategoryItems. Later posts reuse the same objects, so the in-place changes
     * made in itemsWithSelection persist between emissions.
     */
    private var actionItems: List<CategoryItem> = listOf()

    private val _items: MutableLiveData<List<CategoryItem>> = MutableLiveData<List<CategoryItem>>()

    private val _actionLists: MutableLiveData<List<CategoryItem>> = MutableLiveData<List<CategoryItem>>()

    private var initialized = false
    private var secondFragmentVisible = false
    private var editMode = false
    var selectedId: String? = null
        private set

    /**
     * Every access creates a new combined LiveData. The combiner changes the CategoryState objects
     * in place and returns the same list: each category is collapsed, and then only the one
     * matching selectedId is expanded.
     */
    val itemsWithSelection: LiveData<List<CategoryItem>?>
        get() = _items.combineWith(selectedCount) { values, count ->
            values?.let { list ->
                (list.filterIsInstance<ActionCategory>()).let {
                    it.forEach { actionCategory -> actionCategory.isInMultiWindowMode = editMode }
                    it.flatMap { actionCategory -> actionCategory.categories }.let { categories ->
                        categories.forEach { categoryState -> categoryState.isExpanded = false }
                        // View.VISIBLE is 0, so this branch runs only while the second fragment is
                        // visible.
                        if (count == 0) {
                            categories.firstOrNull { categoryState -> categoryState.categoryId == selectedId }?.isExpanded = true
                        }
                    }
                }
            }
            values
        }

    val actionLists: LiveData<List<CategoryItem>>
        get() = _actionLists

    val actionMap: HashMap<String, List<RoutineAction>>
        get() = model.getChildActionMap()

    val enabledComponents: List<String>
        get() = model.getExclusivePackageTags()

    val catalog: ActionCatalog
        get() = model.exclusiveMessageGenerator

    val categories: List<String>
        get() = model.getGroupIds()

    val intent: Intent?
        get() = model.getSelectedActionIntent()

    fun isSecondFragmentVisible(): Boolean {
        return secondFragmentVisible
    }

    fun onActionSelected(action: RoutineAction) {
        model.setSelectedAction(action)
    }

    fun clearSelection() {
        selectedId = null
    }

    fun clearTitle() {
        _selectedTitle.value = null
    }

    /**
     * Reposting the items is needed so the expansion in itemsWithSelection follows the new
     * selectedId. This is done only while the second fragment is shown.
     */
    fun selectAction(context: Context, id: String) {
        NewItemUpdater.getStore(NewItemUpdater.ItemType.ACTION).removeDisplayedItems(context)
        selectedId = id
        _actionLists.value = buildActionItems(context, id)
        if (selectedCount.value == View.VISIBLE) {
            _items.value = actionItems
        }
    }

    fun setSecondFragmentVisible(context: Context, secondFragmentVisible: Boolean) {
        this.secondFragmentVisible = secondFragmentVisible
        setSecondFragmentVisibility(context, if (secondFragmentVisible) View.VISIBLE else View.GONE)
    }

    fun setEditMode(enabled: Boolean) {
        // Posts the items only on a real change, so setting the same mode twice triggers no
        // update.
        if (editMode != enabled) {
            editMode = enabled
            notifyItemsChanged()
        }
    }

    fun reload() {
        model.clearSelectedAction()
    }

    fun notifyItemsChanged() {
        _items.value = actionItems
    }

    fun handleIntent(context: Context, intent: Intent?) {
        model.setResult(context, intent)
    }

    /**
     * Only the first call has an effect; later calls ignore their context and intent.
     */
    fun initialize(applicationContext: Context, parameteres: Intent?) {
        if (initialized) {
            return
        }
        initialized = true
        model.initialize(applicationContext, parameteres)

        initCategoryItems(applicationContext)
    }

    private fun initCategoryItems(context: Context) {
        RoutineLog.d("AddActionViewModel", "initCategoryItems")
        val suggestedActions = model.getFilteredActions(context)
        // Resulting order is suggestions, the first group (added even when empty), then the second
        // and third groups only when non-empty. For example, 2 suggestions and 3 groups give
        // [Title, S, S, Cat1, Cat2, Cat3].
        val items = suggestedActions.map { suggestedAction -> SuggestedAction(suggestedAction) }.toMutableList<CategoryItem>()
        items.add(ActionCategory(model.firstGroups.map { actionCategory -> CategoryState(actionCategory) }))
        if (model.secondGroups.isNotEmpty()) {
            items.add(ActionCategory(model.secondGroups.map { actionCategory -> CategoryState(actionCategory) }))
        }
        if (model.thirdGroups.isNotEmpty()) {
            items.add(ActionCategory(model.thirdGroups.map { actionCategory -> CategoryState(actionCategory) }))
        }

        if (suggestedActions.isNotEmpty()) {
            // The header is inserted at index 0 only when there are suggestions, so an empty
            // suggestion list leaves no orphan title.
            items.add(0, CategoryItem.Title(context.resources.getString(StringResourceIds.suggested_actions_title)))
        }

        actionItems = items

        notifyItemsChanged()
    }

    private fun setSecondFragmentVisibility(context: Context, visibility: Int) {
        RoutineLog.d("AddActionViewModel", "setSecondFragmentVisibility: $visibility")
        _selectedCount.value = visibility
        if (visibility == View.VISIBLE) {
            // With no remembered id, this falls back to the first category of the first
            // ActionCategory. If there is none, nothing is selected.
            selectedId?.let { id -> selectAction(context, id) } ?: run {
                actionItems.filterIsInstance<ActionCategory>().let {
                    it.firstOrNull()?.categories?.firstOrNull()?.categoryId?.let { categoryId -> selectAction(context, categoryId) }
                }
            }
        }
    }

    private fun buildActionItems(context: Context, categoryId: String): List<CategoryItem> {
        ActionCategoryResources.titleResourceIds[categoryId]?.let { id ->
            _selectedTitle.value = context.getString(id)
        }

        // Marks an action when "package/tag" appears in the exclusive tags; for example, package
        // "p" with tag "t" is looked up as "p/t".
        val actions = model.getActionList(categoryId).map { action ->
            Action(action, model.getExclusivePackageTags().contains(action.packageName + "/" + action.tag))
        }

        // Other categories return their actions in model order, with no package headers.
        if (!ActionPackageRules.isDefaultOrAppsCategory(categoryId)) {
            return actions
        }

        // Actions of other applications are listed under the application's name
        return sortActionsByPackage(actions).let { actionList ->
            actionList.map { it.action.packageName }.distinct().flatMap { packageName ->
                mutableListOf<CategoryItem>().apply {
                    // Actions from this literal package get no header, while every other package
                    // is preceded by its application label.
                    if (packageName != "com.samsung.android.app.routines") {
                        add(CategoryItem.Title(PackageUtils.getApplicationLabel(context, packageName)))
                    }
                    addAll(actionList.filter { it.action.packageName == packageName })
                }
            }
        }
    }

    /**
     * Keeps actions from that same literal package first, in input order. All others follow sorted
     * by package name, and the stable sort keeps same-package actions in their relative order. For
     * example, [x.b, own, x.a] becomes [own, x.a, x.b].
     */
    private fun sortActionsByPackage(list: List<Action>): List<Action> {
        val routinesList = mutableListOf<Action>()
        val externalPackageList = mutableListOf<Action>()
        list.forEach { action ->
            if ("com.samsung.android.app.routines" == action.action.packageName) {
                routinesList.add(action)
            } else {
                externalPackageList.add(action)
            }
        }
        routinesList.addAll(externalPackageList.sortedWith(PackageNameComparator()))
        return routinesList
    }

    /**
     * Compares two action based on their package names
     */
    class PackageNameComparator<T> : Comparator<T?> {

        override fun compare(oneT: T?, anotherT: T?): Int {
            // Casts both arguments to Action, so this comparator works only on lists of Action.
            return compareValues((oneT as Action).action.packageName, (anotherT as Action).action.packageName)
        }
    }
}
