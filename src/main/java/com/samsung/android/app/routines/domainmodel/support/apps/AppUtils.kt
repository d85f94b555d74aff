/*
 * Queries the package manager and the shortcut service for apps and shortcuts and turns them into
 * sorted list items. Launcher activities are narrowed to the packages in MapPackage. Media-button
 * receivers are stripped of the packages in ExcludedPackage and reduced to one entry per package.
 * Shortcuts come from a query built through helper objects, narrowed by package and id when those
 * are given. Both app lists are sorted by displayed label with ApplicationLabelComparator, and the
 * companion keeps no state between calls.
 */
package com.samsung.android.app.routines.domainmodel.support.apps

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ShortcutInfo
import android.os.UserHandle
import com.samsung.android.app.SemExecutableManager
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources.state.DebugFlags
import com.samsung.android.app.routines.resources.reflection.app.ShortcutManagerHelper
import com.samsung.android.app.routines.resources.reflection.app.ShortcutQueryHelper
import com.samsung.android.app.routines.platform.SemApiWrapper

class AppUtils {
    /**
     * Allow-list for getAvailableApplications: only launcher activities from these packages are
     * returned.
     */
    enum class MapPackage(val packageName: String) {
        PACKAGE_NAME_T_Map("com.skt.tmap.ku"),
        PACKAGE_NAME_GOOGLE_Map("com.google.android.apps.maps");
    }

    /**
     * Deny-list for getMediaApps: a receiver whose package matches any entry is dropped.
     */
    enum class ExcludedPackage(val packageName: String) {
        PACKAGE_NAME_CHROME("com.android.chrome"),
        PACKAGE_NAME_ONE_DRIVE("com.microsoft.skydrive"),
        PACKAGE_NAME_FLIPBOARD_BRIEF("flipboard.boxer.app"),
        PACKAGE_NAME_VZ_CLOUD("com.vcast.mediamanager"),
        PACKAGE_NAME_NAVER_MAP("com.nhn.android.nmap"),
        PACKAGE_NAME_VIDEO_EDITOR("com.sec.android.app.vepreload"),
        PACKAGE_NAME_NEW_VIDEO_EDITOR("com.sec.android.app.ve.vebgm"),
        PACKAGE_NAME_NAVER("com.nhn.android.nbooks"),
        PACKAGE_NAME_ONE_NAVI("kt.navi"),
        PACKAGE_NAME_SEEZN("com.kt.otv"),
        PACKAGE_NAME_SAMSUNG_MOBILE_VOIP("com.amc.ui"),
        PACKAGE_NAME_CLOUD_VERY("com.skt.prod.cloud"),
        PACKAGE_NAME_T_CLOUD("com.skt.tbagplus"),
        PACKAGE_NAME_TVING("net.cj.cjhv.gs.tving"),
        PACKAGE_NAME_WAVVE("kr.co.captv.pooqV2"),
        PACKAGE_NAME_NAVER_SERIES("com.nhn.android.nbooks"),
        PACKAGE_NAME_NAVER_BLOG("com.nhn.android.blog"),
        PACKAGE_NAME_SAMSUNG_READER("com.mci.smagazine"),
        PACKAGE_NAME_SAMSUNG_DAILY("com.samsung.android.app.spage"),
        PACKAGE_NAME_GOOGLE_DRIVE("com.google.android.apps.docs"),
        PACKAGE_NAME_KB_STOCK("com.kbsec.mts.iplustarngm2");
    }

    companion object {
        // get by Shortcut Id
        private fun queryShortcuts(
                context: Context, packageName: String?, shortcutId: String?
        ): List<ShortcutInfo>? {
            // The executable manager, shortcut helper and query object are obtained afresh on
            // every call. The query starts with a fixed flag set and is narrowed only by the
            // arguments that are non-null, so passing null for both asks for every shortcut those
            // flags allow.
            val executableManager = (SemApiWrapper.getSystemService(context, "execute") as SemExecutableManager)
            val shortcutManager = ShortcutManagerHelper.getInstance()
            val shortcutQueryHelper: ShortcutQueryHelper = ShortcutQueryHelper.getInstance()
            val query: Any = shortcutQueryHelper.createQuery()
            shortcutQueryHelper.applyQueryFlags(query, 9)
            packageName?.let {
                shortcutQueryHelper.applyPackage(query, packageName)
            }

            shortcutId?.let {
                shortcutQueryHelper.applyShortcutIds(query, listOf(shortcutId))
            }

            // Results are requested for the owner user handle, and the returned list may be null,
            // which every caller handles.
            return shortcutManager.queryShortcuts(
                    executableManager, query, SemApiWrapper.getOwnerUserHandle()
            )
        }

        // Launcher Apps
        private fun queryLauncherActivities(context: Context): List<ResolveInfo> {
            val mainIntent = Intent(Intent.ACTION_MAIN, null)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)

            return context.packageManager.queryIntentActivities(mainIntent, 0)
        }

