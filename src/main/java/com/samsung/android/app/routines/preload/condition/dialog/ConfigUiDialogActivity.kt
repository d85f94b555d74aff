/*
 * Hosts a condition configuration dialog as an activity. On creation it shows a
 * ConfigUiDialogFragment, or re-binds the one that the fragment manager restored, and serves as
 * that fragment's callback. On confirm it sets RESULT_OK with an intent holding the class type,
 * label params and intent params that subclasses supply. Cancel finishes without setting a result.
 * Every finish plays a fade-in and slide-down transition.
 */
package com.samsung.android.app.routines.preload.condition.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.R

abstract class ConfigUiDialogActivity : AppCompatActivity(), ConfigUiDialogInterface, ConfigUiButtonEnabler {
    abstract fun getClassType(): Int
    abstract fun getLabelParams(): String
    abstract fun getIntentParams(): String

    open fun getTitleText(): String {
        return title.toString()
    }

    /**
     * This has no effect while the fragment has no dialog. Calling it before onCreate assigns
     * dialogFragment throws, because the field is lateinit.
     */
    override fun setPositiveButtonEnabled(enabled: Boolean) {
        getDialog()?.let {
            val positiveButton: Button = it.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.isEnabled = enabled
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.anim_preload_dialog_slide_down)
    }

    override fun cancel() {
        finish()
    }

    override fun confirm() {
        setResult(Activity.RESULT_OK, buildResultIntent())
        finish()
    }

    open fun buildResultIntent(): Intent {
        val resultIntent = Intent()
        resultIntent.putExtra("class_type", getClassType())
        resultIntent.putExtra("label_params", getLabelParams())
        resultIntent.putExtra("intent_params", getIntentParams())
        return resultIntent
    }

    /**
     * Returns an empty string when the launching intent has no intent_params extra.
     */
    fun readIntentParams(): String {
        return intent.getStringExtra("intent_params") ?: ""
    }

    private lateinit var dialogFragment: ConfigUiDialogFragment

    protected fun getDialog(): AlertDialog? {
        return dialogFragment.dialog as AlertDialog?
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        RoutineLog.info(TAG, "onCreate")

        // After recreation the fragment manager restores the dialog under the same tag. Reusing
        // that fragment and re-binding this activity avoids showing a second dialog.
        val restoredFragment = supportFragmentManager.findFragmentByTag("config ui") as? ConfigUiDialogFragment
        if (restoredFragment != null) {
            restoredFragment.setDialogInterface(this)
            this.dialogFragment = restoredFragment
            return
        }

        val dialogFragment = ConfigUiDialogFragment()

        val fragmentArg = Bundle()
        // The title travels in the arguments, so a restored fragment can rebuild its dialog with
        // the same title.
        fragmentArg.putString("title", getTitleText())
        dialogFragment.arguments = fragmentArg

        dialogFragment.setDialogInterface(this)
        dialogFragment.show(supportFragmentManager, "config ui")
        this.dialogFragment = dialogFragment
    }

    companion object {
        private const val TAG = "ConfigUiDialogActivity"
    }
}
