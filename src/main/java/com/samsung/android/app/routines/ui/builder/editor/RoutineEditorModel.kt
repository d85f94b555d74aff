/*
 * Holds the editable conditions and actions of one routine for an editor screen, and mirrors each
 * list into UI items that are published through LiveData together with a save-ability flag and an
 * enabled flag. loadRoutine must run first. It picks the source from the start type, fills the
 * working lists, drops unusable entries and builds the UI items. Later edits change a working list
 * first and then patch the UI item list at the same index, so the two lists must stay aligned.
 * Single-item edits go through selectedHashCode, which the findXForEdit methods set and the update
 * and apply methods clear. buildRoutine copies the working lists back into the held Routine for
 * saving, export and duplicate checks.
 */
package com.samsung.android.app.routines.ui.builder.editor

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.ActionInstance
import com.samsung.android.app.routines.datamodel.data.ConditionInstance
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.domainmodel.commonui.util.toArrayList
import com.samsung.android.app.routines.domainmodel.core.policy.PolicyUtils
import com.samsung.android.app.routines.domainmodel.runestone.util.RunestoneKeys
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao
import com.samsung.android.app.routines.condition.load.contract.RoutineDao
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.task.DisposableContainer
import com.samsung.android.app.routines.exclusion.AllowedActionTagFilter
import com.samsung.android.app.routines.exclusion.BannedActionTagFilter
import com.samsung.android.app.routines.exclusion.NotificationTagChecker
import com.samsung.android.app.routines.exclusion.RoutineConditionUtils
import com.samsung.android.app.routines.exclusion.RoutineUIPolicy
import com.samsung.android.app.routines.summary.RoutineActionValidator
import com.samsung.android.app.routines.summary.RoutineConditionValidator
import com.samsung.android.app.routines.ui.builder.editor.data.EditorRoutineAction
import com.samsung.android.app.routines.ui.builder.editor.data.EditorRoutineCondition
import com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem
import com.samsung.android.app.routines.ui.builder.editor.helper.RoutineSaveHelper
import com.samsung.android.app.routines.ui.common.RoutineCreationSource
import com.samsung.android.app.routines.ui.common.RoutineOriginFlags
import com.samsung.android.app.routines.ui.common.converter.RoutineItemConverter
import com.samsung.android.app.routines.ui.util.list.ListMoveUtil
import com.samsung.android.sdk.routines.v3.data.ParameterValues

class RoutineEditorModel {
    private val conditions: ArrayList<EditorRoutineCondition> = ArrayList()
    private val actions: ArrayList<EditorRoutineAction> = ArrayList()
    private var startType = RoutineOriginFlags(RoutineCreationSource.NEW)
    private val routineLoader: RoutineDao = DaoProvider.getRoutineDao()
    private val categoryProvider: RoutineActionDao = DaoProvider.getActionDao()
    /**
     * Hash code of the wrapper chosen by findConditionForEdit or findActionForEdit. It is shared
     * by conditions and actions, so only the update or apply call that matches the last selection
     * finds anything.
     */
    private var selectedHashCode: Int? = null
    /**
     * Set when adding a condition with a known notification tag changes the paired action. It is
     * read and cleared from outside through the getter and setter.
     */
    private var hasPendingAction = false
    private val canSave = MutableLiveData<Boolean>()
    private val conditionItems = ArrayList<EditorUiItem>()
    private val actionItems = ArrayList<EditorUiItem>()
    private val conditionItemsLive = MutableLiveData<List<EditorUiItem>>()
    private val actionItemsLive = MutableLiveData<List<EditorUiItem>>()
    private val routineEnabledLive = MutableLiveData<Boolean>()
    private val loadingLive = MutableLiveData(false)
    private var routine = Routine()
    /**
     * Each read runs RoutineSaveHelper's removeSubActionsOfShowActionList on the held routine
     * before returning it, so every access repeats that step on the same object.
     */
    private val currentRoutine: Routine
        get() {
            val routine = this.routine
            with(RoutineSaveHelper) { routine.removeSubActionsOfShowActionList() }
            return routine
        }

    private val disposables = DisposableContainer()
    /**
     * True once the user has edited something. canSaveRoutine uses it as the whole answer for
     * update starts.
     */
    private var dirty = false

