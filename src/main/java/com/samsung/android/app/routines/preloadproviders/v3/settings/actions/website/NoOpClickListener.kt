/*
 * Ignores dialog button clicks; the button's real handling is attached separately after the dialog
 * is shown.
 */
package com.samsung.android.app.routines.preloadproviders.v3.settings.actions.website

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // No Op
    }
}
