/*
 * Wraps SemSoundAssistantManager to switch per-app sound on or off, add an app to the supported
 * list and route an app's uid to an output. Each call builds a new manager from the given context,
 * so no state is held here.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.separateappsound

import android.content.Context
import com.samsung.android.media.SemSoundAssistantManager

class MultiSoundManager {
    fun addToMultiSoundList(context: Context, packageName: String) {
        SemSoundAssistantManager(context).addToMultiSoundSupportedList(packageName)
    }

    fun isMultiSoundOn2(context: Context): Boolean {
        return SemSoundAssistantManager(context).isMultiSoundOn
    }

    fun setMultiSoundOn2(context: Context, isOn: Boolean) {
        SemSoundAssistantManager(context).setMultiSoundOn(isOn)
    }

    fun setTargetDevice(
        context: Context,
        packageName: String,
        audioDeviceType: AudioDeviceType
    ) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // SeparateAppSoundAction treats any exception from this call as failure.
        val applicationInfo =
            context.packageManager.getPackageInfo(packageName, 0).applicationInfo
        SemSoundAssistantManager(context).setMultiSoundTargetDevice(
            applicationInfo!!.uid,
            audioDeviceType.getRoutingId()
        )
    }
}
