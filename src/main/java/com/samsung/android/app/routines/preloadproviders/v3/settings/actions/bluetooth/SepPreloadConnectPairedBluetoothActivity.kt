/*
 * Opens the paired-device picker for a connect action by forcing is_connection_request to true
 * before the base onCreate runs.
 */
package com.samsung.android.app.routines.preloadproviders.v3.settings.actions.bluetooth

import android.os.Bundle

class SepPreloadConnectPairedBluetoothActivity : PairedBluetoothConfigurationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("is_connection_request", true)
        super.onCreate(savedInstanceState)
    }
}
