/*
 * Wraps the debug mode controller. The feature list is read once, at construction, and the same
 * list is returned on every call. The master flag is read and written through the controller on
 * each call.
 */
package com.samsung.android.app.routines.ui.debugmode.settings

import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.debugmode.api.FeatureData
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider

class DebugModeViewModel(appVersion: String) : ViewModel() {

    private val appVersion = appVersion

    private val featureRepository =
        DebugModeProvider.getController()

    private val features: List<FeatureData> = featureRepository.getAllFeatureList()

    fun getFeatures() = features

    fun getAppVersion() = appVersion

    fun isFeatureEnabled(): Boolean = featureRepository.isDebugModeEnabled()

    fun setFeatureEnabled(enabled: Boolean) {
        featureRepository.setDebugModeEnabled(enabled)
    }
}
