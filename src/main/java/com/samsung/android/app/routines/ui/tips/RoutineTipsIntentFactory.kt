package com.samsung.android.app.routines.ui.tips

import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.navigation.editor.EditorIntentFactory

/**
 * Opens the tips ("how to use") screen: from the app itself, or from the voice assistant, which
 * starts it in a task of its own that goes away when the screen closes.
 */
class RoutineTipsIntentFactory : EditorIntentFactory {
    override fun createEditorIntent(context: Context): Intent =
        Intent(context, RoutineSettingsTipsActivity::class.java)

    override fun createAlternateEditorIntent(context: Context): Intent =
        Intent("com.samsung.android.app.routines.FROM_WELNETIX_ACTION")
            .setClass(context, RoutineSettingsTipsActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
