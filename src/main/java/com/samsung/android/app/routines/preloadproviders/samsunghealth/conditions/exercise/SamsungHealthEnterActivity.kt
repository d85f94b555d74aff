/*
 * Decides where to send the user who is setting up the during-exercise condition. If Samsung
 * Health is supported and ExerciseCondition reports it ready, the exercise picker opens for a
 * result. That result is passed straight back to this activity's own caller. If Samsung Health is
 * supported but not ready, a dialog offers to open the Samsung Health app. In every other case the
 * activity finishes at once. The intent_params extra from the starting intent is forwarded
 * unchanged to the picker.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.platform.SettingsWrapper
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.aod.RegionUtils
import com.samsung.android.app.routines.samsunghealth.SamsungHealthUtils

class SamsungHealthEnterActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "SepPreloadSamsungHealthEnterActivity"
    }

    /**
     * Checks support again before asking for the package's launch intent. finish is called here
     * only after that intent was started; with no launch intent, only a warning is logged.
     */
    private fun launchSamsungHealth(){
        if (SamsungHealthUtils.isSamsungHealthSupported(this)) {
            val packageManager = packageManager
            val launchIntent =
                packageManager.getLaunchIntentForPackage("com.sec.android.app.shealth")
            if (launchIntent != null) {
                startActivity(launchIntent)
                finish()
            } else {
                RoutineLog.warn(TAG, "launchSamsungHealth: failed to get launch intent")
            }
        }
    }

    private fun startExerciseSetting() {
        val intent = Intent().apply {
            putExtra("intent_params", getIntent().getStringExtra("intent_params"))
            // Forwards intent_params as given, including null, so the picker sees the same initial
            // selection this activity received.
            setClass(this@SamsungHealthEnterActivity, SamsungHealthExerciseSettingActivity::class.java)
        }
        // The request code is never checked in onActivityResult, so any result closes this
        // activity.
        startActivityForResult(intent, 0)
    }

    private fun showOobeDialog() {
        val onOpenClicked = DialogInterface.OnClickListener { _, _ -> launchSamsungHealth() }
        val onCancelClicked = DialogInterface.OnClickListener { _, _ -> finish() }
        // Both buttons dismiss the dialog, so every way of closing it also finishes the activity.
        val onDismiss = DialogInterface.OnDismissListener { finish() }

        val samsungHealth =
            getString(if (RegionUtils.isJapan()) StringIds.samsung_health_jpn else StringIds.samsung_health)
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Dims the window behind the dialog: 0.65 in night mode and 0.35 otherwise.
        window.setDimAmount(if (SettingsWrapper.isNightMode(this)) 0.65f else 0.35f)

        AlertDialog.Builder(this)
            .setTitle(null)
            .setMessage(getString(StringIds.set_up_first, samsungHealth))
            .setPositiveButton(
                getString(StringIds.open_appname, samsungHealth),
                onOpenClicked
            )
            .setNegativeButton(StringIds.cancel, onCancelClicked)
            .setOnDismissListener(onDismiss)
            .create()
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker's result code and data are relayed unchanged. The activity then closes with
        // no transition animation.
        setResult(resultCode, data)
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (SamsungHealthUtils.isSamsungHealthSupported(this)) {
            if (ExerciseCondition().getSamsungHealthSupportState(this)) {
                // After recreation with saved state the picker is not started again, so it is
                // never launched twice for one visit.
                if (savedInstanceState == null) {
                    startExerciseSetting()
                }
            } else {
                RoutineLog.info(TAG, "onCreate: need samsung Health OOBE")
                showOobeDialog()
            }
        } else {
            RoutineLog.info(
                TAG,
                "onCreate: Samsung Health is not installed or unsupported version."
            )
            finish()
        }
    }
}
