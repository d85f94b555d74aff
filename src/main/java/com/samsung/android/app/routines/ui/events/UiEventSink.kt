/*
 * Lets producers post UiEvents without knowing how they are delivered.
 */
package com.samsung.android.app.routines.ui.events

interface UiEventSink {
    fun post(event: UiEvent)
}
