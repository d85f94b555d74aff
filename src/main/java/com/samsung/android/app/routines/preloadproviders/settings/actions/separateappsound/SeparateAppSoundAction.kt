/*
 * Applies or reverts per-app sound routing from an encoded parameter, and reports the current
 * state back in the same encoding. applyState validates and parses the string, then dispatches on
 * its on flag. The on path filters packages, stores them and the device type through
 * SoundSettings, enables multi-sound and routes each package through MultiSoundManager. The off
 * path stores the values and disables multi-sound.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.separateappsound

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.action.AbstractAction
import com.samsung.android.app.routines.applabels.UninstalledPackageFilter

class SeparateAppSoundAction(
    private val settings: SoundSettings,
    private val multiSoundManager: MultiSoundManager
) : AbstractAction() {

    private fun performAction(context: Context, param: SeparateAppSoundParam): Boolean {
        // The off path always reports success, so only the on path can make applyState return -1.
        if (param.isOn) {
            return performSeparateAppSoundOn(context, param)
        } else {
            performSeparateAppSoundOff(context, param)
            return true
        }
    }

    private fun performSeparateAppSoundOff(context: Context, param: SeparateAppSoundParam) {
        RoutineLog.debug(TAG, "performSeparateAppSoundOff: $param")

        // Unlike the on path, these packages are stored without passing through
        // UninstalledPackageFilter.
        settings.setPackages(context, param.packages)
        settings.setAudioDeviceType(context, param.audioDeviceType)
        multiSoundManager.setMultiSoundOn2(context, false)
    }

    private fun performSeparateAppSoundOn(context: Context, param: SeparateAppSoundParam): Boolean {
        RoutineLog.debug(TAG, "performSeparateAppSoundOn: $param")

        val pm = context.packageManager
        val uninstalledPackageFilter = UninstalledPackageFilter(pm)
        // Only entries the filter accepts are kept, and this filtered list is what gets stored, so
        // getCurrentParam can later report fewer packages than were requested.
        val packages: List<String> =
            param.packages
                .filter { pkg -> uninstalledPackageFilter.test(pkg) }

        // Settings are written and multi-sound is enabled before any package is routed. If one
        // package fails, multi-sound is switched off and the action fails, but the stored settings
        // and any packages already routed stay as they are.
        try {
            settings.setPackages(context, packages)
            settings.setAudioDeviceType(context, param.audioDeviceType)
            multiSoundManager.setMultiSoundOn2(context, true)
            for (packageName in packages) {
                applyAudioDeviceToPackage(
                    context,
                    packageName,
                    param.audioDeviceType
                )
            }
        } catch (exception: Exception) {
            multiSoundManager.setMultiSoundOn2(context, false)
            // The log names the whole filtered list, not the package whose call threw.
            RoutineLog.debug(TAG, "performSeparateAppSoundOn: pkg not found $packages")
            return false
        }
        return true
    }

    private fun applyAudioDeviceToPackage(
        context: Context,
        packageName: String,
        audioDeviceType: AudioDeviceType
    ) {
        // Only the part before the first '/' is used as the package name
        val splittedStr = packageName.split("/").toTypedArray()
        // split always returns at least one element, so index 0 exists even without a '/'; for
        // example "com.example.app/Main" routes "com.example.app".
        val finalStr = splittedStr[0]

        multiSoundManager.addToMultiSoundList(context, finalStr)
        multiSoundManager.setTargetDevice(context, finalStr, audioDeviceType)
    }

    override fun getCurrentParam(context: Context, tag: String): String {
        // Package list and device type come from stored settings, but the on flag is read from the
        // live multi-sound state; with no stored list, getPackages yields one empty entry, which
        // serializes to an empty package field.
        val param =
            SeparateAppSoundParam(
                settings.getPackages(context),
                settings.getAudioDeviceType(context),
                multiSoundManager.isMultiSoundOn2(context)
            )

        return param.serialize()
    }

    override fun getLabelParams(context: Context, tag: String, encodedParam: String?, isNegative: Boolean): String {
        // A null parameter becomes "", which parses to no packages, so the label shows the
        // not-assigned text for both slots.
        val param: String = encodedParam ?: ""
        return SeparateAppSoundParamLabel(
            param
        ).getLabel(context)
    }

    override fun applyState(context: Context, tag: String, encodedParam: String?, isNegative: Boolean): Int {
        RoutineLog.debug(TAG, "onAct: param=$encodedParam")

        // At least one ';' is required: "a:b;bluetooth" passes and, lacking a flag, counts as on,
        // while "a:b" is rejected.
        if (encodedParam == null || encodedParam.isEmpty() || encodedParam.split(";").size < 2) {
            RoutineLog.error(TAG, "onAct: invalid param.")
            return -1
        }

        // Returns 1 on success and -1 on failure, the same code used for invalid input.
        return if (performAction(context, SeparateAppSoundParam(encodedParam))) 1 else -1
    }

    companion object {
        private const val TAG = "SepPreloadSeparateAppSoundAction"
    }
}
