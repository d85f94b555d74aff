/*
 * Pairs an editor wrapper with the icon and label text shown for it in the editor list. The
 * factory methods first refresh the item's label parameters through LabelParamUpdater, and only
 * then read the icon and text from LabelProvider, so the displayed text reflects the refreshed
 * values. The derived properties read through to the wrapped item on each access.
 */
package com.samsung.android.app.routines.ui.builder.editor.data

import android.content.Context
import android.graphics.drawable.Drawable
import com.samsung.android.app.routines.actiondisplay.LabelParamUpdater
import com.samsung.android.app.routines.actiondisplay.LabelProvider
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition

data class EditorUiItem(
    val icon: Drawable?,
    val labelText: String,
    val routineItem: EditorRoutineItem
) {
    companion object Factory {
        fun createFromAction(context: Context, editorAction: EditorRoutineAction): EditorUiItem {
            LabelParamUpdater.updateActionLabel(context, editorAction.item)
            val icon = LabelProvider.getActionIcon(context, editorAction.item)
            val text = LabelProvider.getActionText(context, editorAction.item)
            return EditorUiItem(icon, text, editorAction)
        }

        fun createFromCondition(
            context: Context,
            editorCondition: EditorRoutineCondition
        ): EditorUiItem {
            LabelParamUpdater.updateConditionLabel(context, editorCondition.item)
            val icon = LabelProvider.getConditionIcon(context, editorCondition.item)
            val text = LabelProvider.getConditionText(context, editorCondition.item)
            return EditorUiItem(icon, text, editorCondition)
        }
    }

    /**
     * Uses the wrapper's data-class hash, which includes its uuid, so equal items held in
     * different wrappers usually hash differently.
     */
    val routineItemHash: Int
        get() = this.routineItem.hashCode()

    val tag: String
        get() = routineItem.item.tag

    /**
     * The id of the action or condition row that the item was made from.
     */
    val id: Int
        get() = when (val item = routineItem.item) {
            is RoutineAction -> item.id
            is RoutineCondition -> item.id
            else -> 0
        }
}
