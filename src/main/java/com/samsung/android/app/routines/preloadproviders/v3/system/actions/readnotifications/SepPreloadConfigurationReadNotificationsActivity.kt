/*
 * Configures the read_notifications action on top of the shared notification-TTS screen. When a
 * paired read_notifications condition is set, a "disabler" overlay covers the screen, swallows
 * touches and shows a warning toast on each tap. The silent-notification switch is restored from
 * the JSON in the PARAMETER_VALUES extra. On return, the switch state, the component names of the
 * checked apps and a restriction flag go back through ActionParameterSetter.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.actions.readnotifications

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import com.samsung.android.app.routines.R
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.exclusion.NotificationTagChecker
import com.samsung.android.app.routines.preloadproviders.system.actions.notificationtts.NotificationTtsConfigurationActivity
import com.samsung.android.sdk.routines.v3.internal.ExtraKey
import com.samsung.android.sdk.routines.v3.data.ActionParameterSetter.ActionParameterSetterBuilder
import com.samsung.android.sdk.routines.v3.data.ParameterValues

class SepPreloadConfigurationReadNotificationsActivity :
    NotificationTtsConfigurationActivity() {
    /**
     * Holds at most one toast, which is cancelled before it is replaced and when the activity
     * stops.
     */
    private var warningToast: Toast? = null
    /**
     * Assigned only in onCreate, and only when the activity is not already finishing.
     */
    private lateinit var disableView: View

    /**
     * 1.0 when a paired read_notifications condition is set, otherwise 0.0. The same value is
     * returned as "app_selection_restricted".
     */
    private val readNotificationsValue: Float
        get() = if (NotificationTagChecker.isPairedConditionSet("read_notifications")) 1.0f else 0.0f

    private fun isReadNotificationsEnabled(): Boolean {
        return readNotificationsValue == 1.0f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // If super.onCreate already finished or destroyed the activity, setup is skipped and only
        // a log line is written.
        if (!isDestroyed && !isFinishing) {
            val disabler = getRootView().findViewById<View>(R.id.disabler)
            this.disableView = disabler
            disabler.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                    // Only ACTION_UP shows a toast, so each tap shows one. Returning
                    // true consumes every event, so touches never reach the views under the
                    // disabler.
                    if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_UP) {
                        showWarningToast()
                    }
                    return true
                }
            })


            // The overlay is enabled and visible only when the action is restricted. With GONE it
            // takes no touches, so no toast appears.
            if (isReadNotificationsEnabled()) {
                disabler.setEnabled(true)
                disabler.setVisibility(View.VISIBLE)
            } else {
                disabler.setEnabled(false)
                disabler.setVisibility(View.GONE)
            }
            val parameterValues =
                intent.getStringExtra(ExtraKey.PARAMETER_VALUES.key)
            // Without the extra, the switch keeps the state that super.onCreate gave it.
            if (parameterValues != null) {
                val dontReadSilent = ParameterValues.fromJsonString(parameterValues)
                    .getBoolean("do_not_read_silent_notifications", false)
                // A null result leaves the switch untouched.
                if (dontReadSilent != null) {
                    notificationSwitch.isChecked = dontReadSilent
                    return
                }
                return
            }
            return
        }
        RoutineLog.info(
            "SepPreloadConfigurationReadNotificationsActivity",
            "onCreate - not allowed permission"
        )
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.activity_v3_notification_tts
    }

    /**
     * Returns the stored "selected_applications" list, or an empty list when the intent has no
     * parameter extra.
     */
    override fun parseIntentParams(): List<String> {
        val parameterValues =
            intent.getStringExtra(ExtraKey.PARAMETER_VALUES.key)
        return if (parameterValues != null) {
            ParameterValues.fromJsonString(parameterValues).getStringArray("selected_applications").toList()
        } else
            listOf()
    }

    /**
     * Cancels the pending toast so a long message does not stay on screen after the activity
     * stops.
     */
    override fun onStop() {
        super.onStop()
        val toast = warningToast
        if (toast != null) {
            toast.cancel()
        }
        this.warningToast = null
    }

    /**
     * Cancelling the previous toast first means quick repeated taps replace the message instead of
     * queueing several.
     */
    private fun showWarningToast() {
        val toast = warningToast
        if (toast != null) {
            toast.cancel()
        }
        val makeText = Toast.makeText(
            this, getString(R.string.routine_read_notifications_warning_message_for_event_condition), Toast.LENGTH_LONG
        )
        makeText.show()
        this.warningToast = makeText
    }

    /**
     * Two checked apps, for example, give a two-item array of their component names. applyTo(this)
     * hands all three values back as the action's result.
     */
    override fun returnResult() {
        val parameterValues = ParameterValues.newInstance()
        parameterValues.putBoolean("do_not_read_silent_notifications", notificationSwitch.isChecked)
        parameterValues.putStringArray(
            "selected_applications", (getViewModel().appInfoMap.values.filter {
                it.isChecked
            }.map {
                it.componentName
            }).toTypedArray()
        )
        parameterValues.putFloat("app_selection_restricted", readNotificationsValue)
        val builder = ActionParameterSetterBuilder()
        builder.setParameterValues(parameterValues)
        builder.build().applyTo(this)
    }
}
