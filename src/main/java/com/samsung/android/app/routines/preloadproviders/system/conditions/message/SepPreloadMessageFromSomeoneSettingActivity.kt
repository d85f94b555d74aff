/*
 * A contact settings screen whose contact settings are enabled only while the RECEIVE_MMS
 * permission is granted; when it is missing, the screen asks for it. If the user grants it, the
 * activity recreates itself so the check runs again and passes; if the user refuses, the activity
 * finishes.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.message

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.samsung.android.app.routines.resources2.StringRes
import com.samsung.android.app.routines.preload.contacts.ContactSettingsActivity

class SepPreloadMessageFromSomeoneSettingActivity : ContactSettingsActivity() {
    /**
     * Created on first access, which happens only when isContactSettingsEnabled finds the
     * permission missing.
     */
    private val permissionLauncher: ActivityResultLauncher<String> by lazy {
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultCallback { granted ->
            if (granted) {
                recreate()
            } else {
                finish()
            }
        })
    }

    /**
     * Returns false while the permission request is pending; the launcher's callback then chooses
     * between recreate and finish.
     */
    override fun isContactSettingsEnabled(): Boolean {
        val result = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECEIVE_MMS
        ) == PackageManager.PERMISSION_GRANTED

        if (!result) {
            permissionLauncher.launch(Manifest.permission.RECEIVE_MMS)
        }

        return result
    }

    override fun getSpecificContactLabel(): Int {
        return StringRes.from_specific_sender
    }
}
