/*
 * Reads and writes the global wifi_scan_always_enabled setting through the platform settings
 * wrapper.
 */
package com.samsung.android.app.routines.aod

import android.content.Context
import com.samsung.android.app.routines.platform.SettingsWrapper

fun isWifiScanAlwaysDisabled(context: Context): Boolean {
    val scanAlwaysMode = SettingsWrapper.getGlobalInt(context.contentResolver, "wifi_scan_always_enabled", -1)
    // A missing setting reads as -1, so only an explicit 0 counts as disabled.
    return scanAlwaysMode == 0
}

fun setWifiScanAlwaysEnabled(context: Context) {
    SettingsWrapper.putGlobalInt(context.contentResolver, "wifi_scan_always_enabled", 1)
}
