/*
 * Answers whether the device's holiday provider supports the current country and whether today is
 * a holiday, caching both answers as a JSON string map in shared preferences. Each public check
 * loads the map. If the cache is stale, it queries the content provider and writes fresh flags and
 * a timestamp back into a copy of the map and into preferences, then reads its flag from that map.
 * A missing or unparsable cache becomes an empty map whose timestamp defaults to zero, so it
 * counts as expired and the provider is queried.
 */
package com.samsung.android.app.routines.preloadproviders.common.time

import android.content.ContentUris
import android.content.Context
import android.icu.util.Calendar
import android.net.Uri

import com.google.gson.Gson

import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.support.preference.Pref

import kotlin.math.abs
import com.google.gson.JsonSyntaxException

object HolidayChecker {
    private val holidayUri: Uri = Uri.parse("content://com.samsung.android.holidays/holidays")

    fun isSupportedCountry(context: Context): Boolean {
        return getMap(context).let {
            // storeCache fills the copied map in place, so the fresh flags are what the next step
            // parses.
            if (isCacheExpired(it)) it.toMutableMap().also { map -> storeCache(map, context) } else it
        }.let {
            parseSupportedFlag(it)
        }
    }

    fun isTodayHoliday(context: Context): Boolean {
        return getMap(context).let {
            if (isCacheExpired(it)) it.toMutableMap().also { map -> storeCache(map, context) } else it
        }.let {
            parseTodayHolidayFlag(it)
        }
    }

    private fun getMap(context: Context): Map<String, String> {
        val jsonString = Pref.getSharedPrefsData(context, PREF_HOLIDAY_CHECKER) ?: "{}"
        return try {
            Gson().fromJson(jsonString, MapTypeToken().type)
        } catch (e: JsonSyntaxException) {
            RoutineLog.error(TAG, "getMap: ${e.message}")
            mapOf()
        }
    }

    private fun isCacheExpired(map: Map<String, String>): Boolean {
        // A missing timestamp falls back to 0, which is far older than the limit and so forces a
        // refresh.
        val cachedTime = map["timestamp"]?.toLong() ?: 0L
        val now = Calendar.getInstance()
        val diff = abs(now.timeInMillis - cachedTime)
        // Ten days is 864,000,000 ms; because of abs, a cache stamped more than that far in the
        // future also expires.
        if (diff > 10 * 24 * 60 * 60 * 1000) return true

        val cal = Calendar.getInstance()
        cal.timeInMillis = cachedTime
        // Within that window only the day of month is compared, so a cache stamped on an earlier
        // day expires once the date changes.
        val dayValid = cal.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)
        return !dayValid
    }

    private fun storeCache(map: MutableMap<String, String>, context: Context) {
        val numHolidays = countHolidays(context)
        // A count of -1 means the query returned no cursor, which makes both flags false; 0 means
        // supported but not a holiday today.
        val isTodayHoliday = numHolidays > 0
        val isSupportedCountry = numHolidays > -1
        map["is_supported_country"] = isSupportedCountry.toString()
        map["is_today_holiday"] = isTodayHoliday.toString()
        val now = Calendar.getInstance()
        map["timestamp"] = now.timeInMillis.toString()
        Pref.putSharedPrefsData(context, PREF_HOLIDAY_CHECKER, Gson().toJson(map))
    }

    private fun parseSupportedFlag(map: Map<String, String>): Boolean {
        return map["is_supported_country"]?.toBoolean() ?: false
    }

    private fun parseTodayHolidayFlag(map: Map<String, String>): Boolean {
        return map["is_today_holiday"]?.toBoolean() ?: false
    }

    private fun countHolidays(context: Context): Int {
        var holidayCount = 0
        val c = context.contentResolver.query(
            buildHolidayUri(),
            null,
            null,
            null,
            null
        )
        if (c != null) {
            while (c.moveToNext()) {
                // Only rows whose third column holds 1 or 2 are counted.
                if (c.getInt(2) == 1 ||
                    c.getInt(2) == 2
                ) {
                    holidayCount++
                }
            }
            c.close()
        } else {
            holidayCount = -1
        }
        return holidayCount
    }

    private fun buildHolidayUri(): Uri {
        val uriBuilder: Uri.Builder = holidayUri.buildUpon()
        // Today's day number is appended twice, as two path segments.
        ContentUris.appendId(uriBuilder, getTodayJulianDay())
        ContentUris.appendId(uriBuilder, getTodayJulianDay())
        return uriBuilder.build()
    }

    private fun getTodayJulianDay(): Long {
        val calendar = Calendar.getInstance()
        var timeInMills: Long = calendar.timeInMillis
        // For times before the epoch, subtracting one day minus 1 ms makes the integer division
        // round down instead of toward zero.
        if (timeInMills < 0) {
            timeInMills = timeInMills - (1000 * 60 * 60 * 24 - 1)
        }
        // Adding the zone offset makes the day boundary fall at local midnight; the result is a
        // whole-day count plus a fixed offset.
        return (timeInMills + calendar
            .timeZone.getOffset(timeInMills)) / (1000 * 60 * 60 * 24) + 2440588
    }

    private const val TAG = "HolidayChecker"
    private const val PREF_HOLIDAY_CHECKER = "holiday_checker"
}
