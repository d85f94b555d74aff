/*
 * Builds display text for a per-app sound parameter by filling a two-slot string resource with the
 * apps' labels and the chosen output's button text. App labels come from PackageManager after
 * filtering and are joined by AppLabelFormatter. An empty package list, or any failed lookup, puts
 * the not-assigned string in place of the app names.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.separateappsound

import android.content.Context
import android.content.pm.PackageManager
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.applabels.AppLabelFormatter
import com.samsung.android.app.routines.applabels.UninstalledPackageFilter
import com.samsung.android.app.routines.aod.DeviceUtils
import java.util.stream.Collectors

class SeparateAppSoundParamLabel(private val param: SeparateAppSoundParam) {
    constructor(param: String) : this(SeparateAppSoundParam(param))

    @Throws(PackageManager.NameNotFoundException::class)
    private fun getPackageLabel(context: Context, packageName: String): String {
        // Only the part before the first '/' is looked up, matching how the action routes
        // packages.
        return context.packageManager
            .getPackageInfo(packageName.split("/")[0], 0).applicationInfo!!
            .loadLabel(context.packageManager).toString()
    }

    private fun buildPackageLabels(context: Context): String {
        try {
            val packageLabels: List<String>
            val pm = context.packageManager
            val uninstalledPackageFilter = UninstalledPackageFilter(pm)

            // A NameNotFoundException from any package aborts the whole list, so one missing app
            // makes the label show not-assigned for all apps.
            packageLabels = param.packages.stream()
                .filter(uninstalledPackageFilter)
                .map { pkg: String -> getPackageLabel(context, pkg) }
                .collect(Collectors.toList())

            return AppLabelFormatter().formatAppNames(context, packageLabels)
        } catch (e: PackageManager.NameNotFoundException) {
            RoutineLog.error(TAG, "Name not found!")
            return context.getString(StringIds.not_assigned)
        }
    }

    private fun getEnabledLabelFormat(context: Context): String {
        return context.getString(StringIds.separate_app_sound_action_enabled_label)
            .replace("%rs", "%s")
    }

    private fun getEmptyLabel(context: Context): String {
        return getEnabledLabelFormat(context)
            .format(
                context.getString(StringIds.not_assigned),
                context.getString(StringIds.not_assigned)
            )
    }

    private fun getDeviceButtonLabel(context: Context): String {
        // Every type other than SPEAKER, which here is only BLUETOOTH, uses the Bluetooth text;
        // the SPEAKER text depends on whether the device is a tablet.
        return if (param.audioDeviceType == AudioDeviceType.SPEAKER) {
            if (DeviceUtils.isTablet()) {
                context.getString(StringIds.audio_device_check_button_tablet)
            } else {
                context.getString(StringIds.audio_device_check_button_mobile)
            }
        } else {
            context.getString(StringIds.audio_device_check_button_bt)
        }
    }

    fun getLabel(context: Context): String {
        // A list holding one empty string is not empty, so it takes the normal path below.
        if (param.packages.isEmpty()) {
            return getEmptyLabel(context)
        }

        return getEnabledLabelFormat(context).format(
            this.buildPackageLabels(context),
            this.getDeviceButtonLabel(context)
        )
    }

    companion object {
        private const val TAG = "SeparateAppSoundParamLabel"
    }
}
