/*
 * Publishes the master switch state and the list of routine strings to the Wearable data layer as
 * data items at two fixed paths. Each item is built from a PutDataMapRequest and written with
 * putDataItem without waiting on the result.
 */
package com.samsung.android.app.routines.feature.wear.client

import android.content.Context
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.samsung.android.app.routines.domainmodel.commonui.util.toArrayList

object WearSettingsSender {
    fun sendMasterSwitchUpdate(context: Context, enabledStatus: Boolean, setTimestamp: Boolean) {
        val dataClient = Wearable.getDataClient(context)
        val request = PutDataMapRequest.create("/updateAppSettings").apply {
            dataMap.putBoolean("master_switch_enabled", enabledStatus)
            // The data layer reports an item only when its content changes, so a fresh timestamp
            // makes a repeated value count as a new change.
            if (setTimestamp) {
                dataMap.putString("timestamp", System.currentTimeMillis().toString())
            }
        }
        dataClient.putDataItem(request.asPutDataRequest())
    }

    fun sendRoutinesUpdate(context: Context, routinesDataString: List<String>, setTimestamp: Boolean) {
        val dataClient = Wearable.getDataClient(context)
        val request = PutDataMapRequest.create("/updateRoutines").apply {
            // putStringArrayList takes an ArrayList, so the incoming List is converted first.
            dataMap.putStringArrayList("routines_data_string_array", routinesDataString.toArrayList())
            if (setTimestamp) {
                dataMap.putString("timestamp", System.currentTimeMillis().toString())
            }
        }
        dataClient.putDataItem(request.asPutDataRequest())
    }
}
