/*
 * Shows a single-choice dialog of focus modes and reports the chosen mode's id as the value. The
 * mode list is fetched once, on first use, and all of the list overrides read it. When the device
 * has no focus modes, customizeDialog replaces the list with a message offering to open Wellbeing,
 * and every way out of that dialog finishes the activity.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.focusmode

import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.condition.dialog.choice.ListChoiceDialogActivity
import com.samsung.android.app.routines.aod.FocusModeHelper
import com.samsung.android.app.routines.resources3.StringIds

class FocusModeConfigActivity : ListChoiceDialogActivity() {

    private fun launchWellbeing() {
        FocusModeHelper.openWellbeing(this)
        finish()
    }

    private fun showNoFocusModeDialog(builder: AlertDialog.Builder) {
        builder.setTitle(null)
        builder.setMessage(StringIds.focus_mode_action_message_no_focus_mode)
        builder.setPositiveButton(StringIds.focus_mode_action_open_wellbeing) { _, _ -> launchWellbeing() }
        builder.setNegativeButton(StringIds.cancel) { _, _ -> finish() }
        builder.setOnCancelListener { finish() }
    }

    override fun getClassType(): Int = 3

    override fun getLabelParams(): String {
        // An empty list yields an empty label instead of indexing with the -1 returned by
        // getDefaultIndex.
        return if (focusModes.isEmpty()) "" else focusModes[getSelectedIndex()].name
    }

    override fun getDefaultIndex(): Int {
        return when {
            focusModes.isEmpty() -> -1
            else -> {
                // A missing or non-numeric extra is treated as id 0, and an id with no matching
                // mode falls back to index 0; for example, extra "7" with mode ids [3, 7] gives
                // index 1.
                val focusModeId = intent.getStringExtra("intent_params")
                    ?.toIntOrNull() ?: 0
                focusModes.indexOfFirst { it.modeId == focusModeId }
                    .let { if (it != -1) it else 0 }
            }
        }
    }

    override fun getValueAt(index: Int): Int = focusModes[index].modeId

    override fun getItems(): List<String> = focusModes.map { it.name }

    /**
     * Lazy, so FocusModeHelper is queried only when an override first needs the list, and only
     * once per activity instance.
     */
    private val focusModes by lazy {
        FocusModeHelper.getFocusModes(this)
    }

    override fun customizeDialog(builder: AlertDialog.Builder) {
        if (focusModes.isEmpty()) {
            RoutineLog.info("FocusModeConfigActivity", "no focus mode exists.")
            showNoFocusModeDialog(builder)
        } else {
            super.customizeDialog(builder)
        }
    }
}
