/*
 * Backs a single-choice list of paired Bluetooth devices. Each row shows a radio button, the
 * device name, a divider on every row but the last, and a connected label when the device is
 * connected. Selection lives in each PairedBluetoothItem's checked flag rather than in the views.
 * A tap clears the previous check, marks the tapped row, and then notifies the listener so the
 * owner can refresh its controls. setItems must be called before the RecyclerView first asks for
 * the item count, because items is lateinit.
 */
package com.samsung.android.app.routines.preloadproviders.v3.settings.actions.bluetooth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.resources3.Layout
import com.samsung.android.app.routines.resources3.ResourceIds

class PairedBluetoothAdapter(private val radioItemCheckListener: OnRadioItemCheckListener): RecyclerView.Adapter<PairedBluetoothAdapter.ViewHolder>() {
    private lateinit var items: List<PairedBluetoothItem>

    interface OnRadioItemCheckListener {
        fun onItemChecked()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private fun toVisibility(visible: Boolean): Int {
        return if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only rows that were checked get rebound. With ten rows and one prior selection, a tap
     * refreshes two rows rather than ten.
     */
    private fun selectItem(position: Int) {
        items.forEachIndexed { index, pairedBluetoothItem ->
            if (pairedBluetoothItem.checked) {
                pairedBluetoothItem.checked = false
                notifyItemChanged(index)
            }
        }
        items[position].checked = true
        notifyItemChanged(position)
    }

    fun getSelectedItem(): PairedBluetoothItem? {
        return items.find { input -> input.checked }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(Layout.preload_paired_bluetooth_item, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val itemView = holder.itemView

        val radioButton = itemView.findViewById<RadioButton>(ResourceIds.radio_button)
        // Writes only when the values differ, so a recycled view is not toggled needlessly.
        if (radioButton.isChecked != item.checked) {
            radioButton.isChecked = item.checked
        }
        // The listener is reset on every bind, replacing the one left on a recycled view by its
        // previous row.
        radioButton.setOnClickListener {
            selectItem(position)
            radioItemCheckListener.onItemChecked()
        }

        itemView.findViewById<TextView>(ResourceIds.device_name).text = item.bluetoothDevice.name
        itemView.findViewById<View>(ResourceIds.divider).visibility = toVisibility(!item.isLast)
        itemView.findViewById<TextView>(ResourceIds.connected_text).visibility = toVisibility(item.bluetoothDevice.isConnected)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(newItems: List<PairedBluetoothItem>) {
        this.items = newItems
        // The whole list is redrawn, since the new list may differ in size and content.
        notifyDataSetChanged()
    }
}
