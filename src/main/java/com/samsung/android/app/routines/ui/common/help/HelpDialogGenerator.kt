/*
 * Shows a help dialog at most once per HelpTopic, as tracked by HelpDialogOneTimeChecker.
 * showHelpDialogIfNeeded checks the topic first. If it was not shown yet, it builds a
 * GuidedTourDialog through createHelpDialog, shows it, and then sets the window width from
 * DialogWidthPolicy.
 */
package com.samsung.android.app.routines.ui.common.help

import android.content.Context
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.commonui.help.HelpDialogOneTimeChecker
import com.samsung.android.app.routines.domainmodel.commonui.help.HelpTopic
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.ui.common.help.guidedtour.GuidedTourDialog

class HelpDialogGenerator {

    /**
     * The topic is marked as shown before its type is checked, so a topic other than
     * ResourceHelpTopic is recorded and then throws IllegalArgumentException out to the caller.
     */
    private fun createHelpDialog(context: Context, type: HelpTopic): AlertDialog {
        RoutineLog.info(TAG, "getHelpGUIDialog")
        HelpDialogOneTimeChecker.markAsShown(context, type)
        return when (type) {
            is HelpTopic.ResourceHelpTopic -> GuidedTourDialog(type).build(context)
            else -> throw IllegalArgumentException("no help dialog for $type")
        }
    }

    fun showHelpDialogIfNeeded(context: Context, type: HelpTopic) {
        val notShownYet: Boolean =
            !HelpDialogOneTimeChecker.wasShown(
                context,
                type
            )
        RoutineLog.info(TAG, "checkAndDisplayHelpDialog: $notShownYet, $type")
        if (notShownYet) {
            val dialog = createHelpDialog(context, type)
            dialog.show()

            val window: Window = dialog.window ?: return
            // Current attributes are copied so only the width changes; e.g. a 400 dp wide screen
            // gives 400 × 0.83 = 332 dp, which is then converted with ViewUtils.dpToPx.
            val layoutParams = WindowManager.LayoutParams().apply { copyFrom(dialog.window?.attributes) }
            layoutParams.width =
                ViewUtils.dpToPx(DialogWidthPolicy.computeWidth(context.resources.configuration))
            window.attributes = layoutParams
        }
    }

    companion object {
        private const val TAG = "HelpDialogGenerator"
    }
}
