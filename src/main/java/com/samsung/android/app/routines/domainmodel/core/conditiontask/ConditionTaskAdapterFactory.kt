package com.samsung.android.app.routines.domainmodel.core.conditiontask

import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.RoutineCondition

object ConditionTaskAdapterFactory {
    private const val TAG = "TASKD/ConditionTaskAdapterFactory"

    /**
     * Builds a fresh adapter on every call; nothing is cached. Any componentType other than
     * exactly "v3" goes to the v2 adapter.
     */
    fun createAdapter(condition: RoutineCondition): ConditionTaskAdapter {
        RoutineLog.info(TAG, "createConditionTaskAdapter - condition tag : " + condition.tag)
        // "v3" conditions are served by the provider adapter, everything else by the v2 adapter
        return if (condition.componentType == "v3") {
            ConditionProviderAdapter()
        } else {
            RoutineV2ConditionTaskAdapter()
        }
    }
}
