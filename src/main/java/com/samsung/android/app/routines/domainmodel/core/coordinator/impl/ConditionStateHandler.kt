package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.content.Context

interface ConditionStateHandler {
    /**
     * triggerState defaults to null, so callers can report a change without a command trigger state.
     */
    fun updateConditionState(context: Context, packageName: String, tag: String, conditionInstanceId: Int, triggerState: String? = null)
}
