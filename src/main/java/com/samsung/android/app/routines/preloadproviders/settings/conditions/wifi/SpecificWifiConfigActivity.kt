/*
 * Lets the user choose whether a condition fires on connecting to or on disconnecting from chosen
 * Wi-Fi networks, and edit that network list. The selected APs live in SpecificWifiViewModel;
 * getFooterView seeds it from the saved params on a fresh start, shows it through ApListAdapter
 * and follows its LiveData. The add row opens a selector activity whose JSON result becomes a new
 * ApValue, and tapping an AP icon removes that AP. On confirm, the chosen option and the list are
 * combined into a SpecificWifiNetworkValue, which yields both the JSON params and the label.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.condition.dialog.choice.SingleChoiceDialogActivity
import com.samsung.android.app.routines.preload.condition.dialog.choice.SingleChoiceItem
import com.samsung.android.app.routines.resources3.R

/**
 * Configuration Activity of Single Choice Item for specific wifi network
 */
class SpecificWifiConfigActivity : SingleChoiceDialogActivity() {

    private val viewModel: SpecificWifiViewModel by viewModels()

    private var isViewModelRetained = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // A non-null last instance means the activity is being recreated with its view model kept;
        // it is read before super.onCreate so the flag is set before any hook the base setup may
        // call.
        isViewModelRetained = lastNonConfigurationInstance != null
        super.onCreate(savedInstanceState)
    }

    override fun getLabelParams() = createNetworkValue().describe(this)

    override fun getIntentParams(): String = createNetworkValue().toJsonString()

    override fun getClassType(): Int = 2

    /**
     * The choice value 0 or 1 becomes the decision direction, where 1 means disconnected; the view
     * model's list is passed in as is.
     */
    private fun createNetworkValue(): SpecificWifiNetworkValue {
        return SpecificWifiNetworkValue(
            choiceItems[getSelectedIndex()].value,
            viewModel.apList
        )
    }

    private val eventListener = object : ApListAdapter.EventListener {
        override fun onEvent(event: ApListAdapter.UiEvent) {
            if (event is ApListAdapter.UiEvent.AddButtonClick) {
                launchApSelector()
            } else if (event is ApListAdapter.UiEvent.ItemClick) {
                // The position matches the index in viewModel.apList, since the adapter lists the
                // APs in that order before the add row.
                viewModel.removeAt(event.position)
            }
        }
    }

    private fun launchApSelector() {
        val intent = Intent(this, SepPreloadWifiSelectSettingActivity::class.java)
        startActivityForResult(intent, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val ssid = data.getStringExtra("ap_value")
            RoutineLog.debug("SpecificWifiConfigActivity", "onActivityResult = $ssid")
            val apValue = Gson().fromJson(ssid, ApValue::class.java)
            // An SSID already in the list is rejected with a toast, and the list stays unchanged.
            if (viewModel.containsSsid(apValue?.ssid)) {
                Toast.makeText(
                    this,
                    R.string.already_exists,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                viewModel.addAp(apValue)
            }
            setPositiveButtonEnabled(viewModel.apList.isNotEmpty())
        }
    }

    override fun getFooterView(): View {
        // With no saved params, or when the view model was kept across a recreation, the list
        // stays as the view model holds it, and confirm stays disabled while it is empty.
        if (!isViewModelRetained && readIntentParams().isNotEmpty()) {
            viewModel.replaceApList(
                SpecificWifiNetworkValue(
                    this,
                    readIntentParams()
                ).apValueList
            )
        }
        // replaceApList posts nothing to the LiveData, so the adapter is filled once here
        // directly; only later edits arrive through the observer, which also keeps the confirm
        // button in step.
        val adapter = ApListAdapter(eventListener)
        adapter.updateApList(viewModel.apList)
        viewModel.apListLiveData.observe(
            this
        ) {
            adapter.updateApList(it)
            setPositiveButtonEnabled(it.isNotEmpty())
        }
        val binding =
            DataBindingUtil.inflate<AbstractWifiListBinding>(
                layoutInflater, R.layout.layout_selected_ap_list_layout, null, false
            )
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adapter
        return binding.root
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Covers a list seeded in getFooterView, which posts no LiveData update, so confirm starts
        // enabled only when at least one AP is present.
        setPositiveButtonEnabled(viewModel.apList.isNotEmpty())
    }

    override fun getDefaultIndex(): Int =
        choiceItems.indexOf(
            SpecificWifiNetworkValue(
                this,
                readIntentParams()
            ).let {
                // Direction 1 selects the disconnected option; any other value, including the -1
                // given when the params hold no direction, selects the connected one, so the index
                // is always 0 or 1.
                if (it.isConnectDirection()) enabledItem else negativeEnabledItem
            }
        )

    override fun getValueAt(index: Int): Int = choiceItems[index].value

    override fun getItems(): List<String> = choiceItems.map {
        getString(it.labelId)
    }

    companion object {
        private val enabledItem = SingleChoiceItem(
            0,
            R.string.headset_connect_condition_enabled_label
        )
        private val negativeEnabledItem = SingleChoiceItem(
            1,
            R.string.headset_connect_condition_negative_enabled_label
        )
        private val choiceItems by lazy {
            listOf(
                enabledItem, negativeEnabledItem
            )
        }
    }
}
