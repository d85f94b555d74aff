/*
 * Loads the device's media apps once in the background and keeps them keyed by package name, along
 * with the package the user has selected. loadAppInfos builds the list through createAppInfoSingle
 * on the io scheduler, fills appInfoMap and posts true to loaded. The UI observes loaded before it
 * reads appInfos or selectedAppInfo. The selection is a plain package name, so it can be set
 * before loading and only resolves to an AppInfo once the map holds that package.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.playmedia

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.support.apps.AppUtils
import com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp.AppInfo
import android.content.ComponentName
import java.util.concurrent.Callable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class AppPickerViewModel : ViewModel() {

  private val disposables = CompositeDisposable()
  var query: String? = null
  /**
   * Starts as false so observers see a not-loaded state at once; it is set to true only after a
   * successful load.
   */
  private val loaded = MutableLiveData(false)
  private val appInfoMap = mutableMapOf<String, AppInfo>()
  /**
   * Empty means no selection. A package that is not in appInfoMap also makes selectedAppInfo null
   * and hasSelectedApp false.
   */
  private var selectedPackage = ""
  /**
   * Set on the first loadAppInfos call and never reset, so a caller that asks again after being
   * recreated does not start a second load.
   */
  private var requested = false

  val appInfos: Map<String, AppInfo>
    get() = appInfoMap
  val selectedAppInfo: AppInfo?
    get() = appInfoMap[selectedPackage]

  override fun onCleared() {
    // Disposing the pending load keeps its callback from writing to the map after the view model
    // is cleared.
    disposables.dispose()
    super.onCleared()
  }

  fun getLoaded(): LiveData<Boolean> = loaded

  fun hasSelectedApp() = appInfoMap[selectedPackage] != null

  fun setSelectedPackage(packageName: String) {
    selectedPackage = packageName
  }

  private fun createAppInfoSingle(context: Context): Single<List<AppInfo>> {
    return Single.fromCallable(
      Callable<List<AppInfo>> {
        AppUtils.getMediaApps(context).map {
          // unflattenFromString returns null for a string without a slash, and in that case the
          // package part becomes an empty string.
          val packageName = ComponentName.unflattenFromString(it.packageName)?.packageName ?: ""
          AppInfo(packageName, it.className, it.packageName, false)
        }.filter { it.label.isNotEmpty() }
      }
    )
  }

  fun loadAppInfos(context: Context) {
    if (requested) {
      RoutineLog.info(TAG, "loadAppInfos - not first request")
      return
    }
    requested = true
    disposables.add(
      createAppInfoSingle(context)
          .subscribeOn(Schedulers.io())
          .subscribe(
              Consumer<List<AppInfo>> {
                // No observeOn is applied, so this callback runs on an io thread; that is why the
                // flag uses postValue rather than setValue. If two entries share a package name,
                // toMap keeps the later one.
                appInfoMap.clear()
                appInfoMap.putAll(it.map { appInfo -> appInfo.packageName to appInfo }.toMap())
                loaded.postValue(true)
              },
              ErrorLogger
          )
    )
  }

  /**
   * Errors are only logged. loaded stays false, and because requested is already true, later calls
   * do not load again.
   */
  private object ErrorLogger : Consumer<Throwable> {

    override fun accept(error: Throwable) {
      RoutineLog.error(TAG, "loadMediaAppInfos - onError : ${error.message}")
    }
  }

  companion object {
    private const val TAG = "MediaAppPickerViewModel"
  }
}
