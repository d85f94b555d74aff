/*
 * Reacts to typed minute text: 60 zeroes and disables the seconds, and a finished minute entry
 * moves keyboard focus to the second picker. Every change while typing ends in onPickerChanged.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.actions.advanced.delay

import android.text.Editable
import android.text.TextWatcher
import androidx.picker.widget.SeslNumberPicker
import com.samsung.android.app.routines.baseutils.log.RoutineLog

class MinutePickerTextWatcher(
    private val picker: SeslNumberPicker,
    private val activity: DelayActionConfigurationActivity
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only keyboard entry is handled here; scroll changes go through the minute picker's value
        // listener.
        if (!picker.isEditTextMode) return
        s?.let {
            RoutineLog.info("SepPreloadDelayActivityTest", "minutePicker -onTextChanged : $s")
            if (s.isNotEmpty()) {
                val num = s.toString().toInt()
                if (num == 60) {
                    activity.secondPicker.value = 0
                    activity.secondPicker.isEnabled = false // sec Data reset 0
                } else {
                    activity.secondPicker.isEnabled = true
                    // A digit above 6 cannot start a two-digit minute up to 60, so entry counts as
                    // done: typing 7 or 15 jumps to the seconds, while 4 waits for a second digit.
                    if (num > 6 || s.length >= 2) {
                        activity.secondPicker.editText.run {
                            isFocusable = true
                            activity.secondPicker.setEditTextMode(true)
                            activity.secondPicker.editText.requestFocus()
                        }
                    }
                }
            }
        }
        activity.onPickerChanged()
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {}
}
