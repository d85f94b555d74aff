/*
 * Callbacks through which config list rows report clicks, long clicks and edit-mode changes.
 */
package com.samsung.android.app.routines.ui.groupwidget.config

interface ConfigEventListener {
    fun onItemClicked(configItem: GroupWidgetConfigItem)
    fun onItemLongClicked(configItem: GroupWidgetConfigItem)
    fun onEditModeChanged(editMode: Boolean)
}
