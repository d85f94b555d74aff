/*
 * Holds one access point's SSID and its BSSIDs, using the JSON field names ssid and bssids with
 * Gson.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi

import com.google.gson.annotations.SerializedName

/**
 * Class for AP information
 */
data class ApValue(
    @SerializedName("ssid") val ssid: String,
    @SerializedName("bssids") val bssids: List<String>
) {
    override fun toString(): String = "APValue(ssid=$ssid, bssids=$bssids)"
}
