/*
 * Maps the system font scale setting onto eight fixed size steps. When the setting cannot be read,
 * it falls back to MEDIUM and logs the failure.
 */
package com.samsung.android.app.routines.device.screen

import android.content.Context
import android.provider.Settings
import com.samsung.android.app.routines.baseutils.log.RoutineLog

object FontUtils {

    private const val TAG: String = "SecFontUtils"

    enum class FontSize(
        val level: Int,
        val scale: Float
    ) {
        TINY(1, 0.8f),
        EXTRA_SMALL(2, 0.9f),
        SMALL(3, 1.0f),
        MEDIUM(4, 1.1f),
        LARGE(5, 1.3f),
        EXTRA_LARGE(6, 1.5f),
        HUGE(7, 1.7f),
        EXTRA_HUGE(8, 2.0f);

        companion object {
            fun fromScale(scale: Float): FontSize {
                if (scale <= TINY.scale) {
                    return TINY
                } else if (scale >= EXTRA_HUGE.scale) {
                    return EXTRA_HUGE
                }
                // Picks the first step whose scale is at least the value, so values round up: 1.2
                // lies between MEDIUM (1.1) and LARGE (1.3) and yields LARGE. The MEDIUM fallback
                // applies only when no step matches, such as for NaN.
                return values().find { scale <= it.scale } ?: MEDIUM
            }
        }
    }

    @JvmStatic
    fun getFontSize(context: Context): FontSize = try {
        Settings.System.getFloat(context.contentResolver, Settings.System.FONT_SCALE)
            .let { FontSize.fromScale(it) }
    } catch (ex: Exception) {
        RoutineLog.error(TAG, "getFontSize: failed. ${ex.message}")
        FontSize.MEDIUM
    }
}
