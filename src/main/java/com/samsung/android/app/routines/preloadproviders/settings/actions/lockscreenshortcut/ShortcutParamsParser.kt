/*
 * Splits a semicolon-separated shortcut string into ShortcutSelection objects for the left side
 * (fields 0 and 1) or the right side (fields 2 and 3). Each component is resolved to its launcher
 * label through the package manager. Before that lookup, a component in the hard-coded contacts
 * package is rewritten to the package named by a device feature string, when one is set.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.lockscreenshortcut

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.platform.FloatingFeatures

class ShortcutParamsParser {
    companion object ShortcutParserHelper {
        fun resolveAppLabel(context: Context, componentName: String): String {
            val intent = Intent()
            intent.addCategory("android.intent.category.LAUNCHER")
            intent.component = ComponentName.unflattenFromString(replaceContactsComponent(componentName))
            val apps = context.packageManager.queryIntentActivities(intent, 0)
            // With no matching activity, for example when the app is not installed, the label is
            // empty and later shows as not assigned.
            return if (apps.isEmpty()) {
                ""
            } else {
                apps[0].activityInfo.loadLabel(context.packageManager).toString()
            }
        }

        // Swaps the stock contacts package for the one configured on the device, if any.
        @JvmStatic
        fun replaceContactsComponent(component: String): String {
            val componentName = ComponentName.unflattenFromString(component)
            if (!TextUtils.equals(componentName?.packageName, "com.samsung.android.contacts")) {
                return component
            }
            val contactsAppName = FloatingFeatures.getFloatingString("SEC_FLOATING_FEATURE_CONTACTS_CONFIG_PACKAGE_NAME")
            if (TextUtils.isEmpty(contactsAppName)) {
                return component
            }
            RoutineLog.info("LockScreenShortcutParamParser", "com.samsung.android.contacts replace to $contactsAppName")
            val className = componentName?.className ?: ""
            // Only the package changes and the original class name is kept; flattenToShortString
            // shortens the class to a leading dot only when it starts with the new package name.
            return ComponentName(contactsAppName!!, className).flattenToShortString()!!
        }
    }

    private fun parseShortcut(
        context: Context,
        paramsString: String,
        appSettingKeyIndex: Int,
        appComponentIndex: Int,
    ): ShortcutSelection {
        val appParams = paramsString.split(";")
        // Too few fields, including an empty string, which splits into one field, give an empty
        // selection. For example "1;a/.A" has 2 fields, so the right side (index 3) is empty while
        // the left side is parsed.
        return if (appParams.size <= appComponentIndex) {
            ShortcutSelection("", "", "")
        } else {
            ShortcutSelection(
                appParams[appSettingKeyIndex],
                resolveAppLabel(context, appParams[appComponentIndex]),
                appParams[appComponentIndex],
            )
        }
    }

    fun parseLeft(context: Context, paramsString: String): ShortcutSelection {
        return parseShortcut(context, paramsString, 0, 1)
    }

    fun parseRight(context: Context, paramsString: String): ShortcutSelection {
        return parseShortcut(context, paramsString, 2, 3)
    }
}
