/*
 * Represents one routine_history entry. It is written to the provider as ContentValues, read back
 * from a Cursor, and rendered as a dump line. A category taken from tags in the name decides
 * whether that line shows the routine id.
 */
package com.samsung.android.app.routines.datamodel.dao.routine

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import androidx.annotation.Keep
import com.samsung.android.app.routines.resources.time.DateFormatter

@Keep
data class RawRoutineHistory(
    var id: Int = -1,
    var routineId: Int = 0,
    var serviceStatus: Int = 0,
    var isEnabled: Boolean = false,
    var name: String? = null,
    var timestamp: Long = 0
) : Dumpable {

    /**
     * Computed once from name during construction, so assigning name later leaves it unchanged. As
     * a body property it takes no part in equals, hashCode or copy.
     */
    private val category = Category.fromName(name)

    /**
     * Writes every column except _id; isEnabled is stored under is_running.
     */
    fun makeContentValue(): ContentValues {
        return ContentValues().apply {
            put("is_running", isEnabled)
            put("name", name)
            put("routine_id", routineId)
            put("timestamp", timestamp)
            put("service_status", serviceStatus)
        }
    }

    override fun toDumpString(hidePrivacy: Boolean): String {
        return StringBuilder().apply {
            append(DateFormatter.formatTime(timestamp))
            append(" ")
            append(name)
            // Only ROUTINE, CONDITION and ACTION entries append the routine id; for example,
            // "[ROUTINE] start" with routineId 5 gives the formatted time, then "[ROUTINE] start,
            // routineId=5".
            when(category) {
                Category.ROUTINE, Category.CONDITION, Category.ACTION -> append(", routineId=$routineId")
                else -> {}
            }
        }.toString()
    }


    enum class Category(val tag: String) {
        SERVICE_STATUS("[SERVICE_STATUS]"),
        ROUTINE("[ROUTINE]"),
        CONDITION("[CONDITION]"),
        ACTION("[ACTION]"),
        CUSTOM("");

        companion object {
            /**
             * Tags are checked in declaration order, so a name containing both [ROUTINE] and
             * [ACTION] is ROUTINE. CUSTOM's empty tag is never tested; CUSTOM is only the
             * fallback.
             */
            fun fromName(name: String?): Category {
                if(name == null) return CUSTOM
                return when {
                    name.contains(SERVICE_STATUS.tag) -> SERVICE_STATUS
                    name.contains(ROUTINE.tag) -> ROUTINE
                    name.contains(CONDITION.tag) -> CONDITION
                    name.contains(ACTION.tag) -> ACTION
                    else -> CUSTOM
                }
            }
        }
    }

    companion object {
        const val AUTHORITY = "com.samsung.android.app.routines.routineprovider"
        const val TABLE_NAME = "routine_history"

        @JvmField
        val CONTENT_URI = Uri.parse("content://$AUTHORITY/$TABLE_NAME")

        fun fromCursor(cursor: Cursor): RawRoutineHistory {
            with(cursor) {
                val id = getInt(getColumnIndex("_id"))
                // Only a stored 1 reads as running; any other value gives false.
                val isEnabled = getInt(getColumnIndex("is_running")) == 1
                val name = getString(getColumnIndex("name"))
                val timestamp = getLong(getColumnIndex("timestamp"))
                val routineId = getInt(getColumnIndex("routine_id"))
                val serviceStatus = getInt(getColumnIndex("service_status"))
                return RawRoutineHistory(id, routineId, serviceStatus, isEnabled, name, timestamp)
            }
        }
    }
}
