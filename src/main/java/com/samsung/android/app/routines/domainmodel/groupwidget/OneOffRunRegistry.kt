/*
 * Holds a process-wide map of run flags keyed by integer id. An id that was never set reads as not
 * running.
 */
package com.samsung.android.app.routines.domainmodel.groupwidget

import java.util.HashMap

internal object OneOffRunRegistry {
    private val runStates = HashMap<Int, Boolean>()

    fun clearRunStates(){
        runStates.clear()
    }

    fun isRunning(widgetId: Int): Boolean {
        return runStates[widgetId] ?: false
    }

    fun setRunning(widgetId: Int, running: Boolean) {
        runStates[widgetId] = running
    }
}
