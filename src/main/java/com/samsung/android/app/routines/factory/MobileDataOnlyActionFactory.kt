package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.resources3.sep.action.mobiledataonlyapp.MobileDataOnlyAppAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * MobileDataOnlyAppAction.
 */
internal object MobileDataOnlyActionFactory : () -> MobileDataOnlyAppAction {
    override fun invoke(): MobileDataOnlyAppAction {
        return MobileDataOnlyAppAction()
    }
}
