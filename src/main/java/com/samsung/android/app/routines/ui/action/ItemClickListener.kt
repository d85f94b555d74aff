/*
 * Callback through which error types hand a clicked position and optional RoutineItem back.
 */
package com.samsung.android.app.routines.ui.action

import com.samsung.android.app.routines.datamodel.data.RoutineItem

interface ItemClickListener {
    fun onClick(position: Int, item: RoutineItem? = null)

    companion object
}
