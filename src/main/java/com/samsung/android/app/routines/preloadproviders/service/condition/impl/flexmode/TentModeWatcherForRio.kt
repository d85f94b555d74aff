/*
 * Observes tent mode through a window manager proxy and forwards each change to a
 * FoldStateListener as a cover mode change with the same display id. register and unregister each
 * fetch the window service proxy fresh and pass the same callback object.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.impl.flexmode

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.display.TentModeListener
import com.samsung.android.app.routines.display.WindowManagerHolder
import com.samsung.android.app.routines.display.WindowManagerProxy
import com.samsung.android.app.routines.resources.reflection.system.ServiceManagerAccess

class TentModeWatcherForRio(listener: FoldStateListener) : TentModeWatcher {

    /**
     * Only logs and forwards, so the listener runs on whatever thread delivers the tent mode
     * callback.
     */
    private class RioTentModeCallback(private val listener: FoldStateListener) :
        TentModeListener() {
        override fun onTentModeChanged(displayId: Int, isCoverMode: Boolean) {
            RoutineLog.i(
                TAG,
                "onTentModeChanged - displayId($displayId), " +
                    "isCoverMode($isCoverMode)"
            )
            listener.onCoverModeChanged(displayId, isCoverMode)
        }
    }

    /**
     * Created once per watcher, so unregister passes the same object that register added.
     */
    private val tentModeCallback: TentModeListener = RioTentModeCallback(listener)

    /**
     * Looked up on every register and unregister call instead of being held in a field.
     */
    private fun getWindowTentModeManager(): WindowManagerProxy {
        return WindowManagerHolder.getInstance().asWindowManager(
            ServiceManagerAccess.getInstance().getService(
                Context.WINDOW_SERVICE
            )
        )
    }

    override fun unregister() {
        RoutineLog.i(TAG, "unregister")
        getWindowTentModeManager().unregisterTentModeListener(tentModeCallback)
    }

    override fun register() {
        RoutineLog.i(TAG, "register")
        getWindowTentModeManager().registerTentModeListener(tentModeCallback)
    }

    companion object {
        private const val TAG = "TentModeWatcherForRio"
    }
}
