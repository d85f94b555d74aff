/*
 * Holds one specific-time condition parsed from a semicolon-separated parameter string, and turns
 * it back into that string, a display summary and label, and an alarm time. The constructor runs
 * parseParams on the string (empty when null), so every field holds either a parsed value or its
 * default. serialize writes the fields in the same order parseParams reads them.
 * calculateAlarmTime resolves AT_TIME from hour and minute, and resolves the sun modes through
 * SunriseSunsetUtil for the given calendar day. Equality and hashing cover the parsed fields but
 * not hashKey, so copies with different keys still compare equal.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.specifictime

import android.content.Context
import android.text.TextUtils
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.schedule.constants.RoutineConstants
import com.samsung.android.app.routines.preloadproviders.common.time.DaysFormatter
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.TimeConditionItem
import com.samsung.android.app.routines.platform.SettingsWrapper
import com.samsung.android.app.routines.resources.time.SunriseSunsetUtil
import com.samsung.android.app.routines.resources.time.TimeOfDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

class SpecificTimeCondition2(private val params: String? = null) : TimeConditionItem {

    /**
     * A random value unless parseParams reads one from token 7; serialize writes it last, so the
     * key survives a round trip.
     */
    override var hashKey: Int = UUID.randomUUID().toString().hashCode()

    /**
     * Defaults to the mask for today's weekday from the companion; getSummary passes it to
     * DaysFormatter as the days value.
     */
    var color = SpecificTimeCondition2.getDefaultType()
    var type = SpecificTimeMode.AT_TIME
    var hour: Int = 0
    var minute: Int = 0
    /**
     * Never assigned, so serialize always writes 0 in slot 3, and parseParams skips that slot.
     */
    val timeMillis: Long = 0L
    var repeatMask: Int = 0
    var enabled: Boolean = false

    init {
        parseParams(params ?: "")
    }

    override fun getSummary(context: Context): String {
        // Null or empty params give the not-assigned text, even though the fields hold defaults.
        if (TextUtils.isEmpty(params)) {
            return context.getString(StringIds.not_assigned)
        }
        return buildString {
            when (type) {
                SpecificTimeMode.AT_TIME -> append(formatTimeText(context, hour, minute))
                SpecificTimeMode.AT_SUNRISE -> append(context.getString(StringIds.time_condition_sunrise))
                SpecificTimeMode.AT_SUNSET -> append(context.getString(StringIds.time_condition_sunset))
            }
            append("\n").append(
                DaysFormatter.getDaysText(context, color)
            )
        }
    }

    override fun getLabel(context: Context): String {
        return when (type) {
            SpecificTimeMode.AT_TIME -> context.getString(StringIds.specific_time_condition_label)
            SpecificTimeMode.AT_SUNRISE -> context.getString(StringIds.time_condition_sunrise)
            SpecificTimeMode.AT_SUNSET -> context.getString(StringIds.time_condition_sunset)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SpecificTimeCondition2) {
            return false
        }
        // hashKey is left out here and in hashCode, so equal objects always share a hash.
        return this.color == other.color
                && this.hour == other.hour
                && this.minute == other.minute
                && this.type.getType() == other.type.getType()
                && this.repeatMask == other.repeatMask
                && this.enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = color
        result = 31 * result + hour
        result = 31 * result + minute
        result = 31 * result + type.getType().hashCode()
        result = 31 * result + repeatMask
        result = 31 * result + enabled.hashCode()
        return result
    }

    /**
     * An unknown sunrise or sunset (no location) gives TimeOfDay.Unset.
     */
    fun calculateAlarmTime(context: Context, calendar: Calendar): TimeOfDay {
        return when (type) {
            SpecificTimeMode.AT_TIME -> TimeOfDay(hour, minute)
            SpecificTimeMode.AT_SUNRISE -> SunriseSunsetUtil.getSunriseTimeAt(context, calendar)
            SpecificTimeMode.AT_SUNSET -> SunriseSunsetUtil.getSunsetTimeAt(context, calendar)
        }
    }

    /**
     * Tokens 0 to 2 are read only when at least four tokens exist; tokens 4 to 7 are optional, and
     * each keeps its current value when absent. For "2;7;30;0;1;5;true;42", color is 2, hour 7 and
     * minute 30, token 3 is ignored, type comes from findByType(1), repeatMask is 5, enabled is
     * true and hashKey is 42. A non-numeric numeric token throws NumberFormatException from toInt.
     */
    fun parseParams(param: String) {
        val tokens = param.split(";")
        // Fewer than four tokens, as with the empty string from a null param, leaves every field
        // unchanged.
        if (tokens.size >= 4) {
            color = tokens[0].toInt()
            hour = tokens[1].toInt()
            minute = tokens[2].toInt()
            tokens.getOrNull(4)?.let {
                type = SpecificTimeMode.findByType(it.toInt())
            }
            tokens.getOrNull(5)?.let { repeatMask = it.toInt() }
            // toBoolean gives true only for "true" in any letter case; any other text gives false.
            tokens.getOrNull(6)?.let { enabled = it.toBoolean() }
            tokens.getOrNull(7)?.let { hashKey = it.toInt() }
        }

        // A zero color, whether parsed or left from the default, is replaced by a fixed value.
        if (color == 0) {
            color = 17895697
        }
    }

    fun serialize() =
        "$color;$hour;$minute;$timeMillis;${type.getType()};$repeatMask;$enabled;$hashKey"


    companion object {
        private fun getColorAt(index: Int): Int {
            val colors = RoutineConstants.dayBitMasks
            // DAY_OF_WEEK runs from 1 to 7, so index - 1 is a zero-based slot; for Tuesday (3)
            // this reads dayBitMasks[2]. If the array is shorter than index, a fixed fallback is
            // returned.
            return if (colors.count() >= index) colors[index - 1]
            else 16777216
        }

        fun getDefaultType(): Int {
            return getColorAt(Calendar.getInstance()[Calendar.DAY_OF_WEEK])
        }

        private fun formatTimeText(context: Context, hour: Int, minute: Int): String {
            val isSystem24Hour = SettingsWrapper.is24HourFormat(context)
            // The AM/PM text is used as a format string that receives the time text; in 24-hour
            // mode it is empty, and the time is used alone.
            val ampm = when {
                isSystem24Hour -> ""
                hour < 12 -> context.getString(StringIds.time_am).lowercase(Locale.getDefault())
                else -> context.getString(StringIds.time_pm).lowercase(Locale.getDefault())
            }

            val calendar = Calendar.getInstance().apply {
                clear()
                set(when(isSystem24Hour){
                    true -> Calendar.HOUR_OF_DAY
                    else ->  Calendar.HOUR
                }, hour)
                set(Calendar.MINUTE, minute) }
            var pattern = (android.text.format.DateFormat.getTimeFormat(context) as SimpleDateFormat)
                .toPattern()
            // drop the AM/PM marker; it is added from the localized format string below
            if (pattern.contains("a")) {
                // For example, "h:mm a" becomes "h:mm", so SimpleDateFormat yields only the
                // digits.
                pattern = pattern.replace("a", "").trim { it <= ' ' }
            }
            val timeFormat = SimpleDateFormat(pattern).format(calendar.time)
            val timeText = if (ampm.isNotEmpty()) String.format(ampm, timeFormat) else timeFormat

            return buildString {
                append(timeText)
            }
        }
    }
}
