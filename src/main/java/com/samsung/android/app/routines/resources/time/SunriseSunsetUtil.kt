/*
 * Computes sunrise and sunset times of day for the device's last known position on a given date.
 * Every public method builds a SolarEventCalculator through findSolarCalculator, which needs fine
 * or coarse location permission, a last known fix from the network or GPS provider, and non-zero
 * latitude and longitude. When any of these is missing the failure is logged and the method
 * returns TimeRange.Empty or TimeOfDay.Unset instead of throwing. The android.icu Calendar
 * overloads copy the instant into a java.util Calendar and delegate to the matching method ending
 * in At.
 */
package com.samsung.android.app.routines.resources.time

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import java.util.Calendar
import java.util.TimeZone

class SunriseSunsetUtil {

    companion object Calculator {
        private const val TAG = "SunriseSunsetUtil"

        /**
         * Either permission is enough; the result is false only when both fine and coarse location
         * are denied.
         */
        private fun hasLocationPermission(context: Context): Boolean {
            var isPermitted = true
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                RoutineLog.error(TAG, "havePermission: permission error")
                isPermitted = false
            }

            return isPermitted
        }

        private fun findSolarCalculator(context: Context): SolarEventCalculator? {
            var solarEventCalculator: SolarEventCalculator? = null

            if (hasLocationPermission(context)) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                // Prefer the network location, fall back to GPS
                val lastKnownLocation: Location? = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        ?: locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)

                if (lastKnownLocation != null) {
                    lastKnownLocation.also {
                        // A fix at exactly 0.0 latitude or longitude is rejected, so a position on
                        // the equator or the prime meridian yields no calculator.
                        if (it.latitude != 0.0 && it.longitude != 0.0) {
                            // The calculator is built anew on each call with the current default
                            // zone, so results follow zone changes between calls.
                            val currentTimeZone = TimeZone.getDefault()
                            solarEventCalculator = SolarEventCalculator(
                                    it.latitude, it.longitude, currentTimeZone)
                        } else
                            RoutineLog.error(TAG, "getSolarEventCalculator: wrong position.")
                    }
                } else {
                    RoutineLog.error(TAG, "getSolarEventCalculator: there is no last known location or location manager.")
                }
            } else {
                RoutineLog.error(TAG, "getSolarEventCalculator: have no permission to access location.")
            }

            return solarEventCalculator
        }

        fun getSunriseSunsetRange(context: Context, calendar: Calendar): TimeRange {
            val solarEventCalculator = findSolarCalculator(context)

            // The return inside also exits the whole method; the log and Empty below run only when
            // no calculator was found.
            solarEventCalculator?.also {
                val sunrise = TimeOfDay(it.calculateSunrise(calendar))
                val sunset = TimeOfDay(it.calculateSunset(calendar))

                return TimeRange(sunrise, sunset)
            }

            RoutineLog.error(TAG, "getSunriseSunsetTimeRange: cannot get solarEventCalculator")
            return TimeRange.Empty()
        }

        fun getSunsetToNextSunriseRange(context: Context, calendar: Calendar): TimeRange {
            val solarEventCalculator = findSolarCalculator(context)

            solarEventCalculator?.also {
                val sunset = TimeOfDay(it.calculateSunset(calendar))

                // Copies the caller's instant into a new Calendar so adding a day leaves the
                // argument unchanged; a calendar on 31 March becomes 1 April, the day whose
                // sunrise ends the range.
                val tomorrow = Calendar.getInstance()
                tomorrow.timeInMillis = calendar.timeInMillis
                tomorrow.add(Calendar.DATE, 1)

                val sunrise = TimeOfDay(it.calculateSunrise(tomorrow))

                // The range runs from this evening's sunset to the next morning's sunrise, so it
                // usually wraps past midnight, e.g. 19:10~06:20.
                return TimeRange(sunset, sunrise)
            }

            RoutineLog.error(TAG, "getSunsetToNextSunriseTimeRange: cannot get solarEventCalculator")
            return TimeRange.Empty()
        }

        /**
         * Only the instant is copied; the new java.util Calendar takes the default time zone, not
         * the zone of the ICU calendar.
         */
        fun getSunriseTime(context: Context, calendar: android.icu.util.Calendar): TimeOfDay {
            val javaCalendar = Calendar.getInstance()
            javaCalendar.timeInMillis = calendar.timeInMillis

            return getSunriseTimeAt(context, javaCalendar)
        }

        fun getSunriseTimeAt(context: Context, calendar: Calendar): TimeOfDay {
            val solarEventCalculator = findSolarCalculator(context)

            solarEventCalculator?.also {
                return TimeOfDay(it.calculateSunrise(calendar))
            }

            RoutineLog.error(TAG, "getSunriseTime: cannot get solarEventCalculator")
            return TimeOfDay.Unset()
        }

        fun getSunsetTime(context: Context, calendar: android.icu.util.Calendar): TimeOfDay {
            val javaCalendar = Calendar.getInstance()
            javaCalendar.timeInMillis = calendar.timeInMillis

            return getSunsetTimeAt(context, javaCalendar)
        }

        fun getSunsetTimeAt(context: Context, calendar: Calendar): TimeOfDay {
            val solarEventCalculator = findSolarCalculator(context)

            solarEventCalculator?.also { return TimeOfDay(it.calculateSunset(calendar)) }

            RoutineLog.error(TAG, "getSunsetTime: cannot get solarEventCalculator")
            return TimeOfDay.Unset()
        }
    }
}
