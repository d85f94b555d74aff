/*
 * Function object that returns a freshly constructed MobileNetworkModeAction on each invoke,
 * usable wherever a matching supplier is expected.
 */
package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.mobilenetworkmode.MobileNetworkModeAction

internal object MobileNetworkModeActionFactory : () -> MobileNetworkModeAction {
    override fun invoke(): MobileNetworkModeAction {
        return MobileNetworkModeAction()
    }
}
