/*
 * Classifies the current fold posture by combining live window manager queries (folded, table
 * mode) with values cached in shared preferences (flex cover, table mode trigger, sensor mode,
 * angle, previous fold state). detectFoldState tests closed, open and partially folded in that
 * order and returns the first match. Reading the previous fold state also overwrites it with the
 * current one. The checks that use it therefore change stored state and affect the result of a
 * later call.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.impl.flexmode

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.device.screen.SecDisplayUtils
import com.samsung.android.app.routines.aod.FeatureUtils
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.platform.SemApiWrapper
import com.samsung.android.view.SemWindowManager

object FoldingStateDetector {

    @JvmStatic
    fun detectFoldState(context: Context): FoldingState {
        // Logging runs first and reads the previous fold value directly, so it shows the value
        // before this call replaces it.
        logFoldingState(context)

        // The first match wins: a state that passes both the open and the partial check is
        // reported as open. isCompletelyOpen and isPartiallyFolded may each swap the stored fold
        // state, so the second one sees what the first just wrote.
        return when {
            isCompletelyClosed(context) -> FoldingState.COMPLETELY_CLOSED
            isCompletelyOpen(context) -> FoldingState.COMPLETELY_OPEN
            isPartiallyFolded(context) -> FoldingState.PARTIALLY_FOLDED
            else -> FoldingState.UNKNOWN
        }
    }

    private fun isCompletelyClosed(context: Context): Boolean {
        // Folded with flex cover on does not count as closed and is left to the partial check.
        return isFolded() && !isFlexCoverEnabled(context)
    }

    private fun isCompletelyOpen(context: Context): Boolean {
        if (isFolded()) {
            return false
        }

        // Because || short-circuits, the stored fold state is read and replaced only while the
        // screen is on.
        return if (SecDisplayUtils.isScreenOff(context) || updatePrevFoldState(context)) {
            // With the screen off or a stored folded state, only sensor mode 3 counts as open.
            if (getSensorMode(context) == 3) {
                return true
            }
            false
        } else {
            // Otherwise, open requires that table mode was triggered and that the device is no
            // longer in table mode.
            if (isTableModeTriggered(context) && !isTableMode()) true else false
        }
    }

    private fun isPartiallyFolded(context: Context): Boolean {
        // Angle values 1 and 3 must agree with the device's fold feature
        val hasDualCover = getSemContextAngle(context) == 1 || getSemContextAngle(context) == 3
        // True when the angle test matches the device's fold feature flag, whether both are true
        // or both are false.
        val isFoldableFolded = hasDualCover == FeatureUtils.isFoldableFold()

        // This branch is taken when the screen is on and the stored state was not folded, or when
        // flex cover is on. As above, the stored state is replaced only when the screen is on.
        return if (!(SecDisplayUtils.isScreenOff(context) || updatePrevFoldState(context))
            || isFlexCoverEnabled(context)
        ) {
            // Here partial requires table mode while unfolded, or flex cover, and then the angle
            // agreement.
            if ((isTableMode() && !isFolded()) || isFlexCoverEnabled(context)) {
                isFoldableFolded
            } else {
                false
            }
        } else {
            // Otherwise only sensor mode 2 allows a partial result.
            if (getSensorMode(context) == 2) {
                isFoldableFolded
            } else {
                false
            }
        }
    }

    private fun isFolded(): Boolean {
        return SemApiWrapper.isDeviceFolded(SemWindowManager.getInstance())
    }

    // Returns the stored fold state and stores the current one in its place
    private fun updatePrevFoldState(context: Context): Boolean {
        // A missing preference counts as not folded.
        val isPrevFoldStateIsFolded = Pref.getSharedPrefsData(
            context,
            "pref_key_fold_state_prev_value"
        )?.toBoolean() ?: false
        Pref.putSharedPrefsData(
            context,
            "pref_key_fold_state_prev_value",
            isFolded().toString()
        )

        return isPrevFoldStateIsFolded
    }

    private fun isTableMode(): Boolean {
        return SemApiWrapper.isDeviceTableMode(SemWindowManager.getInstance())
    }

    private fun isFlexCoverEnabled(context: Context): Boolean {
        return Pref.getSharedPrefsData(
            context,
            "pref_key_flex_cover_mode"
        )?.toBoolean() ?: false
    }

    private fun isTableModeTriggered(context: Context): Boolean {
        return Pref.getSharedPrefsData(
            context,
            "pref_key_table_mode_triggered"
        )?.toBoolean() ?: false
    }

    /**
     * Missing sensor mode and angle preferences read as -1, which matches none of the modes or
     * angles tested above.
     */
    private fun getSensorMode(context: Context): Int {
        return Pref.getSharedPrefsData(
            context,
            "pref_key_sensor_mode"
        )?.toInt() ?: -1
    }

    private fun getSemContextAngle(context: Context): Int {
        return Pref.getSharedPrefsData(
            context,
            "pref_key_sem_context_angle"
        )?.toInt() ?: -1
    }

    private fun logFoldingState(context: Context) {
        RoutineLog.i(
            "FoldingStateUtil",
            "getFoldingState : " +
                "isTableMode=${isTableMode()}, isFlexCoverEnabled=${isFlexCoverEnabled(context)}, " +
                "isFolded=${isFolded()}, " +
                "isTableModeTriggered=${isTableModeTriggered(context)}, " +
                "isPrevFoldStateIsFolded=${Pref.getSharedPrefsData(context, "pref_key_fold_state_prev_value")}, " +
                "sensorMode=${getSensorMode(context)}, " +
                "angle=${getSemContextAngle(context)}"
        )
    }
}
