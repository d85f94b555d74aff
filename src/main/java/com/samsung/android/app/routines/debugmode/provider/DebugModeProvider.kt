package com.samsung.android.app.routines.debugmode.provider

import com.samsung.android.app.routines.debugmode.api.DebugModeController
import com.samsung.android.app.routines.debugmode.api.FeatureGate
import com.samsung.android.app.routines.debugmode.impl.DebugModeManager

/**
 * Provides access to the debug mode controller and feature gate instances for managing
 * debug-only features.
 */
object DebugModeProvider {
    /**
     * Returns the [FeatureGate] instance to check for enabled features and debug state.
     */
    @JvmStatic
    fun getGate(): FeatureGate = DebugModeManager

    /**
     * Returns the [DebugModeController] instance to manage debug mode and feature states,
     * as well as module initialization.
     */
    @JvmStatic
    fun getController(): DebugModeController = DebugModeManager
}
