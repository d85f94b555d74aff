package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.actions.notificationtts.NotificationTtsAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * NotificationTtsAction.
 */
internal object NotificationTtsActionFactory : () -> NotificationTtsAction {
    override fun invoke(): NotificationTtsAction {
        return NotificationTtsAction()
    }
}
