/*
 * Routes a notice that a built-in condition's state changed either to the routine SDK handler or
 * to a provider URI change. The condition is looked up with this app's package name and the id as
 * its tag. An id with no stored condition is still sent to the provider. A record from another
 * package is logged and dropped. A record whose component type is "v3" goes to the SDK handler,
 * and every other record goes to the provider.
 */
package com.samsung.android.app.routines.preload

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import app.provider.ConditionProvider
import com.samsung.android.sdk.routines.v3.internal.RoutineSdkImpl

object PreloadConditionSupport {
    private const val TAG = "PreloadConditionSupport"

    private fun sendToPreloadProvider(context: Context, conditionId: String) {
        ConditionProvider.notifyUriChanged(context, "com.samsung.android.app.routines.p_preload.condition.provider", conditionId)
    }

    /**
     * Notifies that the state of a built-in condition has changed.
     */
    @JvmStatic
    fun notifyBuiltinConditionStateChanged(context: Context, conditionId: String) {
        val condition = DaoProvider.getConditionDao().getConditionByTag(context, context.packageName, conditionId)
        if (condition == null) {
            RoutineLog.info(TAG, "notifyBuiltinConditionStateChanged - Not supported condition($conditionId)")
            sendToPreloadProvider(context, conditionId)
            return
        }
        // Only records whose package matches this app count as built-in, so a mismatch is logged
        // and produces no notification.
        if (context.packageName != condition.packageName) {
            RoutineLog.error(TAG, "notifyBuiltinConditionStateChanged - Not builtin condition($conditionId)")
            return
        }
        if ("v3" == condition.componentType) {
            RoutineSdkImpl.getInstance().getSdkHandler().notifyConditionStateChangeByBuiltin(context, conditionId)
        } else {
            sendToPreloadProvider(context, conditionId)
        }
    }
}
