package com.samsung.android.app.routines.ui.main.discover.tutorial.parser

import android.content.Context
import android.text.TextUtils

import com.samsung.android.app.routines.summary.RoutineActionValidator
import com.samsung.android.app.routines.summary.RoutineConditionValidator
import com.samsung.android.app.routines.actiondisplay.LabelParamUpdater
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.preload.PreloadFactoryHolder
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.core.policy.PolicyUtils
import com.samsung.android.app.routines.domainmodel.recommend.data.RecommendData
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneHelper

/**
 * Creates the [RoutineAction] that a quick tutorial needs.
 *
 * @param context [Context]
 */
fun RecommendData.Action.createQuickTutorialAction(context: Context): RoutineAction? {
    // Returns null when createAction yields null or the action is unavailable on this device.
    // Support state and label are filled only for actions that are kept.
    return createAction(context)?.run {
        if (isActionAvailable(context)) {
            PolicyUtils.updateActionSupportState(context, this)
            fillActionLabel(context)
            this
        } else {
            null
        }
    }
}

/**
 * Creates the [RoutineCondition] that a quick tutorial needs.
 *
 * @param context [Context]
 */
fun RecommendData.Condition.createQuickTutorialCondition(context: Context): RoutineCondition? {
    return createCondition(context)?.run {
        if (isConditionAvailable(context)) {
            PolicyUtils.updateConditionSupportState(context, this)
            fillConditionLabel(context)
            this
        } else {
            null
        }
    }
}

/**
 * Fills action's label with its valid parameter.
 *
 * @param context [Context]
 */
fun RoutineAction.fillActionLabel(context: Context) {
    // Without an instance nothing changes, not even the label. A stored value, when present,
    // replaces the parameter before the label is rebuilt, so the label reflects it.
    instance?.let {
        PreloadFactoryHolder.getFactory().getStore(tag)?.run {
            this.getValue(context, it.param)?.let { param ->
                it.setParam(param)
            }
        }
        LabelParamUpdater.updateActionLabel(context, this)
    }
}

/**
 * Fills condition's label with its valid parameter.
 *
 * @param context [Context]
 */
fun RoutineCondition.fillConditionLabel(context: Context) {
    instance?.let {
        PreloadFactoryHolder.getFactory().getQuery(tag)?.run {
            this.getValue(context, it.param)?.let { param ->
                it.setParam(param)
            }
        }
        LabelParamUpdater.updateConditionLabel(context, this)
    }
}

/**
 * Determines the availability of [RoutineAction].
 *
 * @param context [Context]
 */
fun RoutineAction.isActionAvailable(context: Context): Boolean {
    // On Wi-Fi-only devices only the "wifi_on" action is unavailable. On other devices every
    // action is available.
    return if (DeviceUtils.isWifiOnlyDevice()) {
        tag != "wifi_on"
    } else {
        true
    }
}

/**
 * Determines the availability of [RoutineCondition].
 *
 * @param context [Context]
 */
fun RoutineCondition.isConditionAvailable(context: Context): Boolean {
    // On Wi-Fi-only devices the "plugin_gps_location" condition is rejected before the
    // pending-recommendation check runs.
    if (DeviceUtils.isWifiOnlyDevice()) {
        if (tag == "plugin_gps_location") {
            return false
        }
    }

    // A condition with a pending recommendation for its tag counts as unavailable.
    val isRegionalModel = RunestoneHelper.isPendingRecommendation(context, tag)
    return !isRegionalModel
}

/**
 * Determines if [RoutineCondition] has a value.
 *
 * @param condition [RoutineCondition]
 */
fun hasConditionValue(condition: RoutineCondition): Boolean {
    // True when isSupportNegative returns exactly 1 or a config activity name is present. Null and
    // empty names both count as absent.
    return condition.isSupportNegative == 1 || !TextUtils.isEmpty(condition.configActivity)
}

/**
 * Determines the validity of the [RoutineAction] that a quick tutorial needs.
 *
 * @param context [Context]
 */
fun RoutineAction.isActionConfigValid(context: Context): Boolean {
    // Both checks always run before the result is combined.
    val isActionValid = RoutineActionValidator.isActionValid(context, this)
    val isParamFilled = RoutineActionValidator.isParamFilled(context, this)
    return !isActionValid && isParamFilled
}

/**
 * Determines the validity of the [RoutineCondition] that a quick tutorial needs.
 *
 * @param context [Context]
 */
fun RoutineCondition.isConditionConfigValid(context: Context): Boolean {
    // Both checks always run before the result is combined.
    val isUnavailable = RoutineConditionValidator.isUnavailable(this)
    val isParamFilled = RoutineConditionValidator(this).isParamFilled(context)
    return !isUnavailable && isParamFilled
}

/**
 * Determines if the condition needs to be preselected during a quick tutorial.
 */
fun RoutineCondition.isPreselectedCondition(): Boolean {
    // These three tags are always preselected. Any other condition is preselected only once its
    // instance holds a parameter.
    when (tag) {
        "runestone_time_occasion/context_before_bed_time" -> return true
        "runestone_time_occasion/context_wake_up" -> return true
        "runestone_time_occasion/context_car_place" -> return true
    }
    return instance?.param != null
}

/**
 * Returns true if [condition] has a value to set and either has no parameter yet
 * or its configuration is not valid.
 *
 * @param context [Context]
 * @param condition [RoutineCondition]
 */
fun isConditionSkippable(context: Context, condition: RoutineCondition): Boolean {
    return when {
        // A condition with no instance or no parameter is skippable whenever it has a value. With
        // a parameter, a valid config makes it not skippable, and otherwise hasConditionValue
        // decides.
        condition.instance?.param == null -> hasConditionValue(condition)
        condition.isConditionConfigValid(context) -> false
        else -> hasConditionValue(condition)
    }
}
