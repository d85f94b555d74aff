package com.samsung.android.app.routines.ui.settings.lockscreenwidget.callback

import com.samsung.android.app.routines.ui.settings.lockscreenwidget.FaceWidgetItem

/**
 * Row events of the lock screen widget list, sent to the screen that owns selection.
 */
interface WidgetListener {
    /** Select-all was switched; every routine row takes isChecked. */
    fun onEditModeChanged(isChecked: Boolean)

    /** The add row was tapped. */
    fun onItemSelected(item: FaceWidgetItem, isChecked: Boolean)

    /** A routine row was tapped in select mode. */
    fun onItemChecked(item: FaceWidgetItem, isChecked: Boolean)

    /** A routine row was long-pressed, which starts select mode for removing rows. */
    fun onItemRemoved(item: FaceWidgetItem)
}
