package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preload.coloradjustment.ColorAdjustmentAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * ColorAdjustmentAction.
 */
internal object ColorAdjustmentActionFactory : () -> ColorAdjustmentAction {
    override fun invoke(): ColorAdjustmentAction {
        return ColorAdjustmentAction()
    }
}
