package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.resources3.sep.action.dnd.DndAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * DndAction.
 */
internal object ZenModeActionFactory : () -> DndAction {
    override fun invoke(): DndAction {
        return DndAction()
    }
}
