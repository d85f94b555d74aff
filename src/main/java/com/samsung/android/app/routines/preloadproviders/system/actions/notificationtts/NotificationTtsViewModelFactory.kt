/*
 * Gives ViewModelProvider a NotificationTtsAppLoader built with the excluded packages, ignoring
 * the requested class and returning it through an unchecked cast.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.notificationtts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NotificationTtsViewModelFactory(
    private val notSupportedApps: List<String>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NotificationTtsAppLoader(notSupportedApps) as T
    }
}
