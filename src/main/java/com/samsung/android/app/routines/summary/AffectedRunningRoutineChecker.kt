/*
 * Decides whether an action could affect a routine that is currently running. The action's tag
 * picks a case; gps_on with an instance at position 0 ends the check early. A non-empty list of
 * affected condition tags becomes a tag IN clause, and the result is whether any matching
 * condition instance belongs to a running routine.
 */
package com.samsung.android.app.routines.summary

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.conditionDao
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.datamodel.data.RoutineAction

object AffectedRunningRoutineChecker {
    @JvmStatic
    fun isExistAffectedRunningRoutine(context: Context, action: RoutineAction): Boolean {
        val affectedTag = ArrayList<String>()
        when (action.tag) {
            "wifi_on" -> {
                RoutineLog.info("RoutineDecorator", "isExistAffectedRunningRoutine - SEP_ACTION_WIFI_ON / SEP_CONDITION_SPECIFIC_WIFI_CONNECTED removed")
            }
            "gps_on" -> {
                val actionInstance = action.instance
                if (actionInstance != null) {
                    // A gps_on instance at position 0 returns false at once, before the log line
                    // and any lookup.
                    if (actionInstance.position == 0) {
                        return false
                    }
                }

                RoutineLog.info("RoutineDecorator", "isExistAffectedRunningRoutine - SEP_ACTION_GPS / CONDITION_CONTEXT removed")
            }
            "bluetooth_on" -> {
                RoutineLog.info("RoutineDecorator", "isExistAffectedRunningRoutine - SEP_ACTION_BLUETOOTH / SEP_CONDITION_SPECIFIC_BLUETOOTH_CONNECTED removed")
            }
        }

        // The && short-circuits, so an empty tag list returns false without querying conditions.
        return affectedTag.isNotEmpty() && isExistRoutineRunning(context, affectedTag)
    }

    private fun isExistRoutineRunning(context: Context, affectedConditionTag: List<String>): Boolean {
        // Tags are joined with ", " and inserted unquoted, so ["a", "b"] gives "tag IN ( a, b) ".
        var condition = "tag IN ( "
        for ((index, conditionTag) in affectedConditionTag.withIndex()) {
            condition += conditionTag

            if (index < affectedConditionTag.size - 1) {
                condition += ", "
            }
        }

        condition += ") "

        val routineStateManager = RoutineStateManagerProvider.getRoutineStateManager()

        // any stops at the first condition instance whose routine the state manager reports as
        // running.
        return conditionDao.getRawConditionInstancesByTag(context, condition).any { condition ->
            routineStateManager.isRoutineRunning(context, condition.routineId)
        }
    }
}
