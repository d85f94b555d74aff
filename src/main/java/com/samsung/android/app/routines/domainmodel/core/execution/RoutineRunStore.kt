package com.samsung.android.app.routines.domainmodel.core.execution

import com.samsung.android.app.routines.datamodel.data.Routine
import d.a.b_2
import d.a.o

/**
 * Calls are keyed by a routine or its id. Obtained through provideRunStore.
 */
interface RoutineRunStore {
    fun clearRunState(routineId: Int): b_2
    fun saveRoutine(routine: Routine): b_2
    fun countRunsOf(routine: Routine): o<Int>
}
