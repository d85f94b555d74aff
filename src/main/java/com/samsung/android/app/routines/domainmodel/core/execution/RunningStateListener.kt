/*
 * Callback that receives the new running state as a Boolean.
 */
package com.samsung.android.app.routines.domainmodel.core.execution

interface RunningStateListener {
    fun onRunningChanged(running: Boolean)
}
