/*
 * Dismisses whichever dialog it is attached to, whatever button was clicked.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.actions.advanced.delay

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
