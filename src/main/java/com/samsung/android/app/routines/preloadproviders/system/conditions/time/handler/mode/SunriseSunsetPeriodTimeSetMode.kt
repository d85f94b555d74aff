/*
 * Answers the sun-based period conditions by handing off to DayTimeSetMode for sunrise-to-sunset
 * and to NightTimeSetMode for sunset-to-next-sunrise. Each call builds a fresh mode from
 * parameter.getRange(context), so the range follows the context at call time instead of being
 * fixed at construction.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.mode

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.TimeCondition
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.TimeRange

/**
 * An implementation class of PeriodTimeSetMode for Sunrise/Sunset option. This class checks the
 * time period range which is determined by Sunrise and Sunset. Accept the parameter with TimeRange
 * which can be FROM_SUNRISE_TO_SUNSET or FROM_SUNSET_TO_NEXT_SUNRISE.
 */
internal class SunriseSunsetPeriodTimeSetMode(private val parameter: TimeCondition) :
    PeriodTimeSetMode {
    init {
        parameter.color
    }

    /**
     * Set once from parameter.type. It is true only for FROM_SUNSET_TO_NEXT_SUNRISE.
     */
    override val crossesMidnight = parameter.type == TimeRange.FROM_SUNSET_TO_NEXT_SUNRISE

    override fun isInConditionTime(context: Context): Boolean {
        // The range is fetched again on every call rather than cached, so two calls can see
        // different ranges.
        val range = parameter.getRange(context)
        return when (parameter.type) {
            TimeRange.FROM_SUNRISE_TO_SUNSET -> DayTimeSetMode(parameter.color, range).isInConditionTime(
                context
            )
            TimeRange.FROM_SUNSET_TO_NEXT_SUNRISE -> NightTimeSetMode(
                parameter.color,
                range
            ).isInConditionTime(context)
            else -> {
                // Any other TimeRange value is logged and treated as not in condition time.
                RoutineLog.error(TAG, "isInConditionTime: unknown type ${parameter.type}")
                false
            }
        }
    }

    override fun getNextEventTime(context: Context): Long {
        val range = parameter.getRange(context)
        return when (parameter.type) {
            TimeRange.FROM_SUNRISE_TO_SUNSET -> DayTimeSetMode(parameter.color, range).getNextEventTime(
                context
            )
            TimeRange.FROM_SUNSET_TO_NEXT_SUNRISE -> NightTimeSetMode(
                parameter.color,
                range
            ).getNextEventTime(context)
            else -> {
                // -1L is returned as the no-next-event value for an unsupported type.
                RoutineLog.error(TAG, "getNextEventTime: unknown type ${parameter.type}")
                -1L
            }
        }
    }

    companion object {
        private const val TAG = "SunriseSunsetPeriodTimeSetMode"
    }
}
