/*
 * Callback contract that reports the position of a selected item.
 */
package com.samsung.android.app.routines.ui.builder.recovery

interface ItemSelectionListener {
    fun onItemSelected(pos: Int)
}
