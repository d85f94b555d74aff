/*
 * Gives the editor screen access to ShowActionListEditorModel as a ViewModel. Every call goes
 * straight to the model, so the model's call order still holds: call findActionByHash before
 * updateAction or commitPendingRemoval.
 */
package com.samsung.android.app.routines.ui.builder.showactionlisteditor

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.app.routines.ui.builder.editor.data.EditorRoutineAction
import com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem

class ShowActionListViewModel(private val model: ShowActionListEditorModel) : ViewModel() {
    // True while the list holds between 2 and 7 actions
    val actionCountValid: LiveData<Boolean> by lazy {
        // Computed again for each posted UI list: a size of 1 or 8 gives false, and 2 or 7 gives
        // true. As mapped LiveData, it only updates while it is observed.
        model.actionUiObjects.map { it.size in 2..7 }
    }

    /**
     * Returns the model's own LiveData instance, so observers here get every list the model posts.
     */
    val actionUiObjects: LiveData<List<EditorUiItem>>
        get() = model.actionUiObjects

    internal fun commitPendingRemoval(context: Context) = model.commitPendingRemoval(context)

    internal fun findActionByHash(hash: Int): EditorRoutineAction? =
        model.findActionByHash(hash)

    fun getHiddenActionTags(applicationContext: Context) =
        model.getHiddenActionTags(applicationContext)

    fun createParameterValues(): ParameterValues = model.createParameterValues()

    internal fun loadSavedActions(context: Context, parameterValues: ParameterValues) =
        model.loadSavedActions(context, parameterValues)

    internal fun addAction(context: Context, intent: Intent?) = model.addAction(context, intent)
    internal fun updateAction(context: Context, intent: Intent?) =
        model.updateAction(context, intent)

    internal fun removeAction(context: Context, hash: Int) =
        model.removeAction(context, hash)
}
