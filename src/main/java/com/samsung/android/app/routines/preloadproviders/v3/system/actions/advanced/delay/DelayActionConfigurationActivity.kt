/*
 * Lets the user pick a delay in minutes and seconds in a dialog, and saves it as the delay_time
 * parameter in seconds through ActionParameterSetter. onCreate reads any saved delay, defaulting
 * to 1 second, splits it across the two pickers, wires the listeners and shows the dialog.
 * positiveButton is looked up only after show(), so onPickerChanged must not run before that.
 * Scrolling and typing both end in onPickerChanged, which recomputes the total, enables Done only
 * for 1 to 3600 seconds and zeroes the seconds past an hour.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.actions.advanced.delay

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.picker.widget.SeslNumberPicker
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity
import com.samsung.android.app.routines.resources3.Layout
import com.samsung.android.app.routines.resources3.ResourceIds
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.sdk.routines.v3.data.ActionParameterSetter
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.internal.ExtraKey

class DelayActionConfigurationActivity : BaseBottomDialogActivity() {
    private lateinit var minutePicker: SeslNumberPicker
    /**
     * internal so the text watchers can reset, disable and focus it.
     */
    internal lateinit var secondPicker: SeslNumberPicker
    private lateinit var positiveButton: Button

    /**
     * Shared by both pickers, so switching keyboard entry on or off in one switches the other as
     * well.
     */
    private val editTextModeChangedListener = object : SeslNumberPicker.OnEditTextModeChangedListener {
        override fun onEditTextModeChanged(picker: SeslNumberPicker, isEditTextMode: Boolean) {
            minutePicker.setEditTextMode(isEditTextMode)
            secondPicker.setEditTextMode(isEditTextMode)
        }
    }

    internal fun onPickerChanged() {
        // Example: 2 minutes and 5 seconds give 125 seconds.
        val delayTime = minutePicker.value * 60 + secondPicker.value
        updatePositiveButton(delayTime)
        clampSeconds(delayTime)
    }

    private fun clampSeconds(delayTime: Int) {
        // Only 60 minutes plus some seconds can pass 3600; for 60:15, which is 3615 seconds, the
        // seconds are set back to 0.
        if (delayTime > 3600) {
            secondPicker.value = 0
        }
    }

    private fun setupMinutePicker(dialogView: View, delayTime: Int) {
        minutePicker = dialogView.findViewById<SeslNumberPicker>(ResourceIds.minute_picker).apply {
            // Switching edit-text mode on and then off leaves the picker in scroll mode.
            setEditTextMode(true)
            setEditTextMode(false)
            minValue = 0
            maxValue = 60
            // Example: a saved 125 seconds gives 2 here and 5 in the second picker; 3600 gives 60
            // and 0.
            value = delayTime / 60
        }
    }

    private fun setupSecondPicker(dialogView: View, delayTime: Int) {
        secondPicker = dialogView.findViewById<SeslNumberPicker>(ResourceIds.second_picker).apply {
            setEditTextMode(true)
            setEditTextMode(false)
            minValue = 0
            maxValue = 59
            value = delayTime % 60
        }
    }

    private fun saveDelay() {
        val parameterValues = ParameterValues.newInstance()
        // Sending IME_ACTION_DONE to each edit field applies any typed number to the picker before
        // the values are read.
        minutePicker.editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        secondPicker.editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val delay = minutePicker.value * 60 + secondPicker.value
        // Stored as a float number of seconds, matching the getFloat reads in onCreate and
        // DelayActionHandler.
        parameterValues.putFloat("delay_time", delay.toFloat())
        val setter = ActionParameterSetter.ActionParameterSetterBuilder().run {
            setParameterValues(parameterValues)
            build()
        }
        setter.applyTo(this)
    }

    private fun setupMinuteListeners() {
        minutePicker.setOnEditTextModeChangedListener(editTextModeChangedListener)
        minutePicker.setOnValueChangedListener { picker, _, newValue ->
            if (picker.isEditTextMode) return@setOnValueChangedListener
            // 60 is the minute maximum; forcing seconds to 0 and disabling them keeps the total at
            // 3600.
            if (newValue == 60) {
                secondPicker.value = 0
                secondPicker.isEnabled = false // sec Data reset 0
            } else secondPicker.isEnabled = true
            onPickerChanged()
        }
        minutePicker.editText.addTextChangedListener(MinutePickerTextWatcher(minutePicker, this))
    }

    private fun setupSecondListeners() {
        secondPicker.setOnEditTextModeChangedListener(editTextModeChangedListener)
        secondPicker.setOnValueChangedListener { picker, _, _ ->
            if (picker.isEditTextMode) return@setOnValueChangedListener
            onPickerChanged()
        }
        secondPicker.editText.addTextChangedListener(SecondPickerTextWatcher(secondPicker, this))
    }

    private fun updatePositiveButton(delayTime: Int) {
        // A total of zero or more than an hour disables Done.
        positiveButton.isEnabled = delayTime in 1..3600
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogView = layoutInflater.inflate(Layout.dialog_delay_configuration, null)
        val parameterValues = intent.getStringExtra(ExtraKey.PARAMETER_VALUES.key)
        // A missing extra or key gives 1 second; the float is truncated, so 90.7 becomes 90.
        val delayTime =
            (parameterValues?.let { ParameterValues.fromJsonString(it).getFloat("delay_time", 1f) } ?: 1f).toInt()

        setupMinutePicker(dialogView, delayTime)
        setupSecondPicker(dialogView, delayTime)
        setupMinuteListeners()
        setupSecondListeners()

        val dialog = AlertDialog.Builder(this)
                .setTitle(StringIds.wait_before_next_action_label)
                .setView(dialogView)
                .setPositiveButton(StringIds.done) { di, _ ->
                    saveDelay()
                    // Dismissing fires the dismiss listener, which finishes the activity; Cancel
                    // and other dismissals end the same way.
                    di.dismiss()
                }
                .setNegativeButton(StringIds.cancel, DismissClickListener)
                .setOnDismissListener { finish() }
                .create()
                .apply { show() }

        // getButton returns the button only once the dialog has been created and shown, which is
        // why this follows the builder chain.
        positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Runs once so Done starts enabled or disabled to match the loaded delay.
        onPickerChanged()
    }
}
