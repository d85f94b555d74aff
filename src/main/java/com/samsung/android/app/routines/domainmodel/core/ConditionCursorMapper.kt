/*
 * Maps one cursor row to a RawCondition by delegating to the companion's fromCursor, so the mapper
 * can be passed as a function.
 */
package com.samsung.android.app.routines.domainmodel.core

import android.database.Cursor
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition

internal class ConditionCursorMapper(
    private val companion: RawCondition.Companion
) : (Cursor) -> RawCondition {

    override fun invoke(cursor: Cursor): RawCondition {
        return companion.fromCursor(cursor)
    }
}
