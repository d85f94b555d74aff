/*
 * Button handler that just dismisses its dialog, ignoring which button was pressed.
 */
package com.samsung.android.app.routines.ui.main

import android.content.DialogInterface

internal object DialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, idx: Int) {
        dialog.dismiss()
    }
}
