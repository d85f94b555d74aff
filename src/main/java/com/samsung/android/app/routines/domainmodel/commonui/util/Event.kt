package com.samsung.android.app.routines.domainmodel.commonui.util

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
class Event<out T>(private val content: T) {

    /**
     * Set on first delivery and never cleared, so each event is handed out by
     * getContentIfNotHandled at most once.
     */
    private var handled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? =
        when (handled) {
            true -> null
            false -> {
                handled = true
                content
            }
        }

    /**
     * Returns the content even if it's already been handled.
     */
    fun peekContent(): T = content
}
