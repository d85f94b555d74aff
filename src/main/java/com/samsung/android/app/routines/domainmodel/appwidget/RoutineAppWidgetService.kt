/*
 * Runs a started, unbound service that handles widget clicks and redraws home-screen routine
 * widgets, choosing the work from each intent's action string in onStartCommand. Click handlers
 * either run a manual routine off the main thread or hand the click back to this service,
 * sometimes through a pending intent that waits for the device to unlock. Update handlers find
 * which widgets are bound to which routine, using the widget manager's options first and
 * AppWidgetStore as a fallback. They then build portrait, landscape and tablet RemoteViews and
 * push the chosen pair. The oneOff flag is shared across requests, and each handler ends its
 * request with stopSelf(startId).
 */
package com.samsung.android.app.routines.domainmodel.appwidget

import android.app.KeyguardManager
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.common.R
import com.samsung.android.app.routines.condition.load.contract.RoutineDao
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.aod.AodUtils
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.logging.RoutineLogHelper
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils
import com.samsung.android.app.routines.summary.ServiceStatus
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.samsung.android.app.routines.navigation.NavigationGuideHolder
import com.samsung.android.app.routines.platform.SemApiWrapper

class RoutineAppWidgetService : Service() {

    /**
     * Repository for routine rows, used for every lookup, for persisting icon resets and for
     * binding widgets, except the click handler, which fetches its own DAO from the same provider.
     */
    private val routineRepository: RoutineDao = DaoProvider.getRoutineDao()
    /**
     * Set when a clicked routine is one-off. While it is true, setRemoteViewWithRoutine shows the
     * running child and schedules a second draw 500 ms later that clears it.
     * onUpdateRemoteViewsByRoutine also leaves its stopSelf to that second draw.
     */
    private var oneOff = false
    /**
     * Created in onCreate, which Android always calls before onStartCommand, so handlers can add
     * to it without a null check. Clearing it in onDestroy drops any routine execution still in
     * flight.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Wall-clock time of the last app-widget click, including clicks that were ignored, for the
     * 600 ms debounce.
     */
    private var lastClickTime = 0L

