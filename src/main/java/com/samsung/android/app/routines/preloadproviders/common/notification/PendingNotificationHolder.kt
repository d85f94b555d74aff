/*
 * Single-slot holder: setData replaces the stored notification and takeNotification returns it and
 * clears the slot, so each value is taken once.
 */
package com.samsung.android.app.routines.preloadproviders.common.notification

object PendingNotificationHolder {
    private var data: NotificationData? = null

    fun takeNotification(): NotificationData? {
        val temp = data
        this.data = null
        return temp
    }

    fun setData(data: NotificationData?) {
        this.data = data
    }
}
