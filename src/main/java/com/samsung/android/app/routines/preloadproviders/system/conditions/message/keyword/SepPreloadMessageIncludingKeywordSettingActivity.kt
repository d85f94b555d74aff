/*
 * Shows a dialog where the user builds a list of message keywords, then returns them as an
 * activity result with a display label and a semicolon-joined string. onCreate first requires the
 * RECEIVE_MMS permission, then seeds the list from saved state or the launching intent, shows the
 * dialog and wires up the list and input field. The keywords field and the adapter hold the same
 * data, and the field is re-read from the adapter after removals and before it is saved or
 * returned. The positive button is enabled only while the list is non-empty, so
 * updatePositiveButton must not run before alertDialog is created and shown.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.message.keyword

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.samsung.android.app.routines.common.widget.EditTextHelper
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils
import com.samsung.android.app.routines.domainmodel.support.preload.ui.BasePreloadActivity
import com.samsung.android.app.routines.preloadproviders.common.keyword.KeywordAdapter
import com.samsung.android.app.routines.preloadproviders.common.keyword.KeywordRecyclerView
import com.samsung.android.app.routines.resources.R
import com.samsung.android.app.routines.platform.SeslApiWrapper

class SepPreloadMessageIncludingKeywordSettingActivity : BasePreloadActivity() {

    private lateinit var keywordRecyclerView: KeywordRecyclerView
    private lateinit var keywordEditView: LinearLayout
    private lateinit var alertDialog: AlertDialog

    /**
     * Working copy of the keywords; it is replaced by keywordAdapter.getKeywords() in several
     * places, so it may not be the same list instance that was first passed to the adapter.
     */
    private var keywords: MutableList<String> = ArrayList()
    private lateinit var innerView: View

    private val keywordAdapter: KeywordAdapter by lazy {
        KeywordAdapter()
    }

    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            keywordRecyclerView.w3(0)
            super.onItemRangeInserted(positionStart, itemCount)
        }

        // Removals inside the adapter are copied back into keywords so the Done button is disabled
        // once the last keyword goes.
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            keywords = keywordAdapter.getKeywords()
            updatePositiveButton()
            super.onItemRangeRemoved(positionStart, itemCount)
        }
    }

    // Registered only when the permission has to be requested
    private val permissionLauncher by lazy {
        // Lazy creation still runs during onCreate (via hasMmsPermission), which is early enough
        // for registerForActivityResult; a grant recreates the activity so onCreate runs again and
        // passes the check, and a denial closes the screen.
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                recreate()
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the permission the request has been launched and nothing else is built, so
        // alertDialog stays uninitialised until the activity is recreated.
        if (!hasMmsPermission()) return

        var keywordsString: String? = null

        // Saved state takes priority over the intent, so edits survive a configuration change;
        // onSaveInstanceState writes nothing for an empty list, so the intent extra is used again
        // in that case.
        if (!savedInstanceState?.getString("intent_params").isNullOrEmpty()) {
            keywordsString = savedInstanceState?.getString("intent_params")
        } else {
            keywordsString = intent.getStringExtra("intent_params")
        }
        innerView = LayoutInflater.from(this)
            .inflate(R.layout.configuration_message_include_keyword, null)


        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.receive_message_include_keyword)
        builder.setView(innerView)
        builder.setPositiveButton(R.string.done) { di, _ ->
            keywords = keywordAdapter.getKeywords()
            val keywordLength = keywords.size

            // Longer lists show the first two keywords and the number of the rest
            val label = when {
                keywordLength == 1 -> {
                    // Example: a single keyword "sale" yields the one-item label with "sale"
                    // filled in.
                    getString(R.string.selected_one_item_keyword, keywords[0])
                }

                keywordLength == 2 -> {
                    getString(
                        R.string.selected_two_items_keyword,
                        keywords[0],
                        keywords[1]
                    )
                }

                keywordLength == 3 -> {
                    // Exactly three keywords uses quantity 1: the first two are named and 1 is
                    // passed as the remaining count.
                    resources.getQuantityString(
                        R.plurals.plurals_selected_keywords,
                        1,
                        keywords[0],
                        keywords[1],
                        1
                    )
                }

                keywordLength > 3 -> {
                    // Example: five keywords pass quantity 3 and count 3, naming keywords[0] and
                    // keywords[1] and counting the other three.
                    resources.getQuantityString(
                        R.plurals.plurals_selected_keywords,
                        keywordLength - 2,
                        keywords[0],
                        keywords[1],
                        keywordLength - 2
                    )
                }

                else -> {
                    // An empty list yields a null label, but the Done button is disabled while
                    // keywords is empty.
                    null
                }
            }
            // Joins with ";" and no trailing separator, e.g. ["a","b","c"] becomes "a;b;c", the
            // same format addKeywordsFrom splits.
            val sb = StringBuilder()
            for (i in 0 until keywordLength) {
                sb.append(keywords[i])
                if (i != keywordLength - 1) {
                    sb.append(";")
                }
            }
            val intentParam = sb.toString()
            returnResult(label, intentParam)
            CommonUiUtils.hideSoftInput(applicationContext, innerView)
            // Dismissing triggers the dismiss listener, which finishes the activity with the
            // result set just above.
            di.dismiss()
        }

        builder.setNegativeButton(
            R.string.cancel
        ) { di, _ ->
            di.dismiss()
        }
        // Every way the dialog closes (Done, Cancel, back or outside touch) ends the activity.
        builder.setOnDismissListener {
            finish()
        }
        alertDialog = builder.create()
        alertDialog.show()

        // Runs after the dialog exists because addKeywordsFrom calls updatePositiveButton, which
        // reads the dialog's button.
        if (!keywordsString.isNullOrEmpty()) {
            addKeywordsFrom(keywordsString)
        }

        setUpKeywordView()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The dismiss listener is cleared first so this dismissal does not call finish() again
        // while the activity is already being destroyed.
        if (::alertDialog.isInitialized && alertDialog.isShowing) {
            alertDialog.setOnDismissListener(null)
            alertDialog.dismiss()
        }
        if (!keywordAdapter.hasObservers()) return
        keywordAdapter.unregisterAdapterDataObserver(
            adapterDataObserver
        )
    }

    private fun hasMmsPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECEIVE_MMS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        } else {
            permissionLauncher.launch(Manifest.permission.RECEIVE_MMS)
            return false
        }
    }

    private fun setUpKeywordView() {

        // Sets the initial Done state from keywords before the list and input views are set up.
        updatePositiveButton()
        keywordAdapter.registerAdapterDataObserver(adapterDataObserver)

        keywordRecyclerView = innerView.findViewById(R.id.keyword_added_recyclerview)
        keywordRecyclerView.setLayoutManager(LinearLayoutManager(this))
        keywordRecyclerView.g3(true)
        SeslApiWrapper.setGoToTopEnabled(keywordRecyclerView, true)
        keywordRecyclerView.setAdapter(keywordAdapter)
        keywordAdapter.setKeywords(keywords)

        keywordEditView = innerView.findViewById(R.id.keyword_add_field)
        keywordEditView.findViewById<TextInputLayout>(R.id.keyword_layout)?.apply {
            setCounterEnabled(true)
            // Sets the counter display to 20 characters; this code itself does not trim longer
            // input.
            setCounterMaxLength(20)
        }
        val editText = keywordEditView.findViewById<EditText>(R.id.keyword_edit_text).apply {
            EditTextHelper.setUp(this)
            hint = getString(R.string.enter_keyword)
        }

        // The add icon starts disabled and dimmed until the field holds non-blank text.
        val keywordIcon = keywordEditView.findViewById<ImageView>(R.id.add_delete_keyword_icon).apply {
            isEnabled = false
            alpha = 0.4f
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // The icon follows the trimmed text, so input of only spaces keeps it disabled; the
            // Done state still depends only on keywords, not on the text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val wordForTest = s.toString().trim()
                if (wordForTest.isNotBlank()) {
                    keywordIcon.isEnabled = true
                    keywordIcon.alpha = 1f
                } else {
                    keywordIcon.isEnabled = false
                    keywordIcon.alpha = 0.4f
                }
                updatePositiveButton()
            }
        })


        keywordIcon.setOnClickListener {
            val keyword = editText.text.toString().trim()

            // Caps the list at 50 entries; the check runs before the new keyword is added, so the
            // 51st is refused with a toast.
            if (keywords.size == 50) {
                Toast.makeText(
                    it.context,
                    getString(
                        R.string.cannot_add_more_than_message,
                        50
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            if (!isNotAdded(keyword)) {
                Toast.makeText(
                    it.context,
                    getString(R.string.already_exists_message),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // New keywords go to the front of the list, so the most recent one is shown first.
            keywords.add(0, keyword)
            keywordAdapter.setKeywords(keywords)
            updatePositiveButton()
            // Clearing the field fires onTextChanged, which disables the add icon again.
            editText.setText("")

        }

        editText.requestFocus()

    }

    private fun addKeywordsFrom(str: String?) {
        str?.apply {
            // Splitting "a;b" gives ["a","b"], appended after any keywords already in the list.
            keywords.addAll(split(";"))
            keywordAdapter.setKeywords(keywords)
            updatePositiveButton()
        }
    }

    /**
     * Refreshes keywords from the adapter, then returns false if str equals an existing keyword;
     * the empty-string check sits inside the loop, so it only applies when the list already has
     * entries.
     */
    private fun isNotAdded(str: String): Boolean {
        keywords = keywordAdapter.getKeywords()
        var result = true
        for (keyword in keywords) {
            if (TextUtils.isEmpty(str)) {
                result = false
                break
            }

            if (str == keyword) {
                result = false
                break
            }
        }
        return result
    }

    /**
     * Sets the result only; the caller dismisses the dialog, which finishes the activity.
     */
    private fun returnResult(label: String?, str: String) {
        val intent = Intent()
        intent.apply {
            putExtra("class_type", 2)
            putExtra("label_params", label)
            putExtra("intent_params", str)
        }
        setResult(Activity.RESULT_OK, intent)
    }

    private fun updatePositiveButton() {
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // getButton is expected to return the button here because the dialog has already been
        // shown when this runs.
        positiveButton.isEnabled = keywords.isNotEmpty()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        keywords = keywordAdapter.getKeywords()
        val keywordLength = keywords.size
        // An empty list stores nothing, so a restored activity falls back to the intent extra.
        if (keywordLength <= 0) return
        val sb = StringBuilder()
        for (i in 0 until keywordLength) {
            sb.append(keywords[i])
            if (i != keywordLength - 1) {
                sb.append(";")
            }
        }
        outState.putString("intent_params", sb.toString())
    }
}
