/*
 * A plain holder pairing a display label with a root hint string.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.spotify

class MediaQuery(
    val label: String,
    val rootHint: String
)
