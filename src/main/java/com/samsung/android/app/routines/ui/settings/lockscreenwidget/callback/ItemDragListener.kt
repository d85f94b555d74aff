package com.samsung.android.app.routines.ui.settings.lockscreenwidget.callback

import android.view.View

/**
 * One drag step moved a row from one adapter position to another; true accepts the move.
 */
interface ItemDragListener {
    fun onItemDrag(fromPosition: Int, toPosition: Int, view: View): Boolean
}
