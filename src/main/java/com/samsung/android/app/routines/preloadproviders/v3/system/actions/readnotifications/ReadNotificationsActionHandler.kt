/*
 * Reads incoming notifications aloud for a routine action, and has two paths chosen by the
 * app_selection_restricted parameter. When that parameter is 1.0, each onPerformAction call is an
 * event: it takes one pending notification from PendingNotificationHolder and passes its text to
 * TtsReader if NotificationTtsHelper allows it. Otherwise the call starts an action period: it
 * checks notification listener access, stores the instance's selected apps and silent flag in
 * ReadNotificationParameterHolder, and starts NotificationManagerService. onPerformReverseAction
 * removes that same entry again. Labels are built from the launcher names of the selected
 * components.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.actions.readnotifications

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.samsung.android.sdk.routines.v3.data.ActionResult
import com.samsung.android.sdk.routines.v3.data.ErrorContents
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.data.SupportStatus
import com.samsung.android.sdk.routines.v3.data.ValidationResult
import com.samsung.android.sdk.routines.v3.interfaces.ActionCallback
import com.samsung.android.sdk.routines.v3.interfaces.ActionHandler
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.common.R
import com.samsung.android.app.routines.notification.tts.NotificationTtsHelper
import com.samsung.android.app.routines.notification.tts.TtsReader
import com.samsung.android.app.routines.domainmodel.permission.specialaccess.SpecialPermissionChecker
import com.samsung.android.app.routines.preloadproviders.common.notification.NotificationManagerService
import com.samsung.android.app.routines.preloadproviders.common.notification.PendingNotificationHolder

/**
 * Action to read incoming notifications through TTS
 * */
class ReadNotificationsActionHandler : ActionHandler {

    /**
     * Registers this instance for reading. With an empty app selection nothing is stored, reading
     * is not stopped and the service is not started. Apps are joined with ";", so ["a/.A", "b/.B"]
     * becomes "a/.A;b/.B", and deactivate must build the identical string for the holder to match
     * the entry.
     */
    private fun activate(
        context: Context,
        instanceId: Long,
        apps: Array<String>,
        doNotReadSilentNotification: Boolean
    ) {
        if (apps.isNotEmpty()) {
            RoutineLog.debug("ReadNotificationsActionHandler", "activateAction")

            // add the applications to read for this action to the parameter holder
            ReadNotificationParameterHolder.getInstance(context).addParameter(
                instanceId,
                apps.joinToString(";"),
                doNotReadSilentNotification
            )

            // Any reading in progress is stopped, and then the service is started after the holder
            // already holds the new entry.
            NotificationTtsHelper.getInstance(context).stopReading()

            NotificationManagerService.startService(context)
        }
    }

    /**
     * Unlike activate, this runs even for an empty selection. It passes the same joined string and
     * flag so that it names the entry that activate added.
     */
    private fun deactivate(
        context: Context,
        instanceId: Long,
        apps: Array<String>,
        doNotReadSilentNotification: Boolean
    ) {
        RoutineLog.debug("ReadNotificationsActionHandler", "deactivateAction")

        // remove parameters from parameter holder
        ReadNotificationParameterHolder.getInstance(context).removeParameter(
            instanceId,
            apps.joinToString(";"),
            doNotReadSilentNotification
        )

        // stop reading of current notification
        NotificationTtsHelper.getInstance(context).stopReading()

        // The service is started here too, not stopped, after the entry has been removed.
        NotificationManagerService.startService(context)
    }

