/*
 * Builds the timeout choices for this device, keeping the full enum order but dropping MIN_30 when
 * long timeouts are not supported.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.screentimeout

import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.platform.SystemPropertiesHelper

class TimeoutOptionProvider {
    private fun isLongTimeoutSupported(): Boolean {

        // An AMOLED display always rules out the long timeout.
        if (DeviceUtils.hasAmoledDisplay()) {
            return false
        }

        // With no sales code, the long timeout stays available; the four listed codes remove it.
        val salesCode: String = SystemPropertiesHelper.getSalesCode() ?: return true
        return when (salesCode) {
            "AIO", "ATT", "VPP", "VZW" -> false

            else -> true
        }
    }

    fun getAvailableOptions(): List<TimeoutOption> {
        val options = TimeoutOption.values().toMutableList()
        if (!isLongTimeoutSupported()) options.remove(TimeoutOption.MIN_30)
        return options
    }
}
