package com.samsung.android.app.routines.datamodel.preference

import android.database.Cursor
import android.provider.BaseColumns
import com.samsung.android.app.routines.datamodel.dao.routine.Dumpable
import com.samsung.android.app.routines.resources.state.DebugFlags

data class RawPreference(val id: Int,
                         val key: String?,
                         val value: String?): Dumpable {


    override fun toDumpString(hidePrivacy: Boolean): String {

        // In debug builds the full value is dumped, with a null value shown as "null".
        if (debug) return "($id)$key:${value.toString()}"

        // Outside debug builds only the length of the value is dumped
        return "($id)$key:${value?.length}"

    }

    companion object Factory {

        /**
         * Read once when the companion is initialised, so later changes to DebugFlags.DEBUG are
         * not picked up by toDumpString.
         */
        private val debug = DebugFlags.DEBUG

        /**
         * Reads only the row the cursor is currently on, and neither moves nor closes the cursor.
         */
        fun fromCursor(cursor: Cursor): RawPreference {

            val idColumnIndex = cursor.getColumnIndex(BaseColumns._ID)
            val keyColumnIndex = cursor.getColumnIndex("key")
            val valueColumnIndex = cursor.getColumnIndex("value")

            val id = cursor.getInt(idColumnIndex)
            val key = cursor.getString(keyColumnIndex)
            val value = cursor.getString(valueColumnIndex)

            return RawPreference(id, key, value)

        }

    }

}
