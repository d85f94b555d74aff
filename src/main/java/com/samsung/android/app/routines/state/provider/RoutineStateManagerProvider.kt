/*
 * Gives callers the single RoutineStateManagerImpl object as a RoutineStateManager. @JvmStatic
 * lets Java call it without going through INSTANCE.
 */
package com.samsung.android.app.routines.state.provider

import com.samsung.android.app.routines.state.api.RoutineStateManager
import com.samsung.android.app.routines.state.impl.RoutineStateManagerImpl

object RoutineStateManagerProvider {
    @JvmStatic
    fun getRoutineStateManager(): RoutineStateManager = RoutineStateManagerImpl
}
