/*
 * Builds text dumps of a routine. The first line holds the routine's own fields, followed by one
 * line per condition and one per action, with actions ordered by an index read from each
 * instance's extra. Each item line is its tag with instance id, followed by that instance's
 * fields. Label, param and prevParam are added only in debug builds or for the app's own listed
 * tags. Line breaks inside instance text become spaces, so every item stays on a single line.
 */
package com.samsung.android.app.routines.domainmodel.core

import com.samsung.android.app.routines.datamodel.data.ActionInstance
import com.samsung.android.app.routines.datamodel.data.ConditionInstance
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.datamodel.data.RoutineItem
import com.samsung.android.app.routines.datamodel.data.RoutineItemExtra
import com.samsung.android.app.routines.resources.state.DebugFlags
import com.samsung.android.app.routines.resources.time.DateFormatter

// Returns false for the app's own actions listed here; their parameters are always dumped.
private fun checkActionAllowed(packageName: String, tag: String): Boolean {
    // Any other package returns true, so for outside actions the parameters show up only when
    // DebugFlags.DEBUG is set.
    if (packageName != "com.samsung.android.app.routines") return true
    return when (tag) {
        "flash",
        "gps_on",
        "screen_on",
        "mobile_data_on",
        "bluetooth_on",
        "sound",
        "media_volume",
        "vibration",
        "brightness",
        "airplane_mode_on",
        "wifi_on",
        "mobile_network_mode_setting",
        "volume",
        "hotspot_on",
        "blue_light_filter_on",
        "action_night_theme",
        "hard_key",
        "nfc_on",
        "dialing_keypad_tones",
        "keyboard_sound",
        "keyboard_vibration",
        "night_mode",
        "font_size",
        "screen_timeout",
        "screen_zoom",
        "zen_mode_on",
        "screen_resolution",
        "screen_layout_and_zoom",
        "data_auto_sync",
        "aod_on",
        "rotation_screen",
        "upsm_on",
        "color_adjustment",
        "dolby_atmos",
        "delay_action",
        "download_booster",
        "routine_focus_mode",
        "motion_smoothness",
        "cover_screen_brightness",
        "video_enhancer",
        "motion_smoothness_and_screen_resolution" -> false
        else -> true
        }
}

// Returns false for the app's own conditions listed here; their parameters are always dumped.
private fun checkConditionAllowed(packageName: String, tag: String): Boolean {
    // Any other package returns true, so outside conditions show parameters only in debug builds.
    if (packageName != "com.samsung.android.app.routines") return true

    return when (tag) {
        "wifi_on",
        "plugged_battery",
        "specific_time",
        "time",
        "fold_state",
        "connected_headset",
        "battery_condition",
        "night_mode",
        "dex_mode_on",
        "condition_night_theme" -> {
            false
        }
        else -> true
    }
}

private fun replaceLineBreaks(text: String): String {
    // Each break character becomes its own space, so "a\r\nb" turns into "a  b" with two spaces.
    return text.replace("\n", " ").replace("\r", " ")
}

private fun actionInstanceDump(ai: ActionInstance, verbose: Boolean): String {
    return with (StringBuilder()) {
        append(", validState=${ai.index}")
        append(", isNegative=${ai.position}")
        append(", extra=${ai.extra}")
        // Callers pass the allow check as verbose, so false, meaning a listed own tag, turns this
        // block on even outside debug.
        if (DebugFlags.DEBUG || !verbose) {
            ai.label?.let { append(", labelParam=$it") }
            ai.param?.let {
                append(", param=$it")
            }
            ai.prevParam?.let {
                append(", prevParam=$it")
            }
        }

        append(", timeStamp=${DateFormatter.formatTime(ai.timestamp)}")
        // The replacement runs over the whole built string, so breaks inside extra or param are
        // flattened too.
        replaceLineBreaks(toString())
    }
}

private fun conditionInstanceDump(ci: ConditionInstance, verbose: Boolean): String {
    return with (StringBuilder()) {
        append(", triggerStatus=${ci.triggerStatus}")
        append(", validState=${ci.index}")
        append(", isNegative=${ci.position}")
        append(", extra=${ci.extra}")
        if (DebugFlags.DEBUG || !verbose) {
            ci.label?.let { append(", labelParam=$it") }
            ci.param?.let { append(", param=$it") }
        }

        // Timestamp is added after the optional parameters, so it always ends the condition
        // segment.
        append(", timestamp=${DateFormatter.formatTime(ci.timestamp)}")
        replaceLineBreaks(toString())
    }
}

fun Routine.toSimpleDump(): String {
    return with(StringBuilder()) {
        append(toDisplayString())
        append(", isEnabled=${isEnabled}")
        append(", isManual=${isManualRoutine}")
        append(", showNotification=${showNotification}")
        append(", toggleTime=${DateFormatter.formatTime(toggleTime)}")
        append(", extra=${extra}")
        attributes?.let { append(", attributes=${it}") }
        tag?.let { append(", tag=${it}") }
        append(", isFavorite=${isFavoriteRoutine}")
        manualRoutineRunningTime?.let {
            append(", manualRoutineRunningTime=$it")
        }
        // Numbering is 1-based and each entry starts with a newline; the second condition reads
        // "<con> #2. …".
        conditions.forEachIndexed { index, routineCondition ->
            append("\n<con> #${index + 1}. ${routineCondition.toDumpString()} (routineUuid=$uuidString)")
        }

        // sortedBy is stable, so actions sharing an ordering index keep their original list order.
        val orderedActionList =
            actions.sortedBy { (RoutineItemExtra(it.instance?.extra).getOrderingIndex()) }
        orderedActionList.forEachIndexed { index, routineAction ->
            append("\n<act> #${index + 1}. ${routineAction.toDumpString()} (routineUuid=$uuidString)")
        }
        toString()
    }
}

/**
 * When instance is null the when yields null, and appending a null String writes the text "null"
 * after the tag.
 */
private fun RoutineItem.toDumpString(): String = with(StringBuilder()) {
    append(tagWithInstanceId)
    append(
        when (this@toDumpString) {
            is RoutineAction -> {
                instance?.let { ai ->
                    actionInstanceDump(ai, checkActionAllowed(packageName, tag))
                }
            }
            is RoutineCondition -> {
                instance?.let { ci ->
                    conditionInstanceDump(ci, checkConditionAllowed(packageName, tag))
                }
            }
            else -> ""
        }
    )
    toString()
}
