/*
 * Loads the device's launchable activities into a map for a picker screen and tracks which one is
 * selected. loadAppInfos runs loadApps once on the IO scheduler. loadApps queries launcher
 * activities, drops those with no label and the excluded component, builds AppInfo entries and
 * sorts them through sortByLabel. The result replaces the apps map, keyed by flattened component
 * name, and appsLoaded then turns true so observers can read getApps. selectedApp and
 * hasSelectedApp look the selection up in that map, so they only give a value after loading and
 * when the selected name is one of the loaded keys.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.lockscreenshortcut

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp.AppInfo
import io.reactivex.Single
import java.text.Collator
import java.util.Locale
import java.util.concurrent.Callable
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

class LockScreenShortcutAppPickerViewModel : ViewModel() {
    var title: String? = null
    val selectedApp: AppInfo?
        get() {
            return apps[selectedComponentName]
        }
    val hasSelectedApp: Boolean
        get() = apps[selectedComponentName] != null

    private val disposables = CompositeDisposable()
    /**
     * Set on the first loadAppInfos call and never reset, so later calls are ignored, even ones
     * with a different exclusion.
     */
    private var loadRequested = false

    /**
     * Keyed by the flattened component name, the same string that setSelectedComponentName and
     * isSelected compare against.
     */
    private val apps = mutableMapOf<String, AppInfo>()
    private val appsLoaded = MutableLiveData<Boolean>(false)
    private var selectedComponentName = ""

    override fun onCleared() {
        // Disposing stops a load that is still running when the view model goes away, so its
        // callback no longer fills apps or posts to appsLoaded.
        disposables.dispose()
        super.onCleared()
    }

    fun getApps(): Map<String, AppInfo> {
        return apps
    }

    fun getAppsLoaded(): LiveData<Boolean> {
        return appsLoaded
    }

    fun isSelected(componentName: String) = (selectedComponentName == componentName)

    fun loadAppInfos(context: Context, excludingComponentName: String) {
        if (loadRequested) {
            RoutineLog.info("LockScreenShortcutAppPickerViewModel", "loadAppInfos - not first request")
            return
        }

        loadRequested = true
        disposables.add(
            loadApps(context, excludingComponentName)
                .subscribeOn(Schedulers.io())
                .subscribe({ data ->
                    apps.clear()
                    apps.putAll(data.map { it.componentName to it }.toMap())
                    // postValue is needed because this callback runs on the IO thread, where
                    // setValue is not allowed.
                    appsLoaded.postValue(true)
                }, { e ->
                    RoutineLog.error("LockScreenShortcutAppPickerViewModel", "loadAppInfos - onError : ${e.message}")
                })
        )
    }

    fun setSelectedComponentName(componentName: String) {
        selectedComponentName = componentName
    }

    private fun loadApps(context: Context, excludingComponentName: String): Single<List<AppInfo>> {
        return Single.fromCallable(Callable {
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            val resolveInfoList = context.packageManager.queryIntentActivities(intent, 0)

            resolveInfoList.mapNotNull {
                val label = it.activityInfo.loadLabel(context.packageManager).toString()

                if (label.isEmpty()) {
                    RoutineLog.info(
                        "LockScreenShortcutAppPickerViewModel",
                        "getApps - no label(${it.activityInfo.packageName})"
                    )
                    return@mapNotNull null
                }

                val componentName = ComponentName(it.activityInfo.packageName, it.activityInfo.name).flattenToString()
                // The exclusion is compared in the same flattened form, for example
                // "a.b/a.b.Main", so it must be passed in that format to match.
                if (componentName == excludingComponentName) {
                    return@mapNotNull null
                }

                AppInfo(
                    it.activityInfo.packageName, // packageName
                    label, // label
                    componentName, // component name
                    false)
            }.run {
                sortByLabel(this)
            }
        })
    }

    private fun sortByLabel(list: List<AppInfo>): List<AppInfo> {
        // PRIMARY strength compares base letters only, so case and accents are ignored: "apple"
        // and "Apple" compare equal and keep their list order, because sortedWith is stable.
        val collator = Collator.getInstance(Locale.getDefault()).apply {
            strength = Collator.PRIMARY
        }
        return list.sortedWith(Comparator<AppInfo> { l, r -> collator.compare(l.label, r.label) })
    }
}
