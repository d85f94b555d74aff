/*
 * Lets the user set each device in a list to on, off or a specific control, then hands the choices
 * back to the caller as a result intent. The list comes from the view model's LiveData. The
 * adapter's add, remove and radio-button callbacks feed into the handlers below, and option 2
 * opens SmartThingsTVControlActivity, whose returned extension is written back to the view model.
 * Done and Add Devices both end in buildResult, which turns the current list into a label string
 * and a params string, while cancel returns RESULT_CANCELED.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.samsung.android.app.routines.R
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.common.SmartThingsControlHelper
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.common.SupportedDevicesActivity
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data.SmartThingsDevice
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.databinding.ControlDevicesBinding

class SmartThingsControlDevicesActivity : SupportedDevicesActivity() {
    companion object {
        private const val TAG = "SmartThingsControlDevicesActivity"
        /**
         * Tags the launch of the TV control screen so onActivityResult only handles results from
         * it.
         */
        private const val REQUEST_CODE_CONTROL_EXTENSION = 1000
    }

    private lateinit var binding: ControlDevicesBinding
    private lateinit var doneButton: Button
    private var optionsMenu: Menu? = null

    /**
     * Read lazily from the launching intent, and a missing extra becomes an empty string. The
     * value goes to the view model factory and also forms the first segment of intent_params.
     */
    private val locationId: String by lazy {
        intent.getStringExtra("location_id") ?: ""
    }

    private val deviceIds: String by lazy {
        intent.getStringExtra("device_ids") ?: ""
    }

    /**
     * The factory reads locationId and deviceIds, so both lazies are resolved the first time the
     * view model is accessed.
     */
    private val viewModel: SmartThingsControlDevicesViewModel by viewModels {
        SmartThingsViewModelFactory(applicationContext, locationId, deviceIds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        RoutineLog.debug(TAG, "onCreate")
        super.onCreate(savedInstanceState)

        // An empty locationId is only logged and the screen keeps going, so buildResult then
        // writes nothing before the first ";".
        if (locationId.isEmpty()) {
            RoutineLog.error(TAG, "locationId is null")
        }

        // Returns before the layout is inflated, so binding, doneButton and the observer are never
        // set up on this path.
        if (deviceIds.isEmpty()) {
            RoutineLog.error(TAG, "deviceIds is null")
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_smartthings_control_devices)
        setToolbar(binding.toolbars)

        // Initialize RecyclerView
        binding.recyclerView.adapter = DeviceListAdapter(
            onClickedAddDevicesButton = { onClickAddDeviceButton() },
            onClickedRemoveButton = { device -> onClickRemoveButton(device) },
            onClickedRadioButton = { device, option -> onClickRadioButton(device, option) }
        )

        // Setup Add Devices button
        binding.addDevicesButton.setOnClickListener {
            onClickAddDeviceButton()
        }

        // Access the Done button from the included layout
        doneButton = binding.bottomBtnContainer.findViewById(R.id.btn_done)
        // Stays disabled until the observer receives a non-empty list.
        doneButton.isEnabled = false

        // In landscape the bottom bar is hidden, and onPrepareOptionsMenu shows the cancel and
        // done menu items in its place.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.bottomBtnContainer.visibility = View.GONE
        }

        initOptionViews()
        bindOptionView(R.id.btn_cancel) {
            finishWithCancel()
        }

        bindOptionViewReordered(R.id.btn_done) {
            finishWithDone()
        }

        // Keeps the bottom Done button and the menu Done item in step with whether the list is
        // empty. The menu can still be null before onCreateOptionsMenu runs, which is why the safe
        // calls are used.
        viewModel.devicesLiveData.observe(this) { devices ->
            if (devices.isEmpty()) {
                doneButton.isEnabled = false
                optionsMenu?.findItem(R.id.done_button)?.isEnabled = false

                // Show Add Devices button, hide RecyclerView
                binding.addDevicesButton.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                doneButton.isEnabled = true
                optionsMenu?.findItem(R.id.done_button)?.isEnabled = true

                // Update RecyclerView
                (binding.recyclerView.adapter as DeviceListAdapter).setDevices(devices)

                // Hide Add Devices button, show RecyclerView
                binding.addDevicesButton.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }

        ActivityFrameDelegate.initPaneLayout(this)
    }

    /**
     * Index 0 means on, 1 means off and 2 opens the control screen; any other index is ignored.
     */
    private fun onClickRadioButton(device: SmartThingsDevice, selectedOptionIndex: Int) {
        when (selectedOptionIndex) {
            0 -> { // On
                viewModel.updateDevicePower(device.deviceId, SmartThingsDevice.PowerState.ON)
            }
            1 -> { // Off
                viewModel.updateDevicePower(device.deviceId, SmartThingsDevice.PowerState.OFF)
            }
            2 -> { // Controls/Specific
                val intent = Intent(this, SmartThingsTVControlActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("extension_control_device", device)
                }

                // The edited device comes back through onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_CONTROL_EXTENSION)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or unrelated result leaves the device unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CONTROL_EXTENSION) {
            if (data == null) {
                return
            }

            // Read with the same key used to send it, and applied only when the returned device
            // carries a non-null deviceExtension.
            val device = data.getParcelableExtra<SmartThingsDevice>("extension_control_device")
            device?.deviceExtension?.let {
                viewModel.updateDeviceExtension(device.deviceId, it)
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * If the LiveData then emits an empty list, the observer swaps the list for the Add Devices
     * button and disables Done.
     */
    private fun onClickRemoveButton(device: SmartThingsDevice) {
        viewModel.removeDevice(device.deviceId)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun finishWithDone() {
        buildResult(Intent())
    }

    /**
     * Returns RESULT_OK with add_devices set, together with the same label and intent params that
     * Done builds, so the caller also receives the current selection.
     */
    private fun onClickAddDeviceButton() {
        val intent = Intent()
        intent.putExtra("add_devices", true)
        buildResult(intent)
    }

    private fun finishWithCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Example: locationId "L1", with "Lamp" (id d1, room Kitchen, ON) and "TV" (id d2, no room,
     * OFF). The label becomes "Lamp (Kitchen) : <on text>" and "TV (<no-room text>) : <off text>"
     * joined by a newline, and the params become "L1;Lamp&d1&true;TV&d2&false".
     */
    private fun buildResult(intent: Intent) {
        val labelStringBuilder = StringBuilder()
        val classIntentBuilder = StringBuilder()
        // Intent params: "<locationId>;<name>&<deviceId>&<value>;..."
        classIntentBuilder.append(locationId)
        classIntentBuilder.append(";")
        // When the LiveData has no value yet, the result holds only "<locationId>;" and an empty
        // label.
        val devices: List<SmartThingsDevice>? = viewModel.devicesLiveData.value

        if (devices != null) {
            devices.forEach { device ->
                val deviceName = if (device.nickName.isNotEmpty()) {
                    device.nickName
                } else {
                    device.displayName
                }

                labelStringBuilder.append(deviceName)
                labelStringBuilder.append(" (")
                labelStringBuilder.append(device.room?.name ?: getText(R.string.device_control_no_room_assigned))
                labelStringBuilder.append(") : ")
                val powerState = device.power
                // Any state other than ON or OFF is labelled with the device's extension label.
                when (powerState) {
                    SmartThingsDevice.PowerState.ON ->
                        labelStringBuilder.append(getText(R.string.smartthings_device_control_on))

                    SmartThingsDevice.PowerState.OFF ->
                        labelStringBuilder.append(getText(R.string.smartthings_device_control_off))

                    else ->
                        labelStringBuilder.append(SmartThingsControlHelper.getDeviceExtensionLabel(this, device))
                }

                // A newline goes between entries but not after the last one.
                if (device != devices.last()) {
                    labelStringBuilder.append("\n")
                }

                // Append the name
                classIntentBuilder.append(deviceName)
                classIntentBuilder.append("&")
                // Append the device ID
                classIntentBuilder.append(device.deviceId)
                classIntentBuilder.append("&")
                // Append the correct value based on powerState
                when (powerState) {
                    SmartThingsDevice.PowerState.ON -> classIntentBuilder.append(true)
                    SmartThingsDevice.PowerState.OFF -> classIntentBuilder.append(false)
                    else -> {
                        // When there is no extension, the value segment is left empty after the
                        // trailing "&".
                        device.deviceExtension?.let {
                            classIntentBuilder.append(SmartThingsControlHelper.getDeviceExtensionParam(device))
                        }
                    }
                }

                // Append a semicolon only if it's not the last item
                if (device != devices.last()) {
                    classIntentBuilder.append(";")
                }
            }
        }

        // Both strings travel with a fixed class_type of 3.
        intent.putExtra("class_type", 3)
        intent.putExtra("label_params", labelStringBuilder.toString())
        intent.putExtra("intent_params", classIntentBuilder.toString())
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.cancel_done_menu, menu)
        // Kept so the LiveData observer can enable or disable the Done item later.
        this.optionsMenu = menu
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.cancel_button -> finishWithCancel()
            R.id.done_button -> finishWithDone()
        }
        // The super call still runs after a handled item, even though finish has already been
        // requested.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // These items show only in landscape, where the bottom button bar is hidden.
        menu.findItem(R.id.cancel_button).isVisible = isLandscape
        menu.findItem(R.id.done_button).run {
            isVisible = isLandscape
            // Reset to disabled first, then enabled only for a non-empty current list, so a null
            // or empty list leaves Done disabled.
            isEnabled = false
            viewModel.devicesLiveData.value.let {
                if (it?.isNotEmpty() == true) {
                    isEnabled = true
                }
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }
}
