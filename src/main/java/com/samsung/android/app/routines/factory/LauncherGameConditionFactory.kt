package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.apps.conditions.game.SepPreloadLaunchGameCondition

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * SepPreloadLaunchGameCondition.
 */
internal object LauncherGameConditionFactory : () -> SepPreloadLaunchGameCondition {
    override fun invoke(): SepPreloadLaunchGameCondition {
        return SepPreloadLaunchGameCondition()
    }
}
