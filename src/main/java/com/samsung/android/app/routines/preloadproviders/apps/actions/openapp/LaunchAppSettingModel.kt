/*
 * Backs the app-launch setting screen by holding the loaded app and shortcut list, which item is
 * checked, and a search string. loadItems fills the list off the main thread, marks the saved
 * selection from the intent, then sets the loading flag to true. Every change goes through
 * notifyItems, which posts the list filtered by SearchFilter against savedParam. The
 * semicolon-joined string that getCheckedItemParam builds is the same format that loadSavedParam
 * parses back.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.task.DisposableContainer
import com.samsung.android.app.routines.domainmodel.support.apps.AppInfo
import com.samsung.android.app.routines.domainmodel.support.apps.AppInfo.AppInfoType.APPLICATION
import com.samsung.android.app.routines.domainmodel.support.apps.AppInfo.AppInfoType.DYNAMIC_SHORTCUT
import com.samsung.android.app.routines.domainmodel.support.apps.AppInfo.AppInfoType.STATIC_SHORTCUT
import com.samsung.android.app.routines.domainmodel.support.apps.ApplicationLoader
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.search.SearchFilter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LaunchAppSettingModel {

    val items: LiveData<List<AppInfo>>
        get() =  itemsData

    private val itemsData = MutableLiveData<List<AppInfo>>()
    /**
     * Full unfiltered list; it is replaced on an io thread in loadItems and read from callers'
     * threads, and items' isChecked flags are changed in place.
     */
    private var apps = listOf<AppInfo>()
    /**
     * Starts false and is posted true only after the first load has finished.
     */
    private val loadingData = MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean>
        get() = loadingData

    private var savedParam = ""

    private val disposables = DisposableContainer()

    fun updateSavedParam(param: String?) {
        // A null param keeps the previous text, but the filtered list is still reposted.
        if (param != null) {
            savedParam = param
        }
        notifyItems()
    }

    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Throws NoSuchElementException if no item is checked, so callers need at least one checked
     * item.
     */
    fun getCheckedItemParam(): String {
        val checkedItem = apps.first { item -> item.isChecked }
        // Format is type;paramInfo, then ;package for static shortcuts, and ;package;label for
        // dynamic ones, e.g. "<type>;<paramInfo>;<package>;<label>".
        return buildString {
            append(checkedItem.type.value)
            append(";")
            append(checkedItem.paramInfo)
            when (checkedItem.type) {
                APPLICATION -> { }
                STATIC_SHORTCUT -> {
                    append(";")
                    append(checkedItem.packageName)
                }
                DYNAMIC_SHORTCUT -> {
                    append(";")
                    append(checkedItem.packageName)
                    append(";")
                    append(checkedItem.label)
                }
            }
        }
    }

    fun loadItems(baseContext: Context, intent: Intent?) {
        RoutineLog.info(TAG, "loadItems")
        // postValue is used because this block runs on an io thread.
        val disposable = Observable.fromCallable {
            apps = ApplicationLoader().load(baseContext)
            intent?.let { loadSavedParam(it) }
            notifyItems()
            // Posted after the items, so observers see the loaded list before the flag turns true.
            loadingData.postValue(true)
        }.subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe()
        disposables.add(disposable)
    }

    /**
     * Keeps at most one item checked: all are cleared first, and if no hash matches, nothing is
     * reposted even though the flags were cleared.
     */
    fun updateItemChecked(itemHash: Int, checked: Boolean) {
        apps.forEach { item -> item.isChecked = false }
        apps.firstOrNull { item -> item.hashCode() == itemHash }?.let { checkedItem ->
            RoutineLog.infoWithDetail(TAG, "updateItemChecked", "${checkedItem.label}, $checked")
            checkedItem.isChecked = checked
            notifyItems()
        }
    }

    private fun loadSavedParam(intent: Intent) {
        val intentParam = intent.getStringExtra("intent_params")
        if (intentParam == null) {
            return
        }
        // Splits the format written by getCheckedItemParam; a missing or non-numeric type, or an
        // unknown type value, stops here with nothing checked.
        val params = intentParam.split(";")
        val appInfoType = params[0].toIntOrNull()?.let {
            AppInfo.AppInfoType.fromValue(it)
        }
        if (appInfoType == null) {
            RoutineLog.warn(TAG, "loadSavedParam: wrong saved data")
            return
        }

        when (appInfoType) {
            APPLICATION -> updateApplicationItem(params)
            STATIC_SHORTCUT -> updateStaticShortcutItem(params)
            DYNAMIC_SHORTCUT -> updateDynamicShortcutItem(params)
        }
    }

    private fun updateApplicationItem(params: List<String>) {
        if (params.size < 2) {
            RoutineLog.error(TAG, "updateAppItemCheckedWithSavedParam: params size is under 2. current paramsSize= $params.size")
            return
        }
        // singleOrNull leaves everything unchecked when zero or more than one application matches.
        apps.singleOrNull { it.type == APPLICATION
                && it.paramInfo == params[1]
        }?.isChecked = true
    }

    private fun updateDynamicShortcutItem(params: List<String>) {
        // Needs type, paramInfo, package and label, so four fields.
        if (params.size < 4) {
            RoutineLog.error(TAG, "updateDynamicShortcutItemCheckedWithSavedParam: params size is under 4. current paramsSize= $params.size")
            return
        }

        val dynamicShortcuts = apps.filter { it.type == DYNAMIC_SHORTCUT }
        var checkedItem = dynamicShortcuts.singleOrNull {
            it.paramInfo == params[1]
                    && it.label == params[3]
                    && it.packageName == params[2]
        }
        // paramInfo can differ between loads for the same shortcut, so label and package alone are
        // tried next, again only if exactly one matches.
        if (checkedItem == null) { // fall back to matching label and package only
            checkedItem = dynamicShortcuts.singleOrNull { it.label == params[3] && it.packageName == params[2] }
        }
        checkedItem?.isChecked = true
    }

    private fun updateStaticShortcutItem(params: List<String>) {
        // Needs type, paramInfo and package, so three fields.
        if (params.size < 3) {
            RoutineLog.error(TAG, "updateShortcutItemCheckedWithSavedParam: params size is under 3. current paramsSize= $params.size")
            return
        }
        apps.singleOrNull { it.type == STATIC_SHORTCUT
                && it.paramInfo == params[1]
                && it.packageName == params[2]
        }?.isChecked = true
    }

    private fun notifyItems() {
        itemsData.postValue(SearchFilter().filterItems(apps, savedParam))
    }

    companion object {
        private const val TAG = "SepPreloadLaunchAppSettingModel"
    }
}
