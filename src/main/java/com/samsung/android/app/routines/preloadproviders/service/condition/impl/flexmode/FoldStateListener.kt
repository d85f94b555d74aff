/*
 * Callback that receives a display id and whether cover mode is on.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.impl.flexmode

interface FoldStateListener {
    fun onCoverModeChanged(displayId: Int, isCoverMode: Boolean)
}