    /**
     * Acts only when the condition tag is a known notification tag and some action also has a
     * known tag. The tags are synced first so the checker sees the current conditions. Then the
     * action's parameters are rewritten and its UI item is rebuilt.
     */
    private fun selectActionByTag(
        context: Context,
        conditionTag: String,
        selectPrivileged: Boolean
    ) {
        val privilegedAction =
            actions.find { NotificationTagChecker.isKnownTag(it.item.tag) }
        if (NotificationTagChecker.isKnownTag(conditionTag) && privilegedAction != null) {
            syncConditionTags()
            updatePrivilegedActionParam(privilegedAction)
            val actionPosition = actions.indexOf(privilegedAction)
            updateActionItem(context, actionPosition)
            if (selectPrivileged) {
                hasPendingAction = true
            }
        }
    }

    /**
     * Rebuilds every action item from scratch and posts the same list instance. postValue delivers
     * later, while setValue on canSave is immediate and so needs the main thread.
     */
    private fun rebuildActionItems(context: Context) {
        actionItems.clear()
        val newActionItems = actions.map { EditorUiItem.createFromAction(context, it) }
        actionItems.addAll(newActionItems)
        actionItemsLive.postValue(actionItems)
        canSave.setValue(isRoutineValid(context))
    }

    private fun rebuildConditionItems(context: Context) {
        conditionItems.clear()
        val newConditionItems = conditions.map { EditorUiItem.createFromCondition(context, it) }
        conditionItems.addAll(newConditionItems)
        conditionItemsLive.postValue(conditionItems)
        canSave.setValue(isRoutineValid(context))
    }

    private fun isDelayAction(tag: String?): Boolean {
        return when (tag) {
            "delay_action" -> true
            else -> false
        }
    }

    /**
     * Example: conditions [C], actions [A, delay_action] with all params filled gives false,
     * because of the last-action rule. Both lists must also be non-empty.
     */
    private fun isRoutineValid(context: Context): Boolean {
        if (conditions.isEmpty() || actions.isEmpty()) {
            return false
        }

        for (condition in conditions) {
            if (!RoutineConditionValidator(condition.item).isParamFilled(context)) {
                return false
            }
        }

        for (action in actions) {
            if (!RoutineActionValidator.isParamFilled(context, action.item)) {
                return false
            }
        }

        if (endsWithDelayOrConfirmation()) {
            return false
        }
        return true
    }

    private fun endsWithDelayOrConfirmation(): Boolean {
        val lastAction = actions.lastOrNull()
        return lastAction != null && (lastAction.item.tag == "delay_action" ||
                lastAction.item.tag == "confirmation_action")
    }

    private fun hasShowActionList(): Boolean {
        return actions.any { it.item.tag == "show_action_list" }
    }

    /**
     * Nothing changes when no routine is stored under the id. The editor then keeps its empty
     * lists.
     */
    private fun loadRoutineForUpdate(context: Context, routineId: Int) {
        val routine = routineLoader.getRoutineByRowId(context, routineId)
        if (routine != null) {
            this.routine = routine
            setDataWithRoutine(context, currentRoutine)
        }
    }

    private fun removeActionItem(index: Int, context: Context) {
        actionItems.removeAt(index)
        actionItemsLive.postValue(actionItems)
        canSave.setValue(isRoutineValid(context))
    }
    /**
     * index is relative to the end of the list. With 3 items, 0 inserts at 3 (append) and -1
     * inserts at 2, just before the last item, which matches where addAction places a new action.
     */
    private fun insertActionItem(context: Context, index: Int, action: EditorRoutineAction) {
        val actionItem = EditorUiItem.createFromAction(context, action)
        actionItems.add(actionItems.size + index, actionItem)
        actionItemsLive.postValue(actionItems)
        canSave.setValue(isRoutineValid(context))
    }

    private fun removeConditionItem(index: Int, context: Context) {
        conditionItems.removeAt(index)
        conditionItemsLive.postValue(conditionItems)
        canSave.setValue(isRoutineValid(context))
    }

