/*
 * Contract for reporting drag start, drag end and each item move, every call tagged with the list
 * type involved.
 */
package com.samsung.android.app.routines.ui.main.filter

import com.samsung.android.app.routines.ui.main.routinetype.RoutineListType

interface ItemDragListener {
    fun onDragStarted(type: RoutineListType)

    fun onDragFinished(type: RoutineListType)

    fun onItemMoved(type: RoutineListType, fromPosition: Int, toPosition: Int)
}
