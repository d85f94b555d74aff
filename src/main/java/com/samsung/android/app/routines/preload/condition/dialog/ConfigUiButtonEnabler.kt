/*
 * Lets a host switch the dialog's positive button on or off.
 */
package com.samsung.android.app.routines.preload.condition.dialog

interface ConfigUiButtonEnabler {
    fun setPositiveButtonEnabled(enabled: Boolean)
}
