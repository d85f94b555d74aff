/*
 * Shows a permission information dialog when started with one of two intent actions, and finishes
 * at once for any other action. onCreate picks the layout variant from the action, and
 * showPermissionDialog inflates it and fills its text views from PermissionDescriptions. Both the
 * OK button and cancelling go through dismissAndFinish, so the activity ends when the dialog goes.
 */
package com.samsung.android.app.routines.ui.settings.about

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.routines.ui.R

class AppPermissionDialogActivity : AppCompatActivity() {

    /**
     * Only ids that resolve to a TextView in the inflated layout get text. Ids missing from a
     * layout variant fall through the safe cast and are skipped.
     */
    private fun setPermissionTexts(view: View) {
        PermissionDescriptions.getPermissionDescriptions(this).forEach {
            (view.findViewById<View>(it.key) as? TextView)?.text = it.value
        }
    }

    /**
     * The activity has no content of its own, so closing the dialog must also finish it, or an
     * empty screen would be left behind.
     */
    private fun dismissAndFinish(di: DialogInterface) {
        di.dismiss()
        finish()
    }

    private fun showPermissionDialog(isChinaDialog: Boolean) {
        val view: View = if (isChinaDialog) {
            LayoutInflater.from(this).inflate(R.layout.app_permission_china_dialog, null, false)
        } else {
            LayoutInflater.from(this).inflate(R.layout.app_permission_dialog, null, false)
        }

        setPermissionTexts(view)

        AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle(getString(R.string.permission_dialog_header, getString(R.string.app_name)))
                .setView(view)
                .setPositiveButton(R.string.ok) { di, _ -> dismissAndFinish(di) }
                .setOnCancelListener { di -> dismissAndFinish(di) }
                .create()
                .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentAction = intent.action
        // Any other action, including a null one, finishes immediately without showing anything.
        if("com.samsung.android.spv.ACTION_VIEW_DETAIL" == intentAction || "com.sec.android.app.secsetupwizard.APP_PERMISSIONS_FOR_CHINA" == intentAction) {
            showPermissionDialog("com.sec.android.app.secsetupwizard.APP_PERMISSIONS_FOR_CHINA" == intentAction)
        }
        else {
            finish()
        }
    }
}
