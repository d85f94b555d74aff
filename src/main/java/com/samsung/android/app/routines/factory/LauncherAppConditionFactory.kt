package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp.LaunchAppCondition

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * LaunchAppCondition.
 */
internal object LauncherAppConditionFactory : () -> LaunchAppCondition {
    override fun invoke(): LaunchAppCondition {
        return LaunchAppCondition()
    }
}
