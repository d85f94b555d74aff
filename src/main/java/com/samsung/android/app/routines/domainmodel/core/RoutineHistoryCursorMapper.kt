/*
 * Maps one cursor row to a RawRoutineHistory by delegating to the companion's fromCursor, so the
 * mapper can be passed as a plain function.
 */
package com.samsung.android.app.routines.domainmodel.core

import android.database.Cursor
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutineHistory

internal class RoutineHistoryCursorMapper(
    private val companion: RawRoutineHistory.Companion
) : (Cursor) -> RawRoutineHistory {

    override fun invoke(cursor: Cursor): RawRoutineHistory {
        return companion.fromCursor(cursor)
    }
}
