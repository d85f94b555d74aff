/*
 * Handles the Samsung Health exercise-updated broadcast and ignores every other action and any
 * null intent. The intent is parsed into SamsungHealthIntentData and then compared with a check
 * key kept in shared preferences. Only when the key matches and the intent is a manual trigger are
 * its status and type saved to preferences. After that, the during-exercise condition is reported
 * as changed.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.preload.PreloadConditionSupport

class SamsungHealthReceiver : BroadcastReceiver() {
    private fun getCheckKey(context: Context): String {
        // A missing preference gives an empty string, which isCheckKeyValid always rejects.
        return Pref.getSharedPrefsData(context, "samsung_health_check_key") ?: ""
    }

    private fun clearDuringExercise(context: Context?) {
        context?.let {
            // Needs a non-null context, so a null one makes this a no-op.
            PreloadConditionSupport.notifyBuiltinConditionStateChanged(
                it,
                "samsung_health_during_exercise"
            )
        }
    }

    private fun saveHealthContext(context: Context, status: String, type: String) {
        Pref.putSharedPrefsData(context, "health_context_status_key", status)
        Pref.putSharedPrefsData(context, "health_context_type_key", type)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return
        when (intent.action) {
            "com.samsung.android.app.shealth.intent.action.HEALTH_CONTEXT_EXERCISE_UPDATED" -> {
                val intentData = parseIntent(intent)
                RoutineLog.info(TAG, "onReceive: Intent is received - $intentData")
                // A key mismatch, or an empty key in the broadcast, ends handling here with
                // nothing saved.
                if (!intentData.isCheckKeyValid(getCheckKey(context))) {
                    return
                }

                if (intentData.isManualTrigger()) {
                    // Status and type are written before the condition change is announced, so
                    // they are already stored when the notification is sent.
                    saveHealthContext(context, intentData.status, intentData.type)
                    clearDuringExercise(context)
                }
            }
        }
    }

    fun parseIntent(intent: Intent): SamsungHealthIntentData {
        return SamsungHealthIntentData(intent)
    }

    companion object {
        private const val TAG = "SamsungHealthReceiver"
    }
}
