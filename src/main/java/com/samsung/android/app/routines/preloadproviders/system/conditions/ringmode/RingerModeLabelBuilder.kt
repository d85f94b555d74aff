/*
 * Turns a ringer mode stored as a numeric string into its localized label.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.ringmode

import android.content.Context
import android.media.AudioManager
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources3.StringIds

class RingerModeLabelBuilder {
    companion object {
        private const val TAG = "RingerModeParamLabel"
    }

    /**
     * Unknown mode values fall back to the mute label, the same as silent.
     */
    private fun getLabelId(id: Int): Int {
        return when (id) {
            AudioManager.RINGER_MODE_SILENT -> StringIds.volume_control_check_button_mute
            AudioManager.RINGER_MODE_VIBRATE -> StringIds.volume_control_check_button_vibrate
            AudioManager.RINGER_MODE_NORMAL -> StringIds.volume_control_check_button_sound
            else -> StringIds.volume_control_check_button_mute
        }
    }

    fun getLabel(context: Context, param: String): String {
        // This stays 0 when parsing fails, so input like "abc" is logged and gets the
        // RINGER_MODE_SILENT label (0). "2" (RINGER_MODE_NORMAL) gets the sound label.
        var soundType = 0
        try {
            soundType = param.toInt()
        } catch (e: NumberFormatException) {
            RoutineLog.error(TAG, "getLabel: $e")
        }

        return context.getString(getLabelId(soundType))
    }
}
