/*
 * Holds a property reference to RoutineItem2's isChecked, visible only within this module.
 */
package com.samsung.android.app.routines.ui.main

import com.samsung.android.app.routines.ui.main.model.RoutineItem2

object CheckedStateProperty {
    internal val CHECKED_PROPERTY = RoutineItem2::isChecked
}
