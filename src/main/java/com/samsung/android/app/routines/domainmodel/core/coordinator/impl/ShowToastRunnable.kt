/*
 * A Runnable that shows the given message as a short toast when it runs, posted to the main looper
 * by showToast.
 */
package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.content.Context
import android.widget.Toast

internal class ShowToastRunnable(private val context: Context, private val message: String) :
    Runnable {

    override fun run() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
