/*
 * Shows a toggle template as a dialog and returns the chosen on or off value as an action
 * parameter. onCreate reads the ToggleTemplate from the launching intent's extras. It fills an
 * inflated layout with the description and the two labels, then wires the dialog buttons. The
 * activity exists only to host the dialog and finishes whenever the dialog is dismissed.
 */
package com.samsung.android.app.routines.domainmodel.core.taskdispatcher.template

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.routines.resources2.LayoutIds
import com.samsung.android.app.routines.resources2.ResourceIds
import com.samsung.android.app.routines.resources2.StringRes
import com.samsung.android.sdk.routines.v3.data.ActionParameterSetter
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.template.ToggleTemplate

class ToggleTemplateActivity: AppCompatActivity() {

    private lateinit var radioGroup: RadioGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty Bundle, so fromBundle always gets an argument.
        val extras = intent.extras ?: Bundle()
        val template = ToggleTemplate.fromBundle(extras)
        val title = template.title
        val description = template.description
        val onLabel = template.onLabel
        val offLabel = template.offLabel
        val isOn = template.defaultValue
        val view = layoutInflater.inflate(LayoutIds.dialog_toggle_template, null)
        // The description view is made visible only for a non-empty description.
        if (description.isNotEmpty()) {
            view.findViewById<TextView>(ResourceIds.description).apply {
                text = description
                visibility = View.VISIBLE
            }
        }
        radioGroup = view.findViewById<RadioGroup>(ResourceIds.toggle_radio_group).apply {
            if (isOn) {
                check(ResourceIds.toggle_on)
            } else {
                check(ResourceIds.toggle_off)
            }
        }
        view.findViewById<RadioButton>(ResourceIds.toggle_on).apply {
            text = onLabel
        }
        view.findViewById<RadioButton>(ResourceIds.toggle_off).apply {
            text = offLabel
        }
        val dialog = AlertDialog.Builder(this).run {
            setView(view)
            setPositiveButton(StringRes.done) { di, _ ->
                val values = ParameterValues.newInstance().run {
                    // A checked on button stores toggle_value true; any other checked state,
                    // including none, stores false.
                    if (radioGroup.checkedRadioButtonId == ResourceIds.toggle_on) {
                        putBoolean("toggle_value", true)
                    } else {
                        putBoolean("toggle_value", false)
                    }
                    this
                }
                ActionParameterSetter.ActionParameterSetterBuilder().run {
                    setParameterValues(values)
                    this.build()
                }.applyTo(this@ToggleTemplateActivity)
                di.dismiss()
            }
            setNegativeButton(StringRes.cancel) { di, _ ->
                di.dismiss()
            }
            // Done and Cancel both dismiss the dialog, so each closing path ends here and finishes
            // the activity.
            setOnDismissListener() {
                finish()
            }
            create()
        }
        if (title.isNotEmpty()) {
            dialog.setTitle(title)
        }
        dialog.show()
    }
}
