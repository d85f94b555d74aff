/*
 * Receives two broadcasts aimed at this receiver: a one-shot alarm action and a time-changed
 * action. The companion schedules the alarm through AlarmManager. It also asks EventDelegation to
 * send the time-changed intent when the system clock or time zone changes. onReceive notifies both
 * the "time" and "specific_time" builtin conditions for either action. It then calls
 * TimeConditionHelper.updateAlarm for every broadcast, and that call chooses the next alarm. Each
 * set/cancel and register/unregister pair builds the same intent with request code 0, so both ends
 * get the same PendingIntent.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.debugmode.DebugFeature
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider
import com.samsung.android.app.routines.preload.PreloadConditionSupport
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.platform.EventDelegation

class TimeConditionBroadcastReceiver : BroadcastReceiver() {

    companion object TimeAlarms {

        /**
         * Both tags share one alarm, so a single firing re-evaluates both kinds of condition.
         */
        private fun notifyTimeConditions(context: Context) {
            notifyConditionChanged(context, "time")
            notifyConditionChanged(context, "specific_time")
        }

        private fun notifyConditionChanged(context: Context, triggerTag: String) {
            RoutineLog.info("TimeConditionBroadcastReceiver", "notifyConditionStateChanged: tag=$triggerTag")

            PreloadConditionSupport.notifyBuiltinConditionStateChanged(context, triggerTag)
        }

        fun cancelOnTimeEvent(context: Context) {
            RoutineLog.info("TimeConditionBroadcastReceiver", "cancelOnTimeEvent")

            // The action and target class match the intent in setOnTimeEvent, and intent matching
            // ignores the flags field, so cancel finds the scheduled alarm.
            val intent = Intent(context, TimeConditionBroadcastReceiver::class.java)
                .apply {
                    action = "com.samsung.android.app.routines.preload.ALARM_ON_TIME"
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            val pendingIntent =
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            alarmManager.cancel(pendingIntent)
        }

        fun registerTimeChangedEvent(context: Context) {
            RoutineLog.info("TimeConditionBroadcastReceiver", "registerTimeChangedEvent")

            // onReceive checks this app-specific action, not the system one; the filter below
            // decides when EventDelegation sends it.
            val intent = Intent("com.samsung.android.app.routines.ACTION_TIME_CHANGED")
                .apply {
                    setClass(context, TimeConditionBroadcastReceiver::class.java)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            val pendingIntent =
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            val eventFilter = IntentFilter().apply {
                addAction(Intent.ACTION_TIME_CHANGED)
                addAction(Intent.ACTION_TIMEZONE_CHANGED)
            }

            EventDelegation.addIntentFilterListener(context, eventFilter, pendingIntent)
        }

        fun setOnTimeEvent(context: Context, millis: Long) {
            RoutineLog.info("TimeConditionBroadcastReceiver", "setOnTimeEvent: at ${formatDateTime(millis)}")
            val intent = Intent().apply {
                action = "com.samsung.android.app.routines.preload.ALARM_ON_TIME"
                setClass(context, TimeConditionBroadcastReceiver::class.java)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK

            }
            val pendingIntent =
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Cancelling first leaves at most one pending alarm, since every call reuses the same
            // PendingIntent.
            alarmManager.cancel(pendingIntent)

            // setAlarmClock is used unless debug mode and its time-condition feature are both on
            // and the preference names another method.
            var alarmType = "setAlarmClock"
            val supportDebugMode = DebugModeProvider.getController().isDebugModeEnabled() &&
                    DebugModeProvider.getGate().isFeatureEnabled(DebugFeature.TIME_CONDITION_DEBUG_MODE)
            if (supportDebugMode) {
                // A missing preference keeps the default, and an unrecognised value also ends in
                // the else branch below.
                alarmType = Pref.getSharedPrefsData(context, "time_condition_alarm_type")
                    ?: alarmType
            }
            RoutineLog.info("TimeConditionBroadcastReceiver", "setOnTimeEvent: use $alarmType")

            // RTC_WAKEUP reads millis as wall-clock epoch time and wakes the device; setAlarmClock
            // also passes the same PendingIntent as the alarm's show intent.
            when (alarmType) {
                "setExact" -> alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    millis,
                    pendingIntent
                )
                "setExactAndAllowWhileIdle" -> alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    millis,
                    pendingIntent
                )
                else -> alarmManager.setAlarmClock(
                    AlarmManager.AlarmClockInfo(millis, pendingIntent),
                    pendingIntent
                )
            }
        }

        fun unregisterTimeChangedEvent(context: Context) {
            RoutineLog.info("TimeConditionBroadcastReceiver", "unregisterTimeChangedEvent")

            // This must build the same intent and flags as registerTimeChangedEvent, so the
            // listener removed is the one that was added.
            val intent = Intent("com.samsung.android.app.routines.ACTION_TIME_CHANGED")
                .apply {
                    setClass(context, TimeConditionBroadcastReceiver::class.java)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            val pendingIntent =
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            val eventFilter = IntentFilter().apply {
                addAction(Intent.ACTION_TIME_CHANGED)
                addAction(Intent.ACTION_TIMEZONE_CHANGED)
            }

            EventDelegation.removeIntentFilterListener(context, eventFilter, pendingIntent)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        RoutineLog.info("TimeConditionBroadcastReceiver", "onReceive: action=${intent.action}")

        // Other actions skip notification but still reach updateAlarm below.
        when (intent.action) {
            "com.samsung.android.app.routines.ACTION_TIME_CHANGED",
            "com.samsung.android.app.routines.preload.ALARM_ON_TIME" -> notifyTimeConditions(
                context
            )
        }

        // Reschedules after every broadcast, because a fired alarm is used up and a clock or time
        // zone change can move the next event.
        TimeConditionHelper.updateAlarm(context)
    }
}
