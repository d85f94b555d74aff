/*
 * Models the rows of a routine editor list as one sealed type: a title, a recovery-action row with
 * a count, condition and action rows wrapping an EditorUiItem, and two add buttons. The var flags
 * isDim and isBigCard can be changed on an existing row. copy() builds a fresh instance of the
 * same subtype with the current values, so changing a flag on the copy leaves the original alone,
 * while the EditorUiItem and Drawable references stay shared.
 */
package com.samsung.android.app.routines.ui.builder.editor.adapter

import android.graphics.drawable.Drawable
import com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem

sealed class EditorListItem {
    data class TitleItem(val title: String, var isDim: Boolean = false) : EditorListItem()
    data class RecoveryActionItem(var isDim: Boolean, var recoverableActionCount: Int) : EditorListItem()
    data class ConditionItem(val editorUiItem: EditorUiItem, var isDim: Boolean) : EditorListItem()
    data class ActionItem(val editorUiItem: EditorUiItem) : EditorListItem()
    data class AddActionButtonItem(
        val contentDescription: String,
        val descriptionText: String,
        val image: Drawable?,
        var isBigCard: Boolean = true
    ) : EditorListItem()

    data class AddConditionButtonItem(
        val contentDescription: String,
        val descriptionText: String,
        val image: Drawable?,
        var isDim: Boolean = false,
        var isBigCard: Boolean = true
    ) : EditorListItem()

    // Creates a new instance of the same item type holding the same values
    fun copy(): EditorListItem = when (this) {
        is TitleItem -> TitleItem(title, isDim)

        is RecoveryActionItem -> RecoveryActionItem(isDim, recoverableActionCount)

        is ConditionItem -> ConditionItem(editorUiItem, isDim)

        is ActionItem -> ActionItem(editorUiItem)

        is AddActionButtonItem -> AddActionButtonItem(contentDescription, descriptionText, image, isBigCard)

        is AddConditionButtonItem -> AddConditionButtonItem(contentDescription, descriptionText, image, isDim, isBigCard)
    }
}
