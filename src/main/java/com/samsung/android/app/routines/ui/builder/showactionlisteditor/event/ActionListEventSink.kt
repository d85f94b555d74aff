/*
 * Write-only side of the action list event channel, for code that only sends events.
 */
package com.samsung.android.app.routines.ui.builder.showactionlisteditor.event

interface ActionListEventSink {
    fun send(event: ActionListEvent)
}
