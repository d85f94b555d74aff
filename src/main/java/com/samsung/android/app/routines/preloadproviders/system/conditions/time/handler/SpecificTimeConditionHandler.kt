package com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preloadproviders.common.time.HolidayChecker
import com.samsung.android.app.routines.preloadproviders.system.conditions.specifictime.SpecificTimeCondition2
import com.samsung.android.app.routines.preloadproviders.system.conditions.specifictime.SpecificTimeMode
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.mode.SpecificTimeSetMode
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.mode.SunriseSunsetSpecificTimeSetMode
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.mode.TimeSetMode

/**
 * Handler class to accept the parameter for specific time condition.
 * Condition of a specific time, sunrise and sunset is handled by this class.
 * This class checks if the current time is on the time and also calculates
 * the next event time for the given parameter.
 */
internal class SpecificTimeConditionHandler(param: String?) : ConditionHandler {

    /**
     * Property initializers run in order, so parameter must stay above timeSetMode, which reads it
     * when it is built.
     */
    val parameter = SpecificTimeCondition2(param)
    var timeSetMode: TimeSetMode = createTimeSetMode()
        private set

    private fun createTimeSetMode(): TimeSetMode {
        // This when is used as a value with no else branch, so every SpecificTimeMode value must
        // have a branch here.
        return when (val type = parameter.type) {
            SpecificTimeMode.AT_TIME -> {
                RoutineLog.debug(
                    TAG,
                    "createTimeSetMode: SpecificTimeSetMode ${parameter.hour}:${parameter.minute}"
                )
                SpecificTimeSetMode(parameter.color, parameter.hour, parameter.minute)
            }
            SpecificTimeMode.AT_SUNRISE, SpecificTimeMode.AT_SUNSET -> {
                RoutineLog.debug(TAG, "createTimeSetMode: SunriseSunsetSpecificTimeSetMode $type")
                SunriseSunsetSpecificTimeSetMode(parameter)
            }
        }
    }

    override fun isInConditionTime(context: Context): Boolean {
        // The holiday check applies only when isEnabled is set. When it applies, the result is
        // false and the mode is never asked.
        if (parameter.enabled && HolidayChecker.isTodayHoliday(context)) {
            RoutineLog.warn(
                TAG,
                "isInConditionTime: false (in holiday) timerId=${parameter.hashKey}"
            )
            return false
        }

        val inConditionTime = timeSetMode.isInConditionTime(context)

        RoutineLog.info(TAG, "isInConditionTime: $inConditionTime timerId=${parameter.hashKey}")

        return inConditionTime
    }

    /**
     * Returns the next event time in epoch time.
     */
    override fun getNextEventTime(context: Context): Long {
        return timeSetMode.getNextEventTime(context)
    }

    companion object {
        private const val TAG = "SpecificTimeConditionHandler"
    }
}
