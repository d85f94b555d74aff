/*
 * Entry activity with no screen of its own: on creation it passes itself to a LaunchRedirector and
 * calls start.
 */
package com.samsung.android.app.routines.ui.main

import android.app.Activity
import android.os.Bundle
import com.samsung.android.app.routines.ui.main.navigation.LaunchRedirector

class DynamicSettingsMenuLaunchActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LaunchRedirector(this).start()
    }
}
