/*
 * Picks the loop checker for a routine: routines RoutineItemAttributeUtils reports as one-off get
 * OneOffLoopChecker, all others PeriodRoutineLoopChecker, both built from the same context and
 * routine.
 */
package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.content.Context
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils

class CoordinatorFactory {
    companion object {
        fun create(context: Context, routine: Routine): LoopChecker {
            return if (RoutineItemAttributeUtils.isOneOffRoutine(routine)) {
                OneOffLoopChecker(context, routine)
            } else {
                PeriodRoutineLoopChecker(context, routine)
            }
        }
    }
}
