package com.samsung.android.app.routines.ui.widget.state

import android.content.ComponentName
import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog

/**
 * Keeps which widget screens are open, each with the state it registered under, from onCreate to
 * onDestroy.
 */
object AppWidgetStateHelper {
    private const val TAG = "AppWidgetStateHelper"
    private val registered = mutableMapOf<ComponentName, Int>()

    @JvmStatic
    fun register(context: Context, componentName: ComponentName, state: Int) {
        synchronized(registered) { registered[componentName] = state }
        RoutineLog.d(TAG, "register: ${componentName.shortClassName} state=$state")
    }

    @JvmStatic
    fun unregister(context: Context, componentName: ComponentName, state: Int) {
        synchronized(registered) { registered.remove(componentName, state) }
        RoutineLog.d(TAG, "unregister: ${componentName.shortClassName} state=$state")
    }
}
