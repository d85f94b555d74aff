package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preload.performancemode.PerformanceModeAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * PerformanceModeAction.
 */
internal object SpecificPerformanceModeActionFactory : () -> PerformanceModeAction {
    override fun invoke(): PerformanceModeAction {
        return PerformanceModeAction()
    }
}
