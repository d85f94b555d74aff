/*
 * Shows a list of devices, each as a card with on, off and an optional extension choice, followed
 * by one add-devices row, and reports clicks through the three constructor callbacks. The caller
 * fills the list with setDevices, and getItemCount and getItemViewType then map each position
 * below the device count to a device card and the position equal to it to the add row. Binding
 * sets the name, location, icon and checked radio from the device data, while on and off clicks
 * call back and flip the radios in place. Icons are drawables loaded from the other installed
 * package named by SMART_THINGS_RESOURCE_PACKAGE.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources3.ColorIds
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data.SmartThingsDevice
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.common.SmartThingsControlHelper
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.databinding.AddDevicesItemBinding
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.databinding.DeviceItemBinding
import com.samsung.android.app.routines.platform.ViewShapes

/**
 * The three callbacks carry user actions out of the adapter; the radio callback gets one of
 * ACTION_ON, ACTION_OFF or ACTION_CONTROL_TV.
 */
class DeviceListAdapter(
    private val onClickedAddDevicesButton: () -> Unit,
    private val onClickedRemoveButton: (device: SmartThingsDevice) -> Unit,
    private val onClickedRadioButton: (device: SmartThingsDevice, action: Int) -> Unit
) : RecyclerView.Adapter<DeviceListAdapter.ControlDeviceViewHolder>() {

    /**
     * Owned by the adapter and filled only through setDevices, so a later change to the caller's
     * list does not reach it.
     */
    private val devices = mutableListOf<SmartThingsDevice>()

    /**
     * Sealed, so the when in onBindViewHolder covers both holder kinds without an else branch.
     */
    sealed class ControlDeviceViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        class DeviceViewHolder(val binding: DeviceItemBinding) :
            ControlDeviceViewHolder(binding.root)

        class AddDevicesViewHolder(val binding: AddDevicesItemBinding) :
            ControlDeviceViewHolder(binding.root)
    }

    override fun onBindViewHolder(viewHolder: ControlDeviceViewHolder, position: Int) {
        when (viewHolder) {
            is ControlDeviceViewHolder.AddDevicesViewHolder -> {
                // The add row needs no data, so binding only attaches the click handler.
                viewHolder.binding.addDevicesButton.setOnClickListener { onClickedAddDevicesButton() }
            }
            is ControlDeviceViewHolder.DeviceViewHolder -> {
                val binding = viewHolder.binding
                val context = binding.root.context
                // A DeviceViewHolder is created only for positions below devices.size, so this
                // index is in range.
                val device = devices[position]
                // Shape and colour are set on every bind because recycled views may come from any
                // earlier row.
                ViewShapes.setRoundedCorners(binding.root, SEM_ROUNDED_CORNER_ALL)
                ViewShapes.setRoundedCornerColor(binding.root, SEM_ROUNDED_CORNER_ALL,
                    context.getColor(ColorIds.sec_widget_round_and_bgcolor))
                binding.removeImageIcon.setOnClickListener { onClickedRemoveButton(devices[position]) }
                binding.deviceName.text =
                    device.nickName.ifEmpty { device.displayName }
                // The detail line is always "location-room", and when there is no room the no-room
                // text takes the room's place after the dash.
                device.room?.let { room ->
                    binding.deviceDetailLocation.text = "${device.location.nickName}-${room.name}"
                } ?: run {
                    binding.deviceDetailLocation.text = "${device.location.nickName}-${
                        context.getText(
                            StringIds.device_control_no_room_assigned
                        )
                    }"
                }
                binding.deviceIcon.setImageDrawable(getDeviceIconDrawable(context, device))
                // The radio buttons are kept mutually exclusive by hand: an on or off click checks
                // one button and clears the other two. Control TV opens its own screen, and the
                // rebind after that screen returns a choice checks it.
                binding.layoutActionOn.setOnClickListener {
                    onClickedRadioButton(device, ACTION_ON)
                    // Picking on or off drops any earlier extension choice, so its sub label goes
                    // back to the not-assigned text.
                    if (device.supportedExtension == SmartThingsDevice.SupportState.SUPPORTED) {
                        styleNotAssignedText(context, binding.textViewControlTvSub)
                    }
                    binding.radioButtonActionOn.isChecked = true
                    binding.radioButtonActionOff.isChecked = false
                    binding.radioButtonControlTv.isChecked = false
                }
                binding.layoutActionOff.setOnClickListener {
                    onClickedRadioButton(device, ACTION_OFF)
                    if (device.supportedExtension == SmartThingsDevice.SupportState.SUPPORTED) {
                        styleNotAssignedText(context, binding.textViewControlTvSub)
                    }
                    binding.radioButtonActionOn.isChecked = false
                    binding.radioButtonActionOff.isChecked = true
                    binding.radioButtonControlTv.isChecked = false
                }

                // Recycled cards may have shown the extension row before, so both branches set its
                // visibility explicitly.
                if (device.supportedExtension == SmartThingsDevice.SupportState.SUPPORTED) {
                    binding.dividerControlTv.visibility = View.VISIBLE
                    binding.layoutControlTv.visibility = View.VISIBLE
                    val extensionLabel = SmartThingsControlHelper.getDeviceExtensionLabel(context, device)
                    // An empty label means no extension value has been chosen yet, so the grey
                    // not-assigned text is shown.
                    if (extensionLabel.isNotEmpty()) {
                        binding.textViewControlTvSub.setTextColor(context.getColor(ColorIds.routine_detail_bubble_text_color))
                        binding.textViewControlTvSub.text = extensionLabel
                    } else {
                        styleNotAssignedText(context, binding.textViewControlTvSub)
                    }
                    binding.layoutControlTv.setOnClickListener {
                        onClickedRadioButton(device, ACTION_CONTROL_TV)
                    }
                } else {
                    binding.dividerControlTv.visibility = View.GONE
                    binding.layoutControlTv.visibility = View.GONE
                }

                // The checked radio comes from the saved power state: ON checks on, OFF checks
                // off, and any other value checks the extension choice.
                when (device.power) {
                    SmartThingsDevice.PowerState.ON -> {
                        binding.radioButtonActionOn.isChecked = true
                        binding.radioButtonActionOff.isChecked = false
                        binding.radioButtonControlTv.isChecked = false
                    }
                    SmartThingsDevice.PowerState.OFF -> {
                        binding.radioButtonActionOn.isChecked = false
                        binding.radioButtonActionOff.isChecked = true
                        binding.radioButtonControlTv.isChecked = false
                    }
                    else -> {
                        binding.radioButtonActionOn.isChecked = false
                        binding.radioButtonActionOff.isChecked = false
                        binding.radioButtonControlTv.isChecked = true
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlDeviceViewHolder {
        // Any view type other than DEVICE gives the add-devices holder.
        return if (viewType == DEVICE) {
            ControlDeviceViewHolder.DeviceViewHolder(
                DeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            ControlDeviceViewHolder.AddDevicesViewHolder(
                AddDevicesItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Shared by the on and off clicks and the bind path so the not-assigned look stays the same in
     * all three places.
     */
    private fun styleNotAssignedText(context: Context, textView: TextView) {
        textView.setTextColor(context.getColor(ColorIds.routine_menu_setting_secondary_text_color))
        textView.text = context.getText(StringIds.not_assigned)
    }

    /**
     * Replaces the whole list rather than merging, so duplicates in the input appear twice.
     */
    fun setDevices(devices: List<SmartThingsDevice>) {
        this.devices.clear()
        this.devices.addAll(devices)
    }

    // One extra item after the devices for the "add devices" button
    override fun getItemCount(): Int = if (devices.isEmpty()) 0 else devices.size + 1

    /**
     * With 3 devices, positions 0 to 2 are DEVICE and position 3 is ADD_DEVICES.
     */
    override fun getItemViewType(position: Int): Int = if (position == devices.size) ADD_DEVICES else DEVICE

    /**
     * Expects a name of the form "<package>:drawable/<name>"; any other prefix is logged and
     * yields null, and a name lacking the drawable part yields null without a log.
     */
    private fun getDeviceIconDrawable(context: Context, device: SmartThingsDevice): Drawable? {
        getDeviceIconName(device)?.let {
            if (!it.startsWith(SMART_THINGS_RESOURCE_PACKAGE)) {
                RoutineLog.error(
                    TAG,
                    "getDeviceIconDrawable: not supported : $it"
                )
                return null
            }
            // Stripping the package prefix and then "drawable/" turns "<package>:drawable/ic_x"
            // into the resource name "ic_x".
            val iconFile = it.substring(SMART_THINGS_RESOURCE_PACKAGE.length)
            if (iconFile.startsWith(DRAWABLE_PROTOCOL)) {
                return loadDrawable(
                    context.applicationContext,
                    iconFile.substring(DRAWABLE_PROTOCOL.length)
                )
            }
        }
        return null
    }

    /**
     * The icon follows the cloud connection state, and unknown states fall back to the
     * disconnected icon.
     */
    private fun getDeviceIconName(device: SmartThingsDevice): String? {
        return when (device.cloudDeviceState) {
            "CONNECTED" -> device.iconActivated
            "INACTIVE" -> device.iconInActivated
            "DISCONNECTED" -> device.iconDisconnected
            else -> device.iconDisconnected
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun loadDrawable(context: Context, iconFileName: String): Drawable? {
        // Resources are read from the other app's package, so the drawable comes from its
        // resources, not this app's.
        return try {
            val packageResources =
                context.packageManager.getResourcesForApplication(
                    "com.samsung.android.oneconnect"
                )
            val id = packageResources.getIdentifier(iconFileName, "drawable", "com.samsung.android.oneconnect")
            // getIdentifier returns 0 when no drawable of that name exists, which maps to null.
            if (id == 0) null else packageResources.getDrawable(id, null)
        } catch (e: PackageManager.NameNotFoundException) {
            RoutineLog.error(
                TAG,
                "loadDrawable: ${e.message}"
            )
            null
        }
    }

    companion object {
        /**
         * Action codes passed to onClickedRadioButton.
         */
        private const val ACTION_ON = 0
        private const val ACTION_OFF = 1
        private const val ACTION_CONTROL_TV = 2
        // View holder item types (devices or the add devices item)
        private const val DEVICE = 0
        private const val ADD_DEVICES = 1
        private const val TAG = "SmartThingsControlDevicesAdapter"
        private const val SEM_ROUNDED_CORNER_ALL = 15
        private const val DRAWABLE_PROTOCOL: String = "drawable/"
        /**
         * The trailing colon matches the "package:" part of a full Android resource name.
         */
        private const val SMART_THINGS_RESOURCE_PACKAGE: String = "com.samsung.android.oneconnect:"
    }
}
