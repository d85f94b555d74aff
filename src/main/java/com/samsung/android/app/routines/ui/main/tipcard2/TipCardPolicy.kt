/*
 * Answers the yes/no checks that decide which tip cards appear, by reading secure and global
 * settings, Wi-Fi state, stored routine conditions, shared preferences, account status and a
 * device feature flag. Most methods are independent one-liners that take a Context. The two tip
 * checks each combine a setting or the Wi-Fi state with hasLocationCondition, which scans stored
 * conditions for location keys. The class holds no mutable state, so its methods can be called in
 * any order.
 */
package com.samsung.android.app.routines.ui.main.tipcard2

import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.collections.ListUtils
import com.samsung.android.app.routines.platform.SettingsWrapper
import com.samsung.android.app.routines.account.SamsungAccount
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.core.device.util.DeviceFeature
import com.samsung.android.app.routines.aod.RegionUtils
import com.samsung.android.app.routines.aod.isWifiScanAlwaysDisabled
import com.samsung.android.app.routines.summary.ServiceStatus
import com.samsung.android.app.routines.domainmodel.support.preference.Pref

class TipCardPolicy {

    private val logTag = "TipCardPolicy"

    /**
     * hasLocationCondition tries these keys in order and stops at the first one that has a stored
     * condition.
     */
    val locationConditionKeys: Array<String> = arrayOf(
        "plugin_gps_location",
        "runestone_time_occasion/context_work_place",
        "runestone_time_occasion/context_home_place",
        "runestone_time_occasion/context_school_place"
    )

    fun getWifiManager(context: Context): WifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    fun isDeviceSupported(): Boolean = RegionUtils.isChina()

    fun isLocationModeOn(context: Context): Boolean {
        val resolver = context.contentResolver
        // Falls back to LOCATION_MODE_OFF when the setting is missing, so an unset mode counts as
        // location off.
        val locationMode = SettingsWrapper.getSecureInt(resolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }

    fun isGpsPluginDisabled(context: Context): Boolean {
        val list = DaoProvider.getConditionDao().getConditions(
            context,
            "com.samsung.android.app.routines",
            "plugin_gps_location"
        )
        // Returns true when at least one condition is stored for the GPS plugin key under the
        // fixed package; a null or empty list gives false.
        return !ListUtils.isNullOrEmpty(list)
    }

    fun hasLocationCondition(context: Context): Boolean {
        val conditionDao = DaoProvider.getConditionDao()
        for (key in locationConditionKeys) {
            // Looks up conditions under the caller's own package name, unlike isGpsPluginDisabled,
            // which passes a fixed package.
            if (conditionDao.hasCondition(context, context.packageName, key)) {
                return true
            }
        }
        return false
    }

    fun shouldShowGoogleAccuracyTip(context: Context): Boolean {
        val googleLocationAccuracyEnabled =
            SettingsWrapper.getGlobalInt(context.contentResolver, "assisted_gps_enabled", -1) == 1
        // The log line calls hasLocationCondition separately from the return, so the condition
        // lookup runs twice per call.
        RoutineLog.info(
            logTag,
            "google location accuracy : $googleLocationAccuracyEnabled, " +
                "isExistLocationCondition : ${hasLocationCondition(context)}"
        )
        return !googleLocationAccuracyEnabled && hasLocationCondition(context)
    }

    fun shouldShowWifiScanTip(context: Context): Boolean {
        val wifiManager = getWifiManager(context)
        val wifiScanningOff = isWifiScanAlwaysDisabled(context)
        // As in the accuracy tip, logging repeats the condition lookup.
        RoutineLog.info(
            logTag,
            "w.e : ${wifiManager.isWifiEnabled}, Scanning off : $wifiScanningOff, " +
                "isExistLocationCondition : ${hasLocationCondition(context)}"
        )
        // The tip is shown only when Wi-Fi and always-on scanning are both off and a location
        // condition exists.
        return !wifiManager.isWifiEnabled && wifiScanningOff && hasLocationCondition(context)
    }

    fun isAddIconAppScreenEnabled(context: Context): Boolean =
        Pref.getSharedPrefsData(context, "add_icon_app_screen")?.toBoolean() ?: false

    fun isPolicyActive(context: Context): Boolean = ServiceStatus.isRoutineEnabled(context)

    fun isBackgroundPolicyAllowed(context: Context): Boolean = SamsungAccount.isSignedIn(context)

    fun isPrefEnabled(context: Context, prefKey: String): Boolean =
        Pref.getSharedPrefsData(context, prefKey)?.toBoolean() ?: true

    fun isDataPolicyAllowed(context: Context): Boolean = SamsungAccount.hasUnifiedProfileLocationData(context)

    fun isRoutineFeatureEnabled(context: Context): Boolean = DeviceFeature.isRoutineFeatureEnabled()
}
