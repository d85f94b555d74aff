package com.samsung.android.app.routines.ui.builder.editor.data

import android.content.Context
import android.graphics.drawable.Drawable
import com.samsung.android.app.routines.actiondisplay.LabelParamUpdater
import com.samsung.android.app.routines.core.display.label.RoutineUiItemGetter

/**
 * One editor list row. The icon may be null, and the label text is fixed when the row is built.
 */
data class RoutineEditorUiItem(
    val icon: Drawable?,
    val labelText: String,
    val routineItem: EditorRoutineItem
) {
    companion object Factory {
        fun createFromAction(context: Context, editorAction: EditorRoutineAction): RoutineEditorUiItem {
            // Label parameters are refreshed before the text is read, so the label shows current
            // values.
            LabelParamUpdater.updateActionLabel(context, editorAction.item)
            val icon = RoutineUiItemGetter.getActionIcon(context, editorAction.item)
            val text = RoutineUiItemGetter.getLabelForAction(context, editorAction.item)
            return RoutineEditorUiItem(icon, text, editorAction)
        }

        fun createFromCondition(
            context: Context,
            editorCondition: EditorRoutineCondition
        ): RoutineEditorUiItem {
            LabelParamUpdater.updateConditionLabel(context, editorCondition.item)
            val icon = RoutineUiItemGetter.getConditionIcon(context, editorCondition.item)
            val text = RoutineUiItemGetter.getLabelForCondition(context, editorCondition.item)
            return RoutineEditorUiItem(icon, text, editorCondition)
        }
    }

    /**
     * Hash of the wrapper, which includes uuid, so equal items wrapped at different times hash
     * differently.
     */
    fun getRoutineItemHash() = this.routineItem.hashCode()
}
