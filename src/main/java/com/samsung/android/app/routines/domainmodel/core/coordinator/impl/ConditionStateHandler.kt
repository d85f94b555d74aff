package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.content.Context

interface ConditionStateHandler {
    /**
     * data defaults to null, so callers can report a state without a payload.
     */
    fun updateConditionState(context: Context, packageName: String, tag: String, state: Int, data: String? = null)
}
