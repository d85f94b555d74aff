/*
 * Runs a start-only service that shows a heads-up pop-up for one user interaction and routes start
 * and stop requests to it. onStartCommand reads the intent's extras. A stop request dismisses the
 * current handler when its notification id matches, and otherwise cancels that notification
 * directly. A start request with a known interaction type gets a HeadUpNotification from the
 * provider's factory, passes the intent to it and shows it. The handler in actionHandler is the
 * only shared state: configuration changes rebuild its layout, and onDestroy hides and destroys
 * it.
 */
package com.samsung.android.app.routines.domainmodel.support.preload.userinteraction

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.ViewConfiguration
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.platform.SemApiWrapper

class UserInteractionService : Service() {
    companion object {
        private const val TAG = "UserInteractionService"
    }

    /**
     * Null until a start with a known type gets a handler from the factory. While it is set, later
     * starts hide it and retry instead of building a second one.
     */
    private var actionHandler: HeadUpNotification? = null

    /**
     * A missing extra counts as false.
     */
    private val Intent.isFromNotification: Boolean
        get() = getBooleanExtra("from_notification", false)

    // Restarts the service shortly with the same intent, no longer marked as coming from the notification
    private fun Intent.postponeStart() {
        // Runs on the main looper after 500 ms. putExtra changes this same intent, so the repeated
        // start no longer takes the from-notification branch.
        Handler(Looper.getMainLooper()).postDelayed({
            stopSelf()
            startService(putExtra("from_notification", false))
        }, 500)
    }

    /**
     * Binding is not supported; the service is driven only through onStartCommand.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        RoutineLog.info(TAG, "onConfigurationChanged")

        // Skips the rebuild when both the platform SDK level check and the display device type
        // check match. Otherwise any existing handler rebuilds its layout with the new resources.
        if (SemApiWrapper.getSemSdkInt() >= 2802 && SemApiWrapper.getDisplayDeviceType(newConfig) == 5) {
            return
        }

        actionHandler?.rebuildLayout(resources)
    }

    @SuppressLint("WrongConstant")
    override fun onCreate() {
        super.onCreate()
        RoutineLog.info(TAG, "onCreate")
    }

    override fun onDestroy() {
        RoutineLog.info(TAG, "onDestroy")
        // Hides the pop-up before destroying the handler.
        actionHandler?.run {
            hide()
            onDestroy()
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        RoutineLog.info(TAG, "onStartCommand: ${intent?.action}")
        // A null intent has no extras to act on, so the service stops.
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }

        // Is -1 when absent. It is matched against the handler's notification id or passed on for
        // cancelling.
        val actionInstanceId = intent.getIntExtra("action_instance_id", -1)
        val startUserInteractionService =
            intent.getBooleanExtra("start_user_interaction_service", false)
        RoutineLog.info(TAG, "onStartCommand: startUserInteractionService - $startUserInteractionService")
        // A true start flag skips the stop check, even if the stop flag is also set.
        if (!startUserInteractionService) {
            val stopUserInteractionService =
                intent.getBooleanExtra("stop_user_interaction_service", false)
            RoutineLog.info(TAG, "onStartCommand: stopUserInteractionService - $stopUserInteractionService")
            if (stopUserInteractionService) {
                val handler = actionHandler
                // Only a handler with a matching id is dismissed. For any other id, including -1,
                // the notification is cancelled and the current handler is kept.
                if (handler != null && actionInstanceId == handler.getNotificationId()) {
                    handler.dismiss(1, false, true)
                    return START_NOT_STICKY
                }
                HeadUpNotification.cancelNotification(applicationContext, actionInstanceId)

                return START_NOT_STICKY
            }
        }

        // Reached by starts and by intents with neither flag set.
        actionHandler?.let {
            it.hide()
            intent.postponeStart()
            return START_NOT_STICKY
        }

        val userInteractionType =
            intent.getStringExtra("user_interaction_type")

        userInteractionType?.let { type ->
            val interactionType = UserInteractionType.fromKey(type)
            if (interactionType != null) {
                // Falls back to an empty tag when the extra is absent.
                val tag = intent.getStringExtra("tag") ?: ""
                // The factory may be null, which leaves actionHandler null and ends in stopSelf
                // below. The trailing lambda stops the service when the handler invokes it.
                actionHandler =
                    HeadUpNotificationProvider.factory?.create(
                        applicationContext,
                        interactionType,
                        actionInstanceId,
                        tag
                    ) {
                        stopSelf()
                    }

                actionHandler?.apply {
                    // Takes the fling threshold from this context's scaled view configuration.
                    val conf = ViewConfiguration.get(this@UserInteractionService)
                    setMinFlingVelocity(conf.scaledMinimumFlingVelocity)
                }

                // The handler already exists at this point. A start from the notification still
                // returns before the intent is read and the pop-up is shown.
                if (intent.isFromNotification) {
                    RoutineLog.info(TAG, "startService from notification, hence postpone a event")
                    intent.postponeStart()
                    return START_NOT_STICKY
                }

                val handler = actionHandler
                if (handler != null) {
                    handler.handleIntent(intent)
                    // stopSelf is requested, but the notification and the pop-up are still shown, and
                    // START_STICKY is still returned.
                    if (handler.isInteractive().not()) {
                        stopSelf()
                    }

                    handler.updateContent()

                    // Closes system dialogs, such as the notification shade, before the pop-up
                    // appears.
                    sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))

                    handler.showHeadUpNotification(this)
                    return START_STICKY
                }

                stopSelf()
                return START_NOT_STICKY
            }

            // fromKey returned null for this key.
            RoutineLog.warn(TAG, "onStartCommand: wrong type : $userInteractionType")
            stopSelf()
            return START_NOT_STICKY
        } ?: run {
            RoutineLog.warn(TAG, "onStartCommand: notification type not found")
            stopSelf()
            return START_NOT_STICKY
        }
    }
}
