/*
 * Callbacks that a host gives the config dialog for cancel, confirm and building it.
 */
package com.samsung.android.app.routines.preload.condition.dialog

import androidx.appcompat.app.AlertDialog

interface ConfigUiDialogInterface {
    fun cancel()

    fun confirm()

    fun customizeDialog(builder: AlertDialog.Builder)
}
