package com.samsung.android.app.routines.core.filter.api

import android.content.Context

/**
 * There are two separate gates: one on the calling Context, one on a version name, which may be
 * null.
 */
interface ActionFilter {

    /**
     * Checks whether the given context is allowed.
     * @return true if the context is allowed to run.
     */
    fun isAllowedContext(context: Context): Boolean

    /**
     * Checks whether an action is allowed to run for the given version.
     *
     * @param versionName the app version name the callers pass
     */
    fun isAllowedAction(context: Context, versionName: String?): Boolean
}
