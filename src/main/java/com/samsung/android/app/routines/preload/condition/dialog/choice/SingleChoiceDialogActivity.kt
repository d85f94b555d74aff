/*
 * Builds a custom single-choice dialog body from an inflated layout, with an optional description,
 * an optional header, one radio button per item and an optional footer. Each button's view id is
 * its item index, and its click listener writes that id back as the selection. On confirm,
 * getValueAt turns the selection into the intent params. The selection is restored or defaulted in
 * onCreate, saved with the instance state, and used to pre-check a button whenever the body is
 * built. updateContentView rebuilds the body inside a dialog that is already shown.
 */
package com.samsung.android.app.routines.preload.condition.dialog.choice

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.R
import com.samsung.android.app.routines.preload.condition.dialog.ConfigUiDialogActivity
import com.samsung.android.app.routines.resources.display.ViewUtils

abstract class SingleChoiceDialogActivity :
        ConfigUiDialogActivity() {
    abstract fun getItems(): List<String>
    abstract fun getValueAt(position: Int): Int
    abstract fun getDefaultIndex(): Int
    open fun getDescription(): String = ""
    open fun getHeaderView(): View? = null
    open fun getFooterView(): View? = null

    /**
     * An index into getItems(). It stays 0 until onCreate sets the restored or default value.
     */
    private var selectedIndex: Int = 0
    private var radioGroup: RadioGroup? = null

    override fun getIntentParams(): String {
        return getValueAt(selectedIndex).toString()
    }

    open fun updateContentView() {
        // Has no effect when the dialog or its custom frame is missing. Rebuilding replaces
        // radioGroup with the new layout's group and checks the selection again.
        getDialog()?.findViewById<FrameLayout>(R.id.custom)?.apply {
            removeAllViews()
            addView(createContentView())
        }
    }

    private fun createContentView(): View {
        RoutineLog.debug(TAG, "getContentView")
        // The layout is inflated with a null parent, so its root's layout params apply only once
        // it is added to the dialog or frame.
        return layoutInflater.inflate(R.layout.custom_single_choice_dialog_layout, null).apply {
            bindDescription(this)
            bindHeader(this)

            radioGroup = findViewById(R.id.config_ui_radio_group)
            radioGroup?.let { radioGroup ->
                getItems().forEachIndexed { idx, item ->
                    addRadioButton(idx, item)
                }
                // An out-of-range index leaves no button checked. For example, 5 with three items
                // checks nothing.
                if (getItems().indices.contains(selectedIndex)) {
                    // check() takes a view id, which equals the index because addRadioButton set
                    // each id to its index.
                    radioGroup.check(selectedIndex)
                }
            }
            bindFooter(this)
        }
    }

    // The item index doubles as the radio button's view id.
    private fun addRadioButton(id: Int, item: String) {
        val radioButton = RadioButton(this)
        radioButton.id = id
        radioButton.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        radioButton.setPadding(ViewUtils.dpToPx(18), ViewUtils.dpToPx(14), 0, ViewUtils.dpToPx(14))
        radioButton.setTextColor(createTextColors())
        radioButton.setSingleLine()
        radioButton.text = item
        radioButton.textSize = 18f
        radioButton.ellipsize = TextUtils.TruncateAt.END
        radioButton.setOnClickListener(RadioClickListener(radioButton, this, id, item))
        radioGroup?.addView(radioButton)
    }

    /**
     * A disabled button uses black and an enabled one uses the resource color. The disabled state
     * set comes first, because the first matching state set wins.
     */
    private fun createTextColors(): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)
            ),
            intArrayOf(
                Color.BLACK,
                getColor(R.color.routine_menu_setting_title_text_color)
            )
        )
    }


    private fun bindDescription(view: View) {
        getDescription().let { text ->
            if (text.isNotEmpty()) {
                view.findViewById<TextView>(R.id.config_ui_description)?.apply {
                    setVisibility(View.VISIBLE)
                    setText(text)
                }
            }
        }
    }

    private fun bindFooter(view: View) {
        getFooterView()?.let {
            view.findViewById<ViewGroup>(R.id.config_ui_footer)?.apply {
                visibility = View.VISIBLE
                addView(it)
            }
        }
    }

    private fun bindHeader(view: View) {
        // The header and footer containers become visible only when a subclass supplies a view.
        getHeaderView()?.let {
            view.findViewById<ViewGroup>(R.id.config_ui_header)?.apply {
                visibility = View.VISIBLE
                addView(it)
            }
        }
    }

    protected fun getSelectedIndex(): Int {
        return selectedIndex
    }

    internal fun setSelectedIndex(idx: Int) {
        selectedIndex = idx
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A restored bundle that lacks the key gives 0 rather than the default index.
        selectedIndex = bundle?.getInt(KEY_CURRENT) ?: getDefaultIndex()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putInt(KEY_CURRENT, selectedIndex)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun customizeDialog(builder: AlertDialog.Builder) {
        // A fresh content view is built each time the fragment creates its dialog.
        builder.setView(createContentView())
    }
    companion object {
        private const val TAG = "CustomSingleChoiceDialogActivity"
        private const val KEY_CURRENT = "current"
    }
}
