package com.samsung.android.app.routines.ui.builder.editor.event

/**
 * Editor events. The Int events carry a value; the objects carry none.
 */
sealed class EditorEvent {
    class Select(val value: Int) : EditorEvent()
    class Move(val value: Int) : EditorEvent()
    class Update(val value: Int) : EditorEvent()
    class Remove(val value: Int) : EditorEvent()
    object Confirm : EditorEvent()
    object Dismiss : EditorEvent()
    object Reset : EditorEvent()
}
