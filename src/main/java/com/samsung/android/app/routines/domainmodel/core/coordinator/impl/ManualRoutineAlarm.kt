/*
 * Schedules and cancels the alarm that ends a manual routine's timed run. Both paths build the
 * same service PendingIntent from the routine's shortcut intent, with the routine id as request
 * code. The cancel call therefore matches the alarm that registration set for that routine, and
 * different routines never share one.
 */
package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.ManualRoutineRunningTime
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.navigation.NavigationGuideHolder

object ManualRoutineAlarm {
    private fun buildAlarmIntent(context: Context, routineId: Int): Intent {
        return NavigationGuideHolder.navGuide.getShortcutIntents().createShortcutIntent(context, routineId)
    }

    /**
     * FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the same request code and an equal
     * intent. Registering the same routine again therefore replaces its alarm instead of adding a
     * second one.
     */
    private fun createPendingIntent(context: Context, routineId: Int, intent: Intent): PendingIntent {
        return PendingIntent.getService(
            context, routineId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * No alarm is set when the routine has no running time, runs until stopped manually, or has a
     * timeout of zero or less. Otherwise the alarm fires timeoutMillis after now; for example,
     * 600000 fires ten minutes later. The same PendingIntent also serves as the alarm clock's show
     * intent.
     */
    fun registerRunningAlarm(context: Context, routine: Routine, timeoutMillis: Long) {
        val runningTime: ManualRoutineRunningTime = routine.manualRoutineRunningTime ?: return
        if (runningTime.type == ManualRoutineRunningTime.RunningTimeType.UNTIL_STOP_MANUALLY || timeoutMillis <= 0) {
            return
        }
        RoutineLog.info("ManualRoutineRunningAlarm", "registerRunningAlarm - timeout($timeoutMillis)")
        val pendingIntent = createPendingIntent(context, routine.id, buildAlarmIntent(context, routine.id))
        context.getSystemService(AlarmManager::class.java)?.setAlarmClock(
            AlarmManager.AlarmClockInfo(System.currentTimeMillis() + timeoutMillis, pendingIntent),
            pendingIntent
        )
    }

    /**
     * Unlike registration, this does not check a timeout, so any type other than
     * UNTIL_STOP_MANUALLY leads to a cancel. Nothing happens if the AlarmManager service is
     * unavailable.
     */
    fun cancelRunningAlarm(context: Context, routine: Routine) {
        val runningTime: ManualRoutineRunningTime = routine.manualRoutineRunningTime ?: return
        if (runningTime.type == ManualRoutineRunningTime.RunningTimeType.UNTIL_STOP_MANUALLY) {
            return
        }
        context.getSystemService(AlarmManager::class.java)?.cancel(
            createPendingIntent(
                context,
                routine.id,
                buildAlarmIntent(context, routine.id)
            )
        )
    }
}
