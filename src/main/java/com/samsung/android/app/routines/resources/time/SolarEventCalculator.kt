package com.samsung.android.app.routines.resources.time

import java.util.Calendar
import java.util.TimeZone
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin
import kotlin.math.tan

/**
 * Sunrise and sunset at a place, on the day of a calendar, in the given time zone (the official
 * zenith of 90 degrees 50 minutes, after the Almanac for Computers' sunrise/sunset algorithm).
 */
class SolarEventCalculator(
    private val latitude: Double,
    private val longitude: Double,
    private val timeZone: TimeZone
) {
    fun calculateSunrise(calendar: Calendar): Calendar = calculate(calendar, true)

    fun calculateSunset(calendar: Calendar): Calendar = calculate(calendar, false)

    private fun calculate(calendar: Calendar, rising: Boolean): Calendar {
        val day = Calendar.getInstance(timeZone).apply { timeInMillis = calendar.timeInMillis }
        val dayOfYear = day.get(Calendar.DAY_OF_YEAR)
        val lngHour = longitude / 15.0
        val t = dayOfYear + ((if (rising) 6.0 else 18.0) - lngHour) / 24.0
        // The sun's mean anomaly and true longitude.
        val m = 0.9856 * t - 3.289
        val l = normalize(m + 1.916 * sin(rad(m)) + 0.020 * sin(rad(2 * m)) + 282.634, 360.0)
        // Right ascension, in the same quadrant as the longitude, in hours.
        var ra = normalize(deg(atan(0.91764 * tan(rad(l)))), 360.0)
        ra += floor(l / 90.0) * 90.0 - floor(ra / 90.0) * 90.0
        ra /= 15.0
        val sinDec = 0.39782 * sin(rad(l))
        val cosDec = cos(asin(sinDec))
        val cosH = (cos(rad(90.8333)) - sinDec * sin(rad(latitude))) / (cosDec * cos(rad(latitude)))
        // The sun never rises or never sets there that day: the nearest it comes, noon or midnight.
        val h = (if (rising) 360.0 - deg(acos(cosH.coerceIn(-1.0, 1.0))) else deg(acos(cosH.coerceIn(-1.0, 1.0)))) / 15.0
        val localMean = h + ra - 0.06571 * t - 6.622
        val utc = normalize(localMean - lngHour, 24.0)
        val offsetHours = timeZone.getOffset(day.timeInMillis) / 3600000.0
        val local = normalize(utc + offsetHours, 24.0)
        val minutes = Math.round(local * 60).toInt() % (24 * 60)
        return day.apply {
            set(Calendar.HOUR_OF_DAY, minutes / 60)
            set(Calendar.MINUTE, minutes % 60)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    private fun normalize(value: Double, range: Double): Double = ((value % range) + range) % range

    private fun rad(degrees: Double) = Math.toRadians(degrees)

    private fun deg(radians: Double) = Math.toDegrees(radians)
}
