/*
 * Maps each item to the result of its copy(), as the transform that refresh passes to
 * transformRoutines.
 */
package com.samsung.android.app.routines.ui.main.filter

import com.samsung.android.app.routines.ui.main.model.RoutineItem2

internal object CopyItemFunction : Function1<RoutineItem2, RoutineItem2> {
    override fun invoke(item: RoutineItem2): RoutineItem2 {
        return item.copy()
    }
}
