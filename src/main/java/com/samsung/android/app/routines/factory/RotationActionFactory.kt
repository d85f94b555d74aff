package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.rotation.RotationAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * RotationAction.
 */
internal object RotationActionFactory : () -> RotationAction {
    override fun invoke(): RotationAction {
        return RotationAction()
    }
}
