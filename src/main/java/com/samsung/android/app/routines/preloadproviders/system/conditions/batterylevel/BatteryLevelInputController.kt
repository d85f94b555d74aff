/*
 * Drives the numeric input for a battery level dialog. createView inflates the layout, seeds it
 * with the initial percent and checks it once. A text watcher then re-checks every edit against 5
 * to 100, showing an error and toggling the positive button through the supplied
 * ConfigUiButtonEnabler. createView must run before getValue or hideSoftInput, because both use
 * lateinit views set there.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.batterylevel

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils
import com.samsung.android.app.routines.preload.condition.dialog.ConfigUiButtonEnabler
import com.samsung.android.app.routines.resources3.Layout
import com.samsung.android.app.routines.resources3.ResourceIds
import com.samsung.android.app.routines.resources3.StringIds

class BatteryLevelInputController(private val initialPercent: Int,
                                  private val dialogController: ConfigUiButtonEnabler) {

    private lateinit var layout: TextInputLayout
    private lateinit var editText: TextInputEditText

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // An empty field reads as 0 and "3" reads as 3, so both fail; the error shows and the
            // positive button is disabled.
            val valid = isInRange(readPercent())
            updateErrorState(valid)
            dialogController.setPositiveButtonEnabled(valid)
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) { /* Nothing */ }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) { /* Nothing */ }
    }

    fun createView(activity: Activity): View {
        val view = activity.layoutInflater.inflate(Layout.preload_battery_level_configuration_layout, null)
        layout = view.findViewById(ResourceIds.text_input_layout)
        editText = view.findViewById<TextInputEditText>(ResourceIds.editTextNumberDecimal).apply {
            setText("$initialPercent")
            addTextChangedListener(textWatcher)
            requestFocus()
        }
        dialogController.setPositiveButtonEnabled(isInRange(readPercent()))
        return view
    }

    /**
     * Text that is not an integer yields 5. An out-of-range number such as 150 is returned
     * unchanged, since only the button state depends on the range.
     */
    fun getValue(): Int = readPercent(5)

    fun hideSoftInput(context: Context) {
        CommonUiUtils.hideSoftInput(context, layout)
    }

    // Accepted battery levels are 5 to 100 percent.
    private fun isInRange(value: Int): Boolean {
        return value in 5..100
    }

    private fun readPercent(defaultValue: Int = 0): Int {
        // toIntOrNull gives null for empty text, non-digit text, or numbers beyond Int, and the
        // default then applies.
        return editText.text.toString().toIntOrNull() ?: defaultValue
    }

    private fun updateErrorState(isValid: Boolean) {
        // Turning error mode off when valid removes any earlier message.
        layout.isErrorEnabled = !isValid
        if (layout.isErrorEnabled) {
            layout.error = layout.context.getString(StringIds.enter_number_between_a_and_b,
                    5, 100)
        }
    }
}
