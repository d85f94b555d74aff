/*
 * Maps one cursor row to a RawPreference by delegating to the factory's fromCursor, so the mapper
 * can be passed as a function.
 */
package com.samsung.android.app.routines.domainmodel.core

import android.database.Cursor
import com.samsung.android.app.routines.datamodel.preference.RawPreference

internal class PreferenceCursorMapper(
    private val factory: RawPreference.Factory
) : (Cursor) -> RawPreference {

    override fun invoke(cursor: Cursor): RawPreference {
        return factory.fromCursor(cursor)
    }
}
