/*
 * Lets the user edit the message shown by the confirmation action in an AlertDialog opened from a
 * bottom-dialog base activity. The text field is filled from the "description" parameter. When
 * none is stored, it shows a default text, selects it and raises the keyboard after a short delay.
 * A text watcher enables Done only while the trimmed text is non-empty. Done saves the text
 * through ActionParameterSetter and dismisses the dialog, Cancel just dismisses it, and any
 * dismissal finishes the activity. bindContentView runs before show(), and positiveButton is
 * assigned right after it, so both fields are set before the user can type.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.actions.advanced.confirmation

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity
import com.samsung.android.app.routines.resources3.ResourceIds
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.sdk.routines.v3.data.ActionParameterSetter
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.internal.ExtraKey

class ConfirmationActionConfigurationActivity: BaseBottomDialogActivity() {
    /**
     * Set in bindContentView and read when checking and saving the text.
     */
    private lateinit var contentEditView: EditText
    /**
     * Assigned only after show(), because getButton returns null before the dialog is shown.
     */
    private lateinit var positiveButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(com.samsung.android.app.routines.resources3.Layout.dialog_confirmation_configuration, null)

        val intent = intent
        bindContentView(view, intent)

        val dialog = AlertDialog.Builder(this)
            .setTitle(com.samsung.android.app.routines.resources3.StringIds.confirmation_action_label)
            .setView(view)
            .setPositiveButton(StringIds.done) { di: DialogInterface?, i: Int ->
                saveDescription()
                // di is this dialog; dismissing it triggers the dismiss listener, which finishes
                // the activity.
                di!!.dismiss()
            }
            .setNegativeButton(StringIds.cancel, DismissClickListener)
            .setOnDismissListener {
                finish()
            }
            .create()

        dialog.show()

        positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

        updatePositiveButtonState()
    }

    private fun bindContentView(view: View, intent: Intent) {
        val stringParameterValues: String? = intent.getStringExtra(ExtraKey.PARAMETER_VALUES.getKey())
        // Empty when the extra is missing or has no description, which selects the default-text
        // branch below.
        val contentText: String = stringParameterValues?.let { ParameterValues.fromJsonString(it).getString("description", "") } ?: ""

        view.findViewById<TextInputLayout>(ResourceIds.content_layout).apply {
            isCounterEnabled = true
            // Shows a character counter against a maximum of 100.
            counterMaxLength = 100
        }
        contentEditView = view.findViewById<EditText>(ResourceIds.confirmation_content).apply {
            hint = getString(StringIds.confirmation_hint_text)

            if (!contentText.isNullOrEmpty()) {
                setText(contentText)
            } else {
                setText(StringIds.confirmation_default_text)
                // Selecting the default text lets the first keystroke replace it.
                selectAll()
                // Focus and the keyboard are requested 100 ms later, after onCreate has shown the
                // dialog.
                postDelayed(
                    object : Runnable {
                        override fun run() {
                            requestFocus()
                            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                .showSoftInput(
                                    this@apply,
                                    0)
                        }
                    },
                    100
                )
            }

            // Added after the initial setText, so filling the field does not call
            // updatePositiveButtonState before positiveButton is assigned.
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) { /* Do nothing */
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        updatePositiveButtonState()
                    }

                    override fun afterTextChanged(s: Editable) {}
                }
            )
        }
    }

    private fun updatePositiveButtonState() {
        val description: CharSequence = contentEditView.text
        // Whitespace-only text such as "   " trims to empty and disables Done.
        positiveButton.isEnabled = description.trim().isNotEmpty()
    }

    private fun saveDescription() {
        // Saves the untrimmed text exactly as typed.
        val parameterValues =
            ParameterValues.newInstance()
                .apply { putString("description", contentEditView.text.toString()) }

        val actionParameterSetter: ActionParameterSetter =
            ActionParameterSetter.ActionParameterSetterBuilder()
                .setParameterValues(parameterValues)
                .build()

        actionParameterSetter.applyTo(this)
    }
}
