/*
 * Reactive contract for deleting, saving and inserting routines; insertRoutine emits an Int, while
 * the other two only signal completion or error.
 */
package com.samsung.android.app.routines.domainmodel.core.execution

import com.samsung.android.app.routines.datamodel.data.Routine
import io.reactivex.Completable
import io.reactivex.Single

interface RoutineRunStore {
    fun deleteRoutine(routineId: Int): Completable
    fun saveRoutine(routine: Routine): Completable
    fun insertRoutine(routine: Routine): Single<Int>
}
