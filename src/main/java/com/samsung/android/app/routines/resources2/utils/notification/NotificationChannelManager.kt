package com.samsung.android.app.routines.resources2.utils.notification

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context

/**
 * A channel management to create/delete notification channels of Routines.
 */
object NotificationChannelManager {

    /**
     * Create notification channels of Routines
     */
    @JvmStatic
    fun createChannels(
        context: Context,
        overwrite: Boolean
    ) {
        // Groups are created before channels so that a channel naming a group can join it.
        NotificationCategory.values().forEach {
            createChannelGroup(context, it)
        }

        // Channels marked isNotUsed are skipped here; deleteUnusedChannels removes them instead.
        NotificationChannelType.values().filter { !it.isNotUsed }.forEach { channel ->
            createChannel(context, channel, overwrite)
        }
    }

    /**
     * Create a channel of Routines
     *
     * When [overwrite] is true, the channel is created even if it already exists.
     * When [overwrite] is false, a new channel with properties will be created only when it does not exist.
     */
    private fun createChannel(
        context: Context,
        channel: NotificationChannelType,
        overwrite: Boolean
    ) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Without overwrite, an existing channel with this id is left untouched and nothing is
        // rebuilt.
        if (!overwrite &&
            notificationManager.getNotificationChannel(channel.channelId) != null
        ) {
            return
        }
        val chan = NotificationChannel(
            channel.channelId,
            context.getString(channel.channelNameResourceId),
            channel.importance
        )
        chan.enableLights(channel.isLightOn)
        chan.enableVibration(channel.isVibrationOn)
        chan.setShowBadge(channel.isBadgeOn)
        // A channel without a category is created outside any group.
        channel.category?.run {
            chan.group = id
        }
        // Creating an id that already exists updates that channel rather than adding a second one.
        notificationManager.createNotificationChannel(chan)
    }

    private fun createChannelGroup(context: Context, category: NotificationCategory) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every createChannels call, whether or not the group already exists.
        manager.createNotificationChannelGroup(
            NotificationChannelGroup(category.id, context.getString(category.nameId))
        )
    }

    /**
     * Delete a channel of Routines
     */
    @JvmStatic
    fun deleteChannel(
        context: Context,
        channel: NotificationChannelType
    ) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.deleteNotificationChannel(channel.channelId)
    }

    /**
     * Delete unused Routines channels from current environment
     */
    @JvmStatic
    fun deleteUnusedChannels(context: Context) {
        // Deletes by channelId, so an entry must stay in this enum with isNotUsed set for its old
        // channel to be removed.
        NotificationChannelType.values().filter { it.isNotUsed }.forEach {
            deleteChannel(context, it)
        }
    }
}
