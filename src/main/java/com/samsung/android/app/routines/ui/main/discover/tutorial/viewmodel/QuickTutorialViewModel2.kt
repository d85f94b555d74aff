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
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.QuickTutorialItem
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialStage
import io.reactivex.functions.Action

/**
 * Selections are kept here per stage tag and handed to a repository scoped to this category; the
 * repository is cleared when the ViewModel is cleared.
 */
class QuickTutorialViewModel2(applicationContext: Context,
                              category: String): ViewModel() {
    private val repository = QuickTutorialRepository(applicationContext, category)
    /**
     * Holds at most one selected item per stage tag. A new selection for the same tag replaces the
     * old one.
     */
    private val selectedItems = mutableMapOf<Int, QuickTutorialItem.SelectableItem>()

    var currentStep: TutorialStage = TutorialStage.EDIT_CONDITION

    fun getActions(context: Context): List<RoutineAction> {
        return repository.getActions(context)
    }

    fun getConditions(): List<RoutineCondition> {
        return repository.getSelectedConditions()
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
     * @return A list of [QuickTutorialItem]s. This always includes the group item, followed by
     *         the condition items unless [isEditConditionPopup] is set.
     */
    fun getConditionItems(context: Context,
                          isMultiline: Boolean,
                          groupListener: QuickTutorialItem.ItemClickListener,
                          childListener: QuickTutorialItem.ItemActionListener,
                          isEditConditionPopup: Boolean = false
    ): List<QuickTutorialItem> {
        // An empty title is used when the step has no data.
        val title = repository.getData().getStepData(TutorialStage.EDIT_CONDITION)?.getDisplayName(context) ?: ""
        val conditions = getSelectedCondition()
        // In single-line mode the header label comes from the selection as it stood before the
        // children below are built and possibly reselected.
        val group = buildConditionGroup(isMultiline, title, groupListener,
            context, conditions?.title, emptyList())

        // Multiline lists every condition of the repository; single-line lists only the current
        // selection, or nothing if none is stored.
        val children = if (isMultiline) {
            repository.getConditions().map { condition ->
                QuickTutorialItem.Child.ConditionItem(
                    conditionName = condition,
                    data = repository.getData().getStepData(TutorialStage.EDIT_CONDITION.tag)?.findConditionData(condition),
                    listener = childListener,
                    isMultiline = isMultiline, parent = group
                )
            }
        } else {
            getSelectedCondition()?.let { selected ->
                listOf(QuickTutorialItem.Child.ConditionItem(
                    conditionName = selected.title,
                    data = repository.getData().getStepData(TutorialStage.EDIT_CONDITION.tag)?.findConditionData(selected.title),
                    listener = childListener,
                    isMultiline = isMultiline, parent = group
                ))
            } ?:
            emptyList()
        }.also { list -> list.forEach {
            // Only the selectItem call depends on this match. The checked line below runs for
            // every item, after any selection has been made, so a just-selected item ends up
            // checked.
            item -> if (repository.getSelectedConditionUuid() == item.title)
                // This also calls repository.selectCondition, so building the list changes
                // repository state.
                selectItem(TutorialStage.EDIT_CONDITION.tag, item)
                item.checked = getSelectedCondition()?.id == item.id
            }
        }
        // Children go into the group in both modes. In popup mode the group alone is returned and
        // carries them through setItems. Otherwise they are also returned after the group.
        group.children.addAll(children)
        return mutableListOf<QuickTutorialItem>().apply {
            if (isEditConditionPopup) {
                    group.setItems(group.children)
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
                       groupListener: QuickTutorialItem.ItemClickListener,
                       childListener: QuickTutorialItem.ItemActionListener,
                       isEditConditionPopup: Boolean = false
    ): List<QuickTutorialItem> {
        // Tags below EDIT_FIRST_ACTIONS are not action steps. A warning is logged and an empty
        // list is returned.
        if (tag < TutorialStage.EDIT_FIRST_ACTIONS.tag) {
            RoutineLog.warn(TAG, "getActionItems: wrong tag! $tag")
            return emptyList()
        }

        val group = buildGroupItem(tag,
            repository.getData().getStepData(tag)?.getDisplayName(context) ?: "",
            groupListener,
            isMultiline,
            repository.getActionsFor(tag),
            emptyList())

        // The item kind depends only on the first action's tag. For "launch_app" and "play_media",
        // one action is used to build app items and the other actions under this tag are not
        // listed. A missing or empty action list gives no children.
        val children = repository.getActionMap()[tag]?.firstOrNull()?.let { firstAction ->
            when (firstAction.tag) {
                "launch_app" -> buildActionItems(action = firstAction, tag = tag,
                    context = context, listener = childListener,
                    isMultiline = isMultiline, parent = group)

                "play_media" -> buildMediaItems(action = firstAction, tag = tag,
                    context = context, listener = childListener,
                    isMultiline = isMultiline, parent = group)

                else -> repository.getActionMap()[tag]?.map { action ->
                    QuickTutorialItem.Child.ActionItem(tag = tag,
                        action = action,
                        data = repository.getData().getStepData(tag)?.findActionData(action),
                        listener = childListener,
                        isMultiline = isMultiline, parent = group)
                }
            }?.also { list ->
                list.forEach { child ->
                    if (child is QuickTutorialItem.SelectableItem) {
                        // An item is checked when its id equals that of the item stored for this
                        // tag in selectedItems.
                        child.checked = selectedItems[tag]?.id == child.id
                    }
                }
            }
        } ?: emptyList()

        group.children.addAll(children)
        return mutableListOf<QuickTutorialItem>().apply {
            if (isEditConditionPopup) {
                    group.setItems(group.children)
                    add(group)
            } else {
                add(group)
                addAll(children)
            }
        }
    }

    /**
     * Every kind is stored. Only app and shortcut items are reported, and only condition items
     * update the repository's selected condition.
     */
    fun selectItem(tag: Int, item: QuickTutorialItem.SelectableItem) {
        selectedItems[tag] = item

        when (item) {
            is QuickTutorialItem.Child.AppItem -> {
                reportGroup(item)
            }

            is QuickTutorialItem.Child.ShortcutItem -> {
                reportChild(item)
            }

            is QuickTutorialItem.Child.ConditionItem -> {
                repository.selectCondition(item.title)
            }

            else -> { /*Not supported*/ }
        }
    }

    fun getItemCount(context: Context): Int {
        return repository.getItemCount(context)
    }

    fun getDescription(context: Context): String {
        return repository.getDescription(context)
    }

    fun getSelectedCondition(): QuickTutorialItem.Child.ConditionItem? {
        // Returns null when nothing is stored for the condition stage or the stored item is not a
        // ConditionItem.
        return selectedItems[TutorialStage.EDIT_CONDITION.tag] as? QuickTutorialItem.Child.ConditionItem
    }

    fun getStepData2(tag: Int): QuickTutorialData.Step? {
        return repository.getData().getStepData(tag)
    }

    fun loadActions(context: Context, onComplete: Action) {
        repository.loadActions(context, onComplete)
    }

    fun applyActionResult(context: Context, action: RoutineAction, data: Intent) {
        QuickTutorialRepository.applyActionResult(context, action, data)
    }

    fun applyConditionResult(context: Context, condition: RoutineCondition, data: Intent) {
        QuickTutorialRepository.applyConditionResult(context, condition, data)
    }

    fun resetStep(tag: Int) {
        repository.resetStep(tag)
    }

    fun isActionValid(item: QuickTutorialItem.Child.ActionItem): Boolean {
        return repository.isActionValid(item.tag, item.title)
    }

    /**
     * The repository is cleared before the base class is notified.
     */
    override fun onCleared() {
        repository.clear()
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
                                   listener: QuickTutorialItem.ItemClickListener,
                                   isMultiline: Boolean,
                                   actionList: List<RoutineAction>,
                                   children: List<QuickTutorialItem.Child>
        ): QuickTutorialItem.TutorialGroup {
            // An empty action list maps to "" and so yields an ActionGroup.
            return when (actionList.firstOrNull()?.tag ?: "") {
                "launch_app", "play_media" -> {
                    QuickTutorialItem.TutorialGroup.SimpleGroup(
                        tag, description, listener, isMultiline, children.toMutableList()
                    )
                }
                else -> {
                    QuickTutorialItem.TutorialGroup.ActionGroup(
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
                                        listener: QuickTutorialItem.ItemClickListener,
                                        context: Context,
                                        condition: RoutineCondition?,
                                        children: List<QuickTutorialItem.Child.ConditionItem>
        ): QuickTutorialItem.TutorialGroup.HeaderGroup {
            val displayText = if(isMultiline) {
                // If multiline, use the provided 'title'
                title
            } else {
                // If single line, use the label of the selected condition
                condition?.let {
                    // The label is read only after LabelParamUpdater has run on the condition. A
                    // null condition or label gives "".
                    LabelParamUpdater.updateLabelParams(context, it)
                    it.instance?.label
                } ?: ""
            }

            return QuickTutorialItem.TutorialGroup.HeaderGroup(
                TutorialStage.EDIT_CONDITION.tag,
                displayText,
                listener,
                isMultiline,
                children.map { it as QuickTutorialItem.Child }.toMutableList()
            )
        }

        /**
         * Creates the items of a "launch_app" step: per available app a text item, an app
         * item and its shortcuts, followed by an empty app item.
         */
        private fun buildActionItems(action: RoutineAction,
                                     tag: Int,
                                     context: Context,
                                     listener: QuickTutorialItem.ItemActionListener,
                                     isMultiline: Boolean,
                                     parent: QuickTutorialItem.TutorialGroup
        ): List<QuickTutorialItem.Child> {
            val items = mutableListOf<QuickTutorialItem.Child>()

            AppUtils.getAvailableApps(context).forEach { app ->
                items.add(
                    QuickTutorialItem.Child.TextItem(tag,
                        app.packageName, isMultiline, parent)
                )
                items.add(
                    QuickTutorialItem.Child.AppItem(tag = tag,
                        app = app,
                        action = action,
                        listener = listener,
                        isMultiline = isMultiline,
                        parent = parent)
                )
                // app.packageName must hold a flattened component name, such as "pkg/cls". Without
                // a slash, unflattenFromString returns null and the !! throws.
                val pkgName = ComponentName.unflattenFromString(app.packageName)!!.packageName
                // Shortcuts whose package matches this app are placed right after its app item.
                // Each app therefore appears as text, app, then its shortcuts.
                AppUtils.getShortcuts(context).forEach { shortcut ->
                    if (shortcut.packageName == pkgName) {
                        items.add(QuickTutorialItem.Child.ShortcutItem(tag,
                            shortcut, action, listener, isMultiline, parent))
                    }
                }
            }

            // An app item with an empty AvailableApplicationItem is always appended. Because of
            // this, the list has at least one item even when no apps are available.
            items.add(QuickTutorialItem.Child.AppItem(tag = tag, app = AvailableApplicationItem(),
                action = action, listener = listener, isMultiline = isMultiline, parent = parent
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
                                    listener: QuickTutorialItem.ItemActionListener,
                                    isMultiline: Boolean,
                                    parent: QuickTutorialItem.TutorialGroup
        ): List<QuickTutorialItem.Child.AppItem> {
            val items = mutableListOf<QuickTutorialItem.Child.AppItem>()
            AppUtils.getMediaApps(context).forEach { app ->
                items.add(QuickTutorialItem.Child.AppItem(tag = tag, app = app,
                    action = action, listener = listener, isMultiline = isMultiline, parent = parent))
            }
            // As in buildActionItems, an empty app item always ends the list, so there are n media
            // apps + 1 items.
            items.add(QuickTutorialItem.Child.AppItem(tag = tag, app = AvailableApplicationItem(),
                action = action, listener = listener, isMultiline = isMultiline, parent = parent))
            return items
        }
    }

    private fun reportGroup(item: QuickTutorialItem.Child.AppItem) {
        QuickTutorialRepository.report(item.title, item.fixedLabel, item.isIncomplete())
    }

    private fun reportChild(item: QuickTutorialItem.Child.ShortcutItem) {
        QuickTutorialRepository.report(item.title, item.uuid, item.fixedLabel, item.isIncomplete())
    }
}
