package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preload.condition.homescreen.HomeScreenButtonCondition

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * HomeScreenButtonCondition.
 */
internal object ButtonConditionFactory : () -> HomeScreenButtonCondition {
    override fun invoke(): HomeScreenButtonCondition {
        return HomeScreenButtonCondition()
    }
}
