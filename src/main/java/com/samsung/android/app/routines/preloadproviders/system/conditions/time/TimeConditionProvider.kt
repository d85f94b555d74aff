/*
 * Implements the builtin time trigger on top of BaseTrigger by delegating to two objects built
 * from the same parameter string. A TimeConditionItem supplies the text, and a ConditionHandler
 * supplies evaluation and next-event times. Subclasses swap these objects through the open factory
 * methods at the end, and the rest of the class works unchanged. Enabling or disabling a condition
 * recomputes the shared alarm through TimeConditionHelper.updateAlarm. isSatisfied answers from
 * the handler at the time of the call.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time

import android.content.Context
import android.os.Bundle
import com.samsung.android.app.routines.action.BaseTrigger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.debugmode.DebugFeature
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.ConditionHandler
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.PeriodTimeConditionHandler
import com.samsung.android.app.routines.resources.state.DebugFlags

open class TimeConditionProvider : BaseTrigger() {

    /**
     * Compares parsed TimeCondition objects rather than the raw parameter strings.
     */
    override fun isMatch(param1: String?, param2: String?): Boolean =
        TimeCondition(param1) == TimeCondition(param2)

    override fun getRoutineTitle(context: Context, param: String?, isNegative: Boolean): String =
        if (param.isNullOrEmpty()) {
            super.getRoutineTitle(context, param, isNegative)
        } else {
            getParamSummary(context, param)
        }



    override fun getLabelParams(
        context: Context,
        tag: String,
        param: String?,
        isNegative: Boolean
    ) =
        createSpecificTimeCondition(param).getSummary(context).let {
            // With debug mode and the time-condition feature on, the summary gains this param's
            // next event time and the nearest event across all conditions; when the helper returns
            // none, -1 is formatted.
            val gate = DebugModeProvider.getGate()
            if (gate.isDebugModeEnabled() && gate.isFeatureEnabled(DebugFeature.TIME_CONDITION_DEBUG_MODE)) {
                val start = createTimeCondition(param).getNextEventTime(context)
                val end = TimeConditionHelper.getNearestNextEvent(context)?.eventTime
                    ?: -1L
                "$it\n(${formatDateTime(start)}: next event)\n(${formatDateTime(end)}: nearest event)"
            } else {
                it
            }

        }


    override fun isSatisfied(
        context: Context,
        tag: String,
        param: String?,
        isNegative: Boolean
    ): Boolean {
        // The full param is logged only when DebugFlags.DEBUG is set.
        if (debugLogging) {
            RoutineLog.info("SepPreloadTimeCondition", "isSatisfied: tag=$tag, param=$param")
        } else {
            RoutineLog.info("SepPreloadTimeCondition", "isSatisfied: tag=$tag")
        }

        // A null param is never satisfied.
        param ?: run {
            RoutineLog.info("SepPreloadTimeCondition", "isSatisfied: have no valid param ")
            return false
        }

        return createTimeCondition(param).isInConditionTime(context)
    }

    override fun onDisabled(context: Context, tag: String, param: String?, data: Bundle) {
        val id = data.getInt("condition_instance_id")
        RoutineLog.info("SepPreloadTimeCondition", "onDisabled: conditionInstanceId=$id, tag=$tag, param=$param")

        // Runs even with a null param, unlike onEnabled, so the alarm is recomputed whenever a
        // condition is disabled.
        TimeConditionHelper.updateAlarm(context)
    }

    override fun onEnabled(context: Context, tag: String, param: String?, data: Bundle) {
        val id = data.getInt("condition_instance_id")
        RoutineLog.info("SepPreloadTimeCondition", "onEnabled: conditionInstanceId=$id, tag=$tag, param=$param")

        // Without a param, the alarm is not recomputed.
        param ?: run {
            RoutineLog.error("SepPreloadTimeCondition", "onEnabled: have no valid param.")
            return
        }

        TimeConditionHelper.updateAlarm(context)
    }

    //region ======== override by subclass ========
    /**
     * create time condition instance for subclass
     */
    open fun createTimeCondition(param: String?): ConditionHandler =
        PeriodTimeConditionHandler(param)


    /**
     * create specific time tile condition instance for subclass
     *
     * override by subclass
     */
    open fun createSpecificTimeCondition(param: String?): TimeConditionItem =
        TimeCondition(param)

    /**
     * Used for the routine title when param is non-empty.
     */
    open fun getParamSummary(context: Context, param: String): String =
        createSpecificTimeCondition(param).getLabel(context)

    companion object {
        private val debugLogging = DebugFlags.DEBUG
    }
}
//endregion
