/*
 * Stores each routine's state as a string in shared preferences, under a key made of the prefix
 * plus the routine id. It also builds content URIs on the routine provider authority so that
 * callers can observe those keys. getRoutineState and isRoutineRunning read the numeric code that
 * setRoutineState writes. isRoutineTriggered does not use that stored value; it checks the
 * routine's condition instances from the condition DAO instead. getRoutineIdFromUri and
 * isRoutineToggleUri parse URIs of the form that registerObserver builds.
 */
package com.samsung.android.app.routines.state.impl

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.datamodel.dao.routine.ConditionTriggerStatus
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.state.api.RoutineState
import com.samsung.android.app.routines.state.api.RoutineStateManager

object RoutineStateManagerImpl : RoutineStateManager {

    private const val TAG = "RoutineStateManager"
    private const val ROUTINE_TOGGLE_STATE_AUTHORITY = "com.samsung.android.app.routines.routineprovider"
    private const val ROUTINE_TOGGLE_STATE_PREFIX = "routine_toggle_shared_prefs_"

    override fun getRoutineState(context: Context?, routineId: Int): RoutineState {
        val storedState = Pref.getSharedPrefsData(context, ROUTINE_TOGGLE_STATE_PREFIX + routineId)
        // A missing key gives UNKNOWN. For example, key routine_toggle_shared_prefs_7 holding "1"
        // gives RUNNING.
        val state = if (storedState != null) RoutineState.fromString(storedState) else RoutineState.UNKNOWN
        RoutineLog.debug(TAG, "getRoutineState: routineId=$routineId, state=$state")
        return state
    }

    override fun setRoutineState(context: Context, routineId: Int, state: RoutineState) {
        RoutineLog.debug(TAG, "setRoutineState: routineId=$routineId, state=$state")
        Pref.putSharedPrefsData(context, ROUTINE_TOGGLE_STATE_PREFIX + routineId, state.state.toString())
    }

    override fun removeRoutineState(context: Context?, routineId: Int) {
        RoutineLog.debug(TAG, "removeRoutineState: routineId=$routineId")
        Pref.removeSharedPrefsData(context, ROUTINE_TOGGLE_STATE_PREFIX + routineId)
    }

    override fun isRoutineRunning(context: Context?, routineId: Int): Boolean {
        // A null context returns false without reading preferences.
        return context != null && getRoutineState(context, routineId) == RoutineState.RUNNING
    }

    override fun isRoutineTriggered(context: Context, routineId: Int): Boolean {
        RoutineLog.debug(TAG, "isRoutineTriggered: routineId=$routineId")

        val conditions = DaoProvider.getConditionDao().getRawConditionInstancesByRoutine(context, routineId)

        // Any OFF condition, or an EVENT older than 1000 ms, returns false at once. An EVENT
        // within 1000 ms or a PERIOD sets the result to true, and other statuses leave it
        // unchanged. With no conditions the result is false.
        var result = false
        for (condition in conditions) {
            when (condition.triggerStatus) {
                ConditionTriggerStatus.OFF -> {
                    RoutineLog.debug(TAG, "isRoutineTriggered: false. tag=${condition.tag}, OFF. return false.")
                    result = false
                    return result
                }

                ConditionTriggerStatus.EVENT -> {
                    // If IN EVENT STATE, it will be changed to false in 1 second.
                    val currentTime = System.currentTimeMillis()
                    // Example: a condition stamped 1500 ms ago gives timeGap 1500, which is over
                    // 1000, so the routine counts as not triggered.
                    val timeGap = currentTime - condition.timestamp

                    if (timeGap > 1000) {
                        RoutineLog.debug(TAG, "isRoutineTriggered: false. tag=${condition.tag}tag, TIMEOUT (timeGap=$timeGap)")
                        result = false
                        return result
                    }
                    RoutineLog.debug(TAG, "isRoutineTriggered: IN EVENT TIME (timeGap=$timeGap)")
                    result = true
                }

                ConditionTriggerStatus.PERIOD -> {
                    RoutineLog.debug(TAG, "isRoutineTriggered: IN PERIOD")
                    result = true
                }

                else -> {}
            }
        }

        RoutineLog.debug(TAG, "isRoutineTriggered: $result")
        return result
    }

    override fun getRoutineIdFromUri(uri: Uri): Int {
        val segs = uri.pathSegments
        // Expects a path like /preference/<prefix><id> and reads the id from the second segment.
        if (segs.size < 2) {
            return -1
        }

        val prefTag = segs[1]
        if (prefTag.startsWith(ROUTINE_TOGGLE_STATE_PREFIX)) {
            // For example, the segment routine_toggle_shared_prefs_12 gives 12. A remainder that
            // is not a number makes toInt throw NumberFormatException.
            return prefTag.substring(ROUTINE_TOGGLE_STATE_PREFIX.length).toInt()
        } else {
            return -1
        }
    }

    override fun registerObserver(context: Context, routineId: Int, observer: ContentObserver) {
        val uri =
            when (routineId) {
                -1 -> Uri.parse("content://$ROUTINE_TOGGLE_STATE_AUTHORITY/preference")
                else -> Uri.parse("content://$ROUTINE_TOGGLE_STATE_AUTHORITY/preference/$ROUTINE_TOGGLE_STATE_PREFIX$routineId")
            }
        context.contentResolver.registerContentObserver(uri, true, observer)
    }

    override fun unregisterObserver(context: Context, observer: ContentObserver) {
        context.contentResolver.unregisterContentObserver(observer)
    }

    override fun isRoutineToggleUri(uri: Uri?): Boolean {
        // Checks only the last path segment, so the bare preference URI returns false.
        return uri?.lastPathSegment?.contains(ROUTINE_TOGGLE_STATE_PREFIX) == true
    }
}
