/*
 * Reacts to changes under the routine content uri by deciding whether the watch's routine list
 * must be refreshed, then refreshing it through WearSyncManager. A uuid cache shared through the
 * companion object holds every routine seen at the previous change. A row that is manual, not
 * found, or already cached triggers a sync, while a newly added non-manual routine does not. The
 * cache is rebuilt after each decision, so every check compares against the previous snapshot.
 */
package com.samsung.android.app.routines.feature.wear.observer

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.feature.wear.WearSyncManager

private const val TAG: String = "ManualRoutineDataObserver"

class RoutineDataObserver(private val context: Context, handler: Handler?) :
    ContentObserver(handler) {

    companion object {
        /**
         * Shared by all instances and empty until the first change, which is why an empty list
         * counts as sync.
         */
        private val routineUuids: ArrayList<Long> = arrayListOf()
    }

    /**
     * Retrieves the routine by its row id and returns true when it no longer exists,
     * is a manual routine, no uuids have been cached yet, or its uuid was cached before.
     */
    private fun shouldSyncRoutine(rowId: Int): Boolean {
        val routine: Routine? = DaoProvider.getRoutineDao().getRoutineByRowId(context, rowId)

        return if (routine == null || routine.isManualRoutine || routineUuids.size == 0 ||
            routineUuids.contains(routine.uuid)
        ) true else false
    }

    override fun onChange(selfChange: Boolean, uri: Uri?, flags: Int) {
        super.onChange(selfChange, uri, flags)
        if (uri == null) {
            return
        }
        RoutineLog.debug(TAG, "onChange: uri $uri")

        var needSync = true
        val rowId = if (uri.pathSegments.size >= 2) uri.pathSegments[1].toInt() else null
        if (rowId != null) {
            needSync = shouldSyncRoutine(rowId)
        }
        routineUuids.clear()
        val routines = DaoProvider.getRoutineDao().getAllRoutines(context)
        for (routine in routines) {
            routineUuids.add(routine.uuid)
        }

        if (needSync) {
            RoutineLog.debug(TAG, "need sync")
            WearSyncManager.updateRoutinesForWatch(context, false)
        }
    }
}