    /**
     * The indexes arrive in adapter positions and are converted the same way reorderItems converts
     * them for the action list, so both lists move together.
     */
    private fun moveActionItem(sourceIndex: Int, targetIndex: Int) {
        ListMoveUtil.move(actionItems, toActionIndex(sourceIndex), toActionIndex(targetIndex))
        actionItemsLive.postValue(actionItems)
    }

    private fun appendConditionItem(context: Context, condition: EditorRoutineCondition) {
        val conditionItem = EditorUiItem.createFromCondition(context, condition)
        conditionItems.add(conditionItem)
        conditionItemsLive.postValue(conditionItems)
        canSave.setValue(isRoutineValid(context))
    }

    /**
     * Appends to the working lists. Actions are copied up to and including the first
     * show_action_list, and later ones are dropped, so that entry is always last. Conditions that
     * are not usable and actions that are not shareable are then removed before UI items are
     * built.
     */
    private fun setDataWithRoutine(context: Context, routine: Routine) {
        RoutineLog.info(TAG, "setDataWithRoutine")
        routine.conditions.forEach { conditions.add(EditorRoutineCondition(it)) }
        for (action in routine.actions) {
            actions.add(EditorRoutineAction(action))
            if (action.tag == "show_action_list") break
        }

        conditions.removeAll { !it.item.isInstanceUsable }

        actions.removeAll { !it.item.isShareable }
        RoutineLog.debug(TAG, actions.toString())

        // apply default param only for new, manual, imported routine.
        if (startType.isNewManualImported()) {
            fillDefaultParam()
        }

        rebuildConditionItems(context)
        rebuildActionItems(context)
        setRoutineEnabled(routine.isExtraEnabled())

        // Loading is not an edit, so an update start reports nothing to save until the user
        // changes something.
        dirty = false
        RoutineLog.info(TAG, "setDataWithRoutine : Saved routine is loaded.")
    }

    /**
     * Converts an adapter position to an action index. For example, with 2 conditions, position 7
     * becomes 7 - 2 - 3 = 2.
     */
    private fun toActionIndex(index: Int): Int {
        return index - conditions.size - 3
    }

    private fun updateActionItem(context: Context, position: Int) {
        actionItems[position] = EditorUiItem.createFromAction(context, actions[position])
        actionItemsLive.postValue(actionItems)
        canSave.setValue(isRoutineValid(context))
    }

    /**
     * Each action gets the category of the first stored action with the same tag, or null when no
     * tag matches.
     */
    private fun fillCategoryField(context: Context) {
        RoutineLog.info(TAG, "fillCategoryField")
        val allActions = categoryProvider.getAllActions(context)

        actions.forEach { editorRoutineAction ->
            editorRoutineAction.item.category = allActions.find { editorRoutineAction.item.tag == it.tag }?.category
        }
    }

    /**
     * Replaces each instance with a fresh one. A null or empty default param is stored as null
     * rather than as an empty string.
     */
    private fun fillDefaultParam() {
        RoutineLog.info(TAG, "fillDefaultParam")
        conditions.forEach { editor ->
            editor.item.instance =
                ConditionInstance().apply { editor.item.defaultIntentParam.let { setParam(if (it.isNullOrEmpty()) null else it) } }
        }

        actions.forEach { editor ->
            editor.item.instance =
                ActionInstance().apply { editor.item.defaultIntentParam.let { setParam(if (it.isNullOrEmpty()) null else it) } }
        }
    }

    private fun updateConditionItem(context: Context, position: Int) {
        conditionItems[position] = EditorUiItem.createFromCondition(context, conditions[position])
        conditionItemsLive.postValue(conditionItems)
        canSave.setValue(isRoutineValid(context))
    }

    /**
     * Matches on the wrapper's hashCode(). A null hash is logged, and when no wrapper matches the
     * callback is simply not called.
     */
    private fun findActionByHashCode(
        hashCode: Int?,
        callback: (EditorRoutineAction) -> Unit
    ) {
        if (hashCode == null) {
            RoutineLog.info(TAG, "findActionByHashCode: hashCode is null")
            return
        }

        val action = actions.find { it.hashCode() == hashCode }
        if (action != null) callback(action)
    }

