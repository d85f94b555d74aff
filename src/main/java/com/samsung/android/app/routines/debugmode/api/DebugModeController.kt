package com.samsung.android.app.routines.debugmode.api

import android.content.Context
import com.samsung.android.app.routines.debugmode.DebugFeature

/** Interface to control debug mode and feature states and manage debugmode initialization. */
interface DebugModeController : FeatureGate {
    /** Initializes debug mode with the given context and preferences. */
    fun initialize(context: Context, preference: DebugModePreference)

    /** Sets the global enabled state of debug mode. */
    fun setDebugModeEnabled(enabled: Boolean)

    /** Sets the enabled state of a specific [feature]. */
    fun setFeatureEnabled(feature: DebugFeature, enabled: Boolean)

    /** Retrieves a list of all available features with their current states. */
    fun getAllFeatureList(): List<FeatureData>
}
