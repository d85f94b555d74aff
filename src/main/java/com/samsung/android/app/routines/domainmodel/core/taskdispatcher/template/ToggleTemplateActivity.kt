package com.samsung.android.app.routines.domainmodel.core.taskdispatcher.template

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import c.e.a.f.e.a.b.e_2
import c.e.a.f.e.a.b.g_2
import c.e.a.f.e.a.d.a
import com.samsung.android.app.routines.resources2.LayoutIds
import com.samsung.android.app.routines.resources2.ResourceIds
import com.samsung.android.app.routines.resources2.StringRes

class ToggleTemplateActivity: AppCompatActivity() {

    private lateinit var radioGroup: RadioGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extras bundle becomes an empty one, so template parsing never receives null.
        val extras = intent.extras ?: Bundle()
        val template = a.c(extras)
        val title = template.h()
        val description = template.e()
        val onLabel = template.g()
        val offLabel = template.f()
        val isOn = template.d()
        val view = layoutInflater.inflate(LayoutIds.dialog_toggle_template, null)
        // The description view keeps its layout visibility unless there is text to show.
        if (description.isNotEmpty()) {
            view.findViewById<TextView>(ResourceIds.description).apply {
                text = description
                visibility = View.VISIBLE
            }
        }
        // The initial selection follows isOn, so the dialog opens on the current state.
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
            // Done reports toggle_value as true only when the on button is checked, then dismisses
            // the dialog.
            setPositiveButton(StringRes.done) { di, _ ->
                val values = g_2.h().run {
                    if (radioGroup.checkedRadioButtonId == ResourceIds.toggle_on) {
                        i("toggle_value", true)
                    } else {
                        i("toggle_value", false)
                    }
                    this
                }
                e_2.b_2().run {
                    b(values)
                    this.a()
                }.a(this@ToggleTemplateActivity)
                di.dismiss()
            }
            setNegativeButton(StringRes.cancel) { di, _ ->
                di.dismiss()
            }
            // Every dismissal, whether done, cancel or back, finishes the activity so it never
            // stays open without its dialog.
            setOnDismissListener() {
                finish()
            }
            create()
        }
        // A title is set only when non-empty.
        if (title.isNotEmpty()) {
            dialog.setTitle(title)
        }
        dialog.show()
    }
}
