/*
 * Opens the paired-device picker for a disconnect action by forcing is_connection_request to false
 * before the base onCreate runs.
 */
package com.samsung.android.app.routines.preloadproviders.v3.settings.actions.bluetooth

import android.os.Bundle

class SepPreloadDisconnectPairedBluetoothActivity : PairedBluetoothConfigurationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("is_connection_request", false)
        super.onCreate(savedInstanceState)
    }
}
