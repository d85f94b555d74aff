/*
 * Defines a debug menu entry that, on click, creates a routine lifecycle, calls prepare with the
 * clicked view's context, and then reports the request in a snackbar. The snackbar and a click
 * counter live in the companion object, so every instance of the item shares them.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.debug

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.routines.domainmodel.metadata.impl.RoutineLifecycleFactory
import com.samsung.android.app.routines.debugmode.DebugMenuItem

class LoadMetadataInBackgroundItem : DebugMenuItem(
    displayName = "Load Metadata In Background",
    onClickListener = View.OnClickListener { view: View ->
        val lifecycle = RoutineLifecycleFactory.create()
        lifecycle.prepare(view.context)
        showSnackbar(view)
    }) {
    companion object {
        /**
         * Counts every click since the process started. It is never reset, even after the snackbar
         * has been dismissed.
         */
        private var count = 0
        private var snackbar: Snackbar? = null

        private fun nextMessage(): String {
            count++
            return "Metadata Loading scheduled. $count"
        }

        /**
         * One snackbar is shared across clicks while it is on screen and its text is updated in place. The counter keeps
         * growing, so repeated clicks show "... 1", "... 2" and so on.
         */
        private fun showSnackbar(view: View) {
            val current = snackbar
            if (current != null) {
                current.setText(nextMessage())
                if (!current.isShown) current.show()
            } else {
                snackbar = Snackbar.make(view, nextMessage(), Snackbar.LENGTH_LONG)
                    .addCallback(object : Snackbar.Callback() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            // Clears the shared reference only if the dismissed bar is the one
                            // still held, so a callback from an older bar cannot drop a newer one.
                            if (snackbar === transientBottomBar) snackbar = null
                        }
                    })
                snackbar?.show()
            }
        }
    }
}
