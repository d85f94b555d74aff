/*
 * Playlist entry whose mutable isChecked flag also counts in data-class equality.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.spotify

import android.net.Uri

data class AvailableSpotifyItem(
    val playlistId: String,
    val label: String,
    val icon: Uri,
    var isChecked: Boolean,
)
