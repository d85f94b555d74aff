/*
 * Parses the raw parameter string into a TimeCondition and picks one PeriodTimeSetMode at
 * construction. That mode does all the time math, and both interface methods hand off to it. Fixed
 * start and end times go to NightTimeSetMode when the start is not earlier than the end, and to
 * DayTimeSetMode otherwise. The two sun-based types go to SunriseSunsetPeriodTimeSetMode.
 * isInConditionTime adds a holiday gate when parameter.exact is set and logs each result with
 * parameter.hashKey.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preloadproviders.common.time.HolidayChecker
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.TimeCondition
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.TimeRange
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.mode.DayTimeSetMode
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.mode.NightTimeSetMode
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.mode.PeriodTimeSetMode
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.mode.SunriseSunsetPeriodTimeSetMode
import com.samsung.android.app.routines.resources.time.TimeOfDay
import com.samsung.android.app.routines.resources.time.TimeRange as TimeOfDayRange

/**
 * Handler class to accept the parameter for time period condition.
 * Condition of "X time to Y time", "Sunrise to Sunset" and "Sunset to next Sunrise" is handled
 * by this class. This class checks if the current time is within the time range and also calculates
 * the next event time for the given parameter.
 */
internal class PeriodTimeConditionHandler(param: String?) : ConditionHandler {

    val parameter = TimeCondition(param)
    /**
     * Chosen once and fixed for the handler's lifetime. It must be declared after parameter,
     * because Kotlin runs property initializers in order and createTimeSetMode reads parameter.
     */
    var timeSetMode: PeriodTimeSetMode = createTimeSetMode()
        private set

    private fun createTimeSetMode(): PeriodTimeSetMode {
        // The when has no else branch, so it must cover every TimeRange value; a new value will
        // not compile here until it is handled.
        return when (val type = parameter.type) {
            TimeRange.FROM_TIME_TO_TIME -> {
                val range = TimeOfDayRange(
                        TimeOfDay(parameter.startHour, parameter.startMinute),
                        TimeOfDay(parameter.endHour, parameter.endMinute)
                )
                // For example, 22:00 to 06:00 gives from >= to and picks NightTimeSetMode. Equal
                // times such as 08:00 to 08:00 also pick NightTimeSetMode. A range of 09:00 to
                // 17:00 picks DayTimeSetMode.
                if (range.from >= range.to) {
                    RoutineLog.debug(TAG, "createTimeSetMode: NightTimeSetMode $range")
                    NightTimeSetMode(
                            parameter.color,
                            range.from.hour,
                            range.from.minute,
                            range.to.hour,
                            range.to.minute
                    )
                } else {
                    RoutineLog.debug(TAG, "createTimeSetMode: DayTimeSetMode $range")
                    DayTimeSetMode(
                            parameter.color,
                            range.from.hour,
                            range.from.minute,
                            range.to.hour,
                            range.to.minute
                    )
                }
            }
            TimeRange.FROM_SUNRISE_TO_SUNSET, TimeRange.FROM_SUNSET_TO_NEXT_SUNRISE -> {
                RoutineLog.debug(TAG, "createTimeSetMode: SunriseSunsetPeriodTimeSetMode $type")
                SunriseSunsetPeriodTimeSetMode(parameter)
            }
        }
    }

    override fun isInConditionTime(context: Context): Boolean {
        // Only when exact is set does a holiday force false, whatever the time range says.
        // Otherwise holidays are ignored.
        if (parameter.exact) {
            if (HolidayChecker.isTodayHoliday(context)) {
                RoutineLog.warn(
                    TAG,
                    "isInConditionTime: false (in holiday) timerId=${parameter.hashKey}"
                )
                return false
            }
            timeSetMode.crossesMidnight
        }

        val inConditionTime = timeSetMode.isInConditionTime(context)

        RoutineLog.info(TAG, "isInConditionTime: $inConditionTime timerId=${parameter.hashKey}")

        return inConditionTime
    }

    /**
     * Returns the next event time in epoch time.
     */
    override fun getNextEventTime(context: Context): Long {
        // No holiday check here, so a next event time is still returned on holidays.
        return timeSetMode.getNextEventTime(context)
    }

    companion object {
        private const val TAG = "PeriodTimeConditionHandler"
    }
}
