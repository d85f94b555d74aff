/*
 * Finds the earliest upcoming trigger among time-based routine conditions and re-arms the
 * receiver's on-time event for it. On each call, conditions tagged time and specific_time are
 * loaded fresh from the condition DAO and kept only if their routine is enabled. Each kept
 * condition goes to a handler for its tag, which returns the next event time. The smallest
 * positive result becomes the NextEventTime, and failures go to the log, the dump history and
 * DiagMonLogger. updateAlarm cancels and re-sets the event when one is found, or cancels it and
 * unregisters time-change listening when no condition is enabled.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time

import android.content.Context
import com.samsung.android.app.routines.baseutils.diagmon.DiagMonLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.core.history.factory.HistoryFactory
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.ConditionHandler
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.PeriodTimeConditionHandler
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.SpecificTimeConditionHandler
import com.samsung.android.app.routines.resources.time.DateFormatter

object TimeConditionHelper {
    private const val TAG = "TimeConditionHelper"

    /**
     * Reads both tags under the same package and concatenates them, time conditions first, without
     * removing duplicates.
     */
    private fun loadTimeConditions(context: Context): List<RoutineCondition> {
        val conditionDao = DaoProvider.getConditionDao()
        val conditions = mutableListOf<RoutineCondition>()
        conditions.addAll(
            conditionDao.getConditions(
                context,
                "com.samsung.android.app.routines",
                "time"
            )
        )
        conditions.addAll(
            conditionDao.getConditions(
                context,
                "com.samsung.android.app.routines",
                "specific_time"
            )
        )
        return conditions
    }

    /**
     * A condition with no instance, or whose routine row can't be found, counts as disabled.
     */
    private fun filterEnabledConditions(context: Context): List<RoutineCondition> {
        val routineDao = DaoProvider.getRoutineDao()
        val conditions = loadTimeConditions(context)
        return conditions.filter {
            val instance = it.instance ?: return@filter false
            val routineIndex = routineDao.getRoutineStatus(context, instance.id)
            routineDao.getRoutineByRowId(context, routineIndex)?.isEnabled ?: false
        }
    }

    private fun findNearestEvent(
        context: Context,
        conditions: List<RoutineCondition>
    ): NextEventTime? {
        // An empty list returns early with only a warning and skips the failure reporting below.
        if (conditions.isEmpty()) {
            RoutineLog.warn(TAG, "getNearestNextEventTime: no enabled conditions.")
            return null
        }

        val errorConditions = mutableListOf<RoutineCondition>()
        val nextEventTime = conditions.mapNotNull {
            // The handler is picked by tag. A time of zero or less counts as a failure and is
            // logged, stored in history and reported, while an unknown tag is dropped without any
            // record.
            val handler: ConditionHandler? = when (it.tag) {
                "specific_time" ->
                    SpecificTimeConditionHandler(it.instance?.param)

                "time" -> {
                    PeriodTimeConditionHandler(it.instance?.param)
                }

                else -> null
            }

            val nextEventTime = if (handler != null) {
                val time = handler.getNextEventTime(context)
                if (time > 0L) {
                    NextEventTime(it, time)
                } else {
                    RoutineLog.error(
                        TAG,
                        "getNearestNextEventTime: failed to get next event time. condition=$it"
                    )
                    HistoryFactory.getDumpInstance()
                        .insertTaggedHistory(context, "[TIME_CONDITION]", "FAILED to get next event time. condition=$it")
                    DiagMonLogger.reportCustomEvent(
                        context,
                        Throwable("TimeCalculationFailException"),
                        "tag=${it.tag}, param=${it.instance?.param}"
                    )
                    errorConditions.add(it)
                    null
                }
            } else {
                null
            }
            nextEventTime
        }
            .minByOrNull { it.eventTime }  // null if no condition gave an event time

        // Reached when every handler failed and also when no tag had a handler, in which case
        // errorConditions is empty.
        if (nextEventTime == null) {
            RoutineLog.error(
                TAG,
                "getNearestNextEventTime: failed to register next event. errorConditions=$errorConditions"
            )
            HistoryFactory.getDumpInstance().insertTaggedHistory(
                context,
                "[TIME_CONDITION]",
                "FAILED to register next event. errorConditions=$errorConditions"
            )
            DiagMonLogger.reportCustomEvent(
                context,
                Throwable("NoNextEventTimeException"),
                errorConditions.toString()
            )
        }
        return nextEventTime
    }

    /**
     * Only computes the earliest event and leaves the alarm untouched.
     */
    fun getNearestNextEvent(context: Context): NextEventTime? {
        val enabledConditions = filterEnabledConditions(context)
        return findNearestEvent(context, enabledConditions)
    }

    fun updateAlarm(context: Context) {
        val enabledConditions = filterEnabledConditions(context)
        // With no enabled condition, both the pending event and the time-change registration are
        // removed.
        if (enabledConditions.isEmpty()) {
            RoutineLog.warn(TAG, "updateAlarmIntent: all time conditions are disabled. cancel event.")
            TimeConditionBroadcastReceiver.cancelOnTimeEvent(context)
            TimeConditionBroadcastReceiver.unregisterTimeChangedEvent(context)
            HistoryFactory.getDumpInstance()
                .insertTaggedHistory(context, "[TIME_CONDITION]", "unregister. no enabled time conditions.")
            return
        }

        val nextEvent: NextEventTime? = findNearestEvent(context, enabledConditions)
        // If no event can be computed, only an error is logged and any previously set event stays
        // registered.
        if (nextEvent != null) {
            RoutineLog.warn(
                TAG, "updateAlarmIntent: register at ${DateFormatter.formatTime(nextEvent.eventTime)}"
            )
            // Cancelling first leaves only the new event pending.
            TimeConditionBroadcastReceiver.cancelOnTimeEvent(context)
            TimeConditionBroadcastReceiver.setOnTimeEvent(context, nextEvent.eventTime)
            TimeConditionBroadcastReceiver.registerTimeChangedEvent(context)
            HistoryFactory.getDumpInstance().insertTaggedHistory(
                context,
                "[TIME_CONDITION]",
                "event register. eventTime=${DateFormatter.formatTime(nextEvent.eventTime)}, condition=${nextEvent.condition}"
            )
        } else {
            RoutineLog.error(TAG, "updateAlarmIntent: failed to get all next event time.")
        }
    }

    /**
     * Pairs a condition with the positive time its handler returned; findNearestEvent keeps the
     * pair with the smallest time.
     */
    class NextEventTime(val condition: RoutineCondition, val eventTime: Long)
}