    /**
     * Returning null means the service can only be started with an intent, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        compositeDisposable = CompositeDisposable()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Every branch returns START_NOT_STICKY, so if the process is killed the system does not
     * restart the service with a null intent. Unknown actions fall through the empty else and
     * never call stopSelf for their startId.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) {
            RoutineLog.error(TAG, "onStartCommand - intent is null")
            return START_NOT_STICKY
        }

        intent.action?.run {
            RoutineLog.info(TAG, "onStartCommand - intent.action($this) / $startId")
            when (this) {
                "com.samsung.android.app.routines.widget_clicked" -> {
                    onClickedFaceWidget(intent, startId)
                }

                "com.samsung.android.app.routines.intent.action.clicked_app_widget" -> {
                    onClickedAppWidget(intent, startId)
                }

                "com.samsung.android.app.routines.intent.action.UPDATE_WIDGET_REMOTE_VIEWS_BY_ROUTINE" -> {
                    onUpdateRemoteViewsByRoutine(intent, startId)
                }

                "com.samsung.android.app.routines.intent.action.UPDATE_WIDGET_OPTIONS_BY_ROUTINE" -> {
                    onUpdateWidgetOptionsByRoutine(intent, startId)
                }

                "com.samsung.android.app.routines.widget_callback" -> {
                    onPinRequestSuccess(intent, startId)
                }

                "com.samsung.android.app.routines.intent.action.UPDATE_ALL_WIDGET" -> {
                    onUpdateAllWidgets(startId)
                }

                "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS" -> {
                    onUpdateRemoteViewsByAppWidgetOptionsChanged(intent, startId)
                }

                "com.samsung.android.app.routines.widget_clicked_at_cover" -> {
                    onClickedCoverWidget(intent, startId)
                }

                "com.samsung.android.app.routines.intent.action.clicked_empty_app_widget" -> {
                    onClickedEmptyWidget(intent, startId)
                }

                "com.samsung.android.app.routines.intent.action.UPDATE_WIDGET" -> {
                    onUpdateWidget(intent, startId)
                }

                else -> {
                }
            }
        } ?: RoutineLog.error(TAG, "onStartCommand - intent.action is null")

        return START_NOT_STICKY
    }

    /**
     * Turns a locked face-widget click back into an app-widget click for this service and
     * registers it with the keyguard so it runs once the user unlocks. It uses request code 0 with
     * FLAG_UPDATE_CURRENT, so a later deferred click overwrites the extras of an earlier one still
     * waiting.
     */
    private fun startAfterUnlock(intent: Intent) {
        intent.action = "com.samsung.android.app.routines.intent.action.clicked_app_widget"
        intent.setClass(applicationContext, RoutineAppWidgetService::class.java)
        val pi = PendingIntent.getService(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val keyguardManager = applicationContext.getSystemService(KeyguardManager::class.java)
        SemApiWrapper.setPendingIntentAfterUnlock(keyguardManager, pi, intent)
    }

    /**
     * Registers a pending intent to fire after unlock. The extra flags ride in a separate intent
     * passed to the wrapper, not inside the pending intent itself.
     */
    private fun showCoverToastAfterUnlock(pi: PendingIntent) {
        val intent = Intent()
        intent.putExtra("showCoverToast", true)
        intent.putExtra("ignoreKeyguardState", true)
        val keyguardManager = applicationContext.getSystemService(KeyguardManager::class.java)
        SemApiWrapper.setPendingIntentAfterUnlock(keyguardManager, pi, intent)
    }

    /**
     * Debounces rapid taps, then starts or stops a manual routine depending on whether it is
     * running now. Example: with taps at 0, 400 and 900 ms, the second tap is dropped (400 < 600)
     * and so is the third (900 - 400 = 500), because lastClickTime moves even on ignored taps. The
     * first tap after service start compares against 0, so it always passes.
     */
    private fun onClickedAppWidget(intent: Intent, startId: Int) {
        val curTime = System.currentTimeMillis()
        val oldTime = lastClickTime
        lastClickTime = curTime
        val databetween = curTime - oldTime
        // Ignore clicks that follow the previous one too closely
        if (databetween < 600) {
            stopSelf(startId)
            return
        }
        val routineId = intent.getIntExtra("routine_id", -1)
        val routineName = intent.getStringExtra("routine_name")
        // True when the routine is not running, meaning this click will start it. The same value
        // picks the run or stop toast text.
        val isStarted = !RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(this, routineId)

        val routine = DaoProvider.getRoutineDao().getRoutineByRowId(applicationContext, routineId)

        // Only sets the flag, never clears it. The delayed redraw in setRemoteViewWithRoutine
        // resets it.
        if (routine != null && RoutineItemAttributeUtils.isOneOffRoutine(routine)) {
            oneOff = true
        }
        // Execution runs on the io scheduler and results come back on the main thread so the Toast
        // can be shown. A toast appears only when execution reports true. The request is stopped
        // on both success and error.
        compositeDisposable.add(
            ExecutionFactory
                .provideExecutionStore(this)
                .runManualRoutine(routineId, isStarted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    RoutineLog.info(TAG, "onClickedAppWidget - runManualRoutine:onSuccess($it)")
                    if (it) {
                        val message = if (isStarted) {
                            resources.getString(R.string.run_routine, routineName)
                        } else {
                            resources.getString(R.string.stop_routine, routineName)
                        }
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    }
                    stopSelf(startId)
                }, {
                    RoutineLog.error(TAG, "onClickedAppWidget - runManualRoutine:onError(${it.message})")
                    stopSelf(startId)
                })
        )
    }

    /**
     * Scans every widget of this provider and keeps those whose stored options name the given
     * routine. Widgets with no routine_id option read as 0, so callers only pass positive ids.
     */
    private fun getWidgetIdsByRoutine(routineId: Int): List<Int> {
        val widgetIds = mutableListOf<Int>()
        val widgetManager = AppWidgetManager.getInstance(this)
        for (widgetId in getWidgetIds()) {
            val routineIdExtra = widgetManager.getAppWidgetOptions(widgetId).getInt("routine_id", 0)
            if (routineId == routineIdExtra) {
                widgetIds.add(widgetId)
            }
        }
        return widgetIds
    }

