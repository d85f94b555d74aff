/*
 * Supplies a location Spinner that labels each location by its nickName. The collapsed selection
 * uses the app's own layout, and the dropdown rows use the platform's simple spinner item. Both
 * methods reuse convertView when given one, and they index the constructor's list directly by
 * position.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.selectdevces

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.samsung.android.app.routines.R
import com.samsung.android.sdk.smartthings.companionservice.entity.Location

class LocationAdapter(context: Context, resource: Int, private val locations: List<Location>) :
        ArrayAdapter<Location>(context, resource, locations) {

    @Suppress("NAME_SHADOWING")
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            // The cast below depends on simple_spinner_dropdown_item having a TextView as its
            // root.
            convertView = LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        }
        (convertView as TextView).text = locations[position].nickName
        return convertView
    }

    @Suppress("NAME_SHADOWING")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.preload_device_control_location, parent, false)
        }
        // No holder is kept, so the name view is looked up on every bind, including for recycled
        // views.
        val locationNameView = convertView.findViewById<TextView>(R.id.device_location_name)
        locationNameView.text = locations[position].nickName
        return convertView
    }
}
