/*
 * Maps one cursor row to a RawAction by delegating to the companion's create, so the mapper can be
 * passed as a function.
 */
package com.samsung.android.app.routines.domainmodel.core

import android.database.Cursor
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction

internal class ActionCursorMapper(
    private val companion: RawAction.Companion
) : (Cursor) -> RawAction {

    override fun invoke(cursor: Cursor): RawAction {
        return companion.create(cursor)
    }
}
