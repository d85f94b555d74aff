package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SpecificWifiViewModel : ViewModel() {
    /**
     * List of currently selected Aps
     */
    val apList = mutableListOf<ApValue>()

    /**
     * LiveData for AP list UI update
     */
    val apListLiveData = MutableLiveData<List<ApValue>>()

    /**
     * Add AP to AP list
     */
    fun addAp(apInfo: ApValue) {
        apList.add(apInfo)
        // The same mutable list instance is posted, so observers read its contents at delivery
        // time.
        apListLiveData.value = apList
    }

    private fun findApBySsid(ssid: String?): ApValue? = apList.firstOrNull { it.ssid == ssid }

    /**
     * Check if same SSID is already included
     */
    fun containsSsid(ssid: String?): Boolean = findApBySsid(ssid) != null

    /**
     * Remove AP at position
     */
    fun removeAt(position: Int) {
        // The position must be a valid index; the adapter's AP rows share this order.
        apList.removeAt(position)
        apListLiveData.value = apList
    }

    /**
     * Replace AP list
     */
    fun replaceApList(newApList: List<ApValue>) {
        // No LiveData value is posted, so callers push the new list to the UI themselves.
        apList.clear()
        apList.addAll(newApList)
    }
}
