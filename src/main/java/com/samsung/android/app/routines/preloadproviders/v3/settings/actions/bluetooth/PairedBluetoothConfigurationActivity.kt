/*
 * Shows a bottom dialog where the user picks one paired Bluetooth device for a routine action and
 * saves it as parameters. onCreate inflates the layout, then setupViews loads the bonded devices
 * and switches between the list and the empty layout. It also pre-checks the device whose address
 * matches the id from the incoming parameter JSON, and wires up the buttons. The done button stays
 * disabled until a row is checked, because the adapter's listener calls updateDoneButton on each
 * selection. Saving writes the chosen address and the connection flag through
 * ActionParameterSetter and closes the dialog.
 */
package com.samsung.android.app.routines.preloadproviders.v3.settings.actions.bluetooth

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.sdk.routines.v3.data.ActionParameterSetter
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.app.routines.domainmodel.support.bluetooth.BluetoothManager
import com.samsung.android.app.routines.domainmodel.support.bluetooth.BluetoothManager.BluetoothDeviceInfo
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity
import com.samsung.android.app.routines.resources3.Layout
import com.samsung.android.app.routines.resources3.ResourceIds
import com.samsung.android.sdk.routines.v3.internal.ExtraKey

open class PairedBluetoothConfigurationActivity : BaseBottomDialogActivity() {
    private val adapter: PairedBluetoothAdapter by lazy {
        PairedBluetoothAdapter(object : PairedBluetoothAdapter.OnRadioItemCheckListener {
            override fun onItemChecked() {
                updateDoneButton()
            }
        })
    }

    /**
     * Reads "device_id" from the JSON in the PARAMETER_VALUES extra. A missing extra or missing
     * key yields an empty string.
     */
    private val selectedDeviceId: String by lazy {
        val parameterStr = intent.getStringExtra(ExtraKey.PARAMETER_VALUES.getKey())
        parameterStr?.let { ParameterValues.fromJsonString(it).getString("device_id", "") }.orEmpty()
    }

    /**
     * Defaults to true when absent. The subclasses put this extra before super.onCreate, and as a
     * lazy value it is first read on the first successful done tap.
     */
    private val isConnectionRequest: Boolean by lazy {
        intent.getBooleanExtra("is_connection_request", true)
    }

    private fun getPairedDevices(context: Context): List<BluetoothDeviceInfo> {
        val bluetoothManager = BluetoothManager.getInstance(context)
        return bluetoothManager.bondedDevices
    }

    private fun setupViews() {
        val devices = getPairedDevices(this)

        updateEmptyState(devices.size)

        // setItems runs in both branches so the lateinit list is initialized before the adapter is
        // attached below, even when there are no paired devices.
        if (devices.isNotEmpty()) {
            adapter.setItems(PairedBluetoothItem.fromDevices(devices, selectedDeviceId))
        } else {
            adapter.setItems(emptyList())
        }

        findViewById<RecyclerView>(ResourceIds.paired_bluetooth_recycler_view).adapter = adapter

        bindButton(ResourceIds.btn_cancel, View.OnClickListener {
            finish()
        })


        bindShapedButton(ResourceIds.btn_done, View.OnClickListener {
            // With no checked row nothing is saved, and the done button is only re-evaluated,
            // which disables it.
            adapter.getSelectedItem()?.let { result ->
                val parameterValues = ParameterValues.newInstance().apply {
                    putString("device_id", result.bluetoothDevice.address)
                    // Saving the flag with the device lets BluetoothActionHandler read the
                    // direction when it performs the action.
                    putBoolean("is_connection_request", isConnectionRequest)
                }
                val actionParameterSetter = ActionParameterSetter.ActionParameterSetterBuilder().apply {
                    setParameterValues(parameterValues)
                }.build()
                actionParameterSetter.applyTo(this)
                finish()
            } ?: updateDoneButton()
        })
    }

    private fun updateDoneButton() {
        val enabled = adapter.getSelectedItem() != null
        findViewById<Button>(ResourceIds.btn_done).isEnabled = enabled
    }

    private fun updateEmptyState(items: Int) {
        if (items == 0) {
            findViewById<LinearLayout>(ResourceIds.no_item_layout).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(ResourceIds.paired_bluetooth_list_layout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(ResourceIds.no_item_layout).visibility = View.GONE
            findViewById<ConstraintLayout>(ResourceIds.paired_bluetooth_list_layout).visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layout.preload_select_paired_bluetooth_configuration_layout)

        setupViews()
        // Runs after setupViews so the initial state reflects any pre-checked row; for example, a
        // stored id that matches a bonded device enables done at once.
        updateDoneButton()
    }
}
