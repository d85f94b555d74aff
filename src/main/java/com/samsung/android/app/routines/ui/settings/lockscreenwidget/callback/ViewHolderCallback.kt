package com.samsung.android.app.routines.ui.settings.lockscreenwidget.callback

import androidx.recyclerview.widget.RecyclerView

/**
 * A row's reorder handle asks its screen to start dragging that row.
 */
interface ViewHolderCallback {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
}
