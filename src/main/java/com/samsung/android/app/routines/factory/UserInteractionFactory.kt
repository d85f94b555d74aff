/*
 * Builds the head-up notification object for a user interaction request by picking a concrete
 * class from the UserInteractionType. Both branches receive the same context, request id, tag and
 * caller-supplied stopSelf function, so either notification type gets identical inputs. A new
 * instance is created on every call.
 */
package com.samsung.android.app.routines.factory

import android.content.Context
import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.HeadUpNotification
import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.HeadUpNotificationFactory
import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.UserInteractionType
import com.samsung.android.app.routines.action.showactionlist.ShowActionListPopup
import com.samsung.android.app.routines.preloadproviders.v3.system.actions.advanced.confirmation.ConfirmationNotification

/**
 * UserInteractionFactory
 *
 * Factory class that creates the HeadUpNotification object for a given UserInteractionType.
 */
class UserInteractionFactory : HeadUpNotificationFactory {

    override fun create(
        context: Context,
        userInteractionType: UserInteractionType,
        requestId: Int,
        tag: String,
        stopSelf: () -> Unit,
    ): HeadUpNotification {
        // This when has no else branch, so as an expression it compiles only while it covers every
        // UserInteractionType value. Adding a new value requires adding a branch here.
        return when (userInteractionType) {
            UserInteractionType.CONFIRMATION -> {
                ConfirmationNotification(
                    context,
                    requestId,
                    tag,
                    stopSelf
                )
            }
            UserInteractionType.SHOW_ACTION_LIST -> {
                ShowActionListPopup(
                    context,
                    requestId,
                    tag,
                    stopSelf
                )
            }
        }
    }
}