    /**
     * Turns flattened component names into a label. Each name is resolved with a launcher-category
     * query; a name with no match counts as uninstalled, and a match contributes the label of its
     * first result.
     */
    @SuppressLint("StringFormatInvalid")
    private fun buildAppNamesLabel(context: Context, apps: List<String>) : String {
        val appCount = apps.size
        // An empty selection and a selection with no installed app both give the not_assigned
        // text.
        if (appCount == 0) {
            return context.getString(R.string.not_assigned)
        }

        var uninstalledAppCount = 0
        val appNames = ArrayList<String>()
        val packageManager = context.packageManager
        for (flattenComponentName in apps) {
            val resolveIntent = Intent()
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            resolveIntent.component = ComponentName.unflattenFromString(flattenComponentName)
            val ri = packageManager.queryIntentActivities(resolveIntent, 0)

            if (ri.size > 0) {
                // App is installed, try to retrieve app name.
                appNames.add(ri[0].activityInfo.loadLabel(packageManager).toString())
            } else {
                // App is uninstalled.
                uninstalledAppCount++
            }
        }

        // This equals appNames.size, because each entry in apps either adds a name or increments
        // the uninstalled count.
        val installedAppCount = appCount - uninstalledAppCount
        // Make label using application names and the app count.
        return when (installedAppCount) {
            0 -> {
                return context.getString(R.string.not_assigned)
            }
            1 -> {
                appNames[0]
            }
            // Exactly two installed apps use a string that takes both names.
            2 -> {
                context.getString(R.string.launch_app_enabled_label_two_apps, appNames[0], appNames[1])
            }
            else -> {
                // Three or more installed apps show the first two names plus a count of the rest.
                // For example, 5 components with 1 uninstalled give installedAppCount 4 and
                // leftedCount 2, and that 2 both chooses the plural form and fills the count
                // argument.
                val leftedCount = installedAppCount - 2
                context.resources.getQuantityString(R.plurals.plurals_routine_notification_tts_text, leftedCount, appNames[0], appNames[1], leftedCount)
            }
        }
    }

    /**
     * Checks whether the notification listener special access is granted, and logs an error when
     * it is not, so a failed period start leaves a trace.
     */
    private fun isListenerPermissionGranted(context: Context) :Boolean {
        val specialPermissionChecker = SpecialPermissionChecker(context, android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)
        val hasPermission = specialPermissionChecker.isAllPermissionsAllowed()

        if (!hasPermission) {
            RoutineLog.error("ReadNotificationsActionHandler", "isNotificationListenerPermissionAllowed: false")
        }

        return hasPermission
    }

    /**
     * Handles one event call. It returns without reading when the holder yields no notification.
     * It reads only when NotificationTtsHelper.canRead accepts the notification under the silent
     * setting from this call's parameters.
     */
    private fun readLatestNotification(context: Context, parameterValues: ParameterValues) {
        // get the recent posted notification from pending notification holder
        val notification = PendingNotificationHolder.takeNotification()
        if (notification == null) {
            return
        }

        // Defaults to false, so silent notifications are read unless the parameter is set.
        val doNotReadSilentNotification =
            parameterValues.getBoolean("do_not_read_silent_notifications", false)

        RoutineLog.debug(
            "ReadNotificationsActionHandler",
            "doNotReadSilentNotification: $doNotReadSilentNotification, rank: ${notification.rank}"
        )

        // check whether the notification may be read
        val canRead = NotificationTtsHelper.canRead(
            notification,
            doNotReadSilentNotification
        )

        // read the notification if canRead is true
        if (canRead) {
            // The spoken text comes from NotificationTtsHelper, and TtsReader receives it.
            TtsReader.getInstance(context).requestReadText(
                NotificationTtsHelper.getInstance(context).getReadText(
                    notification
                )
            )
        }
    }

    /**
     * Reads the two stored parameters once and sends them to activate when isReverse is false or
     * to deactivate when it is true, so both receive the same values.
     */
    private fun applyAction(
        context: Context,
        instanceId: Long,
        parameterValues: ParameterValues,
        isReverse: Boolean
    ) {
        val doNotReadSilentNotification =
            parameterValues.getBoolean("do_not_read_silent_notifications", false)
        val apps = parameterValues.getStringArray("selected_applications")

        if (isReverse) {
            // Deactivates the action
            deactivate(context, instanceId, apps, doNotReadSilentNotification)
        } else {
            // Activates the action and applies the parameters to it
            activate(context, instanceId, apps, doNotReadSilentNotification)
        }
    }

