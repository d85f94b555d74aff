/*
 * Lists the app's notification channels with the settings NotificationChannelManager copies into
 * each NotificationChannel. Entries marked isNotUsed are skipped at creation and deleted by
 * deleteUnusedChannels. Entries with a category are put into that category's channel group.
 */
package com.samsung.android.app.routines.resources2.utils.notification

import android.app.NotificationManager
import com.samsung.android.app.routines.resources2.StringRes

/**
 * channelId is the key for existence checks and deletion, so when overwrite is false an existing
 * channel with this id is left unchanged. category is a var that createChannel reads at call time,
 * so assigning it before createChannels changes the group the channel joins.
 */
enum class NotificationChannelType(
    val channelId: String,
    val channelNameResourceId: Int,
    val importance: Int,
    val isLightOn: Boolean,
    val isVibrationOn: Boolean,
    val isBadgeOn: Boolean,
    val idOffset: Int,
    val groupKey: String,
    var category: NotificationCategory? = null,
    val isNotUsed: Boolean = false
) {
    /**
     * Minimum importance with no lights, vibration or badge. It has no category, so it is created
     * outside any channel group.
     */
    RunningRoutine(
        channelId = "routine_channel_id",
        channelNameResourceId = StringRes.routine_notification_channel_running,
        importance = NotificationManager.IMPORTANCE_MIN,
        isLightOn = false,
        isVibrationOn = false,
        isBadgeOn = false,
        idOffset = 100,
        groupKey = "group_key_routine"
    ),
    Information(
        channelId = "routine_channel_info_noti",
        channelNameResourceId = StringRes.routine_notification_channel_general_noti,
        importance = NotificationManager.IMPORTANCE_DEFAULT,
        isLightOn = false,
        isVibrationOn = false,
        isBadgeOn = false,
        idOffset = 200,
        groupKey = "group_key_routine"
    ),
    /**
     * High importance with vibration, and its own group key, unlike the entries around it.
     */
    Error(
        channelId = "routine_channel_info_error",
        channelNameResourceId = StringRes.routine_notification_channel_routines_stopped,
        importance = NotificationManager.IMPORTANCE_HIGH,
        isLightOn = false,
        isVibrationOn = true,
        isBadgeOn = false,
        idOffset = 300,
        groupKey = "group_key_routine_error"
    ),
    /**
     * Marked isNotUsed, so createChannels never creates it and deleteUnusedChannels removes it by
     * id. The channel manager therefore never reads its name resource.
     */
    Recommend(
        channelId = "routine_channel_id_recommend",
        channelNameResourceId = StringRes.not_assigned,
        importance = NotificationManager.IMPORTANCE_HIGH,
        isLightOn = false,
        isVibrationOn = true,
        isBadgeOn = true,
        idOffset = 400,
        groupKey = "group_key_routine",
        isNotUsed = true
    ),
    /**
     * The first entry with a category: its channel joins the ActionRelatedNotification group,
     * which createChannels creates before any channel.
     */
    DeclinedCallCountNotification(
        channelId = "routine_channel_id_declined_calls",
        channelNameResourceId = StringRes.routine_notification_channel_declined_calls,
        importance = NotificationManager.IMPORTANCE_LOW,
        isLightOn = false,
        isVibrationOn = false,
        isBadgeOn = false,
        idOffset = 500,
        groupKey = "group_key_routine",
        category = NotificationCategory.ActionRelatedNotification
    ),
    /**
     * Shares the ActionRelatedNotification group with the entries around it, but uses high
     * importance with vibration.
     */
    CustomizedNotificationAction(
        channelId = "routine_channel_id_customized",
        channelNameResourceId = StringRes.routine_notification_channel_custom_notifications,
        importance = NotificationManager.IMPORTANCE_HIGH,
        isLightOn = false,
        isVibrationOn = true,
        isBadgeOn = false,
        idOffset = 1000,
        groupKey = "group_key_customized_notification",
        category = NotificationCategory.ActionRelatedNotification
    ),
    UserInteractionAction(
        channelId = "routine_channel_id_action_notifications",
        channelNameResourceId = StringRes.routine_notification_channel_advanced_options,
        importance = NotificationManager.IMPORTANCE_DEFAULT,
        isLightOn = false,
        isVibrationOn = true,
        isBadgeOn = false,
        idOffset = 2000,
        groupKey = "group_key_advanced_options",
        category = NotificationCategory.ActionRelatedNotification
    )
}
