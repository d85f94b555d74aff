/*
 * Shows a single-choice dialog of mobile network modes fetched from a network-mode service.
 * onResume gets the service, which the companion caches for the process, and starts a timer that
 * keeps loading the modes. The first non-empty result replaces networkModes on the UI thread,
 * reselects the saved value and redraws the dialog. onPause cancels the timer. The dialog's items,
 * labels and values all read networkModes, so they are empty until loading succeeds.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.mobilenetworkmode

import android.content.Context
import welnetix.networkmode.NetworkModeApi
import welnetix.networkmode.NetworkModeServiceProvider
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.condition.dialog.choice.SingleChoiceDialogActivity
import java.util.Timer
import java.util.TimerTask

class MobileNetworkModeConfigActivity : SingleChoiceDialogActivity() {
    private var networkModes: List<NetworkMode> = emptyList()
    private var networkModeTimer: Timer? = null

    private data class NetworkMode(
        val value: Int,
        val label: String,
    )

    companion object NetworkModeServiceHolder {
        /**
         * Shared by all instances; once a non-null service is obtained, it is never requested
         * again.
         */
        private var networkModeService: NetworkModeApi? = null

        private fun getOrCreateService(context: Context): NetworkModeApi? {
            if (networkModeService == null) {
                networkModeService = NetworkModeServiceProvider.getServiceApi(context)
            }
            return networkModeService
        }
    }

    private fun loadNetworkModes(): List<NetworkMode> {
        val service = getOrCreateService(this)
        var loadedNetworkModes: ArrayList<NetworkMode>? = null

        if (service != null) {
            val preferredNetworkModes = service.getPreferredNetworkModes()
            if (preferredNetworkModes != null) {
                val networkModeList = ArrayList<NetworkMode>(preferredNetworkModes.size)
                // Each mode value is paired with the entry at the same index of
                // getNetworkModeEntries.
                preferredNetworkModes.forEachIndexed { index, modeValue ->
                    networkModeList.add(NetworkMode(modeValue, service.getNetworkModeEntries()[index]))
                }
                loadedNetworkModes = networkModeList
            }
        }

        RoutineLog.info("MobileNetworkModeConfigActivity", "getNetworkModes: networkModes=$networkModes")
        // A null service or a null preferred list yields an empty list, which the timer treats as
        // a reason to try again.
        return loadedNetworkModes ?: run {
            RoutineLog.error("MobileNetworkModeConfigActivity", "getNetworkModes: failed to get service.")
            emptyList()
        }
    }

    private fun ensureNetworkModeService() {
        getOrCreateService(this)
    }

    // Polls every second until the service reports network modes, then refreshes the dialog.
    private fun scheduleNetworkModeLoad() {
        networkModeTimer?.cancel()
        val timer = Timer()
        networkModeTimer = timer
        // The first attempt runs after 100 ms, then every 1000 ms, on the timer's thread. The
        // loaded modes and the view refresh are applied on the UI thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                val loadedValues = loadNetworkModes()
                RoutineLog.info("MobileNetworkModeConfigActivity", "getNetworkModesWithTimer.run")
                if (loadedValues.isNotEmpty()) {
                    runOnUiThread {
                        networkModes = loadedValues
                        setSelectedIndex(getDefaultIndex())
                        updateContentView()
                    }
                    // Cancelling inside run stops the later repetitions, while the UI update
                    // posted just before still runs.
                    timer.cancel()
                }
            }
        }, 100, 1000)
    }

    override fun getLabelParams(): String {
        // With no modes loaded, the label is empty instead of indexing an empty list.
        return if (this.networkModes.isEmpty()) "" else this.networkModes[getSelectedIndex()].label
    }

    override fun onResume() {
        super.onResume()
        ensureNetworkModeService()
        scheduleNetworkModeLoad()
    }

    override fun onPause() {
        networkModeTimer?.cancel()
        networkModeTimer = null
        super.onPause()
    }

    override fun getDefaultIndex(): Int {
        // Example: saved params "9" that match the third mode give index 2; a non-number, or a
        // value not in the list, falls back to the first item.
        val savedValue = readIntentParams().toIntOrNull() ?: -1
        val index = this.networkModes.indexOfFirst { it.value == savedValue }
        return if (index != -1) index else 0
    }

    override fun getValueAt(i: Int): Int {
        return this.networkModes[i].value
    }

    override fun getItems(): List<String> {
        return this.networkModes.map { it.label }
    }

    override fun getClassType(): Int {
        return 3
    }
}