    /**
     * Only an exact 1.0 counts as restricted. A missing value falls back to -1.0, and that value,
     * like 0.0 or any other number, selects the action-period path.
     */
    private fun isAppSelectionRestricted(parameterValues: ParameterValues): Boolean {
        val value = parameterValues.getFloat("app_selection_restricted", -1.0f)
        return value == 1.0f
    }

    override fun getParameterLabel(
        context: Context,
        tag: String, parameterValues: ParameterValues, instanceId: Long,
        callback: ResultCallback<String>
    ) {
        // The event case shows a fixed text. The period case lists the selected apps.
        if(isAppSelectionRestricted(parameterValues)) {
            // app selection received as parameter values from event, update event label
            callback.onResult(
                context.getString(
                    R.string.routine_read_notifications_label_for_event_condition
                ))
        } else {
            // app selection received as parameter values from action, update action label
            val apps = parameterValues.getStringArray("selected_applications")
            callback.onResult(buildAppNamesLabel(context, apps.toList()))
        }
    }

    /**
     * Reports SUPPORTED for every tag, with no device check.
     */
    override fun getSupportStatus(context: Context, tag: String): SupportStatus {
        return SupportStatus.SUPPORTED
    }

    override fun onRequestErrorDialogContents(
        context: Context,
        tag: String,
        errorCode: Int,
        instanceId: Long
    ): ErrorContents {
        // The dialog content is the same general error for every errorCode and instance.
        val errorContents =
            ErrorContents.Builder(context.getString(R.string.action_invalid_message_general_error))
        errorContents.setTitle(context.getString(R.string.action_invalid_title))
        return errorContents.build()
    }

    override fun validateParameters(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        callback: ResultCallback<ValidationResult>
    ) {
        // Every parameter set is accepted as VALID.
        callback.onResult(ValidationResult.ValidationResultVariant(ValidationResult.ValidationStatus.VALID))
    }

    override fun getCurrentParameterValues(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        callback: ResultCallback<ParameterValues>
    ) {
        // Always returns an empty ParameterValues, whatever the input.
        callback.onResult(ParameterValues.newInstance())
    }

    override fun onPerformAction(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        actionInstanceUuid: Long,
        callback: ActionCallback
    ) {
        RoutineLog.debug("ReadNotificationsActionHandler", "onPerformAction: $tag , actionInstance uuid: $actionInstanceUuid")

        // Event path: the result is SUCCESS even when no notification was pending or reading was
        // refused.
        if (isAppSelectionRestricted(parameterValues)) {
            // Event occurred
            RoutineLog.debug("ReadNotificationsActionHandler", "onPerformAction: event triggered.")
            readLatestNotification(context, parameterValues)
            callback.onActionResult(ActionResult.ActionResultVariant(ActionResult.ActionResultCode.SUCCESS, parameterValues))
        } else {
            // Action period started
            RoutineLog.debug("ReadNotificationsActionHandler", "onPerformAction: period triggered.")

            // Check the Notification listener special permission
            if (!isListenerPermissionGranted(context)) {
                // Without listener access the call ends with FAIL_NOT_SUPPORTED before anything is
                // stored or started.
                callback.onActionResult(ActionResult.ActionResultVariant(ActionResult.ActionResultCode.FAIL_NOT_SUPPORTED))
                return
            }

            // update parameters and await for notifications
            applyAction(context, actionInstanceUuid, parameterValues, false)
            // Returns the received parameter values unchanged along with SUCCESS.
            callback.onActionResult(ActionResult.ActionResultVariant(ActionResult.ActionResultCode.SUCCESS, parameterValues))
        }
    }

    override fun onPerformReverseAction(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        actionInstanceUuid: Long
    ) {
        RoutineLog.debug("ReadNotificationsActionHandler", "onPerformReverseAction: $tag")
        // The reverse path does not check the permission; it always removes this instance's entry
        // through deactivate.
        applyAction(context, actionInstanceUuid, parameterValues, true)
    }
}
