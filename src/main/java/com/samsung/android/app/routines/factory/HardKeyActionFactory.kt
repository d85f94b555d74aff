package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.actions.hardkey.HardKeyAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * HardKeyAction.
 */
internal object HardKeyActionFactory : () -> HardKeyAction {
    override fun invoke(): HardKeyAction {
        return HardKeyAction()
    }
}
