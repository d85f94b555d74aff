/*
 * Lets the user pick one TV action (channel up or down, volume up or down, mute on or off) for a
 * SmartThings device received through the intent, and returns the edited device as the activity
 * result. onCreate reads the device, builds the toolbar and the three setting rows, then observes
 * viewModel.deviceData, and each emission runs applyDevice to redraw the rows and the done button.
 * Tapping a row either clears that setting to NOT_SET when its switch is on, or opens a radio
 * dialog whose OK button writes the choice to the view model, which loops back through the
 * observer. Cancel and done are bottom buttons in portrait and menu items in landscape.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.common.SupportedDevicesActivity
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data.SmartThingsDevice
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data.SmartThingsDeviceExtension
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.databinding.ControlTvDialogBinding
import com.samsung.android.app.routines.resources3.R
import com.samsung.android.app.routines.platform.ViewShapes

class SmartThingsTVControlActivity : SupportedDevicesActivity() {
    /**
     * The factory reads the lateinit device field, so nothing may touch viewModel before onCreate
     * assigns device, or an UninitializedPropertyAccessException is thrown; the observer at the
     * end of onCreate is the first access.
     */
    private val viewModel: DeviceViewModel by viewModels {
        DeviceViewModelFactory(device)
    }

    /**
     * Stays null until onCreateOptionsMenu runs, which is why updateDoneButton reaches the menu
     * item only through safe calls.
     */
    private var menu: Menu? = null

    /**
     * Only seeds the view model; after onCreate, the state being edited lives in
     * viewModel.deviceData, not here.
     */
    private lateinit var device: SmartThingsDevice

    /**
     * Assigned in onCreate from each row's sub_text view; applyDevice writes either the chosen
     * value or "not assigned" into them.
     */
    private lateinit var channelLayoutSubTextView: TextView
    private lateinit var volumeLayoutSubTextView: TextView
    private lateinit var muteLayoutSubTextView: TextView

    /**
     * The switches are driven by applyDevice (on means the setting is assigned), and each row's
     * click listener reads isChecked to choose between clearing the setting and opening a dialog.
     */
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    private lateinit var channelSwitch: Switch

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    private lateinit var volumeSwitch: Switch

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    private lateinit var muteSwitch: Switch

    private lateinit var doneButton: Button

    private lateinit var binding: ControlTvDialogBinding

    /**
     * Half alpha marks a disabled row; because the view is disabled, its click listener does not
     * receive taps, which is how volume and mute are kept apart.
     */
    private fun setViewEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (enabled) {
            view.alpha = 1.0f
        } else {
            view.alpha = 0.5f
        }
    }

    /**
     * Reuses the shared two-radio popup layout, labelling the buttons up and down; Cancel has a
     * null listener, so it leaves the view model unchanged.
     */
    private fun showChannelDialog() {
        val layout = layoutInflater.inflate(R.layout.layout_smartthings_control_extension_popup_body, null)
        val dialogRadioGroup: RadioGroup = layout.findViewById(R.id.dialog_radio_group)
        val up: RadioButton = layout.findViewById(R.id.radio_button1)
        up.text = getText(R.string.smartthings_control_channel_up)
        val down: RadioButton = layout.findViewById(R.id.radio_button2)
        down.text = getText(R.string.smartthings_control_channel_down)

        // Null when deviceData has no value yet or the device has no extension; null and NOT_SET
        // both fall to the else branch below, so up is preselected.
        val channel = viewModel.deviceData.value?.deviceExtension?.channel
        if (channel == SmartThingsDeviceExtension.Channel.DOWN) {
            dialogRadioGroup.check(R.id.radio_button2)
        } else {    //default choose up
            dialogRadioGroup.check(R.id.radio_button1)
        }
        AlertDialog.Builder(this).setTitle(R.string.smartthings_control_change_channel).setView(layout)
            .setNegativeButton(R.string.cancel, null).setPositiveButton(
                R.string.ok
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()

                // One radio button is always checked because the group is preset above, so any id
                // other than radio_button1 maps to DOWN.
                if (dialogRadioGroup.checkedRadioButtonId == R.id.radio_button1) {
                    viewModel.setChannel(SmartThingsDeviceExtension.Channel.UP)
                } else {
                    viewModel.setChannel(SmartThingsDeviceExtension.Channel.DOWN)
                }
            }.create().show()
    }

    /**
     * Same pattern as the channel dialog, with radio_button1 meaning ON and ON preselected unless
     * the current value is OFF.
     */
    private fun showMuteDialog() {
        val layout = layoutInflater.inflate(R.layout.layout_smartthings_control_extension_popup_body, null)
        val dialogRadioGroup: RadioGroup = layout.findViewById(R.id.dialog_radio_group)
        val on: RadioButton = layout.findViewById(R.id.radio_button1)
        on.text = getText(R.string.smartthings_device_control_on)
        val off: RadioButton = layout.findViewById(R.id.radio_button2)
        off.text = getText(R.string.smartthings_device_control_off)

        val mute = viewModel.deviceData.value?.deviceExtension?.mute
        if (mute == SmartThingsDeviceExtension.Mute.OFF) {
            dialogRadioGroup.check(R.id.radio_button2)
        } else {    //default choose on
            dialogRadioGroup.check(R.id.radio_button1)
        }
        AlertDialog.Builder(this).setTitle(R.string.smartthings_control_mute).setView(layout)
            .setNegativeButton(R.string.cancel, null).setPositiveButton(
                R.string.ok
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()

                if (dialogRadioGroup.checkedRadioButtonId == R.id.radio_button1) {
                    viewModel.setMute(SmartThingsDeviceExtension.Mute.ON)
                } else {
                    viewModel.setMute(SmartThingsDeviceExtension.Mute.OFF)
                }
            }.create().show()
    }

    /**
     * Unlike the other two dialogs, this one also shows the guide_body_text description above the
     * radio buttons.
     */
    private fun showVolumeDialog() {
        val layout = layoutInflater.inflate(R.layout.layout_smartthings_control_extension_popup_body, null)
        val dialogRadioGroup: RadioGroup = layout.findViewById(R.id.dialog_radio_group)

        layout.findViewById<TextView>(R.id.guide_body_text).apply {
            text = getText(R.string.smartthings_control_adjust_tv_volume_description)
            visibility = View.VISIBLE
        }

        val up: RadioButton = layout.findViewById(R.id.radio_button1)
        up.text = getText(R.string.smartthings_control_adjust_tv_volume_up)
        val down: RadioButton = layout.findViewById(R.id.radio_button2)
        down.text = getText(R.string.smartthings_control_adjust_tv_volume_down)

        val volume = viewModel.deviceData.value?.deviceExtension?.volume
        if (volume == SmartThingsDeviceExtension.Volume.DOWN) {
            dialogRadioGroup.check(R.id.radio_button2)
        } else {    //default choose up
            dialogRadioGroup.check(R.id.radio_button1)
        }
        AlertDialog.Builder(this).setTitle(R.string.smartthings_control_adjust_tv_volume).setView(layout)
            .setNegativeButton(R.string.cancel, null).setPositiveButton(
                R.string.ok
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()

                if (dialogRadioGroup.checkedRadioButtonId == R.id.radio_button1) {
                    viewModel.setVolume(SmartThingsDeviceExtension.Volume.UP)
                } else {
                    viewModel.setVolume(SmartThingsDeviceExtension.Volume.DOWN)
                }
            }.create().show()
    }

    /**
     * Reads the view model rather than a parameter, so it can also be called from
     * onPrepareOptionsMenu; it returns early, leaving the button as it is, until deviceData has a
     * value.
     */
    private fun updateDoneButton() {
        val device = viewModel.deviceData.value ?: return

        // Done is disabled only when all three settings are NOT_SET; for example channel UP with
        // volume and mute NOT_SET enables it. A null extension makes every comparison false, so
        // done is enabled in that case.
        if (device.deviceExtension?.channel == SmartThingsDeviceExtension.Channel.NOT_SET &&
            device.deviceExtension?.volume == SmartThingsDeviceExtension.Volume.NOT_SET && device.deviceExtension?.mute
            == SmartThingsDeviceExtension.Mute.NOT_SET
        ) {
            doneButton.alpha = 0.5f
            doneButton.isEnabled = false

            // Before the menu exists this changes only the bottom button; onPrepareOptionsMenu
            // calls this method again once the menu is there.
            this.menu?.findItem(R.id.done_button)?.isEnabled = false
        } else {
            doneButton.alpha = 1.0f
            doneButton.isEnabled = true

            this.menu?.findItem(R.id.done_button)?.isEnabled = true
        }
    }

    private fun cancel() {
        // No data intent is attached, so the caller gets nothing back on cancel.
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun confirm() {
        val intent = Intent()
        // Returns the current view model value under the same key onCreate reads, so the caller
        // reads the edited device back by that name; it is null if deviceData never received a
        // value.
        intent.putExtra("extension_control_device", viewModel.deviceData.value)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Three independent when blocks, one per setting: NOT_SET shows "not assigned" in the
     * secondary text color and turns the switch off, while a chosen value shows its label in the
     * switch text color and turns the switch on; a null extension hits every else branch and
     * leaves the views untouched.
     */
    private fun applyDevice(device: SmartThingsDevice) {
        // disable done_button if nothing is assigned
        updateDoneButton()

        when (device.deviceExtension?.channel) {
            SmartThingsDeviceExtension.Channel.NOT_SET -> {
                this.channelLayoutSubTextView.apply {
                    text = getText(R.string.not_assigned)
                    setTextColor(this@SmartThingsTVControlActivity.getColor(R.color.routine_menu_setting_secondary_text_color))
                }

                this.channelSwitch.isChecked = false
            }

            SmartThingsDeviceExtension.Channel.UP -> {
                this.channelLayoutSubTextView.apply {
                    text = getText(R.string.smartthings_control_channel_up)
                    setTextColor(this@SmartThingsTVControlActivity.getColor(R.color.routine_global_switch_text_color))
                }

                this.channelSwitch.isChecked = true
            }

            SmartThingsDeviceExtension.Channel.DOWN -> {
                this.channelLayoutSubTextView.apply {
                    text = getText(R.string.smartthings_control_channel_down)
                    setTextColor(this@SmartThingsTVControlActivity.getColor(R.color.routine_global_switch_text_color))
                }

                this.channelSwitch.isChecked = true
            }

            else -> {
                // do nothing
            }
        }

        when (device.deviceExtension?.volume) {
            SmartThingsDeviceExtension.Volume.NOT_SET -> {
                this.volumeLayoutSubTextView.apply {
                    text = getText(R.string.not_assigned)
                    setTextColor(this@SmartThingsTVControlActivity.getColor(R.color.routine_menu_setting_secondary_text_color))
                }

                this.volumeSwitch.isChecked = false
            }

            SmartThingsDeviceExtension.Volume.UP -> {
                // An assigned volume disables the mute row; the NOT_SET branch never re-enables
                // it, so the volume row's click handler does that before clearing the value.
                setViewEnabled(binding.muteSwitchLayout, false)

                this.volumeLayoutSubTextView.apply {
                    text = getText(R.string.smartthings_control_adjust_tv_volume_up)
                    setTextColor(this@SmartThingsTVControlActivity.getColor(R.color.routine_global_switch_text_color))
                }

                this.volumeSwitch.isChecked = true
            }

            SmartThingsDeviceExtension.Volume.DOWN -> {
                setViewEnabled(binding.muteSwitchLayout, false)

                this.volumeLayoutSubTextView.apply {
                    text = getText(R.string.smartthings_control_adjust_tv_volume_down)
                    setTextColor(this@SmartThingsTVControlActivity.getColor(R.color.routine_global_switch_text_color))
                }

                this.volumeSwitch.isChecked = true
            }

            else -> {
                // do nothing
            }
        }

        when (device.deviceExtension?.mute) {
            SmartThingsDeviceExtension.Mute.NOT_SET -> {
                this.muteLayoutSubTextView.apply {
                    text = getText(R.string.not_assigned)
                    setTextColor(this@SmartThingsTVControlActivity.getColor(R.color.routine_menu_setting_secondary_text_color))
                }

                this.muteSwitch.isChecked = false
            }

            SmartThingsDeviceExtension.Mute.ON -> {
                // Mirror of the volume case: an assigned mute disables the volume row, which only
                // the mute row's click handler re-enables.
                setViewEnabled(binding.volumeSwitchLayout, false)

                this.muteLayoutSubTextView.apply {
                    text = getText(R.string.smartthings_device_control_on)
                    setTextColor(this@SmartThingsTVControlActivity.getColor(R.color.routine_global_switch_text_color))
                }

                this.muteSwitch.isChecked = true
            }

            SmartThingsDeviceExtension.Mute.OFF -> {
                setViewEnabled(binding.volumeSwitchLayout, false)

                this.muteLayoutSubTextView.apply {
                    text = getText(R.string.smartthings_device_control_off)
                    setTextColor(this@SmartThingsTVControlActivity.getColor(R.color.routine_global_switch_text_color))
                }

                this.muteSwitch.isChecked = true
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * The order matters: device must be assigned before viewModel is first used, and the view
     * fields must be looked up before the observer can call applyDevice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val device: SmartThingsDevice? = intent.getParcelableExtra("extension_control_device")
        // Without a device there is nothing to edit, so the activity finishes at once and skips
        // setContentView and all later setup.
        if (device == null) {
            RoutineLog.error("SmartThingsTVControlActivity", "onCreate - device is null")
            finish()
            return
        } else {
            this.device = device
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_smartthings_tv_control)
        setSupportActionBar(binding.toolbars)

        // The title prefers the nickname and falls back to displayName only when the nickname is
        // empty.
        if (this.device.nickName.isNotEmpty()) {    // tv의 nickname
            binding.toolbars.title = this.device.nickName
        } else {
            binding.toolbars.title = this.device.displayName
        }

        // The subtitle reads location nickname, a dash, then the room name, or the "no room
        // assigned" string when room is null.
        val room = this.device.room
        if (room != null) {
            binding.toolbars.subtitle = this.device.location.nickName + "-" + room.name
        } else {
            binding.toolbars.subtitle = "" + this.device.location.nickName + "-" + binding.root.context.getText(
                R.string.device_control_no_room_assigned
            )
        }

        // content layout rounded corners
        ViewShapes.setRoundedCorners(binding.contentLayout, 15)
        // The same radius of 15 goes to both calls so the background color follows the rounded
        // shape.
        ViewShapes.setRoundedCornerColor(binding.contentLayout, 15,
            this.getColor(R.color.sec_widget_round_and_bgcolor))

        // content setting
        binding.channelSwitchLayout.findViewById<TextView>(R.id.main_text).text = getText(
            R.string.smartthings_control_change_channel
        )
        // A switch that is on means a value is assigned, so tapping clears it; otherwise the
        // dialog lets the user pick one.
        binding.channelSwitchLayout.setOnClickListener {
            if (channelSwitch.isChecked) {
                viewModel.setChannel(SmartThingsDeviceExtension.Channel.NOT_SET)
            } else {
                showChannelDialog()
            }
        }

        binding.volumeSwitchLayout.findViewById<TextView>(R.id.main_text).text = getText(
            R.string.smartthings_control_adjust_tv_volume
        )
        binding.volumeSwitchLayout.setOnClickListener {
            if (volumeSwitch.isChecked) {
                // The mute row is re-enabled here, before clearing, because applyDevice's NOT_SET
                // branch for volume never re-enables it.
                setViewEnabled(binding.muteSwitchLayout, true)

                viewModel.setVolume(SmartThingsDeviceExtension.Volume.NOT_SET)
            } else {
                showVolumeDialog()
            }
        }

        binding.muteSwitchLayout.findViewById<TextView>(R.id.main_text).text = getText(
            R.string.smartthings_control_mute
        )
        binding.muteSwitchLayout.setOnClickListener {
            if (muteSwitch.isChecked) {
                // Same pairing as the volume row: the volume row is re-enabled before mute is
                // cleared.
                setViewEnabled(binding.volumeSwitchLayout, true)

                viewModel.setMute(SmartThingsDeviceExtension.Mute.NOT_SET)
            } else {
                showMuteDialog()
            }
        }

        // mute option is hidden
        binding.muteSwitchLayoutDivider.visibility = View.GONE
        // The hidden row is still looked up and updated by applyDevice, so a mute value carried in
        // by the incoming device is still shown internally and still disables the volume row.
        binding.muteSwitchLayout.visibility = View.GONE

        // These lookups run after the listeners are registered but before the observer is added,
        // so the first applyDevice finds all six fields initialized.
        channelLayoutSubTextView = binding.channelSwitchLayout.findViewById(R.id.sub_text)
        channelSwitch = binding.channelSwitchLayout.findViewById(R.id.item_switch)

        volumeLayoutSubTextView = binding.volumeSwitchLayout.findViewById(R.id.sub_text)
        volumeSwitch = binding.volumeSwitchLayout.findViewById(R.id.item_switch)

        muteLayoutSubTextView = binding.muteSwitchLayout.findViewById(R.id.sub_text)
        muteSwitch = binding.muteSwitchLayout.findViewById(R.id.item_switch)

        // done setting
        doneButton = binding.bottomBtnContainer.findViewById(R.id.btn_done)

        // In landscape the bottom bar is hidden and onPrepareOptionsMenu shows the cancel and done
        // menu items instead, so exactly one pair of controls is visible in either orientation.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.bottomBtnContainer.visibility = View.GONE
        }

        initOptionViews()

        // Binds the bottom cancel and done buttons to cancel() and confirm(), the same actions the
        // menu items trigger.
        bindOptionView(
            R.id.btn_cancel,
            View.OnClickListener {
                cancel()
            }
        )
        bindOptionViewReordered(
            R.id.btn_done,
            View.OnClickListener {
                confirm()
            }
        )

        // observer
        viewModel.deviceData.observe(
            this,
            {
                // Every change to deviceData, including the first value delivered once the
                // activity starts, redraws all three rows and the done button.
                applyDevice(device = it)
            }
        )

        ActivityFrameDelegate.initPaneLayout(this)
    }

    // do nothing
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {}

    /**
     * The menu is kept so updateDoneButton can enable or disable the done item later.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.cancel_done_menu, menu)
        this.menu = menu
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both handled items finish the activity; other items such as home go on to the superclass,
     * whose result is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.cancel_button -> {
                cancel()
            }

            R.id.done_button -> {
                confirm()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Menu items are shown only in landscape, the reverse of the bottom bar, which onCreate hides
     * in landscape.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val isOrientationLandscape: Boolean = resources.configuration.orientation ==
            Configuration.ORIENTATION_LANDSCAPE

        menu.findItem(R.id.cancel_button).apply {
            isVisible = isOrientationLandscape
        }

        menu.findItem(R.id.done_button).apply {
            isVisible = isOrientationLandscape
        }

        // Syncs the done item's enabled state, since the menu may be created after the observer's
        // first applyDevice has already run.
        updateDoneButton()

        return super.onPrepareOptionsMenu(menu)
    }
}
