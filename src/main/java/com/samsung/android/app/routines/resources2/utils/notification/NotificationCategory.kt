/*
 * Defines notification channel groups, each pairing a group id with the string resource for its
 * visible name.
 */
package com.samsung.android.app.routines.resources2.utils.notification

import com.samsung.android.app.routines.resources2.StringRes

enum class NotificationCategory(
    val id: String,
    val nameId: Int
) {
    ActionRelatedNotification("action_related_notification", StringRes.routine_notification_channel_category_action_related)
}
