/*
 * Shows a single-choice dialog with two items, the enabled option first and the disabled one
 * second. Labels come from intent extras, or from the on/off strings when those extras are absent.
 * The option items are built lazily on first use, so subclasses that override the label getters
 * are picked up. Each option's value equals its list position (enabled 0, disabled 1). Because of
 * that, the "is_negative" extra read as the default index and the value written back under the
 * same key round-trip unchanged.
 */
package com.samsung.android.app.routines.domainmodel.support.preload.configui.twooptions

import android.content.Intent
import com.samsung.android.app.routines.resources2.StringRes
import com.samsung.android.app.routines.preload.condition.dialog.choice.SingleChoiceDialogActivity
import androidx.appcompat.app.AlertDialog

/**
 * Lets the user select either the enabled or the disabled option.
 * Override [getDisabledLabel] and [getEnabledLabel]
 * for custom labels for available options.
 *
 * The value of the chosen option is returned in the result intent.
 */
open class TwoOptionsDialogActivity: SingleChoiceDialogActivity() {

    open fun getDisabledLabel(): String =
        intent.getStringExtra("neg_enabled_label_rsrc_id") ?: getString(StringRes.off)
    open fun getEnabledLabel(): String =
        intent.getStringExtra("enabled_label_rsrc_id") ?: getString(StringRes.on)

    fun isEnabledOptionSelected() = (options[getSelectedIndex()] == enabledOption)
    override fun getClassType(): Int = -1
    override fun getLabelParams(): String = options[getSelectedIndex()].label

    override fun buildResultIntent(): Intent = Intent().apply {
        putExtra("is_negative", getValueAt(getSelectedIndex()))
    }

    /**
     * The title is set only when the "label_rsrc_id" extra is present, and its string is used
     * directly as the title text.
     */
    override fun customizeDialog(builder: AlertDialog.Builder) {
        super.customizeDialog(builder)
        val labelResourceId = intent.getStringExtra("label_rsrc_id")
        if (labelResourceId != null) {
            builder.setTitle(labelResourceId)
        }
    }

    override fun getDefaultIndex(): Int = intent.getIntExtra("is_negative",0)

    override fun getValueAt(index: Int): Int = options[index].value

    /**
     * This order fixes index 0 as enabled and index 1 as disabled, matching each item's value.
     */
    private val options by lazy { listOf(enabledOption, disabledOption) }
    override fun getItems(): List<String> = options.map { it.label }

    private val disabledOption by lazy {
        TwoOptionsItem(1, getDisabledLabel())
    }
    private val enabledOption by lazy {
        TwoOptionsItem(0, getEnabledLabel())
    }

}
