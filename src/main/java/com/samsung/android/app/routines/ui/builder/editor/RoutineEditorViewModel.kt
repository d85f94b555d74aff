/*
 * Exposes RoutineEditorModel to the editor screen, with nearly every property and method
 * forwarding to a single model call, so the behaviour lives in the model. The LiveData streams for
 * loading, save state and the condition and action lists come straight from the model. The one
 * exception is visibility, which maps the loading flag to a View visibility. loadSavedRoutine
 * takes the launch extras, sets titleResId, and hands the start type, routine id and routine to
 * the model. Drag reordering arrives through ReorderListener, and onCleared disposes the model.
 */
package com.samsung.android.app.routines.ui.builder.editor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.builder.editor.adapter.ReorderListener
import com.samsung.android.app.routines.ui.builder.editor.data.EditorRoutineAction
import com.samsung.android.app.routines.ui.builder.editor.data.EditorRoutineCondition
import com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem
import com.samsung.android.app.routines.ui.common.RoutineCreationSource
import com.samsung.android.app.routines.ui.common.RoutineOriginFlags

internal class RoutineEditorViewModel(private val model: RoutineEditorModel) : ViewModel(),
    ReorderListener {

    /**
     * Emits View.VISIBLE while the model's loading LiveData is true and View.GONE when it is
     * false, so a view's visibility can bind to it directly.
     */
    val visibility: LiveData<Int> =
        Transformations.map(model.getLoadingLive(), VisibilityTransform())

    @StringRes
    var titleResId: Int = StringResourceIds.add_routine
        private set

    internal class VisibilityTransform : Function<Boolean, Int> {
        override fun apply(input: Boolean): Int {
            return if (input) View.VISIBLE else View.GONE
        }
    }

    fun removeCondition(context: Context, position: Int) {
        this.model.removeCondition(context, position)
    }

    val actions: ArrayList<EditorRoutineAction>
        get() = this.model.getActions()

    val routine: Routine
        get() = this.model.getRoutine()

    val startType: RoutineOriginFlags
        get() = this.model.getStartType()

    val conditions: ArrayList<EditorRoutineCondition>
        get() {
            return model.getConditions()
        }

    val actionCount: Int
        get() = this.model.getActionCount()

    fun observeConditions(callback: (conditions: ArrayList<EditorRoutineCondition>) -> Unit) {
        model.withConditions(callback)
    }

    fun isRoutineEnabled(): Boolean {
        // Returns the model's pending-action flag, the same flag that setEditable writes.
        return model.getHasPendingAction()
    }

    fun isSelected(position: Int): Boolean {
        return this.model.isConditionSupported(position)
    }

    fun observeBusy(): LiveData<Boolean> {
        return model.getCanSaveLive()
    }

    fun hasActions(): Boolean {
        return model.canSaveRoutine()
    }

    fun canSave(): Boolean {
        // True only when the model allows saving and there is at least one condition and one
        // action; for example, 2 conditions and 0 actions gives false.
        return model.canSaveRoutine() && model.getConditionCount() > 0 && model.getActionCount() > 0
    }

    fun observeSaveVisible(): LiveData<Boolean> {
        return model.getRoutineEnabledLive()
    }

    fun needsRemoveConfirmation(deletingIndex: Int): Boolean {
        // All three checks must hold, evaluated left to right: the model's condition hash equals
        // 1, the condition at deletingIndex passes isSupportedCondition, and a trust-lock action
        // is present.
        return this.model.getConditionHash() == 1 && this.model.isSupportedCondition(deletingIndex) && this.model.hasTrustLockAction()
    }

    fun isConflicting(context: Context): Boolean {
        return model.isRoutineComplete(context)
    }

    fun loadSavedRoutine(context: Context, extras: Bundle?) {
        RoutineLog.info("RoutineEditorViewModel", "loadSavedRoutineIfNeeded: start")

        // Without extras nothing is loaded, and titleResId keeps its current value.
        if (extras == null) {
            return
        }

        // A missing key reads as 0, because Bundle.getInt defaults to 0.
        val routineId = extras.getInt("ROUTINE_ID")
        // The value -1 marks a missing start type, and whenever fromFlagsOrNull returns null the
        // start type falls back to a plain NEW origin.
        val startType =
            RoutineOriginFlags.fromFlagsOrNull(extras.getInt("DETAIL_START_TYPE", -1))
                ?: RoutineOriginFlags(RoutineCreationSource.NEW)

        this.titleResId =
            if (startType.isUpdate()) StringResourceIds.edit_routine else StringResourceIds.add_routine

        val routine = extras.getParcelable<Routine>("routine")
        // Both branches pass the bundle's routine, or null, to the model; the branch only decides
        // whether the bundle log line is written.
        if (routine != null) {
            RoutineLog.info(
                "RoutineEditorViewModel",
                "loadSavedRoutineIfNeeded: routine from bundle"
            )
            this.model.loadRoutine(context, routineId, startType, routine)
        } else {
            this.model.loadRoutine(context, routineId, startType, null)
        }
    }

    fun isUnlockRequired(): Boolean {
        return this.model.isAllowedToSave()
    }

    fun removeAction(context: Context, position: Int) {
        this.model.removeAction(context, position)
    }

    fun setEditable(state: Boolean) {
        this.model.setHasPendingAction(state)
    }

    fun handleActionResult(context: Context, data: Intent?) {
        this.model.updateAction(context, data)
    }

    fun handleConditionResult(context: Context, data: Intent?) {
        this.model.updateCondition(context, data)
    }

    fun getSelectedNames(): ArrayList<String> {
        return this.model.getActionTags()
    }

    fun observeActionAt(position: Int, callback: (action: EditorRoutineAction) -> Unit) {
        model.findActionForEdit(position, callback)
    }

    fun observeActionItems(): LiveData<List<EditorUiItem>> {
        return model.getActionItemsLiveData()
    }

    fun observeActionsWithState(callback: (actions: ArrayList<EditorRoutineAction>, isPending: Boolean) -> Unit) {
        model.notifyActions(callback)
    }

    fun getActionLabels(context: Context): ArrayList<String> {
        return model.getRoutineSummary(context)
    }

    fun getConditionLabels(context: Context): ArrayList<String> {
        return model.getRoutineNames(context)
    }

    fun getConditionNames(): ArrayList<String> {
        return this.model.getConditionPackageTags()
    }

    fun observeConditionAt(position: Int, callback: (condition: EditorRoutineCondition) -> Unit) {
        model.findConditionForEdit(position, callback)
    }

    fun observeConditionItems(): LiveData<List<EditorUiItem>> {
        return model.getConditionItemsLiveData()
    }

    fun getSameConditionSetMessage(context: Context): String {
        // Chooses the singular string only when exactly one condition exists, so zero conditions
        // and two or more both use the plural string; exportRoutine supplies the format argument.
        return context.getString(
            if (this.model.getConditionCount() == 1) StringResourceIds.routine_detail_activity_same_conditionset_in_use_one
            else StringResourceIds.routine_detail_activity_same_conditionset_in_use_many,
            this.model.exportRoutine(context)
        )
    }

    fun onNewIntent(context: Context, data: Intent?) {
        // The data of a new Intent is added as a condition, while onEnter adds its data as an
        // action.
        this.model.addCondition(context, data)
    }

    fun onRoutineEditorStop(context: Context) {
        this.model.applyPolicyToSelectedCondition(context)
    }

    fun onRoutineEditorStart(context: Context) {
        this.model.applyPolicyToSelectedAction(context)
    }

    fun refresh() {
        this.model.syncConditionTags()
    }

    fun updateActions(isEditable: Boolean, newActions: List<RoutineAction>) {
        this.model.applyRecoveryState(isEditable, newActions)
    }

    fun onEnter(context: Context, data: Intent?) {
        this.model.addAction(context, data)
    }

    /**
     *  ReorderListener
     */
    override fun onDragStart() {
    }

    override fun onDragEnd() {
    }
    override fun onItemMoved(fromPosition: Int, toPosition: Int, context: Context?) {
        // Drag moves reach the model with their from and to positions, and context may be null
        // here.
        model.reorderItems(fromPosition, toPosition, context)
    }


    /**
     * LifeCycle
     */

    override fun onCleared() {
        // Disposes the model before calling the base onCleared, once the ViewModel's owner is
        // finished with it.
        this.model.dispose()
        super.onCleared()
    }
}
