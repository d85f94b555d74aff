/*
 * Builds an AlertDialog with a title taken from its arguments, a Done button and a Cancel button.
 * Before the dialog is created, its ConfigUiDialogInterface can add content through
 * customizeDialog. Button presses are passed on to that interface's confirm or cancel. The host
 * sets the interface directly, and it is set again from the context in onAttach and
 * onActivityCreated, which throw if that context doesn't implement the interface. Dismissing the
 * dialog finishes the host activity when the wrapper reports it resumed.
 */
package com.samsung.android.app.routines.preload.condition.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.R
import com.samsung.android.app.routines.platform.SemApiWrapper

class ConfigUiDialogFragment :
        DialogFragment() {
    private var dialogInterface: ConfigUiDialogInterface? = null

    private fun setLeftButton(builder: AlertDialog.Builder) {
        builder.setNegativeButton(R.string.cancel) { _, _ ->
            cancelDialog()
        }
    }

    private fun setRightButton(builder: AlertDialog.Builder) {
        builder.setPositiveButton(R.string.done) { _, _ ->
            confirmDialog()
        }
    }

    private fun confirmDialog() {
        dialogInterface?.confirm()
    }

    private fun cancelDialog() {
        dialogInterface?.cancel()
    }

    private fun attachInterface(context: Context?) {
        if (context is ConfigUiDialogInterface) {
            dialogInterface = context
        } else {
            throw RuntimeException("activity should implement ConfigUiDialogInterface")
        }
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        RoutineLog.info(TAG, "onCreateDialog")

        // Fails fast when neither setDialogInterface nor onAttach has supplied a callback.
        if (dialogInterface == null) {
            throw IllegalStateException("ConfigUiDialogInterface should be set before onCreateDialog().")
        }

        val activity = getActivity() ?: throw IllegalStateException("Activity cannot be null.")

        val builder = AlertDialog.Builder(activity)
        val title = arguments?.getString(KEY_DIALOG_TITLE) ?: "no title"
        builder.setTitle(title)

        setRightButton(builder)
        setLeftButton(builder)

        // Runs last, so the host adds its view or list to a builder that already has its title and
        // both buttons.
        dialogInterface?.customizeDialog(builder)
        return builder.create()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // The host is finished only when the wrapper reports the activity resumed. Otherwise the
        // dismissal leaves the activity running.
        if (activity?.let { SemApiWrapper.isActivityResumed(it) } == true) {
            activity?.finish()
        }
        super.onDismiss(dialogInterface)
    }

    fun setDialogInterface(activity: ConfigUiDialogInterface) {
        this.dialogInterface = activity
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        attachInterface(activity)
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        attachInterface(activity)
    }

    companion object {
        private const val TAG = "ConfigUiDialogFragment"
        private const val KEY_DIALOG_TITLE = "title"
    }
}
