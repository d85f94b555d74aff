package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.smartthings.actions.scene.RunASceneAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * RunASceneAction.
 */
internal object SmartthingsSceneActionFactory : () -> RunASceneAction {
    override fun invoke(): RunASceneAction {
        return RunASceneAction()
    }
}
