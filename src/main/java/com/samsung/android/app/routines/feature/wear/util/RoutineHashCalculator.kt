/*
 * Derives two Objects.hash values from a routine: one over its name, icon fields and running
 * status, and one over the icon fields alone. Icon changes therefore show up apart from other
 * changes.
 */
package com.samsung.android.app.routines.feature.wear.util

import com.samsung.android.app.routines.datamodel.data.Routine
import java.util.Objects

object RoutineHashCalculator {
    fun computeHashWithStatus(routine: Routine, status: Boolean): Int =
        Objects.hash(routine.name, routine.icon, routine.iconLayoutColor, routine.iconImagePath,
            status)

    fun computeHash(routine: Routine): Int =
        Objects.hash(routine.icon, routine.iconLayoutColor, routine.iconImagePath)
}
