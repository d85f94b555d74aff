/*
 * Runs as a started service that draws the home-screen group widgets and handles taps on them.
 * onStartCommand sends each intent, by its action, to one handler. Render handlers read widget
 * settings from GroupWidgetRepository and push RemoteViews through AppWidgetManager. Option
 * handlers write a widget's routine id list into its app-widget options. A tap on a routine row
 * toggles that routine on an IO thread and reports the result on the main thread. Every handler
 * path calls stopSelf(startId), and a one-off routine's flag in OneOffRunRegistry decides whether
 * a delayed second render happens first.
 */
package com.samsung.android.app.routines.domainmodel.groupwidget

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.RemoteViews
import android.widget.Toast
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.common.R
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.navigation.NavigationGuideHolder
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils
import com.samsung.android.app.routines.summary.ServiceStatus
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineWidgetRenderer
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.commonui.util.toArrayList
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class GroupWidgetService : Service() {

    /**
     * Entry points that let other components reach this service without building its component
     * name themselves.
     */
    companion object {
        private const val TAG : String = "GroupWidgetService"

        /**
         * Wraps the pinned widget's id and its chosen routine ids in a widget_callback intent.
         * handleWidgetCallback then stores that list in the widget's options.
         */
        fun sendPinSuccessCallback(context: Context, appWidgetId: Int, routineIdList : List<Int>){
            RoutineLog.info(TAG, "sendSuccessPinInfo() : $appWidgetId")

            val intent = Intent("com.samsung.android.app.routines.widget_callback")
            intent.setClass(context, GroupWidgetService::class.java)
            intent.putIntegerArrayListExtra("routine_id_list", routineIdList.toArrayList())
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            context.startService(intent)
        }

        /**
         * Keeps the caller's action and extras and only points the intent at this service, so the
         * action picks the handler in onStartCommand.
         */
        fun startWidgetService(context: Context, intent: Intent) {
            intent.setClass(context, GroupWidgetService::class.java)
            context.startService(intent)
        }
    }

    /**
     * Created in onCreate and disposed in onDestroy, so a routine toggle still running when the
     * service is destroyed never shows its toast.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Time of the last tap seen by this instance; it starts at 0, so the first tap always passes
     * the debounce.
     */
    private var lastClickTime: Long = 0
    /**
     * Id of the one-off routine tapped most recently; -1 when none. setRoutineRemoteViews reads it
     * to decide whether to render again.
     */
    private var oneOffRoutineId: Int = -1

    /**
     * Returns true for the light background when the white style is chosen and either dark-mode
     * matching is off or the system is not dark. Example: white, matching on and a dark theme
     * gives false, so the black drawable is used.
     */
    private fun isEmptyWidgetEnabled(context: Context, widgetId: Int): Boolean {
        return GroupWidgetRepository.isWhiteBackground(context, widgetId) &&
                (!GroupWidgetRepository.isMatchWithDarkMode(context, widgetId) || !GuiUtil.isDarkTheme(context))
    }

    /**
     * Applies the same rule as isEmptyWidgetEnabled, keyed by the item's widget id.
     */
    private fun isRoutineWidgetEnabled(context: Context, item: GroupWidgetItem): Boolean {
        return GroupWidgetRepository.isWhiteBackground(context, item.widgetId) &&
                (!GroupWidgetRepository.isMatchWithDarkMode(context, item.widgetId) || !GuiUtil.isDarkTheme(context))
    }

    /**
     * Toggles the tapped routine: if it is running it is stopped, otherwise it is started. The
     * routine id and name arrive as extras filled in by the row's fill-in intent.
     */
    private fun handleClickedAppWidget(intent: Intent, startId : Int) {
        val clickTime = System.currentTimeMillis()
        val delay : Long = 600
        val previousClickTime = lastClickTime
        // The time is stored before the check, so each ignored tap also restarts the window.
        // Example: taps at 1000, 1500 and 2000 ms handle only the first, and a tap at 2700 ms is
        // handled.
        this.lastClickTime = clickTime
        // Ignores a click that follows the previous one too quickly.
        if (clickTime - previousClickTime < delay) {
            stopSelf(startId)
            return
        }
        // -1 is the fallback when the extra is missing, and it is passed on unchanged.
        val routineId = intent.getIntExtra("routine_id", -1)
        val routineName = intent.getStringExtra("routine_name")
        val isRoutineEnabled = RoutineStateManagerProvider.getRoutineStateManager()
            .isRoutineRunning(this, routineId)
        val newRoutineState = !isRoutineEnabled

        // Marks a one-off routine as running, so the render after this tap schedules one delayed
        // re-render instead of stopping at once.
        if(DaoProvider.getRoutineDao().getRoutineByRowId(applicationContext, routineId)?.let{ RoutineItemAttributeUtils.isOneOffRoutine(it) } == true) {
            OneOffRunRegistry.setRunning(routineId, true)
            oneOffRoutineId = routineId
        }

        // The routine is run off the main thread, and the result comes back on the main thread
        // because Toast and stopSelf are used in the callbacks.
        val disposable = ExecutionFactory.provideExecutionStore(this)
                .runManualRoutine(routineId, newRoutineState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success ->
                    RoutineLog.info(TAG, "onClickedAppWidget - runManualRoutine:onSuccess($success)")
                    // A false result only logs; no toast is shown.
                    if(success) {
                        val resultMsg: String = if (newRoutineState) {
                            resources.getString(R.string.run_routine, routineName)
                        } else {
                            resources.getString(R.string.stop_routine, routineName)
                        }
                        Toast.makeText(this@GroupWidgetService, resultMsg, Toast.LENGTH_SHORT).show()
                    }
                    // The service stops only after the async result arrives, not when this method
                    // returns.
                    stopSelf(startId)
                },
                { error ->
                    RoutineLog.error(TAG, "onClickedAppWidget - runManualRoutine:onError(${error.message})")
                    stopSelf(startId)
                })
        compositeDisposable.add(disposable)
    }

    /**
     * Handles a tap on a widget that has no routines. It opens the routine-picking screen for that
     * widget when the feature switch is on.
     */
    private fun handleClickedEmptyWidget(intent: Intent, startId: Int) {
        val widgetId = intent.getIntExtra("widget_id",
            AppWidgetManager.INVALID_APPWIDGET_ID)
        RoutineLog.info(TAG, "onClickedEmptyWidget - widgetId($widgetId)")
        // Without a valid id the picker would have no widget to return its result to, so the tap
        // is dropped.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            RoutineLog.error(TAG, "onClickedEmptyWidget - INVALID_APPWIDGET_ID")
            stopSelf(startId)
            return
        }

        // When the main switch is off, a toast asks the user to turn it on and no screen opens.
        val isRoutineEnabled = ServiceStatus.isRoutineEnabled(this)
        if (!isRoutineEnabled) {
            Toast.makeText(this, resources.getString(R.string.turn_on_primary_switch), Toast.LENGTH_SHORT)
                .show()
            stopSelf(startId)
            return
        }
        // The result intent carries the widget id, so the picked routines can be sent back through
        // sendPinSuccessCallback.
        startActivity(NavigationGuideHolder.navGuide.getResultIntents().createResultIntent(this, widgetId))
        stopSelf(startId)
    }

    private fun handleWidgetCallback(intent: Intent, startId: Int) {
        // A missing extra gives -1.
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        val routineIdList = intent.getIntegerArrayListExtra("routine_id_list")
        // A missing list leaves the widget's options untouched. An empty list still reaches
        // updateWidgetRoutineIdList and clears them.
        if (routineIdList != null) {
            updateWidgetRoutineIdList(widgetId, routineIdList)
        }
        stopSelf(startId)
    }

    /**
     * Writes every saved widget's stored routine list back into its options, so each one receives
     * an options change.
     */
    private fun handleUpdateAllWidgets(startId: Int) {
        val widgetItems = GroupWidgetRepository.loadGroupWidgetItems(this)
        for (item in widgetItems) {
            updateWidgetRoutineIdList(item.widgetId, item.routineIdList)
        }
        stopSelf(startId)
    }

    /**
     * Redraws one widget after its options change. The widget shows the empty layout when none of
     * its routines pass the enabled filter, and the routine grid otherwise.
     */
    private fun handleAppWidgetOptionsChanged(intent: Intent, startId: Int) {
        val widgetId = intent.getIntExtra("widget_id",
            AppWidgetManager.INVALID_APPWIDGET_ID)
        RoutineLog.info(TAG, "onUpdateRemoteViewsByAppWidgetOptionsChanged() : $widgetId")
        if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            val item = GroupWidgetRepository.getGroupWidgetItem(this, widgetId)
            val routineIdList = RoutineWidgetRenderer.filterEnabledRoutineIds(this, item.routineIdList)
            if (routineIdList.isNullOrEmpty()) {
                setEmptyRemoteViews(widgetId)
            } else {
                setRoutineRemoteViews(widgetId, item, startId)
            }
        }
        stopSelf(startId)
    }

    /**
     * Re-renders every widget that holds the given routine. Ids of 0 or less, including a missing
     * extra, are ignored.
     */
    private fun handleUpdateRemoteViewsByRoutine(intent: Intent, startId: Int) {
        val routineId = intent.getIntExtra("routine_id", 0)
        RoutineLog.info(TAG, "onUpdateRemoteViewsByRoutine() : $routineId / $startId")
        if (routineId > 0) {
            val widgetIdList = GroupWidgetRepository.getWidgetIdsByRoutineId(this, routineId)
            for (widgetId in widgetIdList) {
                val item = GroupWidgetRepository.getGroupWidgetItem(this, widgetId)
                setRoutineRemoteViews(widgetId, item, startId)
            }
        }
        stopSelf(startId)
    }

    /**
     * Redraws only the widgets whose ids are listed in the intent. Each listed id is matched
     * against the saved items, and ids with no saved item are skipped.
     */
    private fun handleUpdateWidget(intent: Intent, startId: Int) {
        val appWidgetIdList = intent.getIntegerArrayListExtra("routine_widget_id_list")
        val widgetItems = GroupWidgetRepository.loadGroupWidgetItems(this)
        if (appWidgetIdList != null) {
            for (appWidgetId in appWidgetIdList) {
                for (item in widgetItems) {
                    if (appWidgetId != null && item.widgetId == appWidgetId) {
                        val routineIdList =
                            RoutineWidgetRenderer.filterEnabledRoutineIds(this, item.routineIdList)
                        // continue moves on to the next saved item, so a widget with no enabled
                        // routines gets only the empty layout.
                        if (routineIdList.isEmpty()) {
                            setEmptyRemoteViews(appWidgetId)
                            continue
                        }
                        setRoutineRemoteViews(appWidgetId, item, startId)
                    }
                }
            }
        }
        stopSelf(startId)
    }

    /**
     * Pushes the stored routine list of every widget holding the routine back into its options,
     * instead of drawing views directly.
     */
    private fun handleUpdateWidgetOptionsByRoutine(intent: Intent, startId: Int) {
        RoutineLog.info(TAG, "onUpdateWidgetOptionsByRoutine()")

        val routineId = intent.getIntExtra("routine_id", 0)
        if (routineId > 0) {
            val widgetIdList = GroupWidgetRepository.getWidgetIdsByRoutineId(this, routineId)
            for (widgetId in widgetIdList) {
                val routineIdList = GroupWidgetRepository.getRoutineIdList(this, widgetId)
                updateWidgetRoutineIdList(widgetId, routineIdList)
            }
        }
        stopSelf(startId)
    }

    /**
     * Builds the empty-widget layout: a light or dark background at the stored alpha, a title, and
     * a tap that comes back here as clicked_empty_app_widget.
     */
    private fun setEmptyRemoteViews(widgetId: Int) {
        val remoteViews = RemoteViews(packageName, R.layout.preload_homescreen_group_widget_empty_layout_portrait)

        val isWhiteBackground = isEmptyWidgetEnabled(this, widgetId)
        val widgetOpacity = GroupWidgetRepository.getOpacity(this, widgetId)
        RoutineLog.info(TAG, "setRemoteViewWithEmptyState() : $widgetOpacity / $isWhiteBackground")
        val intent = Intent("com.samsung.android.app.routines.intent.action.clicked_empty_app_widget")
        intent.setClass(applicationContext, GroupWidgetService::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("widget_id", widgetId)
        // The widget id is the request code, so each widget gets its own PendingIntent. Otherwise
        // FLAG_UPDATE_CURRENT would overwrite one widget's widget_id extra with another's.
        val pendingIntent = PendingIntent.getService(
                applicationContext,
                widgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        if(isWhiteBackground) {
            remoteViews.setImageViewResource(R.id.group_widget_empty_background,
                R.drawable.routine_homescreen_widget_off_layout_bg)
        } else {
            remoteViews.setImageViewResource(R.id.group_widget_empty_background,
                R.drawable.routine_homescreen_widget_off_layout_bg_black)
        }
        // The stored opacity is applied as the background image alpha, so only the background
        // fades and not the title.
        remoteViews.setInt(R.id.group_widget_empty_background,
                "setImageAlpha",
                widgetOpacity)
        val defaultTitleColor =
            applicationContext.getColor(R.color.routine_homescreen_widget_title_color)
        var finalTitleColor = defaultTitleColor
        // In contrast mode the off-title dark colour replaces the default. The same flag is passed
        // to createTitle so the text styling matches.
        val isContrastMode = GuiUtil.shouldApplyContrast(
            widgetOpacity,
            GuiUtil.isDarkFontEnabled(applicationContext),
            isWhiteBackground
        )
        if (isContrastMode) {
            finalTitleColor = applicationContext.getColor(
                R.color.routine_homescreen_widget_off_title_color_dark
            )
        }
        remoteViews.setTextViewText(
            R.id.group_widget_empty_title, RoutineWidgetRenderer.createTitle(
            applicationContext, getString(R.string.group_widget_no_selected_routine),
            widgetOpacity,
            isContrastMode = isContrastMode
        ))
        remoteViews.setTextColor(R.id.group_widget_empty_title, finalTitleColor)
        remoteViews.setOnClickPendingIntent(R.id.group_widget_empty_container, pendingIntent)
        // Replaces the whole widget view with this empty layout.
        AppWidgetManager.getInstance(this).updateAppWidget(widgetId, remoteViews)
    }

    /**
     * Builds the grid layout backed by GroupWidgetRemoteViewService and applies the background and
     * opacity. It then either finishes, or re-renders once after 500 ms while the tapped one-off
     * routine is still flagged.
     */
    @SuppressLint("NewApi")
    private fun setRoutineRemoteViews(widgetId: Int, item : GroupWidgetItem, startId : Int) {
        RoutineLog.info(TAG, "setRemoteViewWithRoutine() : $widgetId")

        val appWidgetManager = AppWidgetManager.getInstance(this)
        // The identifier makes each widget's adapter intent distinct under Intent.filterEquals, so
        // widgets do not share one cached adapter.
        val remoteAdapterIntent = Intent(this, GroupWidgetRemoteViewService::class.java)
        // Add the widget ID to the intent extras.
        remoteAdapterIntent.setIdentifier(widgetId.toString())
        remoteAdapterIntent.putExtra("widget_id", widgetId)
        val remoteViews = RemoteViews(packageName, R.layout.preload_homescreen_group_widget_layout)
        // The grid rows come from the remote adapter, and the layout itself holds only the
        // background and the click template.
        remoteViews.setRemoteAdapter(R.id.group_widget_routine_gridview, remoteAdapterIntent)
        // Mutable, so that a tapped row fills in its routine (GroupWidgetViewFactory).
        remoteViews.setPendingIntentTemplate(R.id.group_widget_routine_gridview,
            PendingIntent.getService(this, 0, Intent(this, GroupWidgetService::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE))

        val isWhiteBackground = isRoutineWidgetEnabled(this, item)
        val widgetOpacity = GroupWidgetRepository.getOpacity(this, widgetId)
        RoutineLog.info(TAG, "setRemoteViewWithRoutine() : $widgetOpacity / $isWhiteBackground")

        if(isWhiteBackground) {
            remoteViews.setImageViewResource(R.id.group_widget_list_background,
                R.drawable.routine_homescreen_widget_off_layout_bg)
        } else {
            remoteViews.setImageViewResource(R.id.group_widget_list_background,
                R.drawable.routine_homescreen_widget_off_layout_bg_black)
        }
        remoteViews.setInt(R.id.group_widget_list_background,
                "setImageAlpha",
                widgetOpacity)

        // Asks the adapter to reload its rows, so row states change even when the layout is the
        // same as before.
        appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.group_widget_routine_gridview)
        appWidgetManager.updateAppWidget(widgetId, remoteViews)

        // With no one-off tap pending, oneOffRoutineId is -1, which is never set, so this branch
        // is taken and the service stops.
        if(!OneOffRunRegistry.isRunning(oneOffRoutineId)) {
            RoutineLog.info(TAG, "oneOff complete : $startId")
            // Resetting both the id and the registry stops later renders from scheduling more
            // retries.
            oneOffRoutineId = -1
            OneOffRunRegistry.clearRunStates()
            stopSelf(startId)
        } else {
            // Refreshes the widget once more while the one-off routine is still marked as running.
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    // The flag is cleared before rendering again, so the nested call takes the
                    // stopping branch instead of scheduling another retry. Each widget that
                    // scheduled a retry is rendered again, not only the first.
                    OneOffRunRegistry.setRunning(oneOffRoutineId, false)
                    // This nested call passes the same startId, so the stopSelf inside it refers
                    // to this start request.
                    setRoutineRemoteViews(widgetId, item, startId)
                }
            }, 500)
        }
    }

    /**
     * Stores the list under routine_id_list in the widget's app-widget options, and the platform
     * then reports an options change for that widget. An empty list is written as an empty
     * ArrayList, not removed.
     */
    private fun updateWidgetRoutineIdList(widgetId: Int, routineIdList: List<Int>) {
        val appWidgetManager = AppWidgetManager.getInstance(this)
        if (routineIdList.isEmpty()) {
            val bundle = Bundle()
            bundle.putIntegerArrayList("routine_id_list", ArrayList())
            appWidgetManager.updateAppWidgetOptions(widgetId, bundle)
        } else {
            val bundle = Bundle()
            bundle.putIntegerArrayList("routine_id_list", routineIdList.toArrayList())
            appWidgetManager.updateAppWidgetOptions(widgetId, bundle)
        }
    }

    /**
     * Only started use is supported; binding returns no interface.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        compositeDisposable = CompositeDisposable()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * The two null checks return before any handler runs. An action that is not listed below is
     * logged and does nothing.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        if (intent == null) {
            RoutineLog.error(TAG, "onStartCommand - intent is null")
            return START_NOT_STICKY
        }

        if (intent.action == null) {
            RoutineLog.error(TAG, "onStartCommand - intent.action is null")
            return START_NOT_STICKY
        }

        RoutineLog.info(TAG, "onStartCommand - intent.action(${intent.action}) / $startId")
        when (intent.action) {
            "com.samsung.android.app.routines.intent.action.clicked_app_widget" -> {
                handleClickedAppWidget(intent, startId)
            }
            "com.samsung.android.app.routines.intent.action.clicked_empty_app_widget" -> {
                handleClickedEmptyWidget(intent, startId)
            }
            "com.samsung.android.app.routines.intent.action.UPDATE_WIDGET_REMOTE_VIEWS_BY_ROUTINE" -> {
                handleUpdateRemoteViewsByRoutine(intent, startId)
            }
            AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED -> {
                handleAppWidgetOptionsChanged(intent, startId)
            }
            "com.samsung.android.app.routines.widget_callback" -> {
                handleWidgetCallback(intent, startId)
            }
            "com.samsung.android.app.routines.intent.action.UPDATE_WIDGET_OPTIONS_BY_ROUTINE" -> {
                handleUpdateWidgetOptionsByRoutine(intent, startId)
            }
            "com.samsung.android.app.routines.intent.action.UPDATE_WIDGET" -> {
                handleUpdateWidget(intent, startId)
            }
            "com.samsung.android.app.routines.intent.action.UPDATE_ALL_WIDGET" -> {
                handleUpdateAllWidgets(startId)
            }
        }
        // If the process is killed, the system does not restart the service with a null intent,
        // and pending work is lost.
        return START_NOT_STICKY
    }
}
