package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.powersavingmode.PowerSavingModeAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * PowerSavingModeAction.
 */
internal object UltraPowerSavingModeActionFactory : () -> PowerSavingModeAction {
    override fun invoke(): PowerSavingModeAction {
        return PowerSavingModeAction()
    }
}
