/*
 * Defines the fixed display order of condition category keys and maps each key to the string
 * resource used as its title; the search model and list view model read these titles to label
 * categories.
 */
package com.samsung.android.app.routines.ui.builder.add.condition.rules

import com.samsung.android.app.routines.ui.R

object ConditionCategoryCatalog {
    private val categoryOrder = listOf(
        "manual_execution",
        "context_awareness",
        "time",
        "place",
        "device_state",
        "device_event",
        "call",
        "clock",
        "routines_plus",
        "DEFAULT_CATEGORY")

    private val categoryTitles = hashMapOf(
        "DEFAULT_CATEGORY" to R.string.action_group_title_plugin,
        "manual_execution" to R.string.condition_group_title_manual_execution,
        "context_awareness" to R.string.condition_group_title_context_awareness,
        "time" to R.string.condition_group_title_time,
        "place" to R.string.condition_group_title_place,
        "device_state" to R.string.condition_group_title_device_state,
        "device_event" to R.string.condition_group_title_device_event,
        "call" to R.string.notification_action_call,
        "clock" to R.string.clock_category_name,
        "routines_plus" to R.string.condition_group_title_routines_plus)

    fun getCategoryOrder(): List<String> {
        return categoryOrder
    }

    /**
     * Returns the shared mutable map itself, so a change made by any caller is seen by every later
     * caller.
     */
    fun getCategoryTitles(): HashMap<String, Int> {
        return categoryTitles
    }
}
