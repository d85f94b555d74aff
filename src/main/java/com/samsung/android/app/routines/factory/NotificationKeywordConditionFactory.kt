package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.NotificationKeywordCondition

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * NotificationKeywordCondition.
 */
internal object NotificationKeywordConditionFactory : () -> NotificationKeywordCondition {
    override fun invoke(): NotificationKeywordCondition {
        return NotificationKeywordCondition()
    }
}
