/*
 * Holds the launchable apps for a picker screen with their checked states, and turns a ';'-joined
 * string of component names into a display label. loadAppInfos queries launcher activities once on
 * an io thread, skips packages in notSupportedApps and apps with empty labels, sorts them by
 * label, fills the map keyed by each AppInfo's componentName, checks those listed in
 * parameterComponents, then posts loaded as true. The check methods read or change that shared
 * map. getCheckedPackages gives back the same ';'-joined format that buildLabel parses.
 */
package com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.annotation.PluralsRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.common.R
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.Collator
import java.util.Locale

open class AppPickerViewModel(
    private val notSupportedApps: List<String>
) : ViewModel() {

    companion object LabelFormatter {

        private const val TAG = "AppPickerViewModel"

        /**
         * Build display label from the selected component names
         * @param context
         * @param componentNames Flattened component names separated by ';'
         * @param pluralsId Plurals resource used when three or more apps are selected
         * @return display label
         */
        fun buildLabel(context: Context, componentNames: String?, @PluralsRes pluralsId: Int = R.plurals.plurals_routine_launch_app_text): String {

            // A null or empty string yields the not_assigned text.
            if (TextUtils.isEmpty(componentNames)) {
                return context.getString(R.string.not_assigned)
            }

            // Create App name List.
            val validatedList = componentNames?.split(";") ?: emptyList()
            var unavailableCount = 0
            val appLabelList = arrayListOf<String>()

            // Labels are collected for at most three resolvable components; once three are found
            // the loop stops, so later entries are neither resolved nor counted as unavailable.
            for (components in validatedList) {
                if (appLabelList.size >= 3) {
                    break
                }

                val intent = Intent().apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    component = ComponentName.unflattenFromString(components)
                }
                val resolveInfoList = context.packageManager.queryIntentActivities(intent, 0)

                // A component that resolves to no launcher activity is counted unavailable and
                // gets no label.
                if (resolveInfoList.isNotEmpty()) {
                    appLabelList.add(
                        resolveInfoList[0].activityInfo
                            .loadLabel(context.packageManager).toString()
                    )
                } else {
                    unavailableCount++
                }
            }

            // set additional args.
            val additionalArgs = validatedList.size - unavailableCount

            // if no options remained, return default value.
            return when (appLabelList.size) {
                // additionalArgs is the entry count minus those found unavailable. For "a;b;c;d;e"
                // with all installed, the loop stops after c, so additionalArgs is 5 and the
                // plurals quantity is 3. If b is missing, labels are a, c, d, additionalArgs is 4
                // and the quantity is 2.
                0 -> context.getString(R.string.not_assigned)
                1 -> appLabelList[0]
                2 -> context.getString(
                    R.string.launch_app_enabled_label_two_apps, appLabelList[0],
                    appLabelList[1],
                )

                else -> context.resources.getQuantityString(
                    pluralsId, additionalArgs - 2, appLabelList[0],
                    appLabelList[1], additionalArgs - 2
                )
            }
        }
    }

    var callingPackage: String? = null
    /**
     * Set before the query starts, so any later call to loadAppInfos returns at once, even while
     * the first load is still running or after it failed.
     */
    private var loadStarted = false
    private val disposables = CompositeDisposable()
    private val mutableLoaded = MutableLiveData<Boolean>(false)
    val loaded: LiveData<Boolean>
        get() = mutableLoaded
    /**
     * The linked map keeps insertion order, which is the label order from queryAppInfos;
     * getCheckedPackages and the picker list follow that order.
     */
    private val appInfos = linkedMapOf<String, AppInfo>()

    val appInfoMap: Map<String, AppInfo>
        get() = appInfos

    /**
     * A component not in the map is ignored without logging, unlike isChecked.
     */
    fun setChecked(packageName: String, activityName: String, checked: Boolean) {
        val appInfoKey = ComponentName(packageName, activityName).flattenToShortString()
        val appInfo = appInfos[appInfoKey]
        appInfo?.let {
            it.isChecked = checked
        }
    }

    /**
     * Looks up the same short flattened key as setChecked, and returns false with an error log
     * when it is missing.
     */
    fun isChecked(packageName: String, activityName: String): Boolean {
        val appInfoKey = ComponentName(packageName, activityName).flattenToShortString()
        val appInfo = appInfos[appInfoKey]
        return if (appInfo != null) {
            appInfo.isChecked
        } else {
            RoutineLog.e(
                TAG, "getChecked - null : packageName($packageName)," +
                        " activityName($activityName)"
            )
            false
        }
    }

    /**
     * Returns null when nothing is checked. Otherwise it joins the names in map order, e.g.
     * "a/.A;b/.B".
     */
    fun getCheckedPackages(): String? {
        val checkedItems = appInfoMap.values.filter { it.isChecked }
            .map { it.componentName }

        return checkedItems.reduceOrNull { total, current ->
            "$total;$current"
        }
    }

    /**
     * This is true on an empty map, so it also holds before loading finishes.
     */
    fun areAllChecked(): Boolean {
        return appInfos.values.all { it.isChecked }
    }

    /**
     * This is false on an empty map.
     */
    fun isAnyChecked(): Boolean {
        return appInfos.values.any { it.isChecked }
    }

    fun loadAppInfos(context: Context, parameterComponents: List<String>) {
        if (loadStarted) {
            RoutineLog.i(TAG, "loadAppInfos - not first request")
            return
        }

        loadStarted = true
        queryAppInfos(context)
            .subscribeOn(Schedulers.io())
            .subscribe({ appInfoList ->
                appInfos.clear()
                // The list is already sorted, and toMap keeps that order in the linked map.
                appInfos.putAll(
                    appInfoList.map { appInfo ->
                        appInfo.componentName to appInfo
                    }.toMap()
                )
                // Preselection runs before loaded becomes true, so observers see the checked
                // states on first delivery. The query runs on an io thread, so loaded is posted.
                checkPreselected(appInfos, parameterComponents)
                mutableLoaded.postValue(true)
            }, ErrorLogger)
            .also(disposables::add)
    }

    fun setAllChecked(checked: Boolean) {
        appInfos.values.forEach { value ->
            value.isChecked = checked
        }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Load errors are only logged: loaded stays false, and because loadStarted stays true there is
     * no retry.
     */
    private object ErrorLogger : Consumer<Throwable> {

        override fun accept(e: Throwable) {
            RoutineLog.e(TAG, "loadAppInfos - onError : " + e.message)
        }
    }

    private class LabelComparator(private val collator: Collator) :
        Comparator<AppInfo> {

        override fun compare(a: AppInfo?, b: AppInfo?): Int {
            return collator.compare(a?.label, b?.label)
        }
    }

    /**
     * Only sets entries to true and never clears a check. Components that are not installed are
     * simply not matched.
     */
    protected open fun checkPreselected(
        appInfoMap: MutableMap<String, AppInfo>,
        parameterComponents: List<String>
    ) {
        for (appInfo in appInfoMap.values) {
            val parameterContain = appInfo.componentName in parameterComponents
            if (parameterContain) {
                appInfo.isChecked = true
            }
        }
    }

    protected open fun queryAppInfos(context: Context): Single<List<AppInfo>> {
        // The callable runs only when subscribed, on the scheduler given by subscribeOn in
        // loadAppInfos.
        return Single.fromCallable {
            val mainIntent = Intent(Intent.ACTION_MAIN, null).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
            val resolveInfos = context.packageManager.queryIntentActivities(mainIntent, 0)
            val appInfos = ArrayList<AppInfo>()
            for (resolveInfo in resolveInfos) {
                if (resolveInfo.activityInfo.packageName in notSupportedApps) {
                   continue
                }

                val label: String =
                    resolveInfo.activityInfo.loadLabel(context.packageManager).toString()
                // Apps whose label is empty are left out of the list.
                if (label.isEmpty()) {
                    RoutineLog.i(
                        TAG, "getApps - no label("
                                + resolveInfo.activityInfo.packageName + ")"
                    )
                    continue
                }

                val activityName = ComponentName(
                    resolveInfo.activityInfo.packageName,
                    resolveInfo.activityInfo.name
                ).flattenToShortString()

                val packageName = resolveInfo.activityInfo.packageName
                appInfos += AppInfo(packageName, label, activityName, false)
            }
            // The callable's result is the sorted copy, not the unsorted list built above.
            sortByLabel(appInfos)
        }
    }

    protected fun sortByLabel(appInfos: List<AppInfo>): List<AppInfo> {
        val collator = Collator.getInstance(Locale.getDefault())
        // PRIMARY strength compares base letters only, so "apple", "Apple" and "Äpple" sort as
        // equal.
        collator.strength = Collator.PRIMARY
        return appInfos.sortedWith(LabelComparator(collator))
    }
}
