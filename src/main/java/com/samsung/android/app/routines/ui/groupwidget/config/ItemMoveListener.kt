/*
 * Callback for a row moving between two adapter positions. The config adapter implements it, and
 * the reorder callback calls it.
 */
package com.samsung.android.app.routines.ui.groupwidget.config

import android.view.View

interface ItemMoveListener {
    fun onItemMoved(fromPosition: Int, toPosition: Int, recyclerView: View)
}
