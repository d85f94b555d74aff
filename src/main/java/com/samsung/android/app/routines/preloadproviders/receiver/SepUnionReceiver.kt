/*
 * Receives routine broadcasts and runs them through both handlers in a fixed order. Tag work comes
 * first, then the action-based night theme dispatch, then the ignore check, and finally a
 * condition state notification for the tag extra. Because tag handling comes before the ignore
 * check, state such as call status is already saved when the condition is notified.
 */
package com.samsung.android.app.routines.preloadproviders.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.PreloadConditionSupport

class SepUnionReceiver : BroadcastReceiver() {

    fun getIntentActionHandler(): IntentActionHandler {
        return IntentActionHandler()
    }

    fun getIntentTagHandler(): IntentTagHandler {
        return IntentTagHandler()
    }

    fun handleTag(context: Context, tag: String) {
        PreloadConditionSupport.notifyBuiltinConditionStateChanged(context, tag)
    }

    override fun onReceive(context: Context, intent: Intent) {
        RoutineLog.info(TAG, "onReceive: $intent")

        // Handlers are created per broadcast and hold no state between calls.
        val intentTagHandler = getIntentTagHandler()
        intentTagHandler.dispatchIntent(context, intent)

        // Night-theme and screen-off actions carry no tag: they are fully handled by the action
        // handler, before the ignore check, and never reach the tag notification.
        val intentActionHandler = getIntentActionHandler()
        intentActionHandler.handleIntent(context, intent)
        if (intentActionHandler.isNightThemeIntent(intent)) {
            return
        }

        if (intentTagHandler.shouldIgnoreTag(context, intent)) {
            return
        }

        intent.getStringExtra("tag")?.let { tag -> handleTag(context, tag) }
    }

    companion object {
        private const val TAG = "SepUnionReceiver"
    }
}
