/*
 * One config list row. isConfigItem separates routine rows from the add row, and isSelected can
 * change.
 */
package com.samsung.android.app.routines.ui.groupwidget.config

import com.samsung.android.app.routines.datamodel.data.Routine

data class GroupWidgetConfigItem(val routine: Routine?, val isConfigItem: Boolean, var isSelected: Boolean)
