/*
 * Shows the subclass's items as a single-choice list inside the config dialog. The chosen index,
 * mapped through getValueAt, becomes the intent params string. The index comes from saved state or
 * the default in onCreate, changes on each tap, and is saved across recreation.
 */
package com.samsung.android.app.routines.preload.condition.dialog.choice

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.routines.preload.condition.dialog.ConfigUiDialogActivity

abstract class ListChoiceDialogActivity :
        ConfigUiDialogActivity() {

    private var selectedIndex: Int = 0

    abstract fun getDefaultIndex(): Int
    abstract fun getItems(): List<String>
    abstract fun getValueAt(position: Int): Int

    override fun getIntentParams(): String {
        // For example, selectedIndex 1 with getValueAt(1) = 30 gives "30".
        return getValueAt(selectedIndex).toString()
    }

    protected fun getSelectedIndex(): Int {
        return selectedIndex
    }

    protected fun setSelectedIndex(idx: Int) {
        selectedIndex = idx
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A restored bundle that lacks the key gives 0, not the default index.
        selectedIndex = bundle?.getInt(KEY_CURRENT) ?: getDefaultIndex()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putInt(KEY_CURRENT, selectedIndex)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun customizeDialog(builder: AlertDialog.Builder) {
        // The list's initial check comes from selectedIndex, which holds the restored or default
        // index.
        builder.setSingleChoiceItems(getItems().toTypedArray(), getSelectedIndex()
        ) { _, which ->
            setSelectedIndex(which)
        }
    }

    companion object {
        private const val KEY_CURRENT = "current"
    }
}
