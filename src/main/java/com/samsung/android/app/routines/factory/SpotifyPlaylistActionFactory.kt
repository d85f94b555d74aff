package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.apps.actions.spotify.SpotifyPreloadAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * SpotifyPreloadAction.
 */
internal object SpotifyPlaylistActionFactory : () -> SpotifyPreloadAction {
    override fun invoke(): SpotifyPreloadAction {
        return SpotifyPreloadAction()
    }
}
