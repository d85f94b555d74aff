package com.samsung.android.app.routines.debugmode.api

import com.samsung.android.app.routines.debugmode.DebugFeature

/** Interface for checking feature enablement and debug mode state. */
interface FeatureGate {
    /** Checks if debug mode is globally enabled. */
    fun isDebugModeEnabled(): Boolean

    /** Checks if a specific feature is enabled. */
    fun isFeatureEnabled(feature: DebugFeature): Boolean
}
