/*
 * Hands out the three execution-layer interfaces, each obtained from CoordinatorRequester for the
 * given context, so callers get them typed as the interfaces. @JvmStatic lets Java code call these
 * as static methods without going through INSTANCE.
 */
package com.samsung.android.app.routines.domainmodel.core.execution.factory

import android.content.Context
import com.samsung.android.app.routines.domainmodel.core.coordinator.impl.CoordinatorRequester
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineExecutionStore
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineRunStore
import com.samsung.android.app.routines.domainmodel.core.execution.RunningStateListener

object ExecutionFactory {
    @JvmStatic
    fun provideExecutionStore(context: Context): RoutineExecutionStore {
        return CoordinatorRequester.getManualRequester(context)
    }

    @JvmStatic
    fun provideRunningListener(context: Context): RunningStateListener =
        CoordinatorRequester.getServiceStatusCallback(context)

    @JvmStatic
    fun provideRunStore(context: Context): RoutineRunStore =
        CoordinatorRequester.getRoutineRequester(context)
}
