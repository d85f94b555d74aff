/*
 * Receives selection-mode, per-item check, click and long-click events, and HistoryAdapter hands
 * it to subheader and history-row holders.
 */
package com.samsung.android.app.routines.ui.history

interface HistoryEventListener {
    fun onSelectionModeChanged(active: Boolean)
    fun onItemSelectionChanged(item: RoutineHistoryItem, position: Int, checked: Boolean)
    fun onItemClicked(item: RoutineHistoryItem)
    fun onItemLongClicked(item: RoutineHistoryItem)
}
