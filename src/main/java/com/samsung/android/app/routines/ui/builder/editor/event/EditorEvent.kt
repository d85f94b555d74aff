package com.samsung.android.app.routines.ui.builder.editor.event

/**
 * Editor events. The Int events carry the item's hash (the position the editor looks the item up
 * by); the objects carry none.
 */
sealed class EditorEvent {
    class RemoveConditionClicked(val position: Int) : EditorEvent()
    class RemoveActionClicked(val position: Int) : EditorEvent()
    class ConfigureActionClicked(val position: Int) : EditorEvent()
    class ConfigureConditionClicked(val position: Int) : EditorEvent()
    object AddActionClicked : EditorEvent()
    object AddConditionClicked : EditorEvent()
    object ConfigureRecoveryClicked : EditorEvent()
}
