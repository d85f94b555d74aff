/*
 * Closed set of events the action list editor can emit: two plain signals and two that carry the
 * index of the item they target.
 */
package com.samsung.android.app.routines.ui.builder.showactionlisteditor.event

sealed class ActionListEvent {
    object Dismiss                                  : ActionListEvent()
    object Finish                                   : ActionListEvent()
    class RemoveItem(val index: Int)                : ActionListEvent()
    class OpenItem(val index: Int)                  : ActionListEvent()
}
