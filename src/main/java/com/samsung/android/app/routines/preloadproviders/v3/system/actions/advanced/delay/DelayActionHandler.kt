/*
 * Implements the routine delay action: it reads delay_time in seconds, schedules an alarm that
 * broadcasts the execute-next-actions intent to SepUnionReceiver, and reports the action as
 * SUSPENDED instead of finished. The reverse action cancels that alarm. registerAlarm and
 * unregisterAlarm build the same intent and use the same request code, the instance id found
 * through the action DAO, so the cancel matches the PendingIntent that was scheduled. Support,
 * validation, current values and the error dialog give fixed answers, while the label formats the
 * stored duration.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.actions.advanced.delay

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.sdk.routines.v3.data.ActionResult
import com.samsung.android.sdk.routines.v3.data.ErrorContents
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.data.SupportStatus
import com.samsung.android.sdk.routines.v3.data.ValidationResult
import com.samsung.android.sdk.routines.v3.interfaces.ActionCallback
import com.samsung.android.sdk.routines.v3.interfaces.ActionHandler
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback

class DelayActionHandler : ActionHandler {
    override fun getParameterLabel(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        callback: ResultCallback<String>
    ) {
        // A missing delay is formatted as 0, and fractions are dropped: 90.5 seconds is passed on
        // as 90.
        val delayTime = parameterValues.getFloat("delay_time", 0f)
        callback.onResult(DurationFormatter.formatDuration(delayTime.toInt()))
    }

    override fun getSupportStatus(context: Context, tag: String): SupportStatus = SupportStatus.SUPPORTED

    override fun onRequestErrorDialogContents(
        context: Context,
        tag: String,
        versionCode: Int,
        instanceId: Long
    ): ErrorContents {
        val errorBuilder = ErrorContents.Builder(
            context.getString(StringIds.action_invalid_message_general_error)
        )
        errorBuilder.setTitle(context.getString(StringIds.action_invalid_title))
        return errorBuilder.build()
    }

    override fun validateParameters(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        callback: ResultCallback<ValidationResult>
    ) {
        // Every parameter set is accepted here; a delay that is not positive is rejected only when
        // the action runs.
        callback.onResult(ValidationResult.ValidationResultVariant(ValidationResult.ValidationStatus.VALID))
    }

    override fun getCurrentParameterValues(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        callback: ResultCallback<ParameterValues>
    ) {
        // Returns an empty set whatever values are passed in.
        callback.onResult(ParameterValues.newInstance())
    }

    override fun onPerformAction(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        callback: ActionCallback
    ) {
        val delayTime = parameterValues.getFloat("delay_time", 0f)
        // A zero, negative or missing delay (default 0) fails with FAIL_INVALID_PARAMETER and
        // schedules nothing.
        if (delayTime <= 0f) {
            RoutineLog.error(
                "DelayActionHandler", "onPerformAction - invalid delay time: " +
                    "delayTime($delayTime), instanceId($instanceId)"
            )
            callback.onActionResult(
                ActionResult.ActionResultVariant(
                    ActionResult.ActionResultCode.FAIL_INVALID_PARAMETER,
                    parameterValues
                )
            )
            return
        }
        // The given instanceId is looked up through the action DAO and replaced by its instance's
        // id; that Int becomes the alarm's request code and the broadcast extra. A missing action
        // or instance fails in the same way as a bad delay.
        val actionInstanceId = DaoProvider.getActionDao().getActionById(context, instanceId)?.instance?.id
        if (actionInstanceId == null) {
            RoutineLog.error(
                "DelayActionHandler", "onPerformAction - invalid actionInstanceId: " +
                    "delayTime($delayTime), instanceId($instanceId)"
            )
            callback.onActionResult(
                ActionResult.ActionResultVariant(
                    ActionResult.ActionResultCode.FAIL_INVALID_PARAMETER,
                    parameterValues
                )
            )
            return
        }
        // Seconds become milliseconds, multiplied as a Long: a delay of 90 becomes 90000 ms.
        registerAlarm(context, tag, actionInstanceId, delayTime.toLong() * 1000)
        // SUSPENDED is reported right after scheduling; the execute-next-actions broadcast comes
        // later, from the alarm.
        callback.onActionResult(ActionResult.ActionResultVariant(ActionResult.ActionResultCode.SUSPENDED, parameterValues))
    }

    override fun onPerformReverseAction(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long
    ) {
        val actionInstanceId = DaoProvider.getActionDao().getActionById(
            context, instanceId
        )?.instance?.id
        // If the action can no longer be found, nothing is cancelled and only an error is logged.
        if (actionInstanceId == null) {
            RoutineLog.error(
                "DelayActionHandler", "onPerformReverseAction - invalid actionInstanceId: " +
                    "instanceId($instanceId)"
            )
            return
        }
        unregisterAlarm(context, tag, actionInstanceId)
    }

    private fun registerAlarm(
        context: Context,
        tag: String,
        actionInstanceId: Int,
        timeInMillis: Long
    ) {
        RoutineLog.info(
            "DelayActionHandler", "registerAlarm - instanceId($actionInstanceId), " +
                "timeInMillis($timeInMillis)"
        )
        // The request code and the intent from buildIntent must stay identical to those in
        // unregisterAlarm, since cancel finds a PendingIntent only by matching request code and
        // intent.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            actionInstanceId,
            buildIntent(context, tag, actionInstanceId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // setAlarmClock fires at an exact wall-clock time, here now plus the delay, and the same
        // PendingIntent serves as the alarm info's show intent. If the AlarmManager service is
        // missing, no alarm is set and no error is reported.
        context.getSystemService(AlarmManager::class.java)?.let {
            val alarmClockInfo =
                AlarmManager.AlarmClockInfo(System.currentTimeMillis() + timeInMillis, pendingIntent)
            it.setAlarmClock(alarmClockInfo, pendingIntent)
        }
    }

    private fun unregisterAlarm(context: Context, tag: String, actionInstanceId: Int) {
        RoutineLog.info("DelayActionHandler", "unregisterAlarm - actionInstanceId($actionInstanceId)")
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            actionInstanceId,
            buildIntent(context, tag, actionInstanceId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The PendingIntent built above matches the one from registerAlarm, so cancel removes any
        // alarm scheduled with it.
        context.getSystemService(AlarmManager::class.java)?.cancel(pendingIntent)
    }

    /**
     * Uses the same execute-next-actions action, and the same tag and action_instance_id extras,
     * as the confirmation notification's OK button.
     */
    private fun buildIntent(context: Context, tag: String, actionInstanceId: Int): Intent {
        return Intent().apply {
            setClass(context, SepUnionReceiver::class.java)
            action = "com.samsung.android.app.routines.preload.HOLDING_ACTION_EXECUTE_NEXT_ACTIONS"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("tag", tag)
            putExtra("action_instance_id", actionInstanceId)
        }
    }
}
