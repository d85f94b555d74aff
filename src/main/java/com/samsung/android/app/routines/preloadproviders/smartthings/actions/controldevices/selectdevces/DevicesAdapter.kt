/*
 * Drives a device-picker list for the selected location, with one header row per room and one
 * checkable row per device. Nothing is cached: counts, items and rows are fetched from
 * SmartThingsSelectDevicesViewModel on each call. The view model's selected-devices map, keyed by
 * device id, holds the selection. toggleChildSelection adds or removes map entries, and
 * getChildView rebuilds each checkbox and status label from that map. Disconnected devices, and
 * devices whose main action is unavailable, are drawn dimmed, labelled offline and cannot be
 * selected.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.selectdevces

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.samsung.android.app.routines.R
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.common.SmartThingsControlHelper
import com.samsung.android.sdk.smartthings.companionservice.entity.Device
import com.samsung.android.sdk.smartthings.companionservice.entity.Room

/**
 * Groups are the rooms of viewModel.getSelectedLocationId() and children are the devices in each room.
 * Every call re-reads them from the view model, so positions refer to whatever location is
 * selected at the time of the call.
 */
class DevicesAdapter(private val viewModel: SmartThingsSelectDevicesViewModel) : BaseExpandableListAdapter() {

    override fun getChild(groupPosition: Int, childPosition: Int): Device {
        val rooms = viewModel.getRoomsForLocation(viewModel.getSelectedLocationId())
        return viewModel.getDevicesForLocationAndRoom(viewModel.getSelectedLocationId(), rooms[groupPosition].id)[childPosition]
    }

