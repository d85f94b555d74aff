/*
 * Holds one row of the routine provider's running-history table. Every constructor parameter has a
 * default, so an empty record can be built with no arguments. fromCursor fills all ten fields by
 * column name from the cursor's current row.
 */
package com.samsung.android.app.routines.datamodel.dao.routine

import android.database.Cursor
import android.net.Uri

data class RawRoutineRunningHistory(
    val id: Int = 0,
    val routineId: Int = 0,
    val routineName: String? = null,
    val routineIconCode: Int = 0,
    val routineIconBGColor: Int = 0,
    val runningType: Int = 0,
    val invalidActionInstanceIds: String? = null,
    val unknownActionInstanceIds: String? = null,
    val timestamp: Long = 0,
    val recoverType: Int = 0
) {
    companion object {
        @JvmField
        val ROUTINE_RUNNING_HISTORY_URI: Uri =
            Uri.parse("content://com.samsung.android.app.routines.routineprovider/routine_running_history")

        @JvmStatic
        fun fromCursor(cursor: Cursor): RawRoutineRunningHistory {
            val id = cursor.getInt(cursor.getColumnIndex("_id"))
            val routineId = cursor.getInt(cursor.getColumnIndex("routine_id"))
            // The "routine_icon_res_id" column is stored under the name routineIconCode.
            val routineIconCode = cursor.getInt(cursor.getColumnIndex("routine_icon_res_id"))
            val routineIconBGColor = cursor.getInt(cursor.getColumnIndex("routine_icon_bg_color"))
            val routineName = cursor.getString(cursor.getColumnIndex("routine_name"))
            val runningType = cursor.getInt(cursor.getColumnIndex("running_type"))
            // Each id column is kept as a single unparsed string.
            val invalidActionInstanceIds = cursor.getString(cursor.getColumnIndex(
                "invalid_action_instance_id"))
            val unknownActionInstanceIds = cursor.getString(cursor.getColumnIndex(
                "unknown_action_instance_id"))
            val timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"))
            val recoverType = cursor.getInt(cursor.getColumnIndex("recover_type"))

            // routineName is read fifth but passed third, because it must match the constructor's
            // order and not the order of the reads.
            return RawRoutineRunningHistory(
                id, routineId, routineName, routineIconCode, routineIconBGColor, runningType, invalidActionInstanceIds, unknownActionInstanceIds,
                timestamp, recoverType
            )
        }
    }
}