        // Media Key Apps
        private fun queryMediaReceivers(context: Context): List<ResolveInfo> {
            val mediaKey = Intent(Intent.ACTION_MEDIA_BUTTON)

            // A package with several media-button receivers appears once per receiver in this
            // list.
            return context.packageManager.queryBroadcastReceivers(mediaKey,0)
        }

        fun getAvailableApplications(context: Context): List<AvailableApplicationItem> {
            // get LauncherApps
            val launcherApps = queryLauncherActivities(context)
            // Keeps only activities whose package is listed in MapPackage; every other launcher
            // app is discarded, so the result is empty when none of those packages is installed.
            val filterdDefaultApps = launcherApps.filter {
                MapPackage.values().any { mapPackage ->
                    (mapPackage.packageName == it.activityInfo.packageName)
                }
            }
            return filterdDefaultApps.map { app ->
                val item = AvailableApplicationItem()
                val paramInfo =
                        ComponentName(app.activityInfo.packageName, app.activityInfo.name)
                // packageName receives the flattened component rather than the bare package, e.g.
                // package a.b with class a.b.Main gives a.b/.Main, and className receives the
                // visible label that the comparator sorts on.
                item.packageName = paramInfo.flattenToShortString()
                item.className =
                        app.activityInfo.loadLabel(context.packageManager).toString()
                try {
                    val packageManager = context.packageManager
                    // A NameNotFoundException here is only logged, so the item is still returned,
                    // just without an icon being set.
                    item.icon = SemApiWrapper.getActivityIconForIconTray(packageManager, paramInfo, 1)
                } catch (e: PackageManager.NameNotFoundException) {
                    RoutineLog.error("AppUtils", "icon build failed")
                }
                item
            }.sortedWith(ApplicationLabelComparator())
        }

        fun getMediaApps(context: Context): List<AvailableApplicationItem> {
            // get MediaApps
            val mediaApps = queryMediaReceivers(context)
            val filterdMediaApps = mediaApps.filter {
                ExcludedPackage.values().none { mapPackage ->
                    (mapPackage.packageName == it.activityInfo.packageName)
                }
            }

            // LinkedHashMap keeps packages in the order their first receiver was returned, until
            // the final sort reorders them by label.
            val packageMap = LinkedHashMap<String,MutableList<ResolveInfo>>()
            //Map each Intent to it's package
            for (filterdMediaApp in filterdMediaApps) {
                val packageName = filterdMediaApp.activityInfo.packageName
                if (packageMap[packageName] == null){
                    packageMap[packageName] = mutableListOf()
                }
                packageMap[packageName]?.add(filterdMediaApp)
            }
            //Build your AvailableApplicationItem for every package
            return packageMap.map{ entry ->
                entry.value.firstOrNull()?.let {
                    // Only the first receiver of each package is used, so a package with receivers
                    // R1 and R2 yields one item built from R1. The icon here is the application
                    // icon, not the activity tray icon used for launcher apps.
                    val item = AvailableApplicationItem()
                    val paramInfo =
                        ComponentName(it.activityInfo.packageName, it.activityInfo.name)
                    item.packageName = paramInfo.flattenToShortString()
                    item.className =
                        it.activityInfo.loadLabel(context.packageManager).toString()
                    item.icon = context.packageManager.getApplicationIcon(it.activityInfo.packageName)
                    item
                }
            }.filterNotNull().sortedWith(ApplicationLabelComparator())
        }

        @JvmStatic
        fun getShortcut(
                context: Context, shortcutId: String, packageName: String?
        ): ShortcutInfo? {
            if (DebugFlags.DEBUG) RoutineLog.info("AppUtils", "Saved shortcut id : $shortcutId")
            val shortcutList = queryShortcuts(context, packageName, shortcutId)
            RoutineLog.info("AppUtils", "ShortcutList : $shortcutList")
            // Returns the first match, or null when the query returns null or an empty list.
            return shortcutList?.getOrNull(0)
        }

        /**
         * Queries all shortcuts with no package or id filter and drops those without a short
         * label. Each remaining item loads its icon and label before it is returned, and a null
         * query result becomes an empty list.
         */
        fun getShortcutItems(context: Context): List<ShortcutInfoItem> {
            // shortcuts
            return queryShortcuts(context, null, null)
                ?.filter { it.shortLabel != null }
                ?.map { shortcutInfo ->
                    val shortcutItem = ShortcutInfoItem(
                        context,
                        shortcutInfo.id,
                        shortcutInfo.getPackage(),
                        shortcutInfo
                    )
                    shortcutItem.loadIconAndLabel()
                    shortcutItem
                }
                ?: emptyList()
        }
    }
}
