/*
 * Lets the user choose a SmartThings location and a set of devices, then passes that choice to the
 * control screen. onCreate reads the incoming "intent_params" and asks the view model to load
 * devices. Each time the observed selected location gets a non-empty id, refreshDeviceList runs:
 * the first time it builds the views, and after that it only redraws and expands the groups. The
 * Next button or menu item launches SmartThingsControlDevicesActivity. Its result either replaces
 * the current selection or closes this screen with a result. Both Next controls are enabled only
 * while the view model's selected-devices map is non-empty.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.selectdevces

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.smartthings.SmartThingsUtils
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate
import com.samsung.android.app.routines.platform.SettingsWrapper
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.SmartThingsControlDevicesActivity
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.common.SmartThingsControlHelper
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.common.SupportedDevicesActivity
import com.samsung.android.app.routines.resources3.ColorIds
import com.samsung.android.app.routines.resources3.Layout
import com.samsung.android.app.routines.resources3.MenuResources
import com.samsung.android.app.routines.resources3.ResourceIds
import com.samsung.android.app.routines.platform.ViewShapes

class SmartThingsSelectDevicesActivity : SupportedDevicesActivity() {
    private val viewModel: SmartThingsSelectDevicesViewModel by viewModels(
        factoryProducer = { SelectDevicesViewModelFactory() }
    )

    /**
     * Stays null until setupViews runs, and refreshDeviceList uses that null as its sign that the
     * views have not been built yet.
     */
    private var locationAdapter: LocationAdapter? = null
    private val deviceAdapter: DevicesAdapter by lazy { DevicesAdapter(viewModel) }
    private val deviceListView: ExpandableListView by lazy { findViewById(ResourceIds.device_list_container) }
    private val deviceControlInfo: View by lazy { findViewById(ResourceIds.device_control_info) }
    private val locationSpinner: Spinner by lazy { findViewById(ResourceIds.device_control_location) }
    private val nextButton: Button by lazy { findViewById(ResourceIds.device_control_next_button) }
    private val loadProgressView: View by lazy { findViewById(ResourceIds.device_load_progress) }
    /**
     * Kept from onCreateOptionsMenu so setNextEnabled can update the menu item as well; while it
     * is null only the button changes.
     */
    private var menu: Menu? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches the started state.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onControlDevicesResult(result)
    }

    /**
     * Replaces the whole selection with the devices parsed from "intent_params", or with an empty
     * map when the extra is absent, and then re-syncs the Next state and the list.
     */
    private fun applyIntentParams(intent: Intent) {
        viewModel.updateSelectedDevices(intent.getStringExtra("intent_params")?.let {
            SmartThingsControlHelper.parseDevicesParam(it)
        } ?: mutableMapOf())
        setNextEnabled(viewModel.getSelectedDevicesMap().isNotEmpty())
        deviceAdapter.notifyDataSetChanged()
    }

    private fun goToControlDevices() {
        val intent = Intent(this, SmartThingsControlDevicesActivity::class.java)
        intent.flags = FLAG_ACTIVITY_CLEAR_TOP
        // The location id is sent only when one is selected; an empty id leaves the "location_id"
        // extra out entirely.
        if (viewModel.getSelectedLocationId().isNotEmpty()) {
            intent.putExtra("location_id", viewModel.getSelectedLocationId())
        }
        // The stored device entries matching the selected-devices map are serialized to a JSON
        // string for the control screen.
        intent.putExtra(
            "device_ids",
            SmartThingsUtils.toJson(viewModel.getStoredDevicesInLocations(viewModel.getSelectedDevicesMap()))
        )
        activityResultLauncher.launch(intent)
    }

    private fun onControlDevicesResult(result: ActivityResult) {
        // A result other than RESULT_OK, such as the user backing out, is logged and leaves the
        // current selection unchanged.
        if (result.resultCode != RESULT_OK) {
            RoutineLog.error(TAG, "onControlDevicesActivityResult - resultCode(${result.resultCode})")
            return
        }
        val resultIntent = result.data
        if (resultIntent != null) {
            // "add_devices" means the user came back to pick more devices, so this screen stays
            // open with the returned selection; any other successful result ends the flow.
            if (resultIntent.getBooleanExtra("add_devices", false)) {
                applyIntentParams(resultIntent)
            } else {
                finishWithResult(resultIntent)
            }
        } else {
            RoutineLog.error(TAG, "onControlDevicesActivityResult - resultIntent is null")
        }
    }

    private fun refreshDeviceList() {
        if (locationAdapter != null) {
            deviceAdapter.notifyDataSetChanged()
            // Every group is re-expanded after the data changes, because group clicks are consumed
            // and the user cannot expand groups by hand.
            deviceAdapter.groupCount.let {
                for (i in 0 until it) {
                    deviceListView.expandGroup(i)
                }
            }
        } else {
            setupViews()
        }
    }

    /**
     * Forwards only the label and intent params from the control screen and tags the result with
     * class_type 3 before finishing.
     */
    private fun finishWithResult(intent: Intent) {
        val labelParams = intent.getStringExtra("label_params")
        val intentParams = intent.getStringExtra("intent_params")
        Intent().apply {
            putExtra("class_type", 3)
            putExtra("label_params", labelParams)
            putExtra("intent_params", intentParams)
            setResult(RESULT_OK, this)
        }
        finish()
    }

    private fun setNextEnabled(enabled: Boolean) {
        nextButton.isEnabled = enabled
        // Before the options menu is inflated, menu is null and only the button is updated.
        menu?.findItem(ResourceIds.next_button)?.isEnabled = enabled
    }

    /**
     * Runs once, the first time a location with a non-empty id is selected, and swaps the progress
     * view for the spinner, info view and device list.
     */
    private fun setupViews() {
        LocationAdapter(this, android.R.layout.simple_spinner_item, viewModel.getLocations()).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            locationAdapter = this
        }
        loadProgressView.visibility = View.GONE
        deviceControlInfo.visibility = View.VISIBLE
        locationSpinner.visibility = View.VISIBLE
        deviceListView.visibility = View.VISIBLE

        locationSpinner.adapter = locationAdapter
        locationSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner position indexes straight into the view model's location list, which
                // is the same list the adapter was built from.
                viewModel.selectLocation(viewModel.getLocations()[position])
                deviceAdapter.notifyDataSetChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Falls back to the first location; unlike onItemSelected, it does not redraw the
                // device adapter.
                viewModel.selectLocation(viewModel.getLocations()[0])
            }
        }
        deviceListView.setAdapter(deviceAdapter)
        ViewShapes.setRoundedCorners(deviceListView, 15)
        ViewShapes.setRoundedCornerColor(deviceListView, 15, getColor(ColorIds.sec_widget_round_and_bgcolor))
        deviceListView.setEmptyView(findViewById(ResourceIds.no_result))
        // Toggling a device updates the selected-devices map, so Next is re-evaluated after each
        // click; returning false reports the click as not handled.
        deviceListView.setOnChildClickListener { _, view, groupPosition, childPosition, _ ->
            deviceAdapter.toggleChildSelection(view, groupPosition, childPosition)
            setNextEnabled(viewModel.getSelectedDevicesMap().isNotEmpty())
            false
        }
        // Groups stay expanded: consume group clicks
        deviceListView.setOnGroupClickListener { _, _, _, _ -> true }
        deviceAdapter.groupCount.let {
            for (i in 0 until it) {
                deviceListView.expandGroup(i)
            }
        }
        // Applies the initial Next state, which may already be enabled when the launch intent
        // preselected devices.
        setNextEnabled(viewModel.getSelectedDevicesMap().isNotEmpty())
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(ResourceIds.toolbars))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        ViewShapes.setGoToTop(deviceListView, true, 0)
        deviceControlInfo.findViewById<TextView>(ResourceIds.device_control_info_text).text = SmartThingsControlHelper.getDialogMessage(applicationContext)
        findViewById<ImageView>(ResourceIds.device_control_info_icon).setOnClickListener {
            showSupportedDevicesDialog(this)
        }
        // Next starts disabled until the selection is known.
        setNextEnabled(false)
        bindOptionViewReordered(ResourceIds.device_control_next_button) { goToControlDevices() }
        resources.apply {
            // In landscape the bottom bar is hidden, and onPrepareOptionsMenu hides the menu item
            // in portrait, so exactly one Next control shows in each orientation.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                findViewById<View>(ResourceIds.routine_add_bottom_bar).visibility = View.GONE
            }
        }
        ActivityFrameDelegate.initPaneLayout(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RoutineLog.info(TAG, "onCreate")
        setContentView(Layout.preload_device_control_setting_main)
        setupToolbar()
        SettingsWrapper.readTapToIcon(applicationContext)
        SettingsWrapper.checkAppIconThemePackage(applicationContext)

        // Only a location with a non-empty id triggers a refresh, so the views stay hidden behind
        // the progress view until a real location arrives.
        viewModel.getSelectedLocation().observe(this) {
            if (!it.id.isNullOrEmpty()) {
                refreshDeviceList()
            }
        }
        val intentParam = intent.getStringExtra("intent_params")
        // The location id is the text before the first ';'. For example, "loc1;..." gives "loc1",
        // and a missing extra gives "".
        val locationId = intentParam?.split(";")?.get(0) ?: ""
        val selectedDevices = intentParam?.let { SmartThingsControlHelper.parseDevicesParam(it) } ?: mutableMapOf()
        viewModel.loadDevices(applicationContext, locationId, selectedDevices)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuResources.next_menu, menu)
        this.menu = menu
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ResourceIds.next_button) {
            goToControlDevices()
        }
        // Handling Next does not consume the event, so super still receives every item, including
        // the home/up button.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        resources.apply {
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The menu item is hidden in portrait, where the bottom bar button is shown
                // instead.
                menu.findItem(ResourceIds.next_button).isVisible = false
            }
        }
        // Re-syncs the enabled state because the menu can be prepared after the selection has
        // already changed.
        setNextEnabled(viewModel.getSelectedDevicesMap().isNotEmpty())
        return super.onPrepareOptionsMenu(menu)
    }

    companion object {
        private const val TAG = "SmartThingsSelectDevicesActivityLog"
    }
}
