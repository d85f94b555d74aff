/*
 * Singleton that implements both the debug-mode controller and the feature gate by delegating to
 * the repository instance that initialize creates. Until initialize runs, that repository is null,
 * so reads return false or an empty list and writes only log an error. Each feature's
 * featureSource decides how it is treated: REMOTE features never report enabled, and LOCAL_DEV
 * features count only when DebugFlags.DEBUG is set.
 */
package com.samsung.android.app.routines.debugmode.impl

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources.state.DebugFlags
import com.samsung.android.app.routines.debugmode.api.DebugModeController
import com.samsung.android.app.routines.debugmode.api.DebugModePreference
import com.samsung.android.app.routines.debugmode.api.FeatureData
import com.samsung.android.app.routines.debugmode.DebugFeature
import com.samsung.android.app.routines.debugmode.UserInteractionType
import com.samsung.android.app.routines.debugmode.repo.DebugModeRepository

object DebugModeManager : DebugModeController {

    private const val TAG = "DebugMode"

    /**
     * Read on every access rather than cached, so it picks up the instance that initialize creates
     * later.
     */
    private val repo: DebugModeRepository?
        get() = DebugModeRepository.getInstance()

    private fun isLocalDevAllowed(feature: DebugFeature): Boolean {
        return feature.featureSource == UserInteractionType.LOCAL_DEV && DebugFlags.DEBUG
    }

    /**
     * Call this before any other method; create also normalizes the stored feature map against the
     * DebugFeature defaults.
     */
    override fun initialize(context: Context, preference: DebugModePreference) {
        DebugModeRepository.create(context, preference)
    }

    override fun isDebugModeEnabled(): Boolean {
        return repo?.isDebugModeEnabled() ?: false
    }

    override fun setDebugModeEnabled(enabled: Boolean) {
        // The repository call returns Unit, so the success log runs only when repo is non-null and
        // the elvis branch only when it is null.
        repo?.setDebugModeEnabled(enabled)?.also {
            RoutineLog.debug(TAG, "setDebugModeEnabled: changed to $enabled")
        } ?: RoutineLog.error(TAG, "setDebugModeEnabled: repo is null")
    }

    /**
     * Checks run in this order: REMOTE is rejected, then the global switch, then the build flag
     * for LOCAL_DEV. A LOCAL_DEV feature stored as true still returns false when DebugFlags.DEBUG
     * is false, and a missing stored value reads as false.
     */
    override fun isFeatureEnabled(feature: DebugFeature): Boolean {
        if (feature.featureSource == UserInteractionType.REMOTE) return false
        if (!isDebugModeEnabled()) return false
        if (feature.featureSource == UserInteractionType.LOCAL_DEV && !DebugFlags.DEBUG) {
            return false
        }
        return repo?.getFeatureValue(feature) ?: false
    }

    override fun setFeatureEnabled(feature: DebugFeature, enabled: Boolean) {
        repo?.setFeatureValue(feature, enabled)?.also {
            RoutineLog.debug(
                TAG, "setEnabled: feature ${feature.label} is changed to $enabled"
            )
        }
            ?: RoutineLog.error(TAG, "setEnabled: repo is null")
    }

    /**
     * Keeps LOCAL features always and LOCAL_DEV ones only on DEBUG builds; the states shown ignore
     * the global switch.
     */
    override fun getAllFeatureList(): List<FeatureData> {
        return repo?.getFeatureList()?.filter {
            isLocalDevAllowed(it.feature) || it.feature.featureSource == UserInteractionType.LOCAL
        } ?: emptyList<FeatureData>().also {
            RoutineLog.error(TAG, "getAllFeatureList: repo is null")
        }
    }
}
