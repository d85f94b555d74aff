package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi.SepPreloadWifiRssiCondition

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * SepPreloadWifiRssiCondition.
 */
internal object WifiWithRssiConditionFactory : () -> SepPreloadWifiRssiCondition {
    override fun invoke(): SepPreloadWifiRssiCondition {
        return SepPreloadWifiRssiCondition()
    }
}
