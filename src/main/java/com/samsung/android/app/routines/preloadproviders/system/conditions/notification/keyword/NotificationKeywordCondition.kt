/*
 * Decides whether the latest queued notification matches a stored keyword condition. isSatisfied
 * rejects an empty param, a missing notification, a notification with no package, and one with
 * neither title nor text. It also rejects this app's own notifications unless they are on the
 * customized-action channel. matchesNotification then requires an app entry that starts with the
 * notification's package and a keyword found in the title or text. A match is saved to
 * PendingNotificationHolder, and both onEnabled and onDisabled start NotificationManagerService.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword

import android.content.Context
import android.os.Bundle
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources.state.DebugFlags
import com.samsung.android.app.routines.resources2.utils.notification.NotificationChannelType
import com.samsung.android.app.routines.preloadproviders.common.notification.NotificationData
import com.samsung.android.app.routines.preloadproviders.common.notification.NotificationManagerService
import com.samsung.android.app.routines.preloadproviders.common.notification.NotificationQueue
import com.samsung.android.app.routines.preloadproviders.common.notification.PendingNotificationHolder
import com.samsung.android.app.routines.action.BaseTrigger

class NotificationKeywordCondition : BaseTrigger() {

    companion object {
        private val DEBUG = DebugFlags.DEBUG
        private const val TAG = "SepPreloadNotificationIncludingKeywordCondition"
    }

    private fun isRoutineNotification(context: Context, notification: NotificationData): Boolean {
        // Notifications from other packages are never treated as routine notifications.
        if (notification.packageName != context.packageName) {
            return false
        }
        // The app's own notifications on the CustomizedNotificationAction channel return false
        // here, so they can still match a condition.
        return (notification.channelId != NotificationChannelType.CustomizedNotificationAction.channelId)
    }

    private fun matchesNotification(param: String, notification: NotificationData): Boolean {
        val parseResult = parseParam(param)
        val appParams = parseResult.first
        val keywords = parseResult.second
        // startsWith means an app entry with extra text after the package name still matches that
        // package.
        if (appParams.none { it.startsWith(notification.packageName) }) {
            RoutineLog.appInfo(TAG, "isSatisfied: (package not matched: false)")
            return false
        }

        // contains is case-sensitive, unlike the case-insensitive duplicate check used when
        // keywords are entered.
        val keywordMatched = keywords.any { notification.title.contains(it) || notification.text.contains(it) }
        if (!keywordMatched) {
            RoutineLog.appInfo(TAG, "isSatisfied: (keyword not matched: false)")
            return false
        }

        RoutineLog.appInfo(TAG, "isSatisfied: (matched_all_condition: true)")
        return true
    }


    /**
     * The param is "keywords%apps", both separated by ";", and parts[1] requires the "%". An empty
     * keyword part splits into one empty string, which every title contains, so only the package
     * decides.
     */
    private fun parseParam(param: String): Pair<List<String>, List<String>> {
        val parts = param.split("%")
        // The pair holds apps first and keywords second, the reverse of their order in the string.
        return Pair(parts[1].split(";"), parts[0].split(";").distinct())
    }


    override fun isSatisfied(context: Context, tag: String, param: String, isNegative: Boolean): Boolean {
        /* DEBUG MODE */
        if (DEBUG) {
            // The full param is logged only when DEBUG is set.
            RoutineLog.appInfo(TAG, "isSatisfied: $tag $param")
        } else {
            RoutineLog.appInfo(TAG, "isSatisfied: $tag")
        }

        if (param.isEmpty()) {
            RoutineLog.appInfo(TAG, "isSatisfied: param is null or empty")
            return false
        }

        val notification = NotificationQueue.get(context).retrieveNotification()
        if (notification == null || notification.packageName.isEmpty() ||
            (notification.title.isEmpty() && notification.text.isEmpty())) {
            RoutineLog.appInfo(TAG, "isSatisfied: invalid notification")
            return false
        }

        if (isRoutineNotification(context, notification)) {
            RoutineLog.appInfo(TAG, "isSatisfied: deny routine notification")
            return false
        }

        val isSatisfied = matchesNotification(param, notification)
        // The notification is kept only on a match, so a failed check leaves the held data
        // unchanged.
        if (isSatisfied) PendingNotificationHolder.setData(notification)
        return isSatisfied
    }


    override fun onDisabled(context: Context, tag: String, param: String, data: Bundle) {
        if (DEBUG) {
            RoutineLog.debug(TAG, "onDisabled: $tag $param")
        } else {
            RoutineLog.appInfo(TAG, "onDisabled: $tag")
        }
        NotificationManagerService.startService(context)
    }


    override fun onEnabled(context: Context, tag: String, param: String, data: Bundle) {
        if (DEBUG) {
            RoutineLog.debug(TAG, "onEnabled: $tag $param")
        } else {
            RoutineLog.appInfo(TAG, "onEnabled: $tag")
        }
        NotificationManagerService.startService(context)
    }
}
