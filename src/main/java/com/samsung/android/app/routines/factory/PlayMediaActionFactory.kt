/*
 * Zero-argument function object that creates and returns a new PlayMediaAction each time it is
 * invoked.
 */
package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.actions.playmedia.PlayMediaAction

internal object PlayMediaActionFactory : () -> PlayMediaAction {
    override fun invoke(): PlayMediaAction {
        return PlayMediaAction()
    }
}
