/*
 * Chooses an adapter from the action's componentType, after logging the action tag: only the exact
 * string "v3" selects the V3 adapter.
 */
package com.samsung.android.app.routines.domainmodel.core.action.task

import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.RoutineAction

object ActionTaskAdapterFactory {
    fun createAdapter(action: RoutineAction): ActionTaskAdapter {
        RoutineLog.info(TAG, "createActionTaskAdapter - action tag(${action.tag})")

        // A new adapter is built on every call and none is cached, so calls for the same action
        // never share an adapter instance.
        return when (action.componentType) {
            "v3" -> RoutineV3ActionTaskAdapter()
            else -> RoutineActionTaskAdapter()
        }
    }

    private const val TAG = "TASKD/ActionTaskAdapterFactory"
}
