package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.nightmode.NightModeAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * NightModeAction.
 */
internal object NightModeActionFactory : () -> NightModeAction {
    override fun invoke(): NightModeAction {
        return NightModeAction()
    }
}
