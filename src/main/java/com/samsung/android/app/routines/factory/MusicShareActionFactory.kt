/*
 * Supplier function object that builds a new SepPreloadInstantSessionAction on every call,
 * matching the () -> SepPreloadInstantSessionAction type.
 */
package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.musicshare.SepPreloadInstantSessionAction

internal object MusicShareActionFactory : () -> SepPreloadInstantSessionAction {
    override fun invoke(): SepPreloadInstantSessionAction {
        return SepPreloadInstantSessionAction()
    }
}
