/*
 * Models the rows of the action list editor as a closed set of three kinds: the single header
 * object, a wrapper around an editor item, and the add button with two mutable flags. Equality is
 * by value, and copy makes a snapshot that the adapter can diff against after the shared button
 * item has been changed.
 */
package com.samsung.android.app.routines.ui.builder.showactionlisteditor.adapter

import com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem

sealed class ShowActionListItem {
    object DescriptionItem : ShowActionListItem()

    class ActionItem(val editorItem: EditorUiItem) : ShowActionListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Two ActionItem values are equal when their editor items are equal, and hashCode uses
            // the same field so the two agree.
            if (other is ActionItem && editorItem == other.editorItem) return true
            return false
        }

        override fun hashCode(): Int = editorItem.hashCode()

        override fun toString(): String = "ActionItem(editorUiItem=$editorItem)"
    }

    class AddButtonItem(
        val contentDescription: String,
        val descriptionText: String,
        var isBigCard: Boolean = true,
        var isEnabled: Boolean = true
    ) : ShowActionListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is AddButtonItem &&
                    contentDescription == other.contentDescription &&
                    descriptionText == other.descriptionText &&
                    isBigCard == other.isBigCard &&
                    isEnabled == other.isEnabled
            )
                return true
            return false
        }

        override fun hashCode(): Int {
            var result = contentDescription.hashCode()
            result = 31 * result + descriptionText.hashCode()
            result = 31 * result + (if (isBigCard) 1 else 0)
            result = 31 * result + (if (isEnabled) 1 else 0)
            return result
        }

        override fun toString(): String =
            "AddActionButtonItem(contentDescription=$contentDescription, descriptionText=$descriptionText, isBigCard=$isBigCard, isEnabled=$isEnabled)"
    }

    /**
     * Only AddButtonItem gets a new object holding the current flags; DescriptionItem is returned
     * as is, and a copied ActionItem shares the same editorItem reference.
     */
    fun copy() =
        when (this) {
            is DescriptionItem -> DescriptionItem
            is ActionItem -> ActionItem(editorItem)
            is AddButtonItem -> AddButtonItem(
                contentDescription, descriptionText, isBigCard, isEnabled
            )
        }
}