    /**
     * Ids are plain positions. This matches hasStableIds returning false, since the same position
     * can hold a different device after the selected location changes.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroup(groupPosition: Int): Room {
        return viewModel.getRoomsForLocation(viewModel.getSelectedLocationId())[groupPosition]
    }

    /**
     * The row's checkbox is flipped right away for visual feedback. The lasting selection is the
     * map entry, which getChildView reads when the row is redrawn.
     */
    fun toggleChildSelection(view: View, groupPosition: Int, childPosition: Int) {
        val viewHolder = view.tag as ChildViewHolder
        viewHolder.checkBox.isChecked = !viewHolder.checkBox.isChecked

        val rooms = viewModel.getRoomsForLocation(viewModel.getSelectedLocationId())
        val device = viewModel.getDevicesForLocationAndRoom(viewModel.getSelectedLocationId(), rooms[groupPosition].id)[childPosition]

        val previousAction = viewModel.getSelectedDevicesMap()[device.id]
        // Because of short-circuiting, remove runs only when an entry already exists, and it then
        // returns that non-null value, so the body is skipped. For example, an absent active
        // device gets the entry "true", while a present device with "false" is removed.
        if (previousAction == null || viewModel.getSelectedDevicesMap().remove(device.id) == null) {
            // add selected device to map if it isn't added already
            viewModel.getSelectedDevicesMap()[device.id] = device.mainAction.actionActiveState.toString()
        }
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?,
                              parent: ViewGroup): View {
        var view = convertView
        val childViewHolder: ChildViewHolder
        if (view == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.preload_device_control_item, parent, false)
            val checkBox = view.findViewById<CheckBox>(R.id.device_item_checkbox)
            val imageView = view.findViewById<ImageView>(R.id.image)
            val deviceNameTextView = view.findViewById<TextView>(R.id.name)
            val deviceStatusTextView = view.findViewById<TextView>(R.id.status)
            val divider = view.findViewById<View>(R.id.expandable_child_divider)
            view.tag = ChildViewHolder(checkBox, imageView, deviceNameTextView, deviceStatusTextView, divider)
        }
        // The tag is always a ChildViewHolder here, either set just above on a new inflation or
        // set earlier on the recycled view. That is also why the non-null assertion holds.
        childViewHolder = view!!.tag as ChildViewHolder
        val device = getChild(groupPosition, childPosition)
        childViewHolder.deviceName.text =
                if (device.nickName.isNullOrEmpty()) device.displayName else device.nickName
        val deviceIcon: Drawable? = loadDeviceIcon(parent.context, device)
        childViewHolder.icon.setImageDrawable(deviceIcon)
        val isAvailable = isDeviceAvailable(device)
        childViewHolder.setItemEnabled(isAvailable)
        // A selected device's status shows the stored map value rather than its live state, so the
        // label reflects the state that was saved for the routine.
        if (isAvailable) {
            val deviceStateDataFromMap = viewModel.getSelectedDevicesMap()[device.id.orEmpty()]
            if (deviceStateDataFromMap == null) {
                childViewHolder.deviceStatus.text = if (device.mainAction.actionActiveState)
                    SmartThingsControlHelper.extensionParamToLabel(parent.context, "true")
                else
                    SmartThingsControlHelper.extensionParamToLabel(parent.context, "false")
                childViewHolder.checkBox.isChecked = false
            } else {
                childViewHolder.deviceStatus.text = SmartThingsControlHelper.extensionParamToLabel(
                        parent.context,
                        deviceStateDataFromMap)
                childViewHolder.checkBox.isChecked = true
            }
        } else {
            childViewHolder.deviceStatus.text = parent.context.getString(R.string.device_control_state_offline)
            childViewHolder.checkBox.isChecked = false
        }
        // The sole-child case must be tested first because a single row is both first and last.
        // For example, with three devices, row 0 gets top corners, row 1 none and row 2 bottom
        // corners. Only the last row hides its divider.
        if (childPosition == 0 && (childPosition == getChildrenCount(groupPosition) - 1)) {
            view.background =
                    parent.context.getDrawable(R.drawable.expandable_child_item_round_stroke_corner_all)
            view.foreground = parent.context.getDrawable(R.drawable.routine_ripple_effect_all)
            childViewHolder.divider.visibility = View.GONE
        } else if (childPosition == getChildrenCount(groupPosition) - 1) {
            view.background = parent.context
                    .getDrawable(R.drawable.expandable_child_item_round_stroke_corner_bottom_left_right)
            view.foreground = parent.context.getDrawable(R.drawable.routine_ripple_effect_bottom)
            childViewHolder.divider.visibility = View.GONE
        } else if (childPosition == 0) {
            view.background = parent.context
                    .getDrawable(R.drawable.expandable_child_item_round_stroke_corner_top_left_right)
            view.foreground = parent.context.getDrawable(R.drawable.routine_ripple_effect_top)
            childViewHolder.divider.visibility = View.VISIBLE
        } else {
            view.background =
                    parent.context.getDrawable(R.drawable.expandable_child_item_round_stroke_corner_none)
            view.foreground = parent.context.getDrawable(R.drawable.routine_ripple_effect)
            childViewHolder.divider.visibility = View.VISIBLE
        }
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val rooms = viewModel.getRoomsForLocation(viewModel.getSelectedLocationId())
        return viewModel.getDevicesForLocationAndRoom(viewModel.getSelectedLocationId(), rooms[groupPosition].id).size
    }

    override fun getGroupCount(): Int {
        return viewModel.getRoomsForLocation(viewModel.getSelectedLocationId()).size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?,
                              parent: ViewGroup): View {
        var view = convertView
        val groupViewHolder: GroupViewHolder
        if (view == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.preload_device_control_title, parent, false)
            val roomNameView = view.findViewById<TextView>(R.id.device_room_name)
            view.tag = GroupViewHolder(roomNameView)
        }
        groupViewHolder = view!!.tag as GroupViewHolder
        // The id "NOT_ASSIGNED_ROOM" is shown with a localized no-room label instead of the room's
        // own name.
        groupViewHolder.roomName.text =
                if (getGroup(groupPosition).id == "NOT_ASSIGNED_ROOM") parent.context
                        .getString(R.string.device_control_no_room_assigned)
                else getGroup(groupPosition).name
        // The view is set to VISIBLE when expanded. A collapsed group leaves the recycled view's
        // visibility unchanged.
        if (isExpanded) {
            view.visibility = View.VISIBLE
        }
        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Unavailable devices return false, so the list does not treat clicks on them as
        // selectable child clicks.
        return isDeviceAvailable(getChild(groupPosition, childPosition))
    }

    private fun isDeviceAvailable(device: Device): Boolean {
        // Both conditions are required: a device that is connected but whose main action is
        // unavailable still counts as unavailable.
        return device.isConnected && device.mainAction.actionAvailable
    }

    /**
     * @param context the context
     * @param device  the device
     *
     * @return the drawable
     */
    private fun loadDeviceIcon(context: Context, device: Device): Drawable? {
        // The icon follows the cloud state. Any state other than CONNECTED or INACTIVE falls back
        // to the disconnected icon.
        val iconUri: String = when (device.cloudDeviceState) {
            "CONNECTED" -> {
                device.iconActivated
            }

            "DISCONNECTED" -> {
                device.iconDisconnected
            }

            "INACTIVE" -> {
                device.iconInActivated
            }

            else -> {
                device.iconDisconnected
            }
        }
        // Only icons of the form "com.samsung.android.oneconnect:drawable/<name>" are supported;
        // the drawable is resolved from that package's resources.
        val defaultIcon = "com.samsung.android.oneconnect:"
        if (iconUri.startsWith(defaultIcon)) {
            // For example, "com.samsung.android.oneconnect:drawable/ic_bulb" yields the image name
            // "ic_bulb". A value after the prefix without "drawable/" returns null and is not
            // logged.
            val drawableSubstr = iconUri.substring(defaultIcon.length)
            if (drawableSubstr.startsWith("drawable/")) {
                val imageName = drawableSubstr.substring("drawable/".length)
                try {
                    val resources =
                            context.packageManager.getResourcesForApplication("com.samsung.android.oneconnect")
                    val iconRes =
                            resources.getIdentifier(imageName, "drawable", "com.samsung.android.oneconnect")
                    // getIdentifier returns 0 when no drawable of that name exists. In that case
                    // the method logs the name and returns null, which leaves the ImageView empty.
                    if (iconRes != 0) {
                        return resources.getDrawable(iconRes, null)
                    }
                    RoutineLog.error(TAG, "getDrawable - iconUri : $imageName")
                } catch (ex: PackageManager.NameNotFoundException) {
                    RoutineLog.error(TAG, "getDrawable - iconUri : $imageName")
                }
            }
        } else {
            RoutineLog.error(TAG,
                    "getDrawable - not supported device(${device.id}) iconUri($iconUri)")
        }
        return null
    }

    private class ChildViewHolder(
            val checkBox: CheckBox,
            val icon: ImageView,
            val deviceName: TextView,
            val deviceStatus: TextView,
            val divider: View
    ) {

        /**
         * Disabled rows keep their content but dim it: the name to 40% opacity and the status to
         * 50%.
         */
        fun setItemEnabled(enabled: Boolean) {
            checkBox.isEnabled = enabled
            icon.isEnabled = enabled
            deviceName.isEnabled = enabled
            deviceName.alpha = if (enabled) 1f else .4f
            deviceStatus.isEnabled = enabled
            deviceStatus.alpha = if (enabled) 1f else .5f
        }
    }

    private class GroupViewHolder(val roomName: TextView)

    companion object {
        private const val TAG = "DevicesAdapter"
    }
}
