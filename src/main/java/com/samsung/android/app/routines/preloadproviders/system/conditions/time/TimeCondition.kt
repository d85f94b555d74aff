/*
 * Holds one time condition parsed from a semicolon-separated spec and turns it into display text,
 * a concrete TimeRange, or a spec string again. The constructor runs parse, which overwrites the
 * mutable defaults, and serialize writes the fields at the indices parse reads them from. getRange
 * returns the stored hours and minutes, or a sunrise/sunset window from SunriseSunsetUtil,
 * depending on type. The companion TimeFormatter formats single times under the device 12/24-hour
 * setting and marks ranges whose end is not after the start.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time

import android.content.Context
import android.text.TextUtils
import com.samsung.android.app.routines.schedule.constants.RoutineConstants
import com.samsung.android.app.routines.preloadproviders.common.time.DaysFormatter
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.TimeRange as TimeRangeType
import com.samsung.android.app.routines.platform.SettingsWrapper
import com.samsung.android.app.routines.resources.time.SunriseSunsetUtil
import com.samsung.android.app.routines.resources.time.TimeOfDay
import com.samsung.android.app.routines.resources.time.TimeRange
import com.samsung.android.app.routines.resources3.StringIds
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

class TimeCondition(private val spec: String?) : TimeConditionItem {
    var startHour = 0
    var startMinute = 0
    var endHour = 0
    var endMinute = 0
    var timeMillis = 0L
    var enabled = false
    var dayFlag = 0
    var offset = 0
    var exact = false
    /**
     * Random per instance unless the spec supplies index 11; serialize writes it back through
     * hashKey, so the key survives a serialize/parse round trip.
     */
    var hashId: Int = UUID.randomUUID().toString().hashCode()

    /**
     * Defaults to the mask for today's weekday, is passed to DaysFormatter for the days line of
     * the summary, and is overwritten by spec index 0.
     */
    var color = TimeFormatter.defaultColor

    var type: TimeRangeType = TimeRangeType.FROM_TIME_TO_TIME

    /**
     * Runs after the property initializers above, so any field the spec omits keeps its default; a
     * null spec becomes an empty string, which splits into one field and sets nothing beyond the
     * zero-color fallback.
     */
    init {
        parse(spec ?: "")
    }

    override fun getSummary(context: Context): String {
        // Checks the raw spec, not the parsed fields, so a spec too short to parse still gets the
        // time-plus-days summary.
        if (TextUtils.isEmpty(spec)) {
            return context.getString(StringIds.not_assigned)
        }

        val time = when (type) {
            TimeRangeType.FROM_TIME_TO_TIME -> TimeFormatter.formatTimeRange(
                context,
                startHour,
                startMinute,
                endHour,
                endMinute
            )

            TimeRangeType.FROM_SUNRISE_TO_SUNSET -> context.getString(StringIds.time_condition_sunrise_until_sunset)
            TimeRangeType.FROM_SUNSET_TO_NEXT_SUNRISE -> context.getString(StringIds.time_condition_sunset_until_next_day_sunrise)
        }

        // trimIndent drops the blank first and last lines and the shared indent, leaving two
        // lines: the time text, then the days text.
        return """
                   $time
                   ${DaysFormatter.getDaysText(context, color)}
                   """.trimIndent()
    }

    override fun getLabel(context: Context): String {
        return when (type) {
            TimeRangeType.FROM_TIME_TO_TIME -> context.getString(StringIds.time_condition_label)
            TimeRangeType.FROM_SUNRISE_TO_SUNSET -> context.getString(StringIds.time_condition_sunrise_until_sunset)
            TimeRangeType.FROM_SUNSET_TO_NEXT_SUNRISE -> context.getString(StringIds.time_condition_sunset_until_next_day_sunrise)
        }
    }

    override val hashKey: Int
        get() = hashId

    /**
     * Compares the schedule fields, and type by its numeric value; enabled, timeMillis and hashId
     * are ignored, so conditions with different hash keys can be equal, and hashCode hashes the
     * same fields.
     */
    override fun equals(other: Any?): Boolean {
        return other is TimeCondition && color == (other as TimeCondition).color && startHour == other.startHour && startMinute == other.startMinute && endHour == other.endHour && endMinute == other.endMinute && type.type == other.type.type && dayFlag == other.dayFlag && offset == other.offset && exact == other.exact
    }

    override fun hashCode(): Int {
        return listOf(color, startHour, startMinute, endHour, endMinute, type.type, dayFlag, offset, exact).hashCode()
    }

    fun getRange(
        context: Context,
        calendar: Calendar = Calendar.getInstance()
    ): TimeRange {
        return when (type) {
            TimeRangeType.FROM_TIME_TO_TIME -> TimeRange(
                TimeOfDay(startHour, startMinute),
                TimeOfDay(endHour, endMinute)
            )

            TimeRangeType.FROM_SUNRISE_TO_SUNSET -> SunriseSunsetUtil.getSunriseSunsetRange(
                context,
                calendar
            )

            TimeRangeType.FROM_SUNSET_TO_NEXT_SUNRISE -> {
                val sunrise = SunriseSunsetUtil.getSunriseTimeAt(context, calendar)

                // The night is chosen from the current clock, not from calendar. Before that day's
                // sunrise the window began the previous evening: at 03:00 with sunrise at 05:00,
                // the result runs from the previous day's sunset to 05:00.
                val standardTime = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
                val standardTimeOfDay = TimeOfDay(standardTime)
                val sunset: TimeOfDay

                if (standardTimeOfDay < sunrise) {
                    //yesterday 7PM ~ todays 5AM
                    val yesterday = Calendar.getInstance().apply { timeInMillis = calendar.timeInMillis }

                    yesterday.add(Calendar.DAY_OF_MONTH, -1)
                    sunset = SunriseSunsetUtil.getSunsetTimeAt(context, yesterday)
                    return TimeRange(sunset, sunrise)
                } else {
                    //19 ~ next day 5AM
                    return SunriseSunsetUtil.getSunsetToNextSunriseRange(context, calendar)
                }
            }
        }
    }

    /**
     * With fewer than six fields nothing is read. Indices 0 to 4 must be integers or toInt throws
     * NumberFormatException, index 5 is not read, and 6 to 11 are optional; toBoolean is true only
     * for true in any case. Example: 2;22;0;6;30;0 sets color 2 and 22:00 to 06:30.
     */
    fun parse(spec: String) {
        val fields = spec.split(";")
        if (fields.size >= 6) {
            color = fields[0].toInt()
            startHour = fields[1].toInt()
            startMinute = fields[2].toInt()
            endHour = fields[3].toInt()
            endMinute = fields[4].toInt()
            fields.getOrNull(6)?.let { enabled = it.toBoolean() }
            fields.getOrNull(7)?.let {
                type = TimeRangeType.fromType(it.toInt())
            }
            fields.getOrNull(8)?.let { dayFlag = it.toInt() }
            fields.getOrNull(9)?.let { offset = it.toInt() }
            fields.getOrNull(10)?.let { exact = it.toBoolean() }
            fields.getOrNull(11)?.let { hashId = it.toInt() }
        }
        if (color == 0) {
            color = 0x1111111
        }
    }

    /**
     * timeMillis sits at index 5 and the hash key at index 11, matching the positions parse uses.
     */
    fun serialize(): String {
        return "$color;$startHour;$startMinute;$endHour;$endMinute;$timeMillis;$enabled;${type.type};$dayFlag;$offset;$exact;$hashKey"
    }

    companion object TimeFormatter {
        /**
         * DAY_OF_WEEK runs from 1 for Sunday to 7, hence the minus one; a mask array shorter than
         * the day number falls back to the fixed value.
         */
        private fun getDayColor(dayOfWeek: Int): Int {
            val colors = RoutineConstants.dayBitMasks
            if (colors.size >= dayOfWeek) {
                return colors[dayOfWeek - 1]
            }
            return 0x1000000
        }

        private fun formatTimeRange(
            context: Context,
            startHour: Int,
            startMinute: Int,
            endHour: Int,
            endMinute: Int
        ): String {
            val builder = StringBuilder()

            val start = formatTime(context, startHour, startMinute)
            val end = formatTime(context, endHour, endMinute)

            // An end not after the start counts as passing midnight, as in 22:00 to 06:00, and so
            // does an equal start and end such as 09:00 to 09:00.
            if (startHour > endHour || startHour == endHour && startMinute >= endMinute) {
                val fmt = context.getString(StringIds.time_string_format_end_earlier_than_start)
                builder.append(String.format(fmt, start, end))
            } else {
                builder.append(start).append(" - ").append(end)
            }
            return builder.toString()
        }

        private fun formatTime(context: Context, hour: Int, minute: Int): String {
            val is24 = SettingsWrapper.is24HourFormat(context)

            val calendar = Calendar.getInstance()
            calendar.clear()
            // In 12-hour mode, hours 12 to 23 go into HOUR and the lenient calendar still reaches
            // that time of day; only the digits are formatted, so 15:05 under h:mm a gives 3:05.
            calendar[if (is24) Calendar.HOUR_OF_DAY else Calendar.HOUR] = hour
            calendar[Calendar.MINUTE] = minute

            val formatter = android.text.format.DateFormat
                .getTimeFormat(context) as SimpleDateFormat
            var pattern = formatter.toPattern()
            if (pattern.contains("a")) {
                // drop the AM/PM marker; it is added below from string resources
                pattern = pattern.replace("a", "")
                // Trimming removes the space the marker leaves, so h:mm a becomes h:mm.
                pattern = pattern.trim { it <= ' ' }
            }

            val out = SimpleDateFormat(pattern, Locale.getDefault())
            var ret = out.format(Date(calendar.timeInMillis))
            if (!is24) {
                if (hour >= 12) {
                    val fmt = context.getString(StringIds.time_pm).lowercase(Locale.getDefault())
                    ret = String.format(fmt, ret)
                } else {
                    val fmt = context.getString(StringIds.time_am).lowercase(Locale.getDefault())
                    ret = String.format(fmt, ret)
                }
            }
            return ret
        }

        /**
         * Uses the same midnight test as formatTimeRange but returns start and end separately, and
         * wraps only the end in the next-day format.
         */
        fun formatRangeWithNextDay(
            context: Context,
            startHour: Int,
            startMinute: Int,
            endHour: Int,
            endMinute: Int
        ): Pair<String, String> {
            val start: String = formatTime(context, startHour, startMinute)
            var end = formatTime(context, endHour, endMinute)
            if (startHour > endHour || startHour == endHour && startMinute >= endMinute) {
                val fmt = context.getString(StringIds.time_string_format_end_next_day)
                end = String.format(fmt, end)
            }
            return Pair(start, end)
        }

        /**
         * Computed on every access from the current weekday, so conditions created on different
         * days start with different defaults.
         */
        val defaultColor: Int
            get() = getDayColor(Calendar.getInstance()[Calendar.DAY_OF_WEEK])
    }
}
