package com.samsung.android.app.routines.debugmode.api

import com.samsung.android.app.routines.debugmode.DebugFeature

/** Data class representing a feature and its current enabled state. */
data class FeatureData(val feature: DebugFeature, var isEnabled: Boolean)
