/*
 * A bottom-dialog screen lets the user choose whether a charging condition means connected or
 * disconnected, and, when connected on a device with wireless HV support, whether wired, wireless
 * or both count. The choice lives in two fields, connected and chargingType. onCreate fills them
 * from the saved bundle or from the launching intent, then bindViews wires the widgets and pushes
 * that state into them. Radio listeners go through updateRadioButtons and applyCheckBoxLayout,
 * check-box listeners through refreshCheckBoxes, and each writes back into the same fields. Done
 * returns the type code as a string, a label from buildLabel and an is_negative flag.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.charging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.task.NumberUtils
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity
import com.samsung.android.app.routines.resources3.Layout
import com.samsung.android.app.routines.resources3.ResourceIds
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.platform.SemApiWrapper

class SepPreloadBatteryPluggedSettingActivity : BaseBottomDialogActivity() {

    /**
     * True means the plugged-in side of the condition; sent back as is_negative 0, and false as 1.
     */
    private var connected: Boolean = true
    private lateinit var connectedRadioButton: RadioButton
    private lateinit var disConnectedRadioButton: RadioButton
    private lateinit var wireConnectedCheckBox: CheckBox
    private lateinit var wirelessConnectedCheckBox: CheckBox
    /**
     * Current selection code; stays CHARGING_TYPE_ALL unless the intent, saved state or the
     * widgets change it.
     */
    private var chargingType: ChargingType = ChargingType.CHARGING_TYPE_ALL
    /**
     * Holds both check boxes; shown only when connected and the device supports wireless HV.
     */
    private lateinit var checkBoxLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layout.preaload_condition_battery_plugged_setting_main)
        if (savedInstanceState != null) { // Activity was killed and restored.
            connected = savedInstanceState.getBoolean("key_is_connected", true)
            chargingType = chargingTypeFromValue(savedInstanceState.getInt("key_current_charging_type",
                    ChargingType.CHARGING_TYPE_ALL.value))
        } else {
            parseIntent(intent)
        }
        // Must run after both fields are set, since bindViews ends by pushing them into the
        // widgets.
        bindViews()
    }

    /**
     * Reads the same keys and defaults as onCreate, so both restore paths agree when a key is
     * missing.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        connected = savedInstanceState.getBoolean("key_is_connected", true)
        chargingType = chargingTypeFromValue(savedInstanceState.getInt("key_current_charging_type",
                ChargingType.CHARGING_TYPE_ALL.value))
    }

    /**
     * These keys must match the ones read in onCreate and onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("key_is_connected", connected)
        outState.putInt("key_current_charging_type", chargingType.value)
        super.onSaveInstanceState(outState)
    }

    /**
     * Maps a stored integer back to its enum; an unknown value such as 7 falls back to
     * CHARGING_TYPE_ALL.
     */
    private fun chargingTypeFromValue(value: Int): ChargingType {
        return when (value) {
            ChargingType.CHARGING_TYPE_UNPLUGGED.value -> ChargingType.CHARGING_TYPE_UNPLUGGED
            ChargingType.CHARGING_TYPE_PLUGGED.value -> ChargingType.CHARGING_TYPE_PLUGGED
            ChargingType.CHARGING_TYPE_ALL.value -> ChargingType.CHARGING_TYPE_ALL
            ChargingType.CHARGING_TYPE_WIRED.value -> ChargingType.CHARGING_TYPE_WIRED
            ChargingType.CHARGING_TYPE_WIRELESS.value -> ChargingType.CHARGING_TYPE_WIRELESS
            else -> ChargingType.CHARGING_TYPE_ALL
        }
    }

    /**
     * is_negative 0 means connected and any other value disconnected. Without params, is_negative
     * 1 gives UNPLUGGED and 0 gives ALL. With params, the text is parsed with ALL's value as the
     * fallback, then mapped through chargingTypeFromValue.
     */
    fun parseIntent(intent: Intent) {
        val isNegative: Int = intent.getIntExtra("is_negative", 0)
        val params = intent.getStringExtra("intent_params")
        connected = (isNegative == 0)
        chargingType = if (params.isNullOrEmpty()) {
            if (!connected) ChargingType.CHARGING_TYPE_UNPLUGGED else ChargingType.CHARGING_TYPE_ALL
        } else {
            chargingTypeFromValue(NumberUtils.parseInteger(params, ChargingType.CHARGING_TYPE_ALL.value))
        }
    }

    fun bindViews() {
        connectedRadioButton = findViewById(ResourceIds.battery_plugged_connected_radio_button)
        disConnectedRadioButton = findViewById(ResourceIds.battery_plugged_disconnected_radio_button)
        checkBoxLayout = findViewById(ResourceIds.checkbox_layout)
        wireConnectedCheckBox = findViewById(ResourceIds.wire_connect_checkbox)
        wirelessConnectedCheckBox = findViewById(ResourceIds.wireless_connect_checkbox)
        val doneButton: Button = findViewById(ResourceIds.btn_done)
        val cancelButton: Button = findViewById(ResourceIds.btn_cancel)

        SemApiWrapper.setTextViewButtonShape(doneButton, true)
        SemApiWrapper.setTextViewButtonShape(cancelButton, true)

        // Any box change recomputes chargingType and which box may still be toggled.
        wireConnectedCheckBox.setOnCheckedChangeListener { _, _ -> refreshCheckBoxes() }
        wirelessConnectedCheckBox.setOnCheckedChangeListener { _, _ -> refreshCheckBoxes() }
        // The connected button passes its own state and the disconnected button the opposite of
        // its own, so both leave connected equal to the connected radio's state.
        connectedRadioButton.setOnCheckedChangeListener { _, isChecked ->
            updateRadioButtons(isChecked)
            // Reads the fields updateRadioButtons just set, so the check boxes follow the new
            // choice.
            applyCheckBoxLayout(connected, chargingType)
        }
        disConnectedRadioButton.setOnCheckedChangeListener { _, isChecked ->
            updateRadioButtons(!isChecked)
            applyCheckBoxLayout(connected, chargingType)
        }
        doneButton.setOnClickListener {
            val intent = Intent()
            // The code is sent as text, e.g. WIRED gives "2"; the same string feeds buildLabel.
            val params: String = chargingType.value.toString()
            // !connected is passed as isNegative, so a disconnected choice gets the negative label
            // whatever params holds.
            val label: String = buildLabel(this, params, !connected)
            intent.putExtra("class_type", 2)
            intent.putExtra("intent_params", params)
            intent.putExtra("label_params", label)
            if (connected) {
                intent.putExtra("is_negative", 0)
            } else {
                intent.putExtra("is_negative", 1)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Finishes without setResult, so no result intent is returned.
        cancelButton.setOnClickListener { finish() }
        // Setting isChecked here can fire the radio listeners attached above, which apply the same
        // state again.
        updateRadioButtons(connected)
        applyCheckBoxLayout(connected, chargingType)
    }

    /**
     * Derives chargingType from the boxes: both checked gives ALL, wired only gives WIRED,
     * wireless only gives WIRELESS.
     */
    private fun refreshCheckBoxes() {
        val isWiredChecked = wireConnectedCheckBox.isChecked
        val isWirelessChecked = wirelessConnectedCheckBox.isChecked
        // The last checked box can't be unchecked.
        if (isWiredChecked) {
            // Example: wired checked and wireless unchecked disables wired and enables wireless.
            wireConnectedCheckBox.isEnabled = if (isWirelessChecked) true else false
        } else {
            wireConnectedCheckBox.isEnabled = true
        }
        if (isWirelessChecked) {
            wirelessConnectedCheckBox.isEnabled = if (isWiredChecked) true else false
        } else {
            wirelessConnectedCheckBox.isEnabled = true
        }
        when {
            // With neither box checked, chargingType keeps its previous value.
            isWiredChecked && isWirelessChecked -> {
                chargingType = ChargingType.CHARGING_TYPE_ALL
            }
            isWiredChecked -> {
                chargingType = ChargingType.CHARGING_TYPE_WIRED
            }
            isWirelessChecked -> {
                chargingType = ChargingType.CHARGING_TYPE_WIRELESS
            }
            else -> {
            }
        }
    }

    /**
     * When disconnected or without wireless HV support, the boxes are hidden and chargingType is
     * left as it was; otherwise the boxes are checked from the passed type.
     */
    private fun applyCheckBoxLayout(isConnected: Boolean, chargingType: ChargingType) {
        if (!isConnected || !DeviceUtils.supportsWirelessHv()) {
            checkBoxLayout.visibility = View.GONE
            return
        }
        checkBoxLayout.visibility = View.VISIBLE
        // Update its ui state.
        when (chargingType) {
            // Each assignment can fire a box listener, so refreshCheckBoxes may run in between,
            // e.g. briefly setting WIRED before the second box makes it ALL.
            ChargingType.CHARGING_TYPE_ALL -> {
                wireConnectedCheckBox.isChecked = true
                wirelessConnectedCheckBox.isChecked = true
            }
            ChargingType.CHARGING_TYPE_WIRED -> {
                wireConnectedCheckBox.isChecked = true
                wirelessConnectedCheckBox.isChecked = false
            }
            ChargingType.CHARGING_TYPE_WIRELESS -> {
                wireConnectedCheckBox.isChecked = false
                wirelessConnectedCheckBox.isChecked = true
            }
            else -> {
                // do nothing
            }
        }
        // Syncs enable states and chargingType even when no isChecked value changed and so no
        // listener fired.
        refreshCheckBoxes()
    }

    /**
     * Switching to connected turns UNPLUGGED into ALL so the check boxes get a type they can show;
     * switching to disconnected keeps the earlier type.
     */
    private fun updateRadioButtons(connected: Boolean) {
        connectedRadioButton.isChecked = connected
        disConnectedRadioButton.isChecked = !connected
        this.connected = connected
        if (connected && chargingType == ChargingType.CHARGING_TYPE_UNPLUGGED) {
            chargingType = ChargingType.CHARGING_TYPE_ALL
        }
    }

    companion object {
        /**
         * A negative condition always gets the negative label. Otherwise null, empty or "4" give
         * the plain enabled label. "2" gives the wired label with wireless HV support, and the
         * enabled label without it. "3" gives the wireless label with that support and
         * not_assigned without it. Any other text, such as "0" or "1", gives not_assigned.
         */
        @JvmStatic
        fun buildLabel(context: Context, params: String?, isNegative: Boolean): String {
            val label: String
            if (isNegative) {
                label = context.getString(StringIds.battery_charging_condition_negative_enabled_label)
            } else {
                if (params.isNullOrEmpty()) {
                    label = context.getString(StringIds.battery_charging_condition_enabled_label)
                } else {
                    label = when (params) {
                        ChargingType.CHARGING_TYPE_ALL.value.toString() -> {
                            context.getString(StringIds.battery_charging_condition_enabled_label)
                        }
                        ChargingType.CHARGING_TYPE_WIRED.value.toString() -> {
                            if (DeviceUtils.supportsWirelessHv()) {
                                context.getString(StringIds.battery_charging_condition_wired_charging_label)
                            } else {
                                context.getString(StringIds.battery_charging_condition_enabled_label)
                            }
                        }
                        ChargingType.CHARGING_TYPE_WIRELESS.value.toString() -> {
                            if (DeviceUtils.supportsWirelessHv()) {
                                context.getString(StringIds.battery_charging_condition_wireless_charging_label)
                            } else {
                                context.getString(StringIds.not_assigned)
                            }
                        }
                        else -> context.getString(StringIds.not_assigned)
                    }
                }
            }

            return label
        }

        /**
         * Null or empty params become "4", the CHARGING_TYPE_ALL code; any other string is
         * returned unchanged.
         */
        @JvmStatic
        fun normalizeParams(params: String?): String {
            return if (params.isNullOrEmpty()) ChargingType.CHARGING_TYPE_ALL.value.toString() else params
        }
    }
}
