/*
 * Shows a dialog for composing a custom notification action and returns it to the caller through
 * setResult. The action has a title, a description and a read-aloud switch, and the result is a
 * ';'-separated parameter string plus a display label. onCreate first requires the custom
 * notification channel to be active. If it is not, it hands off to
 * NotificationSettingsGuideActivity and finishes. Otherwise it fills the fields from an incoming
 * 'intent_params' string or from saved state, then shows the dialog, where Done is enabled only
 * while the title is non-empty. buildResult assigns an id from a shared-preference counter or
 * reuses the edited one. getLabel and resolveStringReference are static so other code can build
 * the same label text.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.customnoti

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources3.Layout
import com.samsung.android.app.routines.resources2.StringRes
import com.samsung.android.app.routines.windowinput.WindowSoftInputHelper
import com.samsung.android.app.routines.resources2.utils.notification.NotificationChannelType
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.preloadproviders.system.actions.customnoti.databinding.CustomNotiBinding

class SepPreloadActionCustomNotificationActivity : BaseBottomDialogActivity() {

    /**
     * Null until the layout is bound. If onCreate returned early for an inactive channel it stays
     * null, which is why later uses go through ?. .
     */
    private var binding: CustomNotiBinding? = null
    /**
     * Id parsed from incoming params when editing an existing action. buildResult reuses it
     * instead of advancing the counter.
     */
    private var savedId = 0
    /**
     * Kept so onDestroy can detach the dismiss listener and close the dialog.
     */
    private var shownDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        RoutineLog.debug(TAG, "onCreate()")
        super.onCreate(savedInstanceState)

        val channelId = NotificationChannelType.CustomizedNotificationAction.channelId
        if (NotificationSettingsGuideActivity.isChannelActive(this, channelId).not()) {
            startActivity(NotificationSettingsGuideActivity.createIntent(this, channelId))
            finish()
            // Returning here skips building the dialog, since the guide screen takes over.
            return
        }

        // Inflated without a parent because the AlertDialog takes the view through setView.
        binding = DataBindingUtil.bind<CustomNotiBinding>(
            LayoutInflater.from(this).inflate(Layout.preload_custom_notification_setting_main, null)
        )
        binding?.let {
            intent.getStringExtra("intent_params")?.let { params ->
                // params holds title, description, read-aloud flag and id, separated by ';'
                if (params.isNotEmpty()) {
                    // "Hi;Wake up;1;5" gives the title Hi, the description Wake up, a checked
                    // switch and savedId 5. Any field count other than 4 leaves the layout
                    // defaults and savedId 0, and an empty field keeps its default.
                    params.split(";").toTypedArray().let { contents ->
                        if (contents.size == 4) {
                            if (contents[0].isNotEmpty()) {
                                it.titleText.setText(contents[0])
                            }
                            if (contents[1].isNotEmpty()) {
                                it.descriptionText.setText(contents[1])
                            }
                            if (contents[2].isNotEmpty()) {
                                it.readNotificationAloudSwitch.isChecked = contents[2] == "1"
                            }
                            // A non-numeric id field makes Integer.parseInt throw
                            // NumberFormatException.
                            savedId = if (contents[3].isNotEmpty()) Integer.parseInt(contents[3]) else 0
                        }
                    }
                }
            }
            // Applied after the params so that a recreated activity keeps the user's unsaved edits
            // rather than the original values.
            savedInstanceState?.run {
                it.titleText.setText(getString("notification_title"))
                it.descriptionText.setText(getString("notification_description"))
                it.readNotificationAloudSwitch.isChecked = getBoolean("notification_read_notification_aloud", false)
            }
            val dialogBuilder = AlertDialog.Builder(this).apply {
                setTitle(StringRes.custom_notification_label)
                setView(it.root)
                // buildResult sets the result and finishes. The dismiss that follows also triggers
                // the dismiss listener's finish.
                setPositiveButton(StringRes.done) { dialogInterFace, _ ->
                    buildResult()
                    dialogInterFace.dismiss()
                }
                setNegativeButton(StringRes.cancel, CustomCancelListener)
                // Every way the dialog closes ends the activity.
                setOnDismissListener{ finish() }
            }
            dialogBuilder.create().let { dialog ->
                shownDialog = dialog
                dialog.show()
                // getButton returns the button only once the dialog has been shown, so this must
                // come after show(). An empty title on a new action starts with Done disabled.
                val btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                btn.isEnabled = it.titleText.text.toString().length > 0
                it.titleText.addTextChangedListener(PositiveButtonWatcher(btn))
                it.titleInputLayout.isCounterEnabled = true
                it.titleInputLayout.counterMaxLength = 30
                it.descriptionInputLayout.isCounterEnabled = true
                it.descriptionInputLayout.counterMaxLength = 90
                WindowSoftInputHelper.setSoftInputModeForOrientation(resources, dialog.window)
            }
        }
    }

    override fun onDestroy() {
        // Detaching the listener first keeps dismiss() from calling finish() on an activity that
        // is already being destroyed.
        shownDialog?.setOnDismissListener(null)
        shownDialog?.dismiss()
        shownDialog = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            // These keys must match the ones onCreate reads back from savedInstanceState.
            putString("notification_title", binding?.titleText?.text.toString())
            putString("notification_description", binding?.descriptionText?.text.toString())
            putBoolean("notification_read_notification_aloud", binding?.readNotificationAloudSwitch?.isChecked ?: false)
        }
    }

    /**
     * Builds the result string, for example "Hi;Wake up;1;5". The flag is "1" for read aloud and
     * "-1" otherwise. A ';' typed in the title or description is kept as the full-width '\uff1b',
     * since ';' separates the fields.
     */
    private fun buildResult() {
        RoutineLog.debug(TAG, "setResult()")
        binding?.run {
            val params = StringBuilder().apply {
                append(titleText.text.toString().replace(';', '\uff1b'))
                append(";")
                append(descriptionText.text.toString().replace(';', '\uff1b'))
                append(";")
                append(
                    if (readNotificationAloudSwitch.isChecked) "1" else "-1"
                )
            }
            val label = getLabel(this@SepPreloadActionCustomNotificationActivity, params.toString())
            val idList = Pref.getSharedPrefsData(
                this@SepPreloadActionCustomNotificationActivity,
                "customized_notifcation_id"
            )
            // The counter is stored as a string, and a missing value counts as "0". With "4"
            // stored, a new action gets id 5 and "5" is saved back.
            var newId = (idList ?: "0").toInt()
            // Non-empty incoming params mean an existing action is being edited, so the counter is
            // left unchanged and savedId is appended instead.
            if (intent.getStringExtra("intent_params").isNullOrEmpty().not()) {
                newId = savedId
                params.append(";")
                params.append(savedId)
            } else {
                params.append(";")
                newId += 1
                params.append(newId)
                Pref.putSharedPrefsData(
                    this@SepPreloadActionCustomNotificationActivity,
                    "customized_notifcation_id",
                    newId.toString()
                )
            }

            // Ids with read-aloud on are appended to a ';'-terminated list, so "3;" becomes "3;5;"
            // for id 5.
            if (readNotificationAloudSwitch.isChecked) {
                val readOnIds = Pref.getSharedPrefsData(
                    this@SepPreloadActionCustomNotificationActivity,
                    "customized_notifcation_read_on_id"
                )
                Pref.putSharedPrefsData(
                    this@SepPreloadActionCustomNotificationActivity,
                    "customized_notifcation_read_on_id",
                    "${readOnIds ?: ""}$newId;"
                )
            }

            // The params use the same key and format that this activity reads from its own intent
            // on opening.
            val resultIntent = Intent().apply {
                putExtra("class_type", 3)
                putExtra("label_params", label)
                putExtra("intent_params", params.toString())
            }
            setResult(Activity.RESULT_OK, resultIntent)
            // The keyboard is hidden before finishing so it does not stay up after the dialog
            // closes.
            CommonUiUtils.hideSoftInput(applicationContext, titleText)
            CommonUiUtils.hideSoftInput(applicationContext, descriptionText)
            finish()
        }
    }

    /**
     * No result is set on this path, so the caller receives the activity's default RESULT_CANCELED
     * once the dismiss listener finishes it.
     */
    object CustomCancelListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, which: Int) {
            di.dismiss()
        }
    }

    class PositiveButtonWatcher(private val button: Button) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Keeps Done enabled only while the title has at least one character.
            if (s != null) {
                button.isEnabled = s.length > 0
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    companion object {
        private const val TAG = "SepPreloadActionCustomNotificationActivity"

        private fun isStringResource(value: String): Boolean {
            // The marker can appear anywhere in the value, not only at its start.
            return value.contains("@string/")
        }

        @JvmStatic
        fun resolveStringReference(notificationInfo: String, context: Context): String {
            var convertedValue = ""
            if (isStringResource(notificationInfo)) {
                try {
                    convertedValue = context.getString(
                        context.resources.getIdentifier(
                            notificationInfo.substring(notificationInfo.indexOf("@string/") + 1),
                            "string",
                            context.packageName
                        )
                    )
                } catch (e: Resources.NotFoundException) {
                    RoutineLog.error(
                        TAG,
                        "convertStringToResource\uff1a\u3000getStringException - ${e.message}"
                    )
                    convertedValue = notificationInfo
                }
            } else {
                convertedValue = notificationInfo
            }
            return convertedValue
        }

        @JvmStatic
        fun getLabel(context: Context, params: String?): String {
            RoutineLog.debug(TAG, "getLabel() : $params")
            // Returned for null params, and appended when the string has too few fields.
            val emptyString = context.getString(StringRes.not_assigned)
            if (params != null) {
                val result = StringBuilder()
                // "Hi;Wake up;1;5" gives "Hi" followed by ", " and the read-aloud description,
                // while "Hi;Wake up;-1;7" gives just "Hi". split always yields at least one
                // element, so only attrs[2] can go out of bounds.
                params.split(";").toTypedArray().let { attrs ->
                    try {
                        if (attrs[0].isNotEmpty()) { // STRING RESOURCES
                            attrs[0] = resolveStringReference(attrs[0], context)
                        }
                        result.append(attrs[0])

                        if (attrs[2] == "1") {
                            result.append(", ")
                            result.append(context.getString(StringRes.notification_read_on_off_description))
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        RoutineLog.error(
                            TAG,
                            "getLabel\uff1a\u3000splitArrayOutOfBoundsException - ${e.message}"
                        )
                        result.append(emptyString)
                    }
                }
                return result.toString()
            } else return emptyString
        }
    }
}
