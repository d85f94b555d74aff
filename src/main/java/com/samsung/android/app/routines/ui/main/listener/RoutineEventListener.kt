/*
 * Callbacks a routine list raises to its host: card clicks, whether a drag may start, move and
 * drop of a dragged card, edit-mode changes, and the play/stop press, which RoutineViewHolder
 * reports with the routine id through onTabSelected.
 */
package com.samsung.android.app.routines.ui.main.listener

import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.ui.main.routinetype.RoutineListType
import com.samsung.android.app.routines.ui.main.model.RoutineItem2

interface RoutineEventListener {
    fun onRoutineClicked(item: RoutineItem2)
    fun canStartDrag(listType: RoutineListType?, viewHolder: RecyclerView.ViewHolder?): Boolean
    fun onItemMoved(fromPosition: Int, toViewHolder: RecyclerView.ViewHolder)
    fun onItemDropped(fromPosition: Int, listType: RoutineListType, viewHolder: RecyclerView.ViewHolder): Boolean
    fun onEditModeChanged(isEditMode: Boolean)
    fun onTabSelected(routineId: Int)
}