    /**
     * Lists widget ids for the provider class resolved by AppWidgetBridge. All bulk updates
     * iterate this array.
     */
    private fun getWidgetIds(): IntArray {
        val widgetManager = AppWidgetManager.getInstance(this)
        return widgetManager.getAppWidgetIds(
            ComponentName(this, AppWidgetBridge.getProviderClass(this))
        )
    }

    /**
     * Re-binds every widget showing the routine so its options and stored mapping pick up the
     * current routine row. A non-positive or missing id skips the work and just ends the request.
     */
    private fun onUpdateWidgetOptionsByRoutine(intent: Intent, startId: Int) {
        val routineId = intent.getIntExtra("routine_id", 0)
        RoutineLog.info(TAG, "onUpdateWidgetOptionsByRoutine() : $routineId")

        if (routineId > 0) {
            val widgetIds = getWidgetIdsByRoutine(routineId)
            for (widgetId in widgetIds) {
                updateAppWidgetOptions(widgetId, routineId)
            }
        }
        stopSelf(startId)
    }

    /**
     * Redraws a single widget after its options change. A widget with no resolvable routine gets
     * the empty layout, and an invalid id is only logged.
     */
    private fun onUpdateRemoteViewsByAppWidgetOptionsChanged(intent: Intent, startId: Int) {
        val widgetId = intent.getIntExtra("widget_id", AppWidgetManager.INVALID_APPWIDGET_ID)
        RoutineLog.info(TAG, "onUpdateRemoteViewsByAppWidgetOptionsChanged() : $widgetId")
        if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            val routine = getRoutineByWidgetId(widgetId)
            if (routine != null) {
                setRemoteViewWithRoutine(widgetId, routine, startId)
            } else {
                setRemoteViewWithEmptyState(widgetId)
            }
        }

