package com.samsung.android.app.routines.core.device.util

import com.samsung.android.app.routines.aod.RegionUtils

/**
 * Device features that decide which tips apply.
 */
object DeviceFeature {
    /**
     * Whether the device runs the region's own location routine feature (China models), where the
     * place and location-accuracy tips do not apply.
     */
    @JvmStatic
    fun isRoutineFeatureEnabled(): Boolean = RegionUtils.isChina()
}
