/*
 * Process-wide slot for the head-up notification factory, which stays null until something assigns
 * it.
 */
package com.samsung.android.app.routines.domainmodel.support.preload.userinteraction

class HeadUpNotificationProvider {
    companion object {
        var factory: HeadUpNotificationFactory? = null
    }
}
