/*
 * Shows a dialog anchored at the bottom that asks the user to turn a notification channel back on
 * and can open the system notification settings for it. Callers check isChannelActive first. If it
 * returns false, they start this activity with the intent from createIntent, which carries the
 * channel id as an extra. onCreate reads that id and builds the dialog. Both buttons end in a
 * dismiss, and the dismiss listener finishes the activity. finish then plays the fade and
 * slide-down transition.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.customnoti

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources3.AnimResources
import com.samsung.android.app.routines.resources2.StringRes
class NotificationSettingsGuideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val notificationId = intent.getStringExtra(EXTRA_NOTIFICATION_CHANNEL_ID)
        // A missing or empty channel id closes the activity at once, with no dialog shown.
        if (notificationId.isNullOrEmpty()) {
            finish()
        } else {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannelName = notificationManager.getNotificationChannel(notificationId).name
            window.setGravity(Gravity.BOTTOM)
            AlertDialog.Builder(this)
                .setTitle(StringRes.advanced_options_notification_settings_guide_dialog_title)
                .setMessage(getString(StringRes.advanced_options_notification_settings_guide_dialog_content))
                .setPositiveButton(StringRes.settings) { di, _ ->
                    startNotificationSettings(this, notificationId)
                    // Dismissing runs the dismiss listener below, which finishes this screen while
                    // the settings screen opens.
                    di.dismiss()
                }
                .setNegativeButton(StringRes.cancel, GuideCancelListener)
                .setOnDismissListener {
                    // The positive and negative buttons both dismiss the dialog, so this listener
                    // is where the dialog closes the activity.
                    finish()
                }
                .create().show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation closes the screen, and super still supplies the return value.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        // The transition is set in finish so every path that closes the activity, including the
        // dialog's dismiss listener, gets the same exit animation.
        overridePendingTransition(
            AnimResources.fade_in,
            AnimResources.anim_preload_dialog_slide_down
        )
    }

    private fun startNotificationSettings(context: Context, notificationId: String) {
        RoutineLog.debug(TAG, "launchNotificationSetting: channel: $notificationId")
        // EXTRA_APP_PACKAGE selects this app's notification page, and the nested bundle passes the
        // channel id under the fragment args key for the settings screen.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            putExtra(
                ":settings:show_fragment_args",
                Bundle().apply {
                    putString(":settings:fragment_args_key", notificationId)
                }
            )
        }
        context.startActivity(intent)
    }

    /**
     * Cancel only dismisses, and the activity's dismiss listener then finishes it.
     */
    object GuideCancelListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, which: Int) {
            di.dismiss()
        }
    }

    companion object {
        private const val TAG = "NotificationSettingsGuideActivity"
        private const val EXTRA_NOTIFICATION_CHANNEL_ID = "notification_channel_id"

        fun createIntent(context: Context, channelId: String): Intent {
            return Intent().also {
                it.setClass(context, NotificationSettingsGuideActivity::class.java)
                // SINGLE_TOP with CLEAR_TOP reuses an instance already on top instead of stacking
                // a second guide screen.
                it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                it.putExtra(EXTRA_NOTIFICATION_CHANNEL_ID, channelId)
            }
        }

        /**
         * Returns false when all of the app's notifications are off, whatever the channel says.
         * Otherwise it returns false only when the channel's importance is IMPORTANCE_NONE,
         * meaning the channel is switched off.
         */
        @JvmStatic
        fun isChannelActive(context: Context, channelId: String): Boolean {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager.areNotificationsEnabled().not()) {
                return false
            }
            else {
                notificationManager.getNotificationChannel(channelId).let {
                    return it.importance != NotificationManager.IMPORTANCE_NONE
                }
            }
        }
    }
}
