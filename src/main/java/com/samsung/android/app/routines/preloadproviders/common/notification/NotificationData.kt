/*
 * Describes one queued notification; count is the only mutable field, so NotificationQueue can
 * decrement it on each retrieval.
 */
package com.samsung.android.app.routines.preloadproviders.common.notification

data class NotificationData(
    val title: String,
    val text: String,
    val tickerText: String,
    val packageName: String,
    val rank: String,
    val flag: String,
    var count: Int,
    val channelId: String,
    val isGroupSummary: Boolean
)
