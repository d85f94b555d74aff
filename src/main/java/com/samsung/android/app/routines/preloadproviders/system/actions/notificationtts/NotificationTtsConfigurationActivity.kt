/*
 * Extends the app picker with a switch whose state is saved together with the checked packages.
 * The view model comes from NotificationTtsViewModelFactory, which is given the secure-folder
 * packages. Without the notification listener permission, the activity shows a permission dialog
 * and finishes before its views are bound. The result carries the class type, the encoded
 * parameters and a label built by NotificationTtsAppLoader.formatLabel.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.notificationtts

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Switch
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.permission.specialaccess.SpecialPermissionChecker
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp.AppPickerActivity
import com.samsung.android.app.routines.resources3.Layout
import com.samsung.android.app.routines.resources3.ResourceIds

open class NotificationTtsConfigurationActivity : AppPickerActivity() {

    private lateinit var ttsDescription: View
    protected lateinit var notificationSwitch: Switch
    private val actionType = "action_notification_tts"

    override fun getRootViewLayoutId(): Int {
        return Layout.activity_notification_tts
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return NotificationTtsViewModelFactory(getSecureFolderPackages())
    }

    /**
     * The description is shown on tablets and in any orientation other than landscape, so only
     * non-tablet devices in landscape hide it.
     */
    private fun updateDescriptionVisibility() {
        ttsDescription.visibility =
            if (DeviceUtils.isTablet()
                || resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
            ) View.VISIBLE
            else View.GONE
    }

    override val conditionTag: String
        get() {
            return actionType
        }

    override fun returnResult() {
        val resultIntent = Intent()
        resultIntent.putExtra("class_type", 3)

        val param = getViewModel().getCheckedPackages()
        // The switch flag is always the first character; for example, the switch on with
        // checked-packages text P gives "1;P", which onCreate later reads back.
        val intentParams = (if (notificationSwitch.isChecked) "1" else "0") + ";" + param
        resultIntent.putExtra("intent_params", intentParams)
        resultIntent.putExtra(
            "label_params",
            formatLabel(applicationContext, intentParams))
        setResult(RESULT_OK, resultIntent)
    }

    /**
     * Returns true after showing the dialog for the first missing permission and finishing, and
     * false when everything is allowed.
     */
    override fun checkUsageStatsPermission(): Boolean {
        val permissionChecker = SpecialPermissionChecker(
                this, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")

        return if (!permissionChecker.isAllPermissionsAllowed()) {
            permissionChecker.showPermissionDialog(permissionChecker.getFirstNotAllowedPermission())
            finish()
            true
        } else {
            false
        }
    }

    /**
     * Orientation can change without the activity being recreated, so the description's visibility
     * is applied again here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateDescriptionVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The permission check can finish the activity during super.onCreate, and in that case the
        // views are not bound.
        if (isDestroyed || isFinishing) {
            RoutineLog.info("NotificationTtsConfigurationActivity", "onCreate - not allowed permission")
            return
        }

        ttsDescription = getRootView().findViewById(ResourceIds.notification_tts_description)
        getRootView().findViewById<View>(ResourceIds.silent_notification_divider)

        notificationSwitch = getRootView().findViewById(ResourceIds.silent_notification_switch)
        // The switch starts off and only a saved parameter beginning with "1" turns it on, which
        // matches the encoding in returnResult.
        notificationSwitch.isChecked = false
        val param = intent.getStringExtra("intent_params")
        if (param != null && param.startsWith("1")) notificationSwitch.isChecked = true

        updateDescriptionVisibility()
    }

    companion object {
        @JvmStatic
        fun formatLabel(context: Context, param: String?): String =
            NotificationTtsAppLoader.formatLabel(context, param)
    }
}
