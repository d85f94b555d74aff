/*
 * Registers, at most once per process, the three observers that keep the watch in sync. Running
 * state goes through the routine state manager, routine table changes and their descendant uris
 * through the content resolver, and the routine setting uri alone. The flag is set only after all
 * three registrations return and is never reset here. The two resolver observers get a null
 * handler, so their onChange runs on a binder thread rather than a looper.
 */
package com.samsung.android.app.routines.feature.wear.observer

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.summary.ServiceStatus
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine

object WearSyncObserver {
    private var registered = false

    @JvmStatic
    fun registerObservers(context: Context) {
        if (registered) {
            RoutineLog.info("WearSyncObserver", "registerObservers: already registered")
            return
        }

        val runningStateObserver = RunningStateObserver(context, null)
        val routineDataObserver = RoutineDataObserver(context, null)
        val masterSwitchObserver = MasterSwitchObserver(context, null)

        RoutineStateManagerProvider.getRoutineStateManager()
            .registerObserver(context, -1, runningStateObserver)
        // Descendant notification is on so single-row uris reach RoutineDataObserver, which parses
        // them for the row id.
        context.contentResolver.registerContentObserver(
            RawRoutine.CONTENT_URI, true,
            routineDataObserver
        )
        context.contentResolver.registerContentObserver(
            ServiceStatus.getRoutineSettingUri(), false,
            masterSwitchObserver
        )

        registered = true
        RoutineLog.info("WearSyncObserver", "registerObservers: registered")
    }
}
