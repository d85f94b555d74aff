package com.samsung.android.app.routines.debugmode.api

import android.content.Context

/** Interface to provide string-based persistence for Debug settings. */
interface DebugModePreference {
    /**
     * Null means nothing is stored under the key, which callers treat as disabled or empty.
     */
    fun getString(context: Context, key: String): String?
    fun putString(context: Context, key: String, value: String)
}
