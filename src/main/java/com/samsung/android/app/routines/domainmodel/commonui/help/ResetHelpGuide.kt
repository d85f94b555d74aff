package com.samsung.android.app.routines.domainmodel.commonui.help

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.routines.debugmode.DebugMenuItem

class ResetHelpGuide : DebugMenuItem(displayName = "Reset Help GUI", onClickListener = ResetHelpClickListener) {

    object ResetHelpClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // History is cleared before the message is shown, so the snackbar reports a reset that
            // has already been done.
            HelpDialogOneTimeChecker.resetShown(view.context)
            showResetSnackbar(view)
        }
    }

    companion object {
        /**
         * A single snackbar is kept across taps while it is on screen; later taps change its text
         * instead of making a new one.
         */
        private var currentSnackbar: Snackbar? = null

        private fun getResetMessage(): String {
            return "Resetting Help GUI history..."
        }

        private fun showResetSnackbar(view: View) {
            currentSnackbar?.takeIf { it.isShown && it.view.isAttachedToWindow }?.let {
                it.setText(getResetMessage())
                if (!it.isShown) {
                    it.show()
                }
            } ?: run {
                // Made when none is on screen and tied to that tap's view.
                currentSnackbar = Snackbar.make(view, getResetMessage(), Snackbar.LENGTH_LONG)
                currentSnackbar?.show()
            }
        }
    }
}
