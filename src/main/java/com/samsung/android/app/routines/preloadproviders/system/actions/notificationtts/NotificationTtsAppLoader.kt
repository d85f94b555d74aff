/*
 * Builds the app list for the notification read-aloud picker. It queries launcher activities when
 * the Single is subscribed to, drops packages on an XML deny list and apps with empty labels, and
 * places packages from an XML priority list first, in that list's order. The remaining apps
 * follow, sorted by label. parseStringList reads both XML resources, and an empty saved selection
 * means all apps are checked.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.notificationtts

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.XmlResourceParser
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp.AppInfo
import com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp.AppPickerViewModel
import com.samsung.android.app.routines.resources3.StringResources
import com.samsung.android.app.routines.resources3.XmlResources
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import io.reactivex.Single

class NotificationTtsAppLoader(notSupportedApps: List<String>) :
    AppPickerViewModel(notSupportedApps) {

    /**
     * Collects every TEXT event in document order. On an IO or parse error it logs and returns
     * whatever was read before the failure. The parser is closed in every case, so the caller
     * cannot reuse it.
     */
    private fun parseStringList(xmlRes: XmlResourceParser): List<String> {
        val contents = ArrayList<String>()
        try {
            var eventType: Int
            var position = 0
            // Moves off the start of the document so that the loop starts at the first real event.
            xmlRes.next()
            eventType = xmlRes.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.TEXT) {
                    // The position always equals the list size, so each entry is appended and the
                    // file order is kept.
                    contents.add(position, xmlRes.text)
                    position++
                }
                eventType = xmlRes.next()
            }
        } catch (e: IOException) {
            RoutineLog.info("NotificationTtsConfigurationViewModel", "getPkgDataFromXml: IOException")
        } catch (e: XmlPullParserException) {
            RoutineLog.info("NotificationTtsConfigurationViewModel", "getPkgDataFromXml: XmlPullParserException")
        } finally {
            xmlRes.close()
        }
        return contents
    }

    override fun checkPreselected(appInfoMap: MutableMap<String, AppInfo>, parameterComponents: List<String>) {
        when {
            parameterComponents.isEmpty() -> {
                appInfoMap.forEach { (_, appInfo) -> appInfo.isChecked = true }
            } // Empty selection: every app is switched on.
            else -> super.checkPreselected(appInfoMap, parameterComponents)
        }
    }

    /**
     * fromCallable defers the package-manager and resource work until subscription, and any
     * exception thrown there becomes the Single's error.
     */
    override fun queryAppInfos(context: Context): Single<List<AppInfo>> {
        return Single.fromCallable<List<AppInfo>> {
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            val packageManager = context.packageManager
            val launchableApplistInfos = packageManager.queryIntentActivities(intent, 0)
            val apps = ArrayList<AppInfo>()
            val xmlRes = context.resources.getXml(XmlResources.tts_priority_list)
            val assistList = parseStringList(xmlRes)
            // Every priority package starts mapped to null. A priority package that is not
            // launchable, is denied or has an empty label stays null and is skipped when the
            // result is assembled.
            val assistantAppsMap = mutableMapOf<String, AppInfo?>()
            assistList.forEach { assistantAppsMap[it] = null }
            val xmlRes2 = context.resources.getXml(XmlResources.tts_deny_list)
            val denyList = parseStringList(xmlRes2)
            launchableApplistInfos.forEach { launchableAppInfo ->
                val pkgName = launchableAppInfo.activityInfo.packageName
                // Denied packages are dropped before the label is loaded, so they are neither
                // logged nor added.
                if (denyList.contains(pkgName)) {
                    // do nothing
                } else {
                    launchableAppInfo.activityInfo.loadLabel(context.packageManager).toString().let {
                        when {
                            it.isEmpty() -> {
                                RoutineLog.info("NotificationTtsConfigurationViewModel",
                                    "getApps - no label(${launchableAppInfo.activityInfo.packageName})")
                            }
                            else -> {
                                val activityInfo = launchableAppInfo.activityInfo
                                val componentName = ComponentName(activityInfo.packageName, activityInfo.name)
                                // Uses the short form, which abbreviates the class name when it
                                // begins with the package name.
                                val flatCompName = componentName.flattenToShortString()
                                val appInfo = AppInfo(launchableAppInfo.activityInfo.packageName, it, flatCompName, false)
                                // A priority package with several launcher activities keeps only
                                // the last one processed, while other packages get one entry per
                                // activity.
                                if (assistList.contains(pkgName)) {
                                    assistantAppsMap[pkgName] = appInfo
                                } else {
                                    apps.add(appInfo)
                                }
                            }
                        }
                    }
                }
            }

            // Priority apps go first, in the order of the priority list.
            val assistantApps = sortByLabel(apps).toMutableList()
            // Inserting at an increasing position places the priority apps at the front in list
            // order; for example, with priority [A, B] and only B found, B goes to index 0 and the
            // sorted apps follow.
            var position = 0
            for (i in assistList) {
                assistantAppsMap[i]?.let {
                    assistantApps.add(position, it)
                    position++
                }
            }
            assistantApps
        }
    }

    companion object {
        /**
         * Delegates to the shared label builder with this action's plural string.
         */
        fun formatLabel(context: Context, param: String?): String {
            return AppPickerViewModel.buildLabel(context, param,
                StringResources.plurals_routine_notification_tts_text)
        }
    }
}