    /**
     * With a paired condition present, app_selection_restricted is forced to 1.0. An empty param
     * starts from defaults that also clear do_not_read_silent_notifications and select no
     * applications, while an existing param keeps its other keys. Without a paired condition the
     * param is cleared to null.
     */
    private fun updatePrivilegedActionParam(privilegedAction: EditorRoutineAction) {
        val instance = privilegedAction.item.instance
        if (instance != null) {
            val hasPairedCondition =
                conditions.any {
                    NotificationTagChecker.isPairedWith(it.item.tag, privilegedAction.item.tag)
                }
            if (hasPairedCondition) {
                val newParam = instance.param.let { param ->
                    if (param.isNullOrEmpty()) {
                        ParameterValues.newInstance().apply {
                            putBoolean(
                                "do_not_read_silent_notifications",
                                false
                            )
                            putFloat("app_selection_restricted", 1.0f)
                            putStringArray("selected_applications", emptyArray<String>())
                        }.toJsonString()
                    } else {
                        ParameterValues.fromJsonString(param).apply {
                            putFloat("app_selection_restricted", 1.0f)
                        }.toJsonString()
                    }
                }
                instance.setParam(newParam)
            } else {
                instance.setParam(null)
            }
        } else {
            RoutineLog.error(
                TAG,
                "updatePrivilegedActionParam: action instance is null. " +
                        privilegedAction
            )
        }
    }

    private fun findConditionByHashCode(
        hashCode: Int?,
        callback: (EditorRoutineCondition) -> Unit
    ) {
        if (hashCode == null) {
            RoutineLog.info(TAG, "findConditionByHashCode: hashCode is null")
            return
        }

        val condition = conditions.find { it.hashCode() == hashCode }
        if (condition != null) callback(condition)
    }

    /**
     * Replaces the held routine's conditions and actions with the current items and returns that
     * same held object, not a copy.
     */
    private fun buildRoutine(): Routine {
        currentRoutine.let { currentRoutine ->
            currentRoutine.conditions.apply {
                clear()
                addAll(conditions.map { it.item })
            }
            currentRoutine.actions.apply {
                clear()
                addAll(actions.map { it.item })
            }
            return currentRoutine
        }
    }

    /**
     * Publishes the value read back from the routine, so observers see what the routine actually
     * stores.
     */
    private fun setRoutineEnabled(isEnabled: Boolean) {
        currentRoutine.setExtraEnabled(isEnabled)
        routineEnabledLive.setValue(currentRoutine.isExtraEnabled())
    }

    /**
     * Returns whatever AllowedActionTagFilter reports for the current condition and action items.
     */
    fun getRoutineNames(context: Context): ArrayList<String> {
        return AllowedActionTagFilter.getAllowedTags(context,
            conditions.map { it.item }.toArrayList(),
            actions.map { it.item }.toArrayList())
    }

    /**
     * Each entry has the form "packageName/tag".
     */
    fun getConditionPackageTags(): ArrayList<String> {
        return ArrayList(conditions.map { it.item }
            .map { "${it.packageName}/${it.tag}" })
    }

    fun getConditionItemsLiveData(): LiveData<List<EditorUiItem>> {
        return conditionItemsLive
    }

    fun findConditionForEdit(hashCode: Int, callback: (EditorRoutineCondition) -> Unit) {
        val condition = conditions.find { it.hashCode() == hashCode } ?: return

        selectedHashCode = hashCode
        callback(condition)
    }

    fun getConditionCount() = conditions.size

    /**
     * Passes the live working list, so changes made by the callback affect the editor directly.
     */
    fun withConditions(callback: (ArrayList<EditorRoutineCondition>) -> Unit) = callback(conditions)

    fun getHasPendingAction() = hasPendingAction

    fun getActions() = actions

    fun getConditions() = conditions

    /**
     * Returns the name of a stored routine that findDuplicateRoutine matches with the current
     * content, or null when there is none.
     */
    fun exportRoutine(context: Context): String? {
        buildRoutine()
        return RoutineUIPolicy.findDuplicateRoutine(
            currentRoutine,
            conditions.map { it.item }.toArrayList(),
            routineLoader.getRoutines(context, false, true)
        )?.name
    }

