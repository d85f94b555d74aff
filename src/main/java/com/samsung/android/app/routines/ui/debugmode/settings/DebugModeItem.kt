/*
 * Three row kinds for the debug list. The adapter maps each subclass to its own view type and view
 * holder.
 */
package com.samsung.android.app.routines.ui.debugmode.settings

import com.samsung.android.app.routines.debugmode.api.FeatureData
import com.samsung.android.app.routines.debugmode.DebugMenuItem

sealed class DebugModeItem {
    data class BuildConfigItem(val title: String, val value: String) : DebugModeItem()
    data class FeatureItem(val data: FeatureData) : DebugModeItem()
    data class FeatureCommandItem(val featureCommand: DebugMenuItem) : DebugModeItem()
}
