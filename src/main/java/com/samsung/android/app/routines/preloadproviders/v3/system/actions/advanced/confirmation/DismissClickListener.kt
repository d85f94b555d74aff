/*
 * Dialog button listener that simply dismisses the dialog; the confirmation Cancel button uses it.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.actions.advanced.confirmation

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        di!!.dismiss()
    }
}
