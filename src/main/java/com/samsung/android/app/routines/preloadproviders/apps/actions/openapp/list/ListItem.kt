/*
 * Models the two kinds of row in the app list; copy lets the adapter keep its own snapshot, which
 * matters because AppItem.checked is mutable.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.list

import android.graphics.drawable.Drawable

sealed class ListItem {

    class TextItem(val displayName: String) : ListItem()

    class AppItem(
        val packageName: String,
        val icon: Drawable?,
        val displayName: String,
        var checked: Boolean
    ) : ListItem()

    fun copy() = when (this) {
        is TextItem -> TextItem(this.displayName)
        is AppItem -> AppItem(this.packageName, this.icon, this.displayName, this.checked)
    }

    /**
     * Acts as the row identity for diffing, item ids and toggle events; the AppItem hash sums
     * package name, icon and display name but leaves out checked.
     */
    override fun hashCode() = when (this) {
        is TextItem -> this.displayName.hashCode()
        is AppItem -> this.packageName.hashCode() +
            (this.icon?.hashCode() ?: 0) +
            this.displayName.hashCode()
    }
}
