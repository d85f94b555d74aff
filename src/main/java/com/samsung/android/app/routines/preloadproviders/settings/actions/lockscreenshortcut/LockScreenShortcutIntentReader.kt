/*
 * Builds a LockScreenShortcutParam from an intent: parse takes the intent's "intent_params" extra,
 * or the system setting string when that extra is missing or empty, and hands it to the param's
 * parsing constructor.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.lockscreenshortcut

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils

class LockScreenShortcutIntentReader {
    companion object IntentReaderHelper {
        fun readSystemParams(context: Context): String {
            // A missing setting becomes an empty string, so callers never get null here.
            return Settings.System.getString(
                context.getContentResolver(),
                "lock_application_shortcut",
            ) ?: ""
        }
    }

    // Falls back to the current system setting when the intent carries no params.
    private fun readParams(context: Context, intent: Intent): String {
        val safeParams = intent.getStringExtra("intent_params") ?: ""
        return if (TextUtils.isEmpty(safeParams)) readSystemParams(context) else safeParams
    }

    fun parse(context: Context, intent: Intent): LockScreenShortcutParam {
        return LockScreenShortcutParam(context, readParams(context, intent))
    }
}
