/*
 * Listens for running-state changes registered through the routine state manager. When the changed
 * uri is a routine toggle uri for a manual routine, it asks WearSyncManager to refresh the watch's
 * routine list. Null uris, non-toggle uris and routines that are missing or not manual are
 * ignored.
 */
package com.samsung.android.app.routines.feature.wear.observer

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.condition.load.contract.RoutineDao
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.feature.wear.WearSyncManager

class RunningStateObserver(private val context: Context, handler: Handler?) :
    ContentObserver(handler) {

    override fun onChange(selfChange: Boolean, uri: Uri?, flags: Int) {
        super.onChange(selfChange, uri, flags)
        val routineDao: RoutineDao = DaoProvider.getRoutineDao()
        if (uri != null) {
            if (RoutineStateManagerProvider.getRoutineStateManager()
                    .isRoutineToggleUri(uri)
            ) {
                RoutineLog.debug(
                    "RunningStateObserver",
                    "onChange: $selfChange - $uri"
                )
                // The state manager both recognises toggle uris and extracts the row id from them,
                // so the uri layout is whatever that manager defines.
                val routineId: Int = getRoutineIdFromUri(uri)
                val routine: Routine? =
                    routineDao.getRoutineByRowId(context, routineId)
                // A null routine makes the comparison false, so a row that cannot be found is
                // skipped just like a non-manual one.
                if (routine?.isManualRoutine == true) { // If manual routine is updated,
                    RoutineLog.debug(
                        "RunningStateObserver",
                        " updated time stamp - notifyRunningStateChanged"
                    )
                    WearSyncManager.updateRoutinesForWatch(context, false)
                }
            }
        }
    }

    private fun getRoutineIdFromUri(uri: Uri): Int {
        return RoutineStateManagerProvider.getRoutineStateManager().getRoutineIdFromUri(uri)
    }

}
