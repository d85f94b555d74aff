package com.samsung.android.app.routines.core.filter.api

import android.content.Context

/**
 * There are two separate gates: one on the calling Context, one on the sender's process name,
 * which may be null.
 */
interface ActionFilter {

    /**
     * Checks whether the given context is allowed.
     * @return true if the context is allowed to run.
     */
    fun isAllowedContext(context: Context): Boolean

    /**
     * Checks whether an action sent from the given process is allowed to run.
     *
     * @param processName sender process name
     */
    fun isAllowedAction(context: Context, processName: String?): Boolean
}
