/*
 * Turns a checked item into a copy with isVisible set to false, and leaves unchecked items as the
 * same instance.
 */
package com.samsung.android.app.routines.ui.main.filter

import com.samsung.android.app.routines.ui.main.model.RoutineItem2

internal object ClearCheckFunction : Function1<RoutineItem2, RoutineItem2> {
    override fun invoke(item: RoutineItem2): RoutineItem2 {
        return if (item.isChecked) {
            item.copy().also { it.isVisible = false }
        } else {
            item
        }
    }
}
