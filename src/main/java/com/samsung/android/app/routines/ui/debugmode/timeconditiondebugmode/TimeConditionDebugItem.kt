/*
 * Holds one row's heading and body text for the debug list.
 */
package com.samsung.android.app.routines.ui.debugmode.timeconditiondebugmode

data class TimeConditionDebugItem(val title: String, val description: String)
