/*
 * Builds the list items for a quick tutorial's condition step and action steps from a
 * QuickTutorialModel, and keeps at most one selected item for each stage tag. The UI calls
 * getConditionItems or getActionItems to get a group followed by its children, or only the group
 * in popup mode. Each child's checked state comes from the selection map. selectItem records a
 * choice and then reports it or updates the repository's preselected condition. getConditionItems
 * calls selectItem itself for the preselected condition, so building the list also changes the
 * selection. Parameter loading, intent results and step resets are handed on to the repository,
 * and its disposables are cleared when the ViewModel is cleared.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.viewmodel

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.actiondisplay.LabelParamUpdater
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.support.apps.AppUtils
import com.samsung.android.app.routines.domainmodel.support.apps.AvailableApplicationItem
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.QuickTutorialData
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialItem
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialStage
import io.reactivex.functions.Action

class QuickTutorialViewModel2(applicationContext: Context,
                              category: String): ViewModel() {
    /**
     * One repository per ViewModel, built from the application context and category; its
     * disposables are cleared in onCleared.
     */
    private val repository = QuickTutorialModel(applicationContext, category)
    /**
     * Keyed by stage tag, holding one item per tag; a later selectItem for the same tag replaces
     * the earlier item. Read to decide each child's isChecked and by getSelectedCondition.
     */
    private val selectedItems = mutableMapOf<Int, TutorialItem.SelectableItem>()

    var currentStep: TutorialStage = TutorialStage.EDIT_CONDITION

    fun getActions(context: Context): List<RoutineAction> {
        return repository.getRemovableActions(context)
    }

    fun getConditions(): List<RoutineCondition> {
        return repository.getPreselectedConditions()
    }

    /**
     * Retrieves the list of condition items to be displayed in the tutorial selection UI.
     *
     * When [isMultiline] is true, every condition of the repository is listed; otherwise
     * only the currently selected condition is listed.
     *
     * @param context The Android context used to resolve display names.
     * @param isMultiline Whether all conditions (true) or only the selected one (false) are listed.
     * @param groupListener A click listener for the group header.
     * @param childListener A listener for the individual condition items.
     * @param isEditConditionPopup When true, the condition items are only attached to the group
     *                             and the group alone is returned.
     *
     * @return A list of [TutorialItem]s. This always includes the group item, followed by
     *         the condition items unless [isEditConditionPopup] is set.
     */
    fun getConditionItems(context: Context,
                          isMultiline: Boolean,
                          groupListener: TutorialItem.ItemClickListener,
                          childListener: TutorialItem.ItemActionListener,
                          isEditConditionPopup: Boolean = false
    ): List<TutorialItem> {
        // Falls back to an empty title when the repository has no EDIT_CONDITION step.
        val title = repository.tutorialData.getStepData(TutorialStage.EDIT_CONDITION)?.getDisplayName(context) ?: ""
        // Read before the loop below can change the selection, so the single-line header label
        // shows the selection as it stood on entry.
        val conditions = getSelectedCondition()
        // The group is created with no children; the built children are appended to it further
        // down, once their parent reference exists.
        val group = buildConditionGroup(isMultiline, title, groupListener,
            context, conditions?.condition, emptyList())

        val children = if (isMultiline) {
            // Multiline lists every repository condition, and selected is passed as isMultiline,
            // which is true in this branch.
            repository.conditions.map { condition ->
                TutorialItem.TutorialChild.ConditionItem(
                    condition = condition,
                    conditionData = repository.tutorialData.getStepData(TutorialStage.EDIT_CONDITION.tag)?.findConditionData(condition),
                    listener = childListener,
                    selected = isMultiline, parent = group
                )
            }
        } else {
            // Single-line lists only the currently selected condition, or nothing when no
            // condition is selected yet; selected is false here.
            getSelectedCondition()?.let { selected ->
                listOf(TutorialItem.TutorialChild.ConditionItem(
                    condition = selected.condition,
                    conditionData = repository.tutorialData.getStepData(TutorialStage.EDIT_CONDITION.tag)?.findConditionData(selected.condition),
                    listener = childListener,
                    selected = isMultiline, parent = group
                ))
            } ?:
            emptyList()
        }.also { list -> list.forEach {
            // Items are handled in list order. Example with no prior selection and preselected B
            // among A, B: A stays unchecked, then B is selected and checked.
            item -> if (repository.preselectedCondition?.instanceUuid == item.condition.instanceUuid)
                selectItem(TutorialStage.EDIT_CONDITION.tag, item)
                // Runs for every item, not only the matched one, comparing its id with whatever is
                // selected at that moment.
                item.isChecked = getSelectedCondition()?.id == item.id
            }
        }
        group.children.addAll(children)
        return mutableListOf<TutorialItem>().apply {
            // Popup mode hands the children to the group as its items and returns the group alone;
            // otherwise the result is flat, the group followed by its children.
            if (isEditConditionPopup) {
                    group.items = group.children
                    add(group)
            } else {
                add(group)
                addAll(children)
            }
        }
    }

    fun getActionItems(context: Context,
                       tag: Int,
                       isMultiline: Boolean,
                       groupListener: TutorialItem.ItemClickListener,
                       childListener: TutorialItem.ItemActionListener,
                       isEditConditionPopup: Boolean = false
    ): List<TutorialItem> {
        // Tags below EDIT_FIRST_ACTIONS are not action steps, so no items are built for them.
        if (tag < TutorialStage.EDIT_FIRST_ACTIONS.tag) {
            RoutineLog.warn(TAG, "getActionItems: wrong tag! $tag")
            return emptyList()
        }

        // The kind of group follows the repository's original actions for the tag, while the
        // children below follow the current repository.actions[tag].
        val group = buildGroupItem(tag,
            repository.tutorialData.getStepData(tag)?.getDisplayName(context) ?: "",
            groupListener,
            isMultiline,
            repository.getOriginalActions(tag),
            emptyList())

        // The first current action's tag picks the builder: app and shortcut rows for launch_app,
        // media apps for play_media, otherwise one ActionItem per action. A missing or empty
        // action list yields no children.
        val children = repository.actions[tag]?.firstOrNull()?.let { firstAction ->
            when (firstAction.tag) {
                "launch_app" -> buildActionItems(action = firstAction, tag = tag,
                    context = context, listener = childListener,
                    isMultiline = isMultiline, parent = group)

                "play_media" -> buildMediaItems(action = firstAction, tag = tag,
                    context = context, listener = childListener,
                    isMultiline = isMultiline, parent = group)

                else -> repository.actions[tag]?.map { action ->
                    TutorialItem.TutorialChild.ActionItem(tag = tag,
                        action = action,
                        actionData = repository.tutorialData.getStepData(tag)?.findActionData(action),
                        listener = childListener,
                        selected = isMultiline, parent = group)
                }
            }?.also { list ->
                list.forEach { child ->
                    if (child is TutorialItem.SelectableItem) {
                        // Only SelectableItem children are checked, and only when their id matches
                        // the item stored for this tag; a TextItem is skipped.
                        child.isChecked = selectedItems[tag]?.id == child.id
                    }
                }
            }
        } ?: emptyList()

        group.children.addAll(children)
        return mutableListOf<TutorialItem>().apply {
            if (isEditConditionPopup) {
                    group.items = group.children
                    add(group)
            } else {
                add(group)
                addAll(children)
            }
        }
    }

    /**
     * Stores the item first, so the reports and the condition update below see it as the current
     * selection.
     */
    fun selectItem(tag: Int, item: TutorialItem.SelectableItem) {
        selectedItems[tag] = item

        when (item) {
            is TutorialItem.TutorialChild.AppItem -> {
                // App items are reported together with whether their parent group is incomplete.
                reportGroup(item)
            }

            is TutorialItem.TutorialChild.ShortcutItem -> {
                // Shortcut items are reported with their shortcut id as well as package and label.
                reportChild(item)
            }

            is TutorialItem.TutorialChild.ConditionItem -> {
                // Keeps the repository's preselected condition in step, so the next
                // getConditionItems call selects this condition again.
                repository.preselectedCondition = item.condition
            }

            else -> { /*Not supported*/ }
        }
    }

    fun getItemCount(context: Context): Int {
        return repository.getIconResId(context)
    }

    fun getDescription(context: Context): String {
        return repository.getDisplayName(context)
    }

    fun getSelectedCondition(): TutorialItem.TutorialChild.ConditionItem? {
        // Returns null when nothing is stored for the condition tag or the stored item is not a
        // ConditionItem.
        return selectedItems[TutorialStage.EDIT_CONDITION.tag] as? TutorialItem.TutorialChild.ConditionItem
    }

    fun getStepData(tag: Int): QuickTutorialData.Step? {
        return repository.tutorialData.getStepData(tag)
    }

    /**
     * The update runs through the repository's asynchronous call, which receives onComplete as it
     * is.
     */
    fun loadActions(context: Context, onComplete: Action) {
        repository.updateParamsAsync(context, onComplete)
    }

    fun applyActionResult(context: Context, action: RoutineAction, data: Intent) {
        // A companion call on QuickTutorialModel; it does not touch this ViewModel's selection or
        // repository.
        QuickTutorialModel.applyActionIntent(context, action, data)
    }

    fun applyConditionResult(context: Context, condition: RoutineCondition, data: Intent) {
        QuickTutorialModel.applyConditionIntent(context, condition, data)
    }

    fun resetStep(tag: Int) {
        // Only the repository is reset; any item stored in selectedItems for this tag stays.
        repository.resetTag(tag)
    }

    fun isActionValid(item: TutorialItem.TutorialChild.ActionItem): Boolean {
        return repository.isActionValid(item.tag, item.action)
    }

    override fun onCleared() {
        // Disposables are cleared before the base class finishes clearing.
        repository.clearDisposables()
        super.onCleared()
    }

    companion object {
        private const val TAG = "QuickTutorialViewModel"

        /**
         * Creates the group for a list of actions: a simple group when the first action
         * launches an app or plays media, an action group otherwise.
         */
        private fun buildGroupItem(tag: Int,
                                   description: String,
                                   listener: TutorialItem.ItemClickListener,
                                   isMultiline: Boolean,
                                   actionList: List<RoutineAction>,
                                   children: List<TutorialItem.TutorialChild>
        ): TutorialItem.TutorialGroup {
            // An empty action list maps to the empty string and so builds an ActionGroup.
            return when (actionList.firstOrNull()?.tag ?: "") {
                "launch_app", "play_media" -> {
                    // A SimpleGroup is given no action list; only an ActionGroup receives
                    // actionList.
                    TutorialItem.TutorialGroup.SimpleGroup(
                        tag, description, listener, isMultiline, children.toMutableList()
                    )
                }
                else -> {
                    TutorialItem.TutorialGroup.ActionGroup(
                        tag, description, listener, isMultiline, actionList, children.toMutableList()
                    )
                }
            }
        }

        /**
         * Creates the group which holds the condition items.
         */
        private fun buildConditionGroup(isMultiline: Boolean,
                                        title: String,
                                        listener: TutorialItem.ItemClickListener,
                                        context: Context,
                                        condition: RoutineCondition?,
                                        children: List<TutorialItem.TutorialChild.ConditionItem>
        ): TutorialItem.TutorialGroup.HeaderGroup {
            // Multiline shows the step title; single-line shows the selected condition's label, or
            // an empty string when there is no condition or no label.
            val displayText = if(isMultiline) {
                // If multiline, use the provided 'title'
                title
            } else {
                // If single line, use the label of the selected condition
                condition?.let {
                    // Refreshes the condition's label from its parameters before it is read on the
                    // next line.
                    LabelParamUpdater.updateConditionLabel(context, it)
                    it.instance?.label
                } ?: ""
            }

            // The header always carries the EDIT_CONDITION tag, whatever the caller passes.
            return TutorialItem.TutorialGroup.HeaderGroup(
                TutorialStage.EDIT_CONDITION.tag,
                displayText,
                listener,
                isMultiline,
                children.map { it as TutorialItem.TutorialChild }.toMutableList()
            )
        }

        /**
         * Creates the items of a "launch_app" step: per available app a text item, an app
         * item and its shortcuts, followed by an empty app item.
         */
        private fun buildActionItems(action: RoutineAction,
                                     tag: Int,
                                     context: Context,
                                     listener: TutorialItem.ItemActionListener,
                                     isMultiline: Boolean,
                                     parent: TutorialItem.TutorialGroup
        ): List<TutorialItem.TutorialChild> {
            val items = mutableListOf<TutorialItem.TutorialChild>()

            // For each available app this adds a text row with its packageName, then the app row,
            // then that app's shortcuts.
            AppUtils.getAvailableApplications(context).forEach { app ->
                items.add(
                    TutorialItem.TutorialChild.TextItem(tag,
                        app.packageName, isMultiline, parent)
                )
                items.add(
                    TutorialItem.TutorialChild.AppItem(tag = tag,
                        item = app,
                        action = action,
                        listener = listener,
                        selected = isMultiline,
                        parent = parent)
                )
                // packageName holds a flattened component such as "com.example/.Main", which gives
                // "com.example"; a string that does not parse makes the !! throw.
                val pkgName = ComponentName.unflattenFromString(app.packageName)!!.packageName
                // The whole shortcut list is fetched again for each app and filtered by package.
                AppUtils.getShortcutItems(context).forEach { shortcut ->
                    if (shortcut.packageName == pkgName) {
                        items.add(TutorialItem.TutorialChild.ShortcutItem(tag,
                            shortcut, action, listener, isMultiline, parent))
                    }
                }
            }

            // An empty AvailableApplicationItem always closes the list, so the result is never
            // empty.
            items.add(TutorialItem.TutorialChild.AppItem(tag = tag, item = AvailableApplicationItem(),
                action = action, listener = listener, selected = isMultiline, parent = parent
            ))
            return items
        }

        /**
         * Creates the items of a "play_media" step: an app item per media app, followed by
         * an empty app item.
         */
        private fun buildMediaItems(action: RoutineAction,
                                    tag: Int,
                                    context: Context,
                                    listener: TutorialItem.ItemActionListener,
                                    isMultiline: Boolean,
                                    parent: TutorialItem.TutorialGroup
        ): List<TutorialItem.TutorialChild.AppItem> {
            val items = mutableListOf<TutorialItem.TutorialChild.AppItem>()
            // One AppItem per media app, in the order AppUtils returns them.
            AppUtils.getMediaApps(context).forEach { app ->
                items.add(TutorialItem.TutorialChild.AppItem(tag = tag, item = app,
                    action = action, listener = listener, selected = isMultiline, parent = parent))
            }
            // The same trailing empty app item as in the launch_app list, so this list is never
            // empty either.
            items.add(TutorialItem.TutorialChild.AppItem(tag = tag, item = AvailableApplicationItem(),
                action = action, listener = listener, selected = isMultiline, parent = parent))
            return items
        }
    }

    private fun reportGroup(item: TutorialItem.TutorialChild.AppItem) {
        QuickTutorialModel.report(item.packageName, item.label, item.parent.isIncomplete)
    }

    private fun reportChild(item: TutorialItem.TutorialChild.ShortcutItem) {
        QuickTutorialModel.report(item.packageName, item.shortcutId, item.label, item.parent.isIncomplete)
    }
}