    fun getConditionHash() =
        RoutineConditionUtils.countSpecialConditions(conditions.map { it.item }.toArrayList())

    fun getStartType() = startType

    fun getRoutine() = buildRoutine()

    fun hasTrustLockAction() = actions.any { it.item.tag == "trust_lock" }

    fun isConditionSupported(conditionHashCode: Int): Boolean {
        val condition = conditions.find { it.hashCode() == conditionHashCode }
            ?.item ?: return false

        val tag = condition.tag ?: return false

        return RunestoneKeys.isCarPlace(tag) || RunestoneKeys.isPlaceContext(tag)
    }

    fun getCanSaveLive(): LiveData<Boolean> = canSave
    fun getLoadingLive(): LiveData<Boolean> = loadingLive
    fun getRoutineEnabledLive(): LiveData<Boolean> = routineEnabledLive

    /**
     * For a new manual fixed start, either list being non-empty is enough. For other new starts,
     * at least one action is needed. Update starts depend on dirty, and any other start is always
     * allowed.
     */
    fun canSaveRoutine(): Boolean {
        return when {
            startType.isNew() -> when {
                startType.isNewManualFixed() -> conditions.isNotEmpty() || actions.isNotEmpty()
                else -> actions.isNotEmpty()
            }
            startType.isUpdate() -> dirty
            else -> true
        }
    }

    /**
     * True when a stored routine matches the current content according to findDuplicateRoutine.
     */
    fun isRoutineComplete(context: Context): Boolean {
        buildRoutine()
        return RoutineUIPolicy.findDuplicateRoutine(
            currentRoutine,
            conditions.map { it.item }.toArrayList(),
            routineLoader.getRoutines(context, false, true)
        ) != null
    }

    /**
     * Only conditions from this app's own package with one of the listed tags count. An unknown
     * hash code or an empty tag gives false.
     */
    fun isSupportedCondition(conditionHashCode: Int): Boolean {
        val condition = conditions.find { it.hashCode() == conditionHashCode } ?: return false

        if (TextUtils.isEmpty(condition.item.tag)) {
            return false
        }

        if ("com.samsung.android.app.routines" != condition.item.packageName) {
            return false
        }

        return when (condition.item.tag) {
            "runestone_time_occasion/context_home_place",
            "runestone_time_occasion/context_car_place",
            "runestone_time_occasion/context_work_place",
            "manual_execute",
            "specify_bluetooth",
            "specify_wifi",
            "home_screen_widget_button_condition",
            "plugin_gps_location" -> true
            else -> false
        }
    }

    fun loadRoutine(
        context: Context,
        routineId: Int,
        startType: RoutineOriginFlags,
        importedRoutine: Routine?
    ) {
        this.startType = startType

        // For an update start, an id of 0 or less skips loading, leaving empty lists.
        if (startType.isUpdate()) {
            RoutineLog.info(TAG, "loadRoutine: isUpdate")
            if (routineId > 0) {
                loadRoutineForUpdate(context, routineId)
            }
        } else if (startType.isImported()) {
            RoutineLog.info(TAG, "loadRoutine: isImport")
            if (importedRoutine != null) {
                routine = importedRoutine
                setDataWithRoutine(context, importedRoutine)
            } else {
                RoutineLog.warn(TAG, "loadRoutine : routine is null")
            }
        } else {
            // A new routine starts disabled and with empty lists, so no UI items are built on this
            // path.
            RoutineLog.info(TAG, "loadRoutineIfNeeded : don't need to load routine")
            routine = Routine()
            setRoutineEnabled(false)
        }

        // Categories are looked up on every path, after the lists are filled.
        fillCategoryField(context)
        loadingLive.postValue(true)
    }

    fun isAllowedToSave(): Boolean {
        buildRoutine()
        return RoutineSaveHelper.isSupportedRoutine(currentRoutine) && RoutineSaveHelper.hasConditions(
            currentRoutine
        )
    }

