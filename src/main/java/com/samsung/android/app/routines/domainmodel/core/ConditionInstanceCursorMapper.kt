/*
 * Maps one cursor row to a RawConditionInstance by delegating to the factory's create, so the
 * mapper can be passed as a plain function.
 */
package com.samsung.android.app.routines.domainmodel.core

import android.database.Cursor
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance

internal class ConditionInstanceCursorMapper(
    private val factory: RawConditionInstance.Companion
) : (Cursor) -> RawConditionInstance {

    override fun invoke(cursor: Cursor): RawConditionInstance {
        return factory.create(cursor)
    }
}
