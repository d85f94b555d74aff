package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.actions.customnoti.CustomNotificationAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * CustomNotificationAction.
 */
internal object CustomNotificationActionFactory : () -> CustomNotificationAction {
    override fun invoke(): CustomNotificationAction {
        return CustomNotificationAction()
    }
}