    /**
     * The position is read before removal so that the same index can be removed from the UI item
     * list.
     */
    fun removeAction(context: Context, actionHashCode: Int) {
        findActionByHashCode(actionHashCode) { actionToRemove ->
            val actionPosition = actions.indexOf(actionToRemove)
            actions.remove(actionToRemove)
            RoutineLog.info(TAG,
                "removeCondition : Remove Action $actionToRemove")
            removeActionItem(actionPosition, context)
            dirty = true
        }
    }

    fun addAction(context: Context, data: Intent?) {
        RoutineLog.info(TAG,"addAction : add new action")

        val action = RoutineItemConverter.decodeRoutineAction(context, data)
        PolicyUtils.updateActionSupportState(context, action)
        // This keeps the show action list entry last. For example, with 3 actions the new one goes
        // to index 2 and the old last entry moves to index 3.
        if (hasShowActionList()) {
            // show action list item must be the last action item
            val index = actions.size - 1
            val newAction = EditorRoutineAction(action)
            actions.add(index, newAction)
            insertActionItem(context, -1, newAction)
        } else {
            val newAction = EditorRoutineAction(action)
            actions.add(newAction)
            insertActionItem(context, 0, newAction)
        }
        dirty = true
    }

    fun removeCondition(context: Context, conditionHashCode: Int) {
        findConditionByHashCode(conditionHashCode) { conditionToRemove ->
            val conditionPosition = conditions.indexOf(conditionToRemove)
            conditions.remove(conditionToRemove)
            RoutineLog.info(TAG,
                "removeCondition : Remove Condition $conditionToRemove")
            removeConditionItem(conditionPosition, context)
            dirty = true
            // With false, removing a notification condition updates the paired action but does not
            // mark a pending action.
            selectActionByTag(context, conditionToRemove.item.tag, false)
        }
    }

    fun addCondition(context: Context, data: Intent?) {
        RoutineLog.info(TAG,"addCondition : add new condition")

        val newConditionItem = RoutineItemConverter.decodeRoutineCondition(context, data)
        PolicyUtils.updateConditionSupportState(context, newConditionItem)
        val newCondition = EditorRoutineCondition(newConditionItem)
        conditions.add(newCondition)
        appendConditionItem(context, newCondition)
        dirty = true

        // With true, a matching notification action is updated and hasPendingAction is set.
        selectActionByTag(context, newConditionItem.tag, true)
    }

    /**
     * The working list always moves. When context is null the UI item list and canSave are not
     * updated, but the edit still counts as dirty.
     */
    fun reorderItems(sourceIndex: Int, targetIndex: Int, context: Context?) {
        ListMoveUtil.move(actions, toActionIndex(sourceIndex), toActionIndex(targetIndex))
        if (context != null) {
            moveActionItem(sourceIndex, targetIndex)
            canSave.setValue(isRoutineValid(context))
        } else {
            RoutineLog.warn(TAG, "reorderItems: context is null")
        }
        dirty = true
    }

    /**
     * Re-checks policy for the action selected by findActionForEdit, then clears the selection.
     * With no selection this does nothing.
     */
    fun applyPolicyToSelectedAction(context: Context) {
        findActionByHashCode(selectedHashCode) { action ->
            PolicyUtils.updateActionSupportState(context, action.item)
        }
        selectedHashCode = null
    }

    fun applyPolicyToSelectedCondition(context: Context) {
        findConditionByHashCode(selectedHashCode) { condition ->
            PolicyUtils.updateConditionSupportState(context, condition.item)
        }
        selectedHashCode = null
    }

    fun setHasPendingAction(hasPendingAction: Boolean) {
        this.hasPendingAction = hasPendingAction
    }

    /**
     * Policy is applied before the intent's values are written into the item, and then only that
     * row's UI item is rebuilt. dirty is set even when no action was selected.
     */
    fun updateAction(context: Context, data: Intent?) {
        RoutineLog.info(TAG,
            "updateAction : update action parameter")
        findActionByHashCode(selectedHashCode) { actionToUpdate ->
            PolicyUtils.updateActionSupportState(context, actionToUpdate.item)
            RoutineItemConverter.applyActionIntent(context, actionToUpdate.item, data)

            val actionPosition = actions.indexOf(actionToUpdate)
            updateActionItem(context, actionPosition)
        }
        selectedHashCode = null
        dirty = true
    }

