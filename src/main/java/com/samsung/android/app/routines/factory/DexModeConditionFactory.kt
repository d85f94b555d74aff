/*
 * Supplier object whose invoke builds and returns a new DexModeCondition each time.
 */
package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preload.condition.dexmode.DexModeCondition

internal object DexModeConditionFactory : () -> DexModeCondition {
    override fun invoke(): DexModeCondition {
        return DexModeCondition()
    }
}
