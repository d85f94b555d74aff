/*
 * Forwards the night theme sleep, night theme wakeup and screen off broadcasts to the action
 * registered in the preload factory under action_night_theme. It matches on intent.action, not on
 * a tag extra. isNightThemeIntent and dispatchByAction list the same three actions, which lets the
 * receiver stop straight after dispatch for exactly those intents.
 */
package com.samsung.android.app.routines.preloadproviders.receiver

import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.action.AbstractAction
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.PreloadFactoryHolder

class IntentActionHandler {
    fun isNightThemeIntent(intent: Intent) =
        intent.action == "com.samsung.android.routine.NIGHT_THEME_SLEEP" ||
                intent.action == "com.samsung.android.routine.NIGHT_THEME_WAKEUP" ||
                intent.action == "com.samsung.android.routine.SCREEN_OFF"

    fun handleIntent(context: Context, intent: Intent) {
        dispatchByAction(context, intent)
    }

    fun dispatchByAction(context: Context, intent: Intent) {
        when (intent.action) {
            "com.samsung.android.routine.NIGHT_THEME_SLEEP", "com.samsung.android.routine.NIGHT_THEME_WAKEUP", "com.samsung.android.routine.SCREEN_OFF" ->
                notifyNightThemeAction(context, intent)
        }
    }

    /**
     * When the factory returns no store for that key, nothing is notified.
     */
    fun notifyNightThemeAction(context: Context, intent: Intent) {
        RoutineLog.info(TAG, "notifyToNightThemeAction")
        with(PreloadFactoryHolder.getFactory().getStore("action_night_theme") as AbstractAction?) {
            this?.onIntent(context, intent)
        }
    }

    companion object {
        private const val TAG = "SepUnionIntentActionHandler"
    }
}
