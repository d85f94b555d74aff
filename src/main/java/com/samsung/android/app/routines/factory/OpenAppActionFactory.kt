package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.LaunchApplicationAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * LaunchApplicationAction.
 */
internal object OpenAppActionFactory : () -> LaunchApplicationAction {
    override fun invoke(): LaunchApplicationAction {
        return LaunchApplicationAction()
    }
}
