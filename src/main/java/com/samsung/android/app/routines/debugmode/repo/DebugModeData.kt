package com.samsung.android.app.routines.debugmode.repo

/**
 * Gson stores and reads this object as JSON, with [DebugFeature] keys mapped to enabled states.
 */
class DebugModeData(
    /**
     * 'false' means debug feature will be disabled.
     * 'true' means debug feature will be enabled
     */
    val featureMap: Map<String, Boolean> = mutableMapOf()
)
