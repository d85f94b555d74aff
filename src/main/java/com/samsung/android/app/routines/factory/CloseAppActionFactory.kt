package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.apps.actions.closeapp.CloseAppAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * CloseAppAction.
 */
internal object CloseAppActionFactory : () -> CloseAppAction {
    override fun invoke(): CloseAppAction {
        return CloseAppAction()
    }
}
