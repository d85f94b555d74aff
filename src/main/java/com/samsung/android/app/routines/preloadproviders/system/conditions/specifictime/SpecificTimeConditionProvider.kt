/*
 * Connects the specific-time condition to the time-condition framework. Each stored parameter
 * string is parsed into a SpecificTimeCondition2 for comparison, labels and cache keys, and into a
 * SpecificTimeConditionHandler for event timing. getLabelParams builds the user-visible summary
 * and, in a debug mode, appends timing details. onDisabled drops the condition's cached calculated
 * time after the base class has handled the disable.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.specifictime

import android.content.Context
import android.os.Bundle
import com.samsung.android.app.routines.debugmode.DebugFeature
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.TimeConditionHelper
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.TimeConditionItem
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.TimeConditionProvider
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.ConditionHandler
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.SpecificTimeConditionHandler
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.mode.TimeCalculationRepository
import com.samsung.android.app.routines.resources.time.DateFormatter

class SpecificTimeConditionProvider : TimeConditionProvider() {

    /**
     * Compares the parsed conditions with ==, so matching follows SpecificTimeCondition2's
     * equality rather than a raw string comparison.
     */
    override fun isMatch(
        param1: String?,
        param2: String?
    ): Boolean {
        return SpecificTimeCondition2(param1) == SpecificTimeCondition2(param2)
    }

    override fun getLabelParams(
        context: Context,
        tag: String,
        param: String?,
        isNegative: Boolean
    ): String {
        var result =
            createSpecificTimeCondition(param).getSummary(context)
        val dgr = DebugModeProvider.getGate()

        // Debug details are added only when debug mode and the time-condition debug feature are
        // both on; otherwise the label is just the summary.
        if (dgr.isDebugModeEnabled() && dgr.isFeatureEnabled(DebugFeature.TIME_CONDITION_DEBUG_MODE)) {
            val nextEventTime = createTimeCondition(param).getNextEventTime(context)
            // Looks up the cached value under the same hashKey that onDisabled clears.
            val cachedTime =
                TimeCalculationRepository.getCalculatedTime(
                    context,
                    createSpecificTimeCondition(param).hashKey
                )
            val nearestEvent = TimeConditionHelper.getNearestNextEvent(context)
            // A missing nearest event is formatted as -1.
            val nearestEventTime = nearestEvent?.eventTime ?: -1L
            result += "\n(${DateFormatter.formatTime(nextEventTime)}: next event)" +
                "\n(${DateFormatter.formatTime(cachedTime)}: cached time)" +
                "\n(${DateFormatter.formatTime(nearestEventTime)}: nearest event)"
        }
        return result
    }

    override fun onDisabled(context: Context, tag: String, param: String?, data: Bundle) {
        super.onDisabled(context, tag, param, data)

        // Uses the same key as the lookup in getLabelParams, so disabling removes exactly this
        // condition's cached time.
        val hashKey = createSpecificTimeCondition(param).hashKey
        TimeCalculationRepository.removeCalculatedTime(context, hashKey)
    }

    /**
     * The argument named tag receives the parameter string here, as getLabelParams shows.
     */
    override fun createTimeCondition(tag: String?): ConditionHandler {
        return SpecificTimeConditionHandler(tag)
    }

    override fun createSpecificTimeCondition(tag: String?): TimeConditionItem {
        return SpecificTimeCondition2(tag)
    }
}
