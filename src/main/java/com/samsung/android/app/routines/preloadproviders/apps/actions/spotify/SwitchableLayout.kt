package com.samsung.android.app.routines.preloadproviders.apps.actions.spotify

/**
 * isSwitchingLayout is true for moves between the category and playlist layouts, and false for
 * activity pause and resume.
 */
internal interface SwitchableLayout {
    /**
     * To prepare to disappear the layout with show-hide animation between playlist layout and category layout.
     */
    fun pause(isSwitchingLayout: Boolean)

    /**
     * To prepare to appear the layout with show-hide animation between playlist layout and category layout.
     */
    fun resume(isSwitchingLayout: Boolean)
}