        stopSelf(startId)
    }

    /**
     * Snapshots each widget's stored routine id before clearing the store, because clearWidgetIds
     * would otherwise erase the mapping that the rebind loop needs. Unmapped widgets are rebound
     * with 0, which becomes the empty binding unless a manual routine comes back for that id.
     * updateAppWidgetOptions then writes each mapping back.
     */
    private fun onUpdateAllWidgets(startId: Int) {
        val tempWidgetIds = mutableMapOf<Int, Int>()
        for (widgetId in getWidgetIds()) {
            val routineId = AppWidgetStore.getRoutineId(applicationContext, widgetId)
            if (routineId != null) {
                tempWidgetIds[widgetId] = routineId
            } else {
                tempWidgetIds[widgetId] = 0
            }
        }
        AppWidgetStore.clearWidgetIds(applicationContext)

        for (entry in tempWidgetIds) {
            updateAppWidgetOptions(entry.key, entry.value)
        }
        stopSelf(startId)
    }

    /**
     * Redraws only the widgets named in the intent's list. A widget gets the routine layout only
     * if it is in the store, has a routine id and that row still exists. Every other case,
     * including an id missing from the store, gets the empty layout. A null list redraws nothing
     * but is still logged.
     */
    private fun onUpdateWidget(intent: Intent, startId: Int) {
        val idList = intent.getIntegerArrayListExtra("routine_widget_id_list")
        val preferenceWidgetIds = AppWidgetStore.getWidgetIds(applicationContext)
        idList?.let {
            for (widgetId in it) {
                if (preferenceWidgetIds.contains(widgetId)) {
                    val routineId = AppWidgetStore.getRoutineId(applicationContext, widgetId)
                    if (routineId != null) {
                        val routine = routineRepository.getRoutineByRowId(applicationContext, routineId)
                        if (routine != null) {
                            setRemoteViewWithRoutine(widgetId, routine, startId)
                        } else {
                            setRemoteViewWithEmptyState(widgetId)
                        }
                    } else {
                        setRemoteViewWithEmptyState(widgetId)
                    }
                } else {
                    setRemoteViewWithEmptyState(widgetId)
                }
            }
        }

        // Builds two log lines, listing the requested ids and the stored ids, so a mismatch
        // between them can be seen in the log.
        val listToString = StringBuffer()
        listToString.append("onUpdateWidget() : idList - ")
        idList?.let {
            for (id in it) {
                listToString.append(id).append(", ")
            }
        }
        listToString.append("- end of idList")
        RoutineLog.info(TAG, listToString.toString())

        val preferenceListToString = StringBuffer()
        preferenceListToString.append("onUpdateWidget : preferenceWidgetIdList - ")
        for (pWidgetId in preferenceWidgetIds) {
            preferenceListToString.append(pWidgetId).append(", ")
        }
        preferenceListToString.append("- end of preferenceWidgetIdList")
        RoutineLog.info(TAG, preferenceListToString.toString())

        stopSelf(startId)
    }

    /**
     * Redraws every widget bound to the given routine. When oneOff is set, stopSelf is left to the
     * delayed second draw in setRemoteViewWithRoutine so the service stays alive for it.
     */
    private fun onUpdateRemoteViewsByRoutine(intent: Intent, startId: Int) {
        val routineId = intent.getIntExtra("routine_id", 0)
        RoutineLog.info(TAG, "onUpdateRemoteViewsByRoutine() : $routineId / $startId")

        if (routineId > 0) {
            val routine = routineRepository.getRoutineByRowId(this, routineId)
            if (routine != null) {
                val widgetIds = getWidgetIdsByRoutine(routineId)
                for (widgetId in widgetIds) {
                    RoutineLog.info(TAG, "onUpdateRemoteViewsByRoutine - widgetId($widgetId), routineId($routineId), $oneOff")
                    setRemoteViewWithRoutine(widgetId, routine, startId)
                }
            }
        }
        if (!oneOff) {
            stopSelf(startId)
        }
    }

    /**
     * Called after a pin request completes. Both ids default to -1 when absent, and
     * updateAppWidgetOptions then stores the empty binding for that routine id unless a manual
     * routine is found.
     */
    private fun onPinRequestSuccess(intent: Intent, startId: Int) {
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        val routineId = intent.getIntExtra("routine_id", -1)
        RoutineLog.info(TAG, "onPinRequestSuccess - widgetId($widgetId), routineId($routineId)")
        updateAppWidgetOptions(widgetId, routineId)
        stopSelf(startId)
    }

    /**
     * Wraps the activity intent passed in the after_unlock extra into a pending intent that fires
     * after unlock along with the cover toast flags. With no extras at all, it only ends the
     * request.
     */
    private fun onClickedCoverWidget(intent: Intent, startId: Int) {
        RoutineLog.info(TAG, "onClickedCoverWidget()")
        val extras = intent.extras
        extras?.let {
            val intentForUnlock: Intent = extras["after_unlock"] as Intent
            val pi = PendingIntent.getActivity(
                applicationContext,
                0,
                intentForUnlock,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            showCoverToastAfterUnlock(pi)
        }
        stopSelf(startId)
    }

    /**
     * An empty widget opens the first category screen for that widget so the user can choose a
     * routine. When the routines service is off, a toast is shown instead and nothing is launched.
     */
    private fun onClickedEmptyWidget(intent: Intent, startId: Int) {
        val widgetId = intent.getIntExtra("widget_id", AppWidgetManager.INVALID_APPWIDGET_ID)
        RoutineLog.info(TAG, "onClickedEmptyWidget - widgetId($widgetId)")
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            RoutineLog.error(TAG, "onClickedEmptyWidget - INVALID_APPWIDGET_ID")
            stopSelf(startId)
        } else {
            if (!ServiceStatus.isRoutineEnabled(this)) {
                val msg = resources.getString(R.string.turn_on_primary_switch)
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                stopSelf(startId)
                return
            }
            // The parameter name intent is shadowed here. From this point it refers to the
            // navigation intent, not the incoming one.
            val intent = NavigationGuideHolder.navGuide.getCategoryIntents().createFirstIntent(this, widgetId, 0)
            startActivity(intent)
            stopSelf(startId)
        }
    }

    /**
     * Routes a face-widget click into the app-widget click path. From the cover it waits for
     * unlock with the toast flags. On a locked device it refreshes power state and defers until
     * unlock. Otherwise it restarts this service at once with the clicked_app_widget action, so
     * the 600 ms debounce still applies. The incoming intent is mutated in place, keeping its
     * extras for the analytics reads below.
     */
    private fun onClickedFaceWidget(intent: Intent, startId: Int) {
        RoutineLog.info(TAG, "onClickedFaceWidget()")
        val clickedFromCover = intent.getBooleanExtra("from_cover_view", false)
        if (clickedFromCover) {
            intent.action = "com.samsung.android.app.routines.intent.action.clicked_app_widget"
            intent.setClass(applicationContext, RoutineAppWidgetService::class.java)
            val pi = PendingIntent.getService(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            showCoverToastAfterUnlock(pi)
        } else {
            val keyguardManager = applicationContext.getSystemService(KeyguardManager::class.java)
            val isKeyguardLocked = keyguardManager.isDeviceLocked
            if (isKeyguardLocked) {
                AodUtils.refreshPowerState(applicationContext)
                startAfterUnlock(intent)
            } else {
                intent.action = "com.samsung.android.app.routines.intent.action.clicked_app_widget"
                intent.setClass(applicationContext, RoutineAppWidgetService::class.java)
                startService(intent)
            }
        }
        // The extra is offset from a fixed base. Example: an extra of 3 gives 11093 and is logged
        // as the lock-screen source, while a missing extra (-1) gives 11089, which falls below
        // 11090 and is logged as the home-screen source.
        val widgetNumber = 11090 + intent.getIntExtra("clicked_widget_number", -1)

        AnalyticsLogger.insertEventLogWithValue(
            "1109",
            widgetNumber.toString(),
            intent.getStringExtra("routine_name"),
            null
        )

        RoutineLogHelper.setLastTriggeredSource(
            applicationContext,
            if (widgetNumber >= 11090) "face_widget_on_lockscreen" else "widget_on_homescreen"
        )

        stopSelf(startId)
    }

    /**
     * Renders the no-routine state into three layout variants, then picks a landscape and portrait
     * pair. A tablet uses its tablet layout for both. A screen of at least 600 dp smallest width
     * uses portrait for both. A smaller phone, such as one 411 dp wide, lets the launcher choose
     * between landscape and portrait by orientation.
     */
    private fun setRemoteViewWithEmptyState(widgetId: Int) {
        RoutineLog.info(TAG, "setRemoteViewWithEmptyState - widgetId($widgetId)")
        val remoteViewsPortrait = RemoteViews(
            packageName,
            R.layout.preload_homescreen_widget_empty_layout_portrait
        )
        val remoteViewsLandscape = RemoteViews(
            packageName,
            R.layout.preload_homescreen_widget_empty_layout_landscape
        )
        val remoteViewsTablet = RemoteViews(
            packageName,
            R.layout.preload_homescreen_widget_empty_layout_tablet_portrait
        )

        setEmptyRemoteViews(remoteViewsPortrait, widgetId)
        setEmptyRemoteViews(remoteViewsLandscape, widgetId)
        setEmptyRemoteViews(remoteViewsTablet, widgetId)

        val remoteViews = when {
            DeviceUtils.isTablet() -> RemoteViews(remoteViewsTablet, remoteViewsTablet)
            isLargeScreen() -> RemoteViews(remoteViewsPortrait, remoteViewsPortrait)
            else -> RemoteViews(remoteViewsLandscape, remoteViewsPortrait)
        }

        AppWidgetManager.getInstance(applicationContext).updateAppWidget(widgetId, remoteViews)
    }

    /**
     * Styles an empty widget to match its stored background settings. Its click goes to
     * onClickedEmptyWidget with the widget id.
     */
    private fun setEmptyRemoteViews(remoteViews: RemoteViews, widgetId: Int) {
        val context = applicationContext
        val isDisableState = isWidgetDisabled(context, widgetId)
        val backgroundResId = if (isDisableState) {
            if (DeviceUtils.isTablet()) {
                R.drawable.routine_homescreen_widget_off_layout_bg_tablet
            } else {
                R.drawable.routine_homescreen_widget_off_layout_bg
            }
        } else {
            if (DeviceUtils.isTablet()) {
                R.drawable.routine_homescreen_widget_off_layout_bg_black_tablet
            } else {
                R.drawable.routine_homescreen_widget_off_layout_bg_black
            }
        }
        val opacity = AppWidgetStore.getOpacity(applicationContext, widgetId)
        val isDarkFontEnabled = GuiUtil.isDarkFontEnabled(applicationContext)
        // Contrast uses the darker title color. Its result depends on opacity, the dark-font
        // setting and whether the widget is in the disabled background state.
        val shouldContrast = GuiUtil.shouldApplyContrast(opacity, isDarkFontEnabled, isDisableState)
        var iconColor = applicationContext.getColor(R.color.routine_homescreen_widget_title_color)
        if (shouldContrast) {
            iconColor = applicationContext.getColor(R.color.routine_homescreen_widget_off_title_color_dark)
        }

        val intent = Intent("com.samsung.android.app.routines.intent.action.clicked_empty_app_widget")
        intent.setClass(applicationContext, RoutineAppWidgetService::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("widget_id", widgetId)
        // Using widgetId as the request code gives each widget its own pending intent. With a
        // shared code, FLAG_UPDATE_CURRENT would overwrite the widget_id extra, because extras do
        // not make pending intents distinct.
        val pendingIntent = PendingIntent.getService(
            applicationContext,
            widgetId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        remoteViews.setOnClickPendingIntent(R.id.widget_container, pendingIntent)

        remoteViews.setImageViewResource(R.id.widget_background, backgroundResId)
        // Opacity from AppWidgetStore is applied with ImageView.setImageAlpha, which takes 0 to
        // 255.
        remoteViews.setInt(R.id.widget_background, "setImageAlpha", opacity)

        remoteViews.setInt(R.id.icon_image_view, "setColorFilter", iconColor)
    }

    /**
     * Resets any preset image, wires the click to onClickedAppWidget for this routine, and renders
     * all three layouts. The same landscape/portrait choice as the empty state is used. When
     * oneOff is set, the routine first shows its running child, then 500 ms later the flag is
     * cleared and the method calls itself to draw the idle child and stop the request.
     */
    private fun setRemoteViewWithRoutine(widgetId: Int, routine: Routine, startId: Int) {
        RoutineLog.info(TAG, "setRemoteViewWithRoutine - widgetId($widgetId)")
        // Runs before rendering, so the bitmap below is built from the updated routine and not the
        // preset image.
        resetRoutineState(routine)
        // press widget to trigger
        val intent = Intent("com.samsung.android.app.routines.intent.action.clicked_app_widget")
        intent.setClass(applicationContext, RoutineAppWidgetService::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("routine_id", routine.id)
        intent.putExtra("routine_name", routine.name)

        // Keyed by widgetId so each widget's pending intent keeps its own routine_id and
        // routine_name extras.
        val pendingIntent = PendingIntent.getService(
            this,
            widgetId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val remoteViewsPortrait = RemoteViews(packageName, R.layout.preload_homescreen_widget_layout)
        val remoteViewsLandscape = RemoteViews(packageName, R.layout.preload_homescreen_widget_layout_land)
        val remoteViewsTablet = RemoteViews(packageName, R.layout.preload_homescreen_widget_layout_tablet)

        setRoutineRemoteViews(remoteViewsPortrait, routine, pendingIntent, widgetId)
        setRoutineRemoteViews(remoteViewsLandscape, routine, pendingIntent, widgetId)
        setRoutineRemoteViews(remoteViewsTablet, routine, pendingIntent, widgetId)

        val remoteViews = when {
            DeviceUtils.isTablet() -> RemoteViews(remoteViewsTablet, remoteViewsTablet)
            isLargeScreen() -> RemoteViews(remoteViewsPortrait, remoteViewsPortrait)
            else -> RemoteViews(remoteViewsLandscape, remoteViewsPortrait)
        }

        AppWidgetManager.getInstance(this).updateAppWidget(widgetId, remoteViews)

        if (!oneOff) {
            RoutineLog.info(TAG, "oneOff complete : $startId")
            stopSelf(startId)
        } else {
            // A one-off routine shows its running state briefly, then the widget is redrawn
            Handler(Looper.getMainLooper()).postDelayed({
                oneOff = false
                setRemoteViewWithRoutine(widgetId, routine, startId)
            }, 500)
        }
    }

    /**
     * Fills one layout variant with a background, opacity, title, icon bitmap and running
     * indicator. The same pending intent is shared by all three variants of one widget.
     */
    private fun setRoutineRemoteViews(remoteViews: RemoteViews, routine: Routine, pendingIntent: PendingIntent, widgetId: Int) {
        val context = applicationContext
        // The same background and color rules as setEmptyRemoteViews, so an empty widget and a
        // bound widget with the same settings look alike.
        val isDisableState = isWidgetDisabled(context, widgetId)
        val backgroundResId = if (isDisableState) {
            if (DeviceUtils.isTablet()) {
                R.drawable.routine_homescreen_widget_off_layout_bg_tablet
            } else {
                R.drawable.routine_homescreen_widget_off_layout_bg
            }
        } else {
            if (DeviceUtils.isTablet()) {
                R.drawable.routine_homescreen_widget_off_layout_bg_black_tablet
            } else {
                R.drawable.routine_homescreen_widget_off_layout_bg_black
            }
        }
        val opacity = AppWidgetStore.getOpacity(applicationContext, widgetId)
        val isDarkFontEnabled = GuiUtil.isDarkFontEnabled(applicationContext)
        val shouldContrast = GuiUtil.shouldApplyContrast(opacity, isDarkFontEnabled, isDisableState)
        var iconColor = applicationContext.getColor(R.color.routine_homescreen_widget_title_color)
        if (shouldContrast) {
            iconColor = applicationContext.getColor(R.color.routine_homescreen_widget_off_title_color_dark)
        }

        remoteViews.setOnClickPendingIntent(R.id.widget_container, pendingIntent)

        // Text size comes from the service's current configuration, not from which layout variant
        // is being filled. Tablets use 15 dp. Landscape phones use 13 dp on screens of 600 dp or
        // more and 12 dp otherwise. Other orientations use 13 dp.
        if (DeviceUtils.isTablet()) {
            remoteViews.setTextViewTextSize(R.id.routine_widget_icon_title_textview, TypedValue.COMPLEX_UNIT_DIP, 15f)
        } else {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    if (isLargeScreen()) {
                        remoteViews.setTextViewTextSize(R.id.routine_widget_icon_title_textview, TypedValue.COMPLEX_UNIT_DIP, 13f)
                    } else {
                        remoteViews.setTextViewTextSize(R.id.routine_widget_icon_title_textview, TypedValue.COMPLEX_UNIT_DIP, 12f)
                    }
                }

                else -> {
                    remoteViews.setTextViewTextSize(R.id.routine_widget_icon_title_textview, TypedValue.COMPLEX_UNIT_DIP, 13f)
                }
            }
        }

        remoteViews.setTextViewText(R.id.routine_widget_icon_title_textview, RoutineWidgetRenderer.createTitle(applicationContext, routine.name, opacity, shouldContrast))

        remoteViews.setImageViewIcon(
            R.id.icon_image_view, Icon.createWithBitmap(RoutineWidgetRenderer.createBitmap(applicationContext, routine))
        )

        remoteViews.setImageViewResource(R.id.widget_background, backgroundResId)
        remoteViews.setInt(R.id.widget_background, "setImageAlpha", opacity)

        // Tablets in landscape get one title line. All other cases get two.
        if (DeviceUtils.isTablet()) {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    remoteViews.setInt(R.id.routine_widget_icon_title_textview, "setLines", 1)
                }

                else -> {
                    remoteViews.setInt(R.id.routine_widget_icon_title_textview, "setLines", 2)
                }
            }
        } else {
            remoteViews.setInt(R.id.routine_widget_icon_title_textview, "setLines", 2)
        }

        remoteViews.setTextColor(R.id.routine_widget_icon_title_textview, iconColor)

        // Child 0 of showView is the running indicator and child 1 is the idle state. A one-off
        // routine shows child 0 only while oneOff is set. Any other routine shows child 0 only if
        // isExtraEnabled is false and the state manager reports it running. Because child 1 never
        // sets visibility, a showView that is hidden in the layout stays hidden there.
        if (RoutineItemAttributeUtils.isOneOffRoutine(routine)) {
            if (oneOff) {
                remoteViews.setDisplayedChild(R.id.showView, 0)
                remoteViews.setViewVisibility(R.id.showView, View.VISIBLE)
            } else {
                remoteViews.setDisplayedChild(R.id.showView, 1)
            }
        } else if (!routine.isExtraEnabled && !RoutineItemAttributeUtils.isOneOffRoutine(routine) &&
            RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(applicationContext, routine.id)
        ) {
            remoteViews.setDisplayedChild(R.id.showView, 0)
            remoteViews.setViewVisibility(R.id.showView, View.VISIBLE)
        } else {
            remoteViews.setDisplayedChild(R.id.showView, 1)
        }
    }

    /**
     * Returns true when the widget has a white background and is not following dark mode into a
     * dark theme. Example: white background, match-dark-mode on and dark theme on gives false, and
     * callers then pick the black background. With dark theme off, the same settings give true.
     */
    private fun isWidgetDisabled(context: Context, widgetId: Int): Boolean {
        val isWhiteBackground = AppWidgetStore.isWhiteBackground(context, widgetId)
        val isMatchDarkMode = AppWidgetStore.isMatchWithDarkMode(context, widgetId)

        return isWhiteBackground && (!isMatchDarkMode || !GuiUtil.isDarkTheme(context))
    }

    /**
     * Uses the standard 600 dp smallest-width threshold, so the result does not change when the
     * device rotates.
     */
    private fun isLargeScreen(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

    /**
     * Binds a widget to a routine in two places, the widget manager options and AppWidgetStore,
     * and other handlers read both. Only an existing manual routine is bound. Any other id,
     * including 0 and -1, stores routine id 0 and an empty name, which the other handlers treat as
     * no routine.
     */
    private fun updateAppWidgetOptions(widgetId: Int, routineId: Int) {
        RoutineLog.info(TAG, "updateAppWidgetOptions - widgetId($widgetId), routineId($routineId)")
        val appWidgetManager = AppWidgetManager.getInstance(this)

        val routine = routineRepository.getRoutineByRowId(this, routineId)
        if (routine != null && routine.isManualRoutine) {
            val options = Bundle().apply {
                putInt("routine_id", routineId)
                putString("routine_name", routine.name)
            }
            appWidgetManager.updateAppWidgetOptions(widgetId, options)
            AppWidgetStore.putRoutine(applicationContext, widgetId, routineId)
        } else {
            val options = Bundle().apply {
                putInt("routine_id", 0)
                putString("routine_name", "")
            }
            appWidgetManager.updateAppWidgetOptions(widgetId, options)
            AppWidgetStore.putRoutine(applicationContext, widgetId, 0)
        }
    }

    /**
     * Reads the routine id from the widget options first and falls back to AppWidgetStore when the
     * option is missing or 0. It returns null when neither source gives a positive id, or when
     * that row no longer exists.
     */
    private fun getRoutineByWidgetId(widgetId: Int): Routine? {
        val widgetManager = AppWidgetManager.getInstance(this)
        val options = widgetManager.getAppWidgetOptions(widgetId)

        var routineId = options.getInt("routine_id", 0)
        if (routineId == 0) {
            RoutineLog.info(TAG, "getRoutineByWidgetId() : WidgetManager has invalid routine id. Find routine id from preference.")
            routineId = AppWidgetStore.getRoutineId(applicationContext, widgetId) ?: 0
        }

        return if (routineId > 0) {
            RoutineLog.info(TAG, "getRoutineByWidgetId() : $routineId")
            routineRepository.getRoutineByRowId(this, routineId)
        } else {
            null
        }
    }

    /**
     * A positive presetImage is cleared along with icon, both set to -1, and the change is written
     * to the repository before drawing. Routines without a preset image are left untouched and not
     * saved.
     */
    private fun resetRoutineState(routine: Routine) {
        if (routine.presetImage > 0) {
            routine.icon = -1
            routine.presetImage = -1
            routineRepository.updateRoutine(this, routine)
        }
    }

    companion object {
        private const val TAG = "RoutineAppWidgetService"

        @JvmStatic
        fun sendSuccessPinInfo(context: Context, widgetId: Int, routineId: Int) {
            RoutineLog.info(TAG, "sendSuccessPinInfo() : $widgetId / $routineId")
            val intent = Intent("com.samsung.android.app.routines.widget_callback")
            intent.setClass(context, RoutineAppWidgetService::class.java)
            intent.putExtra("routine_id", routineId)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            context.startService(intent)
        }

        @JvmStatic
        fun startWidgetService(context: Context, intent: Intent) {
            intent.setClass(context, RoutineAppWidgetService::class.java)
            context.startService(intent)
        }
    }
}
