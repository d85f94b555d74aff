/*
 * Dialog for a Bluetooth condition with two choices, enabled or negative, plus a header bubble for
 * picking the device. The name and address start from the intent value and are replaced by the
 * picker's result. They are then combined with the selected option's value to build the label and
 * intent params. The positive button stays disabled while the device name is empty.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.bluetooth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.samsung.android.app.routines.preload.condition.dialog.choice.SingleChoiceDialogActivity
import com.samsung.android.app.routines.preload.condition.dialog.choice.SingleChoiceItem
import com.samsung.android.app.routines.resources3.R

internal class SpecificBluetoothConfigActivity : SingleChoiceDialogActivity() {
    private var deviceName: String = ""
    private var deviceAddress: String = ""
    private val valueFromIntent by lazy {
        SpecificBluetoothValue(this, readIntentParams())
    }
    private val deviceNameBubble by lazy {
        DeviceNameBubble(valueFromIntent.name)
    }

    /**
     * Reads the current fields on each call, so the label and params reflect the latest picker
     * result and selection.
     */
    private fun getSpecificBtValue() = SpecificBluetoothValue(deviceName, deviceAddress, options[getSelectedIndex()].value)

    override fun getLabelParams(): String = getSpecificBtValue().getLabel(this)

    override fun getIntentParams(): String = getSpecificBtValue().serialize()

    /**
     * Every request code is handled here. With RESULT_OK, a missing extra keeps the old name or
     * address, while an empty label_params clears the name and disables the positive button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                data.getStringExtra("label_params")?.let {
                    deviceName = it
                    deviceNameBubble.setDeviceName(it)
                }

                data.getStringExtra("intent_params")?.let {
                    deviceAddress = it
                }

                setPositiveButtonEnabled(deviceName.isNotEmpty())
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        deviceName = valueFromIntent.name
        deviceAddress = valueFromIntent.address
        setPositiveButtonEnabled(deviceName.isNotEmpty())
    }

    override fun getHeaderView(): View = deviceNameBubble.createView(this)

    /**
     * A positive intent value selects index 0 (enabled); anything else selects index 1 (negative).
     */
    override fun getDefaultIndex(): Int = options.indexOf(if (valueFromIntent.isPositive()) enabledOption else negativeOption)

    override fun getValueAt(index: Int): Int {
        return options[index].value
    }

    override fun getItems() = options.map { getString(it.labelId) }

    override fun getClassType(): Int = 2

    companion object {
        private val enabledOption = SingleChoiceItem(0, R.string.headset_connect_condition_enabled_label)
        private val negativeOption = SingleChoiceItem(1, R.string.headset_connect_condition_negative_enabled_label)
        /**
         * The list order matches the values, so index 0 has value 0 and index 1 has value 1.
         */
        private val options by lazy { listOf(enabledOption, negativeOption) }
    }
}
