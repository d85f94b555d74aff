/*
 * Zero-argument function object that constructs a separate FlexModeCondition for every call to
 * invoke.
 */
package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.conditions.fold.FlexModeCondition

internal object FoldConditionFactory: () -> FlexModeCondition {
    override fun invoke(): FlexModeCondition {
        return FlexModeCondition()
    }
}
