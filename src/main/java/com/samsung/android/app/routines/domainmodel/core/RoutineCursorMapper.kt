/*
 * Maps one cursor row to a RawRoutine by delegating to the factory's create, so the mapper can be
 * passed as a function.
 */
package com.samsung.android.app.routines.domainmodel.core

import android.database.Cursor
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine

internal class RoutineCursorMapper(
    private val factory: RawRoutine.Companion,
) : (Cursor) -> RawRoutine {

    override fun invoke(cursor: Cursor): RawRoutine {
        return factory.create(cursor)
    }
}
