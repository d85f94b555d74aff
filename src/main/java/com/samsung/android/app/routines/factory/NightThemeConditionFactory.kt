package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preload.condition.nighttheme.NightThemeCondition

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * NightThemeCondition.
 */
internal object NightThemeConditionFactory : () -> NightThemeCondition {
    override fun invoke(): NightThemeCondition {
        return NightThemeCondition()
    }
}
