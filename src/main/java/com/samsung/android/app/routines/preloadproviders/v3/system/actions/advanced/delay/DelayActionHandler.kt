package com.samsung.android.app.routines.preloadproviders.v3.system.actions.advanced.delay

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import c.e.a.f.e.a.b.b_2
import c.e.a.f.e.a.b.f_2
import c.e.a.f.e.a.b.g_2
import c.e.a.f.e.a.b.i
import c.e.a.f.e.a.c.a
import c.e.a.f.e.a.c.c_2
import c.e.a.f.e.a.c.d_2
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver
import com.samsung.android.app.routines.resources3.StringIds

/**
 * Delay action. It suspends the routine and sets an alarm for delay_time seconds later.
 */
class DelayActionHandler : d_2 {
    override fun a(
        context: Context,
        tag: String,
        parameterValues: g_2,
        instanceId: Long,
        callback: c_2<String>
    ) {
        val delayTime = parameterValues.d("delay_time", 0f)
        // Fractional seconds are dropped, and a missing delay_time gives 0.
        callback.a(DurationFormatter.formatDuration(delayTime.toInt()))
    }

    override fun b(context: Context, tag: String): i = i.SUPPORTED

    override fun c(
        context: Context,
        tag: String,
        versionCode: Int,
        instanceId: Long
    ): f_2 {
        val errorBuilder = f_2.b_2(
            context.getString(StringIds.action_invalid_message_general_error)
        )
        errorBuilder.b(context.getString(StringIds.action_invalid_title))
        return errorBuilder.a()
    }

    override fun e(
        context: Context,
        tag: String,
        parameterValues: g_2,
        instanceId: Long,
        callback: c_2<c.e.a.f.e.a.b.c_2>
    ) {
        // Reported valid whatever the parameters hold. A bad delay is only caught when the action
        // runs.
        callback.a(c.e.a.f.e.a.b.c_2.b_2(c.e.a.f.e.a.b.c_2.c_3.VALID))
    }

    override fun f(
        context: Context,
        tag: String,
        parameterValues: g_2,
        instanceId: Long,
        callback: c_2<g_2>
    ) {
        callback.a(g_2.h())
    }

    override fun g(
        context: Context,
        tag: String,
        parameterValues: g_2,
        instanceId: Long,
        callback: a
    ) {
        val delayTime = parameterValues.d("delay_time", 0f)
        // A missing delay_time reads as 0 and also fails here.
        if (delayTime <= 0f) {
            RoutineLog.error(
                "DelayActionHandler", "onPerformAction - invalid delay time: " +
                    "delayTime($delayTime), instanceId($instanceId)"
            )
            callback.a(
                b_2.b_3(
                    b_2.d_2.FAIL_INVALID_PARAMETER,
                    parameterValues
                )
            )
            return
        }
        // The alarm request code needs the Int id of the stored action instance. The Long
        // instanceId is only used to look it up.
        val actionInstanceId = DaoProvider.getActionDao().getAction(context, instanceId)?.instance?.id
        if (actionInstanceId == null) {
            RoutineLog.error(
                "DelayActionHandler", "onPerformAction - invalid actionInstanceId: " +
                    "delayTime($delayTime), instanceId($instanceId)"
            )
            callback.a(
                b_2.b_3(
                    b_2.d_2.FAIL_INVALID_PARAMETER,
                    parameterValues
                )
            )
            return
        }
        // Converts seconds to milliseconds, e.g. 90f -> 90000. Fractions are truncated, so 1.5f
        // waits 1000 ms.
        registerAlarm(context, tag, actionInstanceId, delayTime.toLong() * 1000)
        // Suspended, not finished. The alarm later broadcasts the execute-next-actions action.
        callback.a(b_2.b_3(b_2.d_2.SUSPENDED, parameterValues))
    }

    override fun h(
        context: Context,
        tag: String,
        parameterValues: g_2,
        instanceId: Long
    ) {
        val actionInstanceId = DaoProvider.getActionDao().getAction(
            context, instanceId
        )?.instance?.id
        if (actionInstanceId == null) {
            RoutineLog.error(
                "DelayActionHandler", "onPerformReverseAction - invalid actionInstanceId: " +
                    "instanceId($instanceId)"
            )
            return
        }
        // Reversing cancels any pending alarm for this instance.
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
        // The request code plus the intent from buildIntent identify the alarm, so registering
        // again for the same instance replaces the earlier one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            actionInstanceId,
            buildIntent(context, tag, actionInstanceId),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        context.getSystemService(AlarmManager::class.java)?.let {
            val alarmClockInfo =
                AlarmManager.AlarmClockInfo(System.currentTimeMillis() + timeInMillis, pendingIntent)
            // setAlarmClock fires at an exact wall-clock time even in idle mode. The same
            // PendingIntent also serves as the alarm's show intent.
            it.setAlarmClock(alarmClockInfo, pendingIntent)
        }
    }

    private fun unregisterAlarm(context: Context, tag: String, actionInstanceId: Int) {
        RoutineLog.info("DelayActionHandler", "unregisterAlarm - actionInstanceId($actionInstanceId)")
        // Must match registerAlarm's request code and intent (extras aside), or the cancel finds
        // nothing.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            actionInstanceId,
            buildIntent(context, tag, actionInstanceId),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        context.getSystemService(AlarmManager::class.java)?.cancel(pendingIntent)
    }

    private fun buildIntent(context: Context, tag: String, actionInstanceId: Int): Intent {
        return Intent().apply {
            setClass(context, SepUnionReceiver::class.java)
            // This is the same action the confirmation OK button sends, so an expired delay
            // continues the routine just as a confirmation does.
            action = "com.samsung.android.app.routines.preload.HOLDING_ACTION_EXECUTE_NEXT_ACTIONS"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("tag", tag)
            putExtra("action_instance_id", actionInstanceId)
        }
    }
}
