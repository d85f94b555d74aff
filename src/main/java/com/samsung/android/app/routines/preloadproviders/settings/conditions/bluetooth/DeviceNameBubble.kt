/*
 * Builds the header view that shows the chosen Bluetooth device name and opens the device picker
 * for a result when tapped. createView must run before setDeviceName, because createView is what
 * assigns the lateinit bubbleText.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.bluetooth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadBluetoothSelectSettingActivity
import com.samsung.android.app.routines.resources3.R

class DeviceNameBubble(initialName: String) {
    private val deviceName = initialName
    private lateinit var bubbleText: TextView

    fun createView(activity: Activity): View {
        val view = activity.layoutInflater.inflate(R.layout.preload_specific_bluetooth_configuration_layout, null)
        view.findViewById<View>(R.id.routine_add_item_text_container)?.setOnClickListener(
            DeviceSelectClickListener(
                activity
            )
        )
        bubbleText = view.findViewById<TextView>(R.id.bubble_text).apply {
            // An empty name shows the not-assigned string instead.
            this.text = deviceName.ifEmpty { activity.getString(R.string.not_assigned) }
        }

        return view
    }

    /**
     * Updates only the shown text; the deviceName field keeps its initial value.
     */
    fun setDeviceName(deviceName: String) {
        bubbleText.text = deviceName
    }

    private class DeviceSelectClickListener(private val activity: Activity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            val intent = Intent(activity, SepPreloadBluetoothSelectSettingActivity::class.java)
            // Uses request code 0, and the reply reaches the given activity's onActivityResult.
            activity.startActivityForResult(intent, 0)
        }
    }
}
