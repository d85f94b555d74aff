/*
 * Receives drag-reorder events: each move step, plus drag start and end.
 */
package com.samsung.android.app.routines.ui.builder.editor.adapter

import android.content.Context

interface ReorderListener {
    fun onItemMoved(fromPosition: Int, toPosition: Int, context: Context? = null)
    fun onDragStart()
    fun onDragEnd()
}
