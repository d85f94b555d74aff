package com.samsung.android.app.routines.domainmodel.core.state

object CustomResultCodeChecker {
    /**
     * A handler's own error code comes back from a v3 perform as an event-type state.
     */
    fun isCustomResultCode(resultCode: Int): Boolean = StateCodeUtil.isEventType(resultCode)
}