    fun dispose() {
        RoutineLog.warn(TAG, "dispose")
        disposables.clear()
    }

    /**
     * Works like updateAction but for the selected condition, including setting dirty when nothing
     * was found.
     */
    fun updateCondition(context: Context, data: Intent?) {
        RoutineLog.info(TAG,"updateCondition : update condition parameter")
        findConditionByHashCode(selectedHashCode) { conditionToUpdate ->
            PolicyUtils.updateConditionSupportState(context, conditionToUpdate.item)
            RoutineItemConverter.applyConditionIntent(context, conditionToUpdate.item, data)

            val conditionPosition = conditions.indexOf(conditionToUpdate)
            updateConditionItem(context, conditionPosition)
        }
        selectedHashCode = null
        dirty = true
    }

    /**
     * Gives NotificationTagChecker the current condition tags, which selectActionByTag relies on
     * before it rewrites the paired action.
     */
    fun syncConditionTags() {
        NotificationTagChecker.setConditionTags(conditions.map { it.item.tag })
    }

    /**
     * Delay actions are excluded, and the rest are formatted as "packageName/tag".
     */
    fun getActionTags(): ArrayList<String> {
        return actions.filterNot {
            isDelayAction(it.item.tag)
        }.map {
            "${it.item.packageName}/${it.item.tag}"
        }.toArrayList()
    }

    fun getActionItemsLiveData(): LiveData<List<EditorUiItem>> {
        return actionItemsLive
    }

    fun findActionForEdit(hashCode: Int, block: (EditorRoutineAction) -> Unit) {
        val action = actions.find { it.hashCode() == hashCode } ?: return

        selectedHashCode = hashCode
        block(action)
    }

    fun getActionCount() = actions.size

    /**
     * The callback receives the live action list and the held routine's enabled flag.
     */
    fun notifyActions(block: (actions: ArrayList<EditorRoutineAction>, enabled: Boolean) -> Unit) {
        block(actions, currentRoutine.isExtraEnabled())
    }

    /**
     * Returns whatever BannedActionTagFilter reports for the current conditions and actions.
     */
    fun getRoutineSummary(context: Context): ArrayList<String> {
        return BannedActionTagFilter.getBannedActionTags(context,
            conditions.map { it.item }.toArrayList(),
            actions.map { it.item }.toArrayList())
    }

    /**
     * Sets the enabled state and toggles the extra flag of every action, and of every action item,
     * whose flag differs from the matching entry in [recoveryItems].
     */
    fun applyRecoveryState(isEnabled: Boolean, recoveryItems: List<RoutineAction>) {
        setRoutineEnabled(isEnabled)
        actions.forEach { action ->
            val actionInstance = action.item.instance
            if (actionInstance != null) {
                // The test is true when the recovery flag equals the negation of the current flag,
                // that is, when they differ. For example, current true and recovery false toggles
                // to false. Entries whose ids match nothing stay unchanged.
                if (recoveryItems.any { recoveryItem ->
                        action.item.id == recoveryItem.id &&
                                !actionInstance.isExtraFlag == recoveryItem.instance?.isExtraFlag
                    }) {
                    actionInstance.setExtraFlag(!actionInstance.isExtraFlag)
                }
            } else {
                RoutineLog.error(TAG,
                    "updateRoutineRecovery: action instance is null. action=$action")
            }
        }
        // Repeats the same comparison on UI items whose routine item is a RoutineAction. Items of
        // any other type are logged as errors. Only the action item list is posted afterwards.
        actionItems.forEach {
            val item = it.routineItem
            val action = item as? RoutineAction
            val actionInstance = action?.instance
            if (action != null && actionInstance != null) {
                if (recoveryItems.any { recoveryItem ->
                        action.id == recoveryItem.id && !actionInstance.isExtraFlag == recoveryItem.instance?.isExtraFlag
                    }) {
                    actionInstance.setExtraFlag(!actionInstance.isExtraFlag)
                }
            } else {
                RoutineLog.error(TAG,
                    "updateRoutineRecovery: action instance is null. action=$item")
            }
        }
        actionItemsLive.postValue(actionItems)
    }

    companion object {
        private const val TAG = "RoutineEditorModel"
    }
}
