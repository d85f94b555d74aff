/*
 * Lets callers emit editor events without depending on LiveData.
 */
package com.samsung.android.app.routines.ui.builder.editor.event

interface EditorEventSink {
    fun send(event: EditorEvent)
}
