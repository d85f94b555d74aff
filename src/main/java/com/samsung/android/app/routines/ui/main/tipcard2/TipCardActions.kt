/*
 * Thin wrappers that tip cards call. Each takes a nullable Context, and every method except
 * savePref does nothing when it is null. Otherwise each forwards to one helper that toggles app
 * launch, reports a running state, writes a shared preference, or opens a settings or sign-in
 * screen.
 */
package com.samsung.android.app.routines.ui.main.tipcard2

import android.content.Context
import com.samsung.android.app.routines.account.SamsungAccount
import com.samsung.android.app.routines.psm.PsmPackageUtils
import com.samsung.android.app.routines.domainmodel.core.CoreRoutineUtils
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneHelper
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.ui.location2.LocationSettingUtils

class TipCardActions {
    fun setRoutineSwitch(context: Context?, isOn: Boolean) {
        context?.let { CoreRoutineUtils.setAppLaunchEnabled(it, isOn) }
    }

    fun markTipShown(context: Context?) {
        // Tells the running listener from ExecutionFactory that routines run again.
        val listener = ExecutionFactory.provideRunningListener(context ?: return)
        listener.onRunningChanged(true)
    }

    fun savePref(context: Context?, prefKey: String, value: String) {
        // The context is handed to Pref as given, even when it is null.
        Pref.putSharedPrefsData(context, prefKey, value)
    }

    /**
     * Opens the Samsung account places screen through LocationSettingUtils.
     */
    fun openAppSettings(context: Context?) {
        context?.let { LocationSettingUtils.openSamsungAccountPlaces(it) }
    }

    fun openRunestoneSettings(context: Context?) {
        context?.let { RunestoneHelper.openRubinSettings(it) }
    }

    /**
     * Goes to the location accuracy screen; openWifiSettings and openBluetoothSettings open the
     * scanning and location source screens.
     */
    fun openLocationSettings(context: Context?) {
        context?.let { LocationSettingUtils.openLocationAccuracySettings(it) }
    }

    fun openWifiSettings(context: Context?) {
        context?.let { LocationSettingUtils.openLocationScanningSettings(it) }
    }

    fun openBluetoothSettings(context: Context?) {
        context?.let { LocationSettingUtils.openLocationSourceSettings(it) }
    }

    /**
     * Opens battery saver settings through PsmPackageUtils.
     */
    fun openDataSettings(context: Context?) {
        context?.let { PsmPackageUtils.openBatterySaverSettings(it) }
    }

    /**
     * Starts Samsung account sign-in.
     */
    fun openSystemSettings(context: Context?) {
        context?.let { SamsungAccount.startSignIn(it) }
    }
}
