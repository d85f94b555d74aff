/*
 * Builds the shortcut intent that asks RoutineService to stop the running routine with the given
 * id.
 */
package com.samsung.android.app.routines.domainmodel.core.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.samsung.android.app.routines.navigation.shortcut.ShortcutIntentFactory

class StopRunningItemIntentFactory : ShortcutIntentFactory {

    override fun createShortcutIntent(context: Context, routineId: Int): Intent {
        return Intent(context, RoutineService::class.java).apply {
            action = "com.samsung.android.app.routine.ACTION_STOP_RUNNING_ITEM"
            Bundle().apply {
                putInt("ROUTINE_ID", routineId)
            }.also {
                // Inside also, this is again the Intent, so the bundle holding ROUTINE_ID is
                // attached to it.
                putExtras(it)
            }
        }
    }
}
