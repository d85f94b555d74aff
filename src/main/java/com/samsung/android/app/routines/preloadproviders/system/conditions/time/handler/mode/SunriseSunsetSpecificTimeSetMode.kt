package com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.mode

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preloadproviders.system.conditions.specifictime.SpecificTimeCondition2
import com.samsung.android.app.routines.resources.time.TimeOfDay
import com.samsung.android.app.routines.schedule.constants.DayBitConverter
import java.util.Calendar

/**
 * An implementation class of TimeSetMode for sunrise/sunset option. This class makes use of
 * SpecificTimeSetMode by getting the time from sunrise/sunset for the material day.
 * Accept the parameter with SpecificTimeMode which can be AT_SUNRISE or AT_SUNSET.
 */
internal class SunriseSunsetSpecificTimeSetMode(private val parameter: SpecificTimeCondition2) :
    TimeSetMode {

    /**
     * Used as a weekday bit mask in getNextEventTime: days whose bit is clear are skipped.
     */
    private val offset = parameter.color

    override fun isInConditionTime(context: Context): Boolean {
        RoutineLog.debug(TAG, "isInConditionTime: calculate sunset/sunrise now.")

        // The freshly calculated time is checked first; the time cached by getNextEventTime is
        // only a fallback when it misses.
        val calendar = Calendar.getInstance()
        // check now
        // calculate sunrise/sunset time if today sunset/sunrise is quite before or not.
        val timeInCondition = parameter.calculateAlarmTime(context, calendar)

        if (SpecificTimeSetMode(
                parameter.color,
                timeInCondition.hour,
                timeInCondition.minute
            ).isInConditionTime(context)
        ) {
            // if current time on the time, passed
            clearCachedTime(context)
            return true
        }

        val calculatedTime = getCachedTime(context)
        // Above -1 means an entry exists and getCachedTime has not expired it.
        if (calculatedTime > -1) {
            // check cached time
            // check if the calculated sunset/sunrise passed or not.
            val cachedCalendar = Calendar.getInstance()
            cachedCalendar.timeInMillis = calculatedTime

            val cachedTimeOfDay = TimeOfDay(cachedCalendar)
            // With the cache at 18:02 and a fresh time of 18:04, the cache is dropped and the
            // check fails. With the cache at 18:05 and a fresh time of 18:04, the check below
            // compares against 18:05.
            if (cachedTimeOfDay < timeInCondition) {
                // if cached time is less than the time on the condition, remove cached time.
                RoutineLog.warn(
                    TAG, "isInConditionTime: will be alarmed soon. remove cached time."
                )

                clearCachedTime(context)
                return false
            } else {
                RoutineLog.debug(TAG, "isInConditionTime: passed. but use cached time before.")
            }

            return SpecificTimeSetMode(
                parameter.color,
                cachedCalendar[Calendar.HOUR_OF_DAY],
                cachedCalendar[Calendar.MINUTE]
            ).isInConditionTime(context)
        }

        return false
    }

    override fun getNextEventTime(context: Context): Long {
        val currentTimeMillis = System.currentTimeMillis()
        // Position of today in DayBitConverter's weekday order, kept in step with i below.
        var index = DayBitConverter.indexOfBitMask(
            DayBitConverter.getBitMask(
                Calendar.getInstance()[Calendar.DAY_OF_WEEK]
            )
        )

        // check today and the next 7 days
        for (i in 0..7) {
            if ((DayBitConverter.getBitAt(index) and offset) == 0) {
                // Wraps from the last weekday back to index 0. It advances on both paths, so index
                // always refers to the day i days ahead.
                index = if (++index >= 7) 0 else index
                continue
            }

            val calendar = Calendar.getInstance()
            // The sunrise or sunset time is calculated for the target date, not for today.
            calendar.add(Calendar.DATE, i)

            // calculate sunrise/sunset time for that day
            val timeInCondition = parameter.calculateAlarmTime(context, calendar)

            calendar[Calendar.HOUR_OF_DAY] = timeInCondition.hour
            calendar[Calendar.MINUTE] = timeInCondition.minute
            // Seconds and milliseconds are zeroed so the trigger lands exactly on the minute.
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            // An invalid time, or one at or before now, moves the search on to the next day.
            if (timeInCondition.isValid() && currentTimeMillis < calendar.timeInMillis) {
                RoutineLog.info(TAG, "getNextEventTime: at ${calendar.formatCalendar2()}")

                val triggerAt = calendar.timeInMillis
                // Stored so isInConditionTime can still match at the alarm if a recalculated time
                // differs by then.
                cacheTime(context, triggerAt)
                return triggerAt
            }

            index = if (++index >= 7) 0 else index
        }

        // Reached when no enabled day yields a future valid time, for example when the mask is 0.
        return -1
    }

    private fun cacheTime(context: Context, calculatedTime: Long) {
        TimeCalculationRepository.putCalculatedTime(
            context,
            parameter.hashKey,
            calculatedTime
        )
    }

    private fun getCachedTime(context: Context): Long {
        val currentTime = System.currentTimeMillis()
        val calculatedTime = TimeCalculationRepository.getCalculatedTime(
            context,
            parameter.hashKey
        )

        // expired once more than one minute has passed since the cached time
        if (calculatedTime > 0 && currentTime > calculatedTime + 60_000L) {
            RoutineLog.warn(TAG, "getCalculatedTime: calculatedTime is expired.")

            TimeCalculationRepository.removeCalculatedTime(context, parameter.hashKey)
            return -1
        }

        return calculatedTime
    }

    private fun clearCachedTime(context: Context) {
        TimeCalculationRepository.removeCalculatedTime(context, parameter.hashKey)
    }

    companion object {
        private const val TAG = "SunriseSunsetSpecificTimeSetMode"
    }
}
