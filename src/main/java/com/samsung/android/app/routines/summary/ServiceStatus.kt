/*
 * Reads and writes the routine on/off flag kept in the secure setting
 * settings_secure_routine_enabled, and reports whether the current user id is 0. isRoutineEnabled
 * reads with default 1, so a missing setting counts as enabled. setRoutineServiceEnabled reads
 * with default -1, so a missing setting never matches the requested 0 or 1 and is always written.
 */
package com.samsung.android.app.routines.summary

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.platform.SemApiWrapper

object ServiceStatus {
    @JvmStatic
    fun getRoutineSettingUri(): Uri {
        return Settings.Secure.getUriFor("settings_secure_routine_enabled")
    }

    @JvmStatic
    fun isRoutineEnabled(context: Context): Boolean {
        return getSecureSettingInt(context, "settings_secure_routine_enabled", 1) == 1
    }

    private fun getSecureSettingInt(context: Context, key: String, defaultValue: Int): Int {
        return Settings.Secure.getInt(context.contentResolver, key, defaultValue)
    }

    @JvmStatic
    fun isPrimaryUser() : Boolean {
        val userId = SemApiWrapper.getCurrentUser()
        return userId == 0
    }

    @JvmStatic
    fun setRoutineServiceEnabled(context: Context, value: Boolean): Boolean {
        var actionable = false

        RoutineLog.info("ServiceStatus", "setRoutineServiceEnable() value=" + value)

        val servicePrevious = getSecureSettingInt(context, "settings_secure_routine_enabled", -1)
        // For example, true with stored 1 changes nothing, while true with stored 0 or -1 writes
        // 1; the return value tells the caller whether a write happened.
        if (value && servicePrevious != 1) {
            actionable = true
        } else if (!value && servicePrevious != 0) {
            actionable = true
        }

        if (actionable) {
            putSecureSettingInt(context, "settings_secure_routine_enabled", if (value) 1 else 0)
        }

        return actionable
    }

    private fun putSecureSettingInt(context: Context, key: String, value: Int) {
        // An empty key returns without writing anything.
        if (TextUtils.isEmpty(key)) {
            RoutineLog.info("ServiceStatus", "putSecureSettingInt - key is null.")
            return
        }
        Settings.Secure.putInt(context.contentResolver, key, value)
    }
}
