/*
 * Maps one cursor row to a RawActionInstance by delegating to the factory's create, so the mapper
 * can be passed as a plain function.
 */
package com.samsung.android.app.routines.domainmodel.core

import android.database.Cursor
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance

internal class ActionInstanceCursorMapper(
    private val factory: RawActionInstance.Companion
) : (Cursor) -> RawActionInstance {

    override fun invoke(cursor: Cursor): RawActionInstance {
        return factory.create(cursor)
    }
}
