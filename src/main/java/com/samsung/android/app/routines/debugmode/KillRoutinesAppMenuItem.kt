/*
 * Defines a debug menu entry labelled "Kill Routines App". Clicking it starts the debug-mode
 * settings activity in the Routines package with a kill-app extra set to true.
 */
package com.samsung.android.app.routines.debugmode

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View

class KillRoutinesAppMenuItem :
    DebugMenuItem("Kill Routines App", KillRoutinesAppClickListener) {

    private object KillRoutinesAppClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            sendKillAppIntent(view.context)
        }
    }

    companion object {

        private fun sendKillAppIntent(context: Context) {
            val intent = Intent().apply {
                component = ComponentName(
                    "com.samsung.android.app.routines",
                    "com.samsung.android.app.routines.ui.debugmode.settings.DebugModeActivity"
                )
                putExtra("EXTRA_KEY_KILL_APP", true)
                // Assigning flags replaces any earlier flags. SINGLE_TOP reuses the activity if it
                // is already on top, and that instance then receives the extra through
                // onNewIntent.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }

            context.startActivity(intent)
        }
    }
}
