/*
 * Sorts conditions for display by the position of each tag within a hard-coded list for its
 * category. Unknown categories, empty tags and tags missing from their category's list all rank at
 * Integer.MAX_VALUE, so they sort after every listed condition.
 */
package com.samsung.android.app.routines.ui.builder.add.condition.rules

import com.samsung.android.app.routines.preload.PreloadConditionType
import com.samsung.android.app.routines.datamodel.data.RoutineCondition

object ConditionOrder {
    private val conditionOrderMap: HashMap<String, List<String>> = hashMapOf(
        "manual_execution" to listOf("manual_execute"),
        "context_awareness" to listOf(
            "runestone_time_occasion/context_wake_up",
            "runestone_time_occasion/context_work_place",
            "runestone_time_occasion/context_home_place",
            "runestone_time_occasion/context_before_bed_time",
            "runestone_time_occasion/context_probably_asleep",
            "runestone_time_occasion/context_car_place",
            "runestone_time_occasion/context_foreign_country_place"),
        "time" to listOf(
            "specific_time",
            "time",
        ),
        "place" to listOf("plugin_gps_location"),
        "device_state" to listOf(
            "connected_headset",
            "plugged_battery",
            "battery_condition",
            "specify_wifi",
            "wifi_rssi",
            "wifi_on",
            "specify_bluetooth",
            "ringer_mode",
            "night_mode",
            "dex_mode_on",
            "fold_state",
            "nfc_tagged"),
        "device_event" to listOf(
            "launch_app",
            "launch_game",
            "samsung_health_during_exercise",
            PreloadConditionType.MESSAGE_RECEIVED.tag,
            "notification_with_keyword"),
        "call" to listOf(
        "calling",
        "during_call"))

    /**
     * Positions are compared without regard to category, so index 0 of time ties with index 0 of
     * place. For example, wifi_on ranks 5 and nfc_tagged ranks 11 within device_state.
     */
    private fun findOrderIndex(category: String?, tag: String): Int {
        if (category.isNullOrEmpty() || tag.isEmpty() || conditionOrderMap[category] == null) {
            return Integer.MAX_VALUE
        } else {
            val orderIndex = conditionOrderMap[category]?.indexOf(tag) ?: Integer.MAX_VALUE
            if (orderIndex == -1) {
                return Integer.MAX_VALUE
            }
            return orderIndex
        }
    }

    /**
     * Returns a new sorted list and leaves the input untouched; ties, including all unlisted
     * conditions, keep their original relative order.
     */
    fun sortConditions(conditions: List<RoutineCondition>): List<RoutineCondition> {
        return conditions.sortedWith(ConditionOrderComparator())
    }

    /**
     * Each argument is cast to RoutineCondition, so sorting any other element type throws
     * ClassCastException.
     */
    class ConditionOrderComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val first = findOrderIndex((a as RoutineCondition).category, a.tag)
            val second = findOrderIndex((b as RoutineCondition).category, b.tag)
            return compareValues(first, second)
        }
    }
}
