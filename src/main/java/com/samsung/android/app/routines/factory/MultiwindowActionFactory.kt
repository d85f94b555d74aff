package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.resources3.sep.action.multiwindowtray.MultiWindowTrayAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * MultiWindowTrayAction.
 */
internal object MultiwindowActionFactory : () -> MultiWindowTrayAction {
    override fun invoke(): MultiWindowTrayAction {
        return MultiWindowTrayAction()
    }
}
