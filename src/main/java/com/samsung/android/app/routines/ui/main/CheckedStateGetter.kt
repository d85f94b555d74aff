/*
 * Holds a property reference to RoutineItem2's isChecked flag.
 */
package com.samsung.android.app.routines.ui.main

import com.samsung.android.app.routines.ui.main.model.RoutineItem2

object CheckedStateGetter {
    internal val CHECKED_PROPERTY = RoutineItem2::isChecked
}
