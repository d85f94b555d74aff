/*
 * Builds one combined list of launchable apps and their shortcuts for selection. load first
 * collects launcher activities and records each package's label as its group name. It then fetches
 * shortcuts, keeps only those whose package has a launcher entry, and gives them that group name.
 * The merged list is sorted by group name, so each shortcut lands beside its app. The order inside
 * load matters because loadShortcuts reads the map built from the applications.
 */
package com.samsung.android.app.routines.domainmodel.support.apps

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.UserHandle
import com.samsung.android.app.SemExecutableManager
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources.reflection.app.ShortcutManagerHelper
import com.samsung.android.app.routines.resources.reflection.app.ShortcutQueryHelper
import com.samsung.android.app.routines.resources2.StringRes
import java.text.Collator
import java.util.Locale
import com.samsung.android.app.routines.platform.SemApiWrapper

class ApplicationLoader {

    @SuppressLint("QueryPermissionsNeeded")
    private fun loadApplications(context: Context): List<AppInfo> {
        RoutineLog.info("ApplicationLoader", "getApplications")
        val packageManager = context.packageManager

        val intent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }

        return packageManager
            .queryIntentActivities(intent, 0)
            .map { app ->
                val applicationId = app.activityInfo.loadLabel(packageManager).toString()

                // Activities with a blank label are logged and dropped, so their package gets no
                // group name, which also removes that package's shortcuts in load.
                if (applicationId.isBlank()) {
                    RoutineLog.info(
                        "ApplicationLoader",
                        "getApplicationList: no label - " + app.activityInfo.packageName
                    )
                    null
                } else {
                    val componentName = ComponentName(
                        app.activityInfo.packageName, app.activityInfo.name
                    )
                    val paramInfo = componentName.flattenToShortString()

                    // groupName keeps the raw label for sorting and grouping, while label is the
                    // formatted open_appname string. paramInfo is the short component string, e.g.
                    // x.y/.Home for class x.y.Home in package x.y.
                    AppInfo(
                        packageName = app.activityInfo.packageName,
                        groupName = applicationId,
                        label = context.getString(StringRes.open_appname, applicationId),
                        icon = SemApiWrapper.getActivityIconForIconTray(packageManager, componentName,
                            1),
                        paramInfo = paramInfo
                    )
                }
            }
            .filterNotNull()
    }

    @SuppressLint("WrongConstant")
    private fun loadShortcuts(context: Context, map: HashMap<String, String>): List<AppInfo> {
        RoutineLog.info("ApplicationLoader", "getShortcuts")
        val executableManager = SemApiWrapper.getSystemService(context, "execute") as SemExecutableManager
        val shortcutManager = ShortcutManagerHelper.getInstance()
        val shortcutQueryHelper = ShortcutQueryHelper.getInstance()

        val query: Any = shortcutQueryHelper.createQuery()
        shortcutQueryHelper.applyQueryFlags(query, 9)

        // Unlike getShortcutItems in AppUtils, a shortcut is kept when either its short or its
        // long label is non-blank.
        return shortcutManager.queryShortcuts(
            executableManager, query, SemApiWrapper.getOwnerUserHandle()
        ).filter {
            it.shortLabel.isNullOrBlank().not() || it.longLabel.isNullOrBlank().not()
        }.map {
            val shortcutInfoItem = ShortcutInfoItem(
                context,
                it.id,
                it.getPackage(),
                it
            ).apply {
                loadIconAndLabel()
            }
            // A shortcut whose package has no labelled launcher activity finds no group name and
            // is dropped by returning null.
            val groupName = map[shortcutInfoItem.packageName]

            if (groupName != null) {
                // For shortcuts, paramInfo carries the shortcut id instead of a component string,
                // and type records whether the shortcut was dynamic.
                AppInfo(
                    packageName = shortcutInfoItem.packageName,
                    groupName = groupName,
                    label = shortcutInfoItem.label,
                    icon = shortcutInfoItem.icon,
                    type = if (it.isDynamic) {
                        AppInfo.AppInfoType.DYNAMIC_SHORTCUT
                    } else {
                        AppInfo.AppInfoType.STATIC_SHORTCUT
                    },
                    paramInfo = shortcutInfoItem.shortcutId
                )
            } else {
                null
            }
        }.filterNotNull()
    }

    private class LabelComparator(private val collator: Collator) :
        Comparator<AppInfo> {
        /**
         * Compares group names rather than labels, so an app and its shortcuts share the same sort
         * key.
         */
        override fun compare(appInfo1: AppInfo, appInfo2: AppInfo): Int =
            collator.compare(appInfo1.groupName, appInfo2.groupName)
    }

    private fun sortByLabel(list: MutableList<AppInfo>) {
        val collator = Collator.getInstance(Locale.getDefault())
        // Doesn't make cases different
        collator.strength = Collator.PRIMARY
        // sortWith on a MutableList is stable, so entries with equal group names keep their
        // insertion order. Since load adds apps before shortcuts, an app grouped as Notes stays
        // ahead of its Notes shortcuts.
        list.sortWith(LabelComparator(collator))
    }

    fun load(baseContext: Context): List<AppInfo> {
        val result = mutableListOf<AppInfo>()

        val applicationList = loadApplications(baseContext)

        val packageNameAndGroupNameMap = HashMap<String, String>()
        applicationList.forEach {
            // If a package has several launcher activities, the last one processed overwrites this
            // entry, so that package's shortcuts take the last activity's label as their group
            // name.
            packageNameAndGroupNameMap[it.packageName] = it.groupName
        }

        result.addAll(applicationList)

        result.addAll(loadShortcuts(baseContext, packageNameAndGroupNameMap))

        sortByLabel(result)

        return result
    }
}
