/*
 * Builds a HeadUpNotification subclass for an interaction type, passing through the id, tag and
 * stop callback.
 */
package com.samsung.android.app.routines.domainmodel.support.preload.userinteraction

import android.content.Context

interface HeadUpNotificationFactory {
    fun create(
            context: Context,
            type: UserInteractionType,
            notificationId: Int,
            tag: String,
            stopSelf: () -> Unit
    ): HeadUpNotification
}
