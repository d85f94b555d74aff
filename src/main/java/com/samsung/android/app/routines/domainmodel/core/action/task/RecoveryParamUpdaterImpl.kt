/*
 * Writes recovery bookkeeping into action records through the action DAO, with every row chosen by
 * its _id. clearPrevParam blanks prev_param and zeroes timestamp together, and the move and
 * clear-all operations both finish through it. movePrevParamToLaterAction hands one instance's
 * saved parameter to the entry before it in the supplied list, then clears the source.
 */
package com.samsung.android.app.routines.domainmodel.core.action.task

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.text.TextUtils
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance

internal class RecoveryParamUpdaterImpl : RecoveryParamUpdater {
    /**
     * All the single-row writes here go through this helper. The id is an Int, so the selection
     * string contains only digits.
     */
    private fun updateRecord(context: Context, id: Int, values: ContentValues) {
        val selection = "_id = " + id.toString()
        DaoProvider.getActionDao().updateActions(context, selection, values)
    }

    override fun updateTimestamp(context: Context, id: Int, timestamp: Long) {
        val values = ContentValues()
        values.put("timestamp", timestamp)

        updateRecord(context, id, values)
    }

    override fun movePrevParamToLaterAction(
        context: Context,
        actionInstanceList: List<RawActionInstance>,
        actionInstanceId: Int
    ) {
        var moveOrderIndex = -1
        var prevParam: String? = null

        // The walk runs from the end toward the start, so the last assignment wins and a
        // duplicated id keeps its lowest index. If nothing matches, moveOrderIndex stays -1 and
        // prevParam stays null.
        for (index in actionInstanceList.indices.reversed()) {
            val raw = actionInstanceList[index]
            if (raw.id == actionInstanceId) {
                moveOrderIndex = index
                prevParam = raw.prevParam
            }
        }

        // A null or empty prevParam, including the no-match case, leaves nothing to hand over, so
        // only the target row is cleared.
        if (TextUtils.isEmpty(prevParam)) {
            RoutineLog.info(
                "TASKD/RecoveryParamUpdater",
                "movePrevParamToLaterAction: prev is empty"
            )

            clearPrevParam(context, actionInstanceId)
            return
        }

        // The receiver is the entry just before the target. For example, a target at index 2
        // passes its value to index 1, while a target at index 0 has no receiver and its value is
        // lost when it is cleared.
        val index = moveOrderIndex - 1
        if (index >= 0) {
            val latestInstance = actionInstanceList[index]
            setPrevParam(context, latestInstance.id, prevParam)
        } else {
            RoutineLog.info(
                "TASKD/RecoveryParamUpdater",
                "movePrevParamToLaterAction: no latest history"
            )
        }
        clearPrevParam(context, actionInstanceId)
    }

    override fun clearPrevParam(context: Context, id: Int) {
        val values = ContentValues().apply {
            put("prev_param", "")
            put("timestamp", 0)
        }

        updateRecord(context, id, values)
    }

    override fun clearAllPrevParams(context: Context, actionTag: String?) {
        if (actionTag != null) {
            // sqlEscapeString quotes the tag so it can be placed directly into the selection text.
            val selection = "action_tag = " + DatabaseUtils.sqlEscapeString(actionTag)
            val actionInstanceList = DaoProvider.getActionDao().getRawActionInstancesWithSelection(
                context,
                selection,
                "timestamp DESC"
            )

            // Rows arrive newest timestamp first, but each one is cleared the same way whatever
            // its position.
            for (actionInstance in actionInstanceList) {
                clearPrevParam(context, actionInstance.id)
            }
        } else {
            RoutineLog.error(
                "TASKD/RecoveryParamUpdater",
                "clearAllActionsPrevParamAndTimestamp: actionTag is null"
            )
        }
    }

    override fun setPrevParam(context: Context, id: Int, prevParam: String?) {

        val values = ContentValues()
        // Only prev_param is written and the timestamp keeps its old value, unlike clearPrevParam.
        values.put("prev_param", prevParam)

        updateRecord(context, id, values)
    }
}
