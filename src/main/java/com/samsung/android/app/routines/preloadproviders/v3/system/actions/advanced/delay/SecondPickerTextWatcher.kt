/*
 * Handles typed second text in the delay dialog, moves focus when an entry is complete, and
 * recomputes the total through onPickerChanged on every change.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.actions.advanced.delay

import android.text.Editable
import android.text.TextWatcher
import androidx.picker.widget.SeslNumberPicker
import com.samsung.android.app.routines.baseutils.log.RoutineLog

class SecondPickerTextWatcher(
    private val picker: SeslNumberPicker,
    private val activity: DelayActionConfigurationActivity
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!picker.isEditTextMode) return
        s?.let {
            RoutineLog.info("SepPreloadDelayActivityTest", "secondPicker -onTextChanged : $s")
            if (s.isNotEmpty()) {
                val num = s.toString().toInt()
                // 6 or more cannot start a two-digit second below 60, so entry counts as finished:
                // 8 or 42 triggers this, 3 does not. Edit mode is then toggled off and on and the
                // field takes focus again.
                if (num >= 6 || s.length >= 2) {
                    picker.apply {
                        setEditTextMode(false)
                        setEditTextMode(true)
                        editText.isFocusable = true
                        editText.requestFocus()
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
