package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi.WifiSelectCondition

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * WifiSelectCondition.
 */
internal object SpecifiedWifiConditionFactory : () -> WifiSelectCondition {
    override fun invoke(): WifiSelectCondition {
        return WifiSelectCondition()
    }
}
