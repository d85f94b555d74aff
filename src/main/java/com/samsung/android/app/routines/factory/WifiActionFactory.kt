package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.wifi.WifiAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * WifiAction.
 */
internal object WifiActionFactory : () -> WifiAction {
    override fun invoke(): WifiAction {
        return WifiAction()
    }
}
