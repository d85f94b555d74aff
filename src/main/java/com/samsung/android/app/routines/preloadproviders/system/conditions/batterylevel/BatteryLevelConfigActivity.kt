/*
 * Shows a single-choice dialog for a battery level condition: a number field comes from
 * BatteryLevelInputController as the header, and a two-item list chooses "below" or "equal to or
 * above". The saved value is parsed into a BatteryLevelConfig lazily. The field's starting percent
 * and the preselected item both come from that saved value. On output, the typed percent and the
 * selected item are combined into a fresh config, which supplies both the label and the intent
 * string.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.batterylevel

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.samsung.android.app.routines.preload.condition.dialog.choice.SingleChoiceDialogActivity
import com.samsung.android.app.routines.preload.condition.dialog.choice.SingleChoiceItem
import com.samsung.android.app.routines.resources3.StringIds

class BatteryLevelConfigActivity : SingleChoiceDialogActivity() {

    private val batteryLevelValue by lazy {
        BatteryLevelConfig(this, intent.getStringExtra("intent_params"))
    }

    private val inputController by lazy {
        // Created on first use, seeding the field with the saved percent; the same instance later
        // supplies the typed value and hides the keyboard.
        BatteryLevelInputController(batteryLevelValue.getPercent(), this)
    }

    override fun getLabelParams(): String {
        return getBatteryLevelValue().getLabel(this)
    }

    override fun getIntentParams(): String {
        return getBatteryLevelValue().toConfigString()
    }

    override fun getClassType(): Int = 2

    override fun confirm() {
        // Hides the soft keyboard tied to the input field before the base confirmation runs.
        inputController.hideSoftInput(this)
        super.confirm()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Keeps the soft keyboard visible so the number field, which takes focus when created, can
        // be typed into at once.
        getDialog()?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun getHeaderView(): View = inputController.createView(this)

    override fun getDefaultIndex(): Int {
        val defaultOption = if (batteryLevelValue.isBelow()) {
            belowOption
        } else {
            equalOrAboveOption
        }
        // A saved config with isBelow() true selects index 0; otherwise index 1 is selected.
        return options.indexOf(defaultOption)
    }

    override fun getValueAt(index: Int): Int {
        return options[index].value
    }

    override fun getItems(): List<String> {
        return options.map { getString(it.labelId) }
    }

    @JvmName("getChosenBatteryLevelValue")
    private fun getBatteryLevelValue(): BatteryLevelConfig {
        // Reads the live input rather than the saved batteryLevelValue, so the label and intent
        // string reflect what the user typed and picked.
        return BatteryLevelConfig(inputController.getValue(),
                options[getSelectedIndex()].value)
    }

    companion object {

        private val belowOption = SingleChoiceItem(0, StringIds.below)
        private val equalOrAboveOption = SingleChoiceItem(1, StringIds.equal_to_or_above)

        /**
         * The list order fixes the indices, and each item's value matches its index.
         */
        private val options: List<SingleChoiceItem> by lazy {
            listOf(belowOption, equalOrAboveOption)
        }

        @JvmStatic
        fun getLabel(context: Context, value: String?): String {
            // Builds a label straight from a stored string, with no dialog or input field
            // involved.
            return BatteryLevelConfig(context, value).getLabel(context)
        }
    }
}
