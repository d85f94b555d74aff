package com.samsung.android.app.routines.preloadproviders.v3.settings.actions.website

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Patterns
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.Toast
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.sdk.routines.v3.data.ActionParameterSetter
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.internal.ExtraKey
import java.util.Locale

class UrlActionConfigActivity : androidx.appcompat.app.AppCompatActivity() {

    /**
     * Kept in a field so the editor and button handlers can dismiss the dialog later; it stays
     * null until create() returns.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        val stringParameterValues: String? = intent.getStringExtra(ExtraKey.PARAMETER_VALUES.getKey())
        val defaultUri: String? = stringParameterValues?.let { ParameterValues.fromJsonString(it).getString("url_key", "") }
        // An empty stored URL is treated like a missing parameter extra and falls back to the
        // scheme prefix.
        val initialText = if (defaultUri.isNullOrEmpty()) {
            "http://"
        } else {
            defaultUri
        }

        val view = layoutInflater.inflate(com.samsung.android.app.routines.resources3.Layout.dialog_url_action, null)
        val uriEditText = view.findViewById<EditText>(com.samsung.android.app.routines.resources3.ResourceIds.uri_edit_text)
            .apply {
                setText(initialText)
                setSelection(text.length)
                requestFocus()
                setOnEditorActionListener { view, actionId, event ->
                    // Only the action part of the IME options is compared
                    val id: Int = actionId and 0xFF
                    when (id) {
                        EditorInfo.IME_ACTION_DONE -> {
                            if (saveUrl(this) && (dialog != null)) {
                                dialog!!.dismiss()
                            }
                            // Done is reported as handled whether or not the save worked.
                            true
                        }
                        else -> false
                    }
                }
            }

        dialog = AlertDialog.Builder(this)
            .setTitle(StringIds.connect_url)
            .setView(view)
            .setPositiveButton(StringIds.done, NoOpClickListener)
            .setNegativeButton(StringIds.cancel) { di: DialogInterface?, i: Int ->
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
            .setOnDismissListener {
                finish()
            }
            .create()

        dialog?.let { dialog ->
            dialog.show()
            // Replacing the button's listener after show() skips AlertDialog's automatic
            // dismissal, so the dialog closes only when saveUrl succeeds; getButton returns null
            // before show().
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
                if (saveUrl(uriEditText)) {
                    this@UrlActionConfigActivity.dialog?.dismiss()
                }
            }
            // Keeps the soft keyboard shown while the dialog is up.
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    private fun isValidWebUrl(url: String): Boolean {
        // Both checks must pass; only the pattern match sees the lowercased text, while saveUrl
        // stores the original casing.
        return URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url.lowercase(Locale.ROOT)).matches()
    }

    private fun saveUrl(uriEditText: EditText): Boolean {
        val uriText: String = uriEditText.text.toString()

        if (!isValidWebUrl(uriText)) {
            Toast.makeText(
                this,
                resources.getString(com.samsung.android.app.routines.resources3.StringIds.connect_url_error),
                Toast.LENGTH_SHORT
            ).show()

            return false
        }

        // Stores the text as typed under the same key that UrlActionHandler reads when it runs and
        // when it builds labels.
        val actionParameterSetter: ActionParameterSetter = ActionParameterSetter.ActionParameterSetterBuilder()
            .setParameterValues(ParameterValues.newInstance().apply { putString("url_key", uriText) })
            .build()

        actionParameterSetter.applyTo(this)

        // The keyboard is hidden only on success; after a failed save it stays up for correction.
        CommonUiUtils.hideSoftInput(applicationContext, uriEditText)

        return true
    }
}
