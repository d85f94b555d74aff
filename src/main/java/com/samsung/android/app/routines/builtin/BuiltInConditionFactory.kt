/*
 * Maps a condition tag to a newly built ConditionHandler. Only the Wi-Fi-on and message-received
 * tags are recognized; each call returns a fresh instance, and any other tag is logged as an error
 * and yields null, so callers must handle null.
 */
package com.samsung.android.app.routines.builtin

import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.PreloadConditionType
import com.samsung.android.app.routines.condition.wifi.WifiOnConditionHandler
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.MessageConditionHandler
import com.samsung.android.sdk.routines.v3.interfaces.ConditionHandler

/**
 * BuiltInConditionFactory is factory class that creates the condition handler for given tag which represents its condition type.
 */
internal object BuiltInConditionFactory {
    fun createCondition(tag: String): ConditionHandler? {
        return when (tag) {
            PreloadConditionType.WIFI_ON.tag -> WifiOnConditionHandler()
            PreloadConditionType.MESSAGE_RECEIVED.tag -> MessageConditionHandler()
            else -> {
                RoutineLog.e(TAG, "Not supported action tag($tag)")
                null
            }
        }
    }

    private const val TAG = "BuiltInActionFactory"
}
