/*
 * Watches three change sources for one routine and forwards each change to a Listener, together
 * with the Context saved by start. The three sources are a preference URI, the routine's state
 * (registered through the routine state manager) and a per-routine valid-state-cleared URI, and
 * each has its own ContentObserver. The last one reports the routine id parsed back out of the
 * changed URI. stop unregisters all three and clears the saved context. Every observer posts to
 * the handler of the creating thread, so the instance must be built on a thread with a Looper.
 */
package com.samsung.android.app.routines.ui.main.details.event

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider

class RoutineStateObserver(val listener: Listener) {
    private val preferenceObserver: ContentObserver = object : ContentObserver(
        Handler(Looper.myLooper()!!)
    ) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            context?.let {
                listener.onPreferenceChanged(it)
            }
        }
    }

    private val routineStateObserver = object : ContentObserver(Handler(Looper.myLooper()!!)) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            context?.let {
                listener.onRoutineStateChanged(it)
            }
        }
    }

    /**
     * Overrides the two-argument onChange so the changed URI is available; a parsed id below zero
     * means the URI did not match and the change is ignored.
     */
    private val validStateObserver = object : ContentObserver(Handler(Looper.myLooper()!!)) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            context?.let { c ->
                uri?.let {
                    val id = parseRoutineId(it)
                    if (id >= 0) {
                        listener.onRoutineValidStateCleared(c, id)
                    }
                }
            }
        }
    }

    /**
     * Set by start and cleared by stop; every observer checks it, so callbacks arriving after stop
     * do nothing.
     */
    private var context: Context? = null

    interface Listener {
        fun onPreferenceChanged(context: Context)
        fun onRoutineStateChanged(context: Context)
        fun onRoutineValidStateCleared(context: Context, routineId: Int)
    }

    fun start(context: Context, routineId: Int) {
        this.context = context
        context?.apply {
            contentResolver.registerContentObserver(
                Pref.PREFERENCE_URI,
                true,
                preferenceObserver
            )
            RoutineStateManagerProvider.getRoutineStateManager()
                .registerObserver(context, routineId, routineStateObserver)

            // Registered with notifyForDescendants true, so changes under this URI's child paths
            // also reach validStateObserver.
            val validUri =
                Uri.parse("content://com.samsung.android.app.routines.routineprovider/preference/routine_action_valid_state_cleared_" + routineId)

            contentResolver.registerContentObserver(validUri, true, validStateObserver)
        }
    }

    /**
     * Unregisters through the context stored by start, not the argument; if start was never
     * called, nothing is unregistered.
     */
    fun stop(context: Context) {
        this.context?.apply {
            contentResolver.unregisterContentObserver(preferenceObserver)
            RoutineStateManagerProvider.getRoutineStateManager()
                .unregisterObserver(this, routineStateObserver)

            contentResolver.unregisterContentObserver(validStateObserver)
        }

        this.context = null
    }

    /**
     * Example: a path of preference/routine_action_valid_state_cleared_12 gives the segments
     * [preference, routine_action_valid_state_cleared_12], so the id is 12. Fewer than two
     * segments, or a second segment without that prefix, gives -1.
     */
    private fun parseRoutineId(uri: Uri): Int {
        val paths = uri.pathSegments

        if (paths.size < 2) {
            return -1
        }

        paths[1].let {
            if (!it.startsWith("routine_action_valid_state_cleared_")) {
                return -1
            }

            return it.substring("routine_action_valid_state_cleared_".length).toInt()
        }
    }
}
