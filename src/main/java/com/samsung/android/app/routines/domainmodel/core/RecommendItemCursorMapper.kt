/*
 * Maps one cursor row to a RecommendItem2 by delegating to the factory's fromCursor, so the mapper
 * can be passed as a function.
 */
package com.samsung.android.app.routines.domainmodel.core

import android.database.Cursor
import com.samsung.android.app.routines.datamodel.recommend.RecommendItem2

internal class RecommendItemCursorMapper(
    private val factory: RecommendItem2.CursorFactory,
) : (Cursor) -> RecommendItem2 {

    override fun invoke(cursor: Cursor): RecommendItem2 {
        return factory.fromCursor(cursor)
    }
}
