/*
 * Builds the routine widget's RemoteViews for five surfaces ("origin", "aod", "side_cover",
 * "clear_cover", "miniview_cover") and sends them all in one broadcast Intent to the package named
 * by PACKAGE_NAME_SERVICE_BOX. updateFaceWidget is the only public entry point. It calls
 * buildViews once for each entry in viewTypes, and buildViews picks a layout, wires the click
 * PendingIntents, and fills the running-status area and up to four manual routine rows through
 * getRunningText and bindRoutineRow. Between updates, the ids of running routines are kept in
 * shared preferences under "running_face_widget_ids". Each update reads the previous ids, compares
 * them with the new running list to set EXTRA_CHANGE_PAGE, and then overwrites them.
 */
package com.samsung.android.app.routines.facewidget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.collections.ListUtils
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineAppWidgetService
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineWidgetRenderer
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.core.service.RoutineNotiInfo
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.resources2.LayoutIds
import com.samsung.android.app.routines.resources3.StringResources
import com.samsung.android.app.routines.resources2.ResourceIds
import com.samsung.android.app.routines.resources2.StringRes
import com.samsung.android.app.routines.condition.load.contract.RoutineDao
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.navigation.NavigationGuideHolder

/**
 * Apart from the DAO and the fixed viewTypes array, an instance holds no state. The saved running
 * ids live in shared preferences, so separate instances read and write the same value.
 */
class FaceWidgetUpdater {

    /**
     * Looks up the full routine by row id so icon bitmaps can be drawn. When a lookup returns
     * null, the bitmap is simply not set.
     */
    private val dataProvider: RoutineDao = DaoProvider.getRoutineDao()

    /**
     * Each entry serves both as the viewType passed to buildViews and as the extra key under which
     * that RemoteViews is put into the broadcast.
     */
    private val viewTypes = arrayOf(VIEW_TYPE_ORIGIN, VIEW_TYPE_AOD,
            VIEW_TYPE_SIDE_COVER, VIEW_TYPE_CLEAR_COVER, VIEW_TYPE_MINIVIEW_COVER)

    /**
     * Returns a fresh RemoteViews for one surface. The lists are only read, and
     * latestRoutineNotiInfoOrNull selects the running text wording and, in the no-manual-rows
     * case, the large icon.
     */
    private fun buildViews(context: Context,
                            runningRoutines: List<RoutineNotiInfo>,
                            manualRoutineList: List<RoutineNotiInfo>,
                            latestRoutineNotiInfoOrNull: RoutineNotiInfo?,
                            viewType: String): RemoteViews {

        val runningRoutineSize = runningRoutines.size
        val routineFaceWidgetLayoutId: Int
        val isFromCoverView: Boolean
        // Cover types set isFromCoverView. That flag makes clicks go through
        // RoutineAppWidgetService instead of opening activities, and it skips the fixed name text
        // size in bindRoutineRow. Any unrecognised viewType falls back to the origin layout.
        when (viewType) {
            VIEW_TYPE_ORIGIN -> {
                routineFaceWidgetLayoutId = LayoutIds.facewidget_small_view
                isFromCoverView = false
            }
            VIEW_TYPE_AOD -> {
                routineFaceWidgetLayoutId = LayoutIds.facewidget_small_view_aod
                isFromCoverView = false
            }
            VIEW_TYPE_SIDE_COVER -> {
                routineFaceWidgetLayoutId = LayoutIds.facewidget_side_cover_view
                isFromCoverView = true
            }
            VIEW_TYPE_CLEAR_COVER -> {
                routineFaceWidgetLayoutId = LayoutIds.facewidget_clear_view_cover
                isFromCoverView = true
            }
            VIEW_TYPE_MINIVIEW_COVER -> {
                // share the layout with clear cover view
                routineFaceWidgetLayoutId = LayoutIds.facewidget_clear_view_cover
                isFromCoverView = true
            }
            else -> {
                //Default for original view
                routineFaceWidgetLayoutId = LayoutIds.facewidget_small_view
                isFromCoverView = false
            }
        }

        val remoteViews = RemoteViews(context.packageName, routineFaceWidgetLayoutId)
        // Both target intents are created for every surface. Non-cover views launch them directly,
        // while cover views carry them as the EXTRA_PARAM_SELECT_ROUTINE_FOR_EDIT extra.
        val faceWidgetGuideLaunchBtn: Intent = NavigationGuideHolder.navGuide.getTaskIntents().createDetailIntent(context)
        val routineMainLaunchBtn: Intent = NavigationGuideHolder.navGuide.getNotificationIntents().createRoutineHomeIntent(context)
        val routinePendingIntent: PendingIntent
        val faceWidgetGuidePendingIntent: PendingIntent
        if (!isFromCoverView) {
            routinePendingIntent = PendingIntent.getActivity(context, 0, routineMainLaunchBtn,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            faceWidgetGuidePendingIntent = PendingIntent.getActivity(context, 0,
                    faceWidgetGuideLaunchBtn,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            // Cover views hand the target intent to the service, which opens it after unlock
            val coverClickIntent = Intent(ACTION_WIDGET_CLICKED_AT_COVER).apply {
                setClass(context, RoutineAppWidgetService::class.java)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(EXTRA_PARAM_SELECT_ROUTINE_FOR_EDIT, faceWidgetGuideLaunchBtn)
            }
            faceWidgetGuidePendingIntent = PendingIntent.getService(context,
                    PENDING_REQUEST_TO_SELECT_ROUTINE, coverClickIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // This overwrites the same extra key on the intent already handed to the guide PendingIntent
            // above. The service PendingIntent built next carries the main-screen intent, and it
            // uses request code PENDING_REQUEST_TO_SELECT_ROUTINE + 1 so the two stay apart.
            coverClickIntent.putExtra(EXTRA_PARAM_SELECT_ROUTINE_FOR_EDIT, routineMainLaunchBtn)
            routinePendingIntent = PendingIntent.getService(context,
                    PENDING_REQUEST_TO_SELECT_ROUTINE + 1, coverClickIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        // Sets the default click for routine_running. The side-cover and manual-list branches
        // below replace it with the guide PendingIntent, so this call has to come before them.
        remoteViews.setOnClickPendingIntent(ResourceIds.routine_running, routinePendingIntent)
        // In the empty state (no manual routines and nothing running), only no_routine is made
        // visible, and tapping it opens the same target as routinePendingIntent.
        if (manualRoutineList.isEmpty() && runningRoutineSize == 0) {
            remoteViews.setViewVisibility(ResourceIds.no_routine, View.VISIBLE)
            remoteViews.setOnClickPendingIntent(ResourceIds.no_routine, routinePendingIntent)
        } else if (runningRoutineSize > 0) {
            val displayRunningText = getRunningText(context, latestRoutineNotiInfoOrNull,
                    runningRoutineSize)
            // The side cover only sets the status text and its click. Unlike the next branch, it
            // does not change the visibility of routine_running here.
            if (VIEW_TYPE_SIDE_COVER == viewType) {
                remoteViews.setTextViewText(ResourceIds.running_routine_status_text, displayRunningText)
                remoteViews.setOnClickPendingIntent(ResourceIds.routine_running, faceWidgetGuidePendingIntent)
            } else if (manualRoutineList.isNotEmpty()) {
                remoteViews.setViewVisibility(ResourceIds.routine_running, View.VISIBLE)
                remoteViews
                        .setTextViewText(ResourceIds.running_routine_status_text, displayRunningText)
                val launchRunningRoutinePendingIntent = PendingIntent.getActivity(context,
                        REQUEST_RUNNING_ROUTINE_TAPPED,
                        NavigationGuideHolder.navGuide.getNotificationIntents().createRoutineSettingsIntent(context),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                remoteViews.setOnClickPendingIntent(ResourceIds.running_routine_status_text,
                        launchRunningRoutinePendingIntent)
                remoteViews.setOnClickPendingIntent(ResourceIds.routine_running, faceWidgetGuidePendingIntent)
            } else {
                // With routines running but no manual rows, the larger running layout shows the
                // running text and, when a latest routine is known, its icon.
                remoteViews.setViewVisibility(ResourceIds.facewidget_running_layout_no_set_routine, View.VISIBLE)
                remoteViews.setTextViewText(ResourceIds.facewidget_running_big_text, displayRunningText)
                if (latestRoutineNotiInfoOrNull != null) {
                    remoteViews.setViewVisibility(ResourceIds.facewidget_running_big_icon_layout, View.VISIBLE)
                    // The circle icon resource is set first and is then replaced by a 60x60
                    // rendered bitmap if the second lookup returns a routine. When that lookup
                    // returns null, the resource icon stays.
                    remoteViews.setImageViewResource(ResourceIds.facewidget_running_big_icon,
                            GuiUtil
                                    .getCircleIconId(dataProvider.getRoutineByRowId(context,
                                            latestRoutineNotiInfoOrNull.routineId)))

                    val routine = dataProvider.getRoutineByRowId(context,
                            latestRoutineNotiInfoOrNull.routineId)

                    routine?.apply {
                        remoteViews.setImageViewBitmap(ResourceIds.facewidget_running_big_icon,
                                RoutineWidgetRenderer.createBitmap(context,
                                        this, 60, 60))
                    }
                } else {
                    remoteViews.setViewVisibility(ResourceIds.facewidget_running_big_icon_layout, View.GONE)
                }
                remoteViews.setOnClickPendingIntent(ResourceIds.facewidget_running_layout_no_set_routine,
                        faceWidgetGuidePendingIntent)
            }
        }

        // Row 1 is bound whenever the list is non-empty, and rows 2 to 4 only when the list is
        // long enough. Entries past index ROUTINE_4 are not shown. For example, a list of three
        // binds rows 1 to 3, and row 4 keeps whatever visibility the layout gives it.
        if (manualRoutineList.isNotEmpty()) {
            remoteViews.setViewVisibility(ResourceIds.manual_routine_layout, View.VISIBLE)
            // The status text is made visible whenever manual rows exist, even when nothing is
            // running, in which case buildViews sets no text for it.
            remoteViews.setViewVisibility(ResourceIds.running_routine_status_text, View.VISIBLE)
            bindRoutineRow(context, remoteViews, manualRoutineList[ROUTINE_1],
                    ResourceIds.manual_routine_1, ResourceIds.routine_icon_1, ResourceIds.routine_name_1,
                    ResourceIds.routine_on_off_button_1,
                    isFromCoverView, NAME_TWO_LINES, ROUTINE_1)
            if (manualRoutineList.size > ROUTINE_2) {
                bindRoutineRow(context, remoteViews, manualRoutineList[ROUTINE_2],
                        ResourceIds.manual_routine_2, ResourceIds.routine_icon_2, ResourceIds.routine_name_2,
                        ResourceIds.routine_on_off_button_2,
                        isFromCoverView, NAME_TWO_LINES, ROUTINE_2)
            }
            if (manualRoutineList.size > ROUTINE_3) {
                bindRoutineRow(context, remoteViews, manualRoutineList[ROUTINE_3],
                        ResourceIds.manual_routine_3, ResourceIds.routine_icon_3, ResourceIds.routine_name_3,
                        ResourceIds.routine_on_off_button_3,
                        isFromCoverView, NAME_TWO_LINES, ROUTINE_3)
            }
            if (manualRoutineList.size > ROUTINE_4) {
                bindRoutineRow(context, remoteViews, manualRoutineList[ROUTINE_4],
                        ResourceIds.manual_routine_4, ResourceIds.routine_icon_4,
                        ResourceIds.routine_name_4, ResourceIds.routine_on_off_button_4,
                        isFromCoverView, NAME_TWO_LINES, ROUTINE_4)
            }
        }

        return remoteViews
    }

    /**
     * Picks the wording from the latest routine and the count. With no latest routine and 3
     * running, it uses the count plural with quantity 3. With a latest routine and 1 running, it
     * uses the single "activated" string with that routine's label. With a latest routine and 3
     * running, it uses the "more than one" plural with quantity 2 and the arguments (label, 2).
     */
    private fun getRunningText(context: Context, latestRoutineNotiInfoOrNull: RoutineNotiInfo?,
                               runningRoutineSize: Int): String {
        return if (latestRoutineNotiInfoOrNull == null) {
            context.resources.getQuantityString(StringResources.routine_face_widget_running_count_text,
                    runningRoutineSize, runningRoutineSize)
        } else if (runningRoutineSize == 1) {
            context.resources.getString(StringRes.facewidget_a_routine_activated,
                    latestRoutineNotiInfoOrNull.label)
        } else {
            context.resources.getQuantityString(StringResources.plurals_more_than_one_running,
                    runningRoutineSize - 1,
                    latestRoutineNotiInfoOrNull.label, runningRoutineSize - 1)
        }
    }

    /**
     * Parses the ";"-separated ids saved by saveRunningIds, so "4;9;12" becomes [4, 9, 12]. A
     * missing or empty preference returns an empty list. Any segment that is not an integer is
     * logged and skipped, so "4;x;12" becomes [4, 12].
     */
    private fun getPrevRoutineIds(context: Context): List<Int> {
        val prevRoutineIds: MutableList<Int> = mutableListOf()
        val prevRoutineIdString: String? = Pref.getSharedPrefsData(context, "running_face_widget_ids")
        if (TextUtils.isEmpty(prevRoutineIdString)) return prevRoutineIds

        prevRoutineIdString?.split(";")?.forEach {
            try {
                prevRoutineIds.add(it.toInt())
            } catch (e: NumberFormatException) {
                RoutineLog.info(TAG, "getPrevRoutineList: $e")
            }
        }
        return prevRoutineIds
    }

    /**
     * Reports whether the new running list holds a routine that was not running at the last
     * update. A shrinking list with only known ids returns false. For example, previous [3, 5] and
     * new [5] give false, while previous [3, 5] and new [5, 7] give true because 7 is new.
     */
    private fun hasNewActivateRoutine(newRunningList: List<RoutineNotiInfo>, prevRunningRoutineIds: List<Int>): Boolean {
        if (ListUtils.isNullOrEmpty(newRunningList) && ListUtils.isNullOrEmpty(prevRunningRoutineIds)) {
            return false
        }
        // A longer list returns true at once, without checking ids. For example, previous [3] and
        // new [3, 8] give true here.
        if (newRunningList.size > prevRunningRoutineIds.size) {
            RoutineLog.info(TAG, "hasNewActivateRoutine: new size=${newRunningList.size}")
            return true
        }
        for (index in newRunningList.indices) {
            val newRoutineId: Int = newRunningList[index].routineId
            if (!prevRunningRoutineIds.contains(newRoutineId)) {
                RoutineLog.info(TAG, "hasNewActivateRoutine: new id=$newRoutineId")
                return true
            }
        }

        return false
    }

    /**
     * Fills one manual routine row and makes its whole row area clickable. The click goes to
     * RoutineAppWidgetService with the routine id, label, cover flag and row number (0 to 3) as
     * extras.
     */
    private fun bindRoutineRow(context: Context, remoteViews: RemoteViews, routine: RoutineNotiInfo,
                               manualRoutineId: Int,
                               iconId: Int, nameId: Int, onOffId: Int,
                               isFromCoverView: Boolean, itemLineCount: Int,
                               widgetNumber: Int) {
        remoteViews.setViewVisibility(manualRoutineId, View.VISIBLE)
        remoteViews.setTextViewText(nameId, routine.label)
        // Calls setLines on the name TextView by method name, which fixes the name area at
        // itemLineCount lines.
        remoteViews.setInt(nameId, "setLines", itemLineCount)
        // Cover layouts keep their own text size. Other layouts get 12dp converted to pixels.
        if (!isFromCoverView) {
            remoteViews.setTextViewTextSize(nameId, TypedValue.COMPLEX_UNIT_PX,
                    ViewUtils.dpToPx(12f).toFloat())
        }

        val routineData = dataProvider.getRoutineByRowId(context, routine.routineId)
        routineData?.apply {
            remoteViews.setImageViewBitmap(iconId, RoutineWidgetRenderer.createBitmap(context, this,
                    60, 60))
        }
        // The on/off indicator is shown only for routines whose isNotified is true, and hidden
        // (GONE) otherwise.
        if (routine.isNotified) {
            remoteViews.setViewVisibility(onOffId, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(onOffId, View.GONE)
        }
        val intent = Intent(ACTION_WIDGET_CLICKED).apply {
            setClass(context, RoutineAppWidgetService::class.java)
            putExtra(EXTRA_PARAM_ROUTINEID, routine.routineId)
            putExtra(EXTRA_PARAM_ROUTINE_NAME, routine.label)
            putExtra(EXTRA_PARAM_FROM_COVER_VIEW, isFromCoverView)
            putExtra(EXTRA_PARAM_CLICKED_WIDGET_NUM, widgetNumber)
        }
        var pendingIntent: PendingIntent
        // PendingIntents are matched by their Intent without extras plus the request code, so each
        // row needs its own code for FLAG_UPDATE_CURRENT not to replace another row's extras. For
        // routineId 7, the code is 1007 on non-cover views and 2007 on cover views.
        if (isFromCoverView) {
            //To make it to be unique
            pendingIntent = PendingIntent.getService(context,
                    REQUEST_ROUTINE_OFFSET + COVER_ROUTINE_OFFSET + routine.routineId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            pendingIntent = PendingIntent.getService(context,
                    REQUEST_ROUTINE_OFFSET + routine.routineId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        remoteViews.setOnClickPendingIntent(manualRoutineId, pendingIntent)
    }

    /**
     * Stores the running ids as a ";"-joined string that getPrevRoutineIds can parse back. For
     * example, routines with ids 4, 9 and 12 are saved as "4;9;12". An empty list stores null,
     * which getPrevRoutineIds reads as no previous ids.
     */
    private fun saveRunningIds(context: Context, newRunningRoutines: List<RoutineNotiInfo>) {
        if (ListUtils.isNullOrEmpty(newRunningRoutines)) {
            Pref.putSharedPrefsData(context, "running_face_widget_ids", null)
        } else {
            var allRoutineIdString: StringBuffer? = null
            for (index in newRunningRoutines.indices) {
                // The separator is appended before every id except the first, so the string has no
                // leading or trailing ";".
                if (allRoutineIdString == null) {
                    allRoutineIdString = StringBuffer()
                } else {
                    allRoutineIdString.append(";")
                }
                allRoutineIdString.append(newRunningRoutines[index].routineId)
            }

            allRoutineIdString?.apply {
                Pref.putSharedPrefsData(context, "running_face_widget_ids", this.toString())
            }
        }
    }

    /**
     * Builds every surface, decides whether the receiver should switch to this page, updates the
     * saved ids and sends a single broadcast. The receiver gets one RemoteViews extra per view
     * type, plus the package, the page id "dashboard", show=true and changeCurrentPage.
     */
    fun updateFaceWidget(context: Context,
                         routineNotiInfoArrayList: List<RoutineNotiInfo>,
                         manualRoutineList: List<RoutineNotiInfo>,
                         latestRoutineNotiInfoOrNull: RoutineNotiInfo?) {
        //FaceWidget arguments
        val args = Intent(ACTION_UPDATE_ALL).apply {
            setPackage(PACKAGE_NAME_SERVICE_BOX)
            putExtra(EXTRA_PACKAGE, context.packageName)
            putExtra(EXTRA_PAGE_ID, PAGE_ID_DASHBOARD)
            putExtra(EXTRA_ALWAYS_SHOW, true)
        }
        for (viewType in viewTypes) {
            args.putExtra(viewType, buildViews(context, routineNotiInfoArrayList,
                    manualRoutineList, latestRoutineNotiInfoOrNull, viewType))
        }

        // The previous ids have to be read before saveRunningIds overwrites them. In the other
        // order, the comparison would run against the new list itself and always return false.
        val prevRoutineIds = getPrevRoutineIds(context)
        val changeCurrentPage = hasNewActivateRoutine(routineNotiInfoArrayList, prevRoutineIds)
        saveRunningIds(context, routineNotiInfoArrayList)
        args.putExtra(EXTRA_CHANGE_PAGE, changeCurrentPage)
        // Sets FLAG_ACTIVITY_NEW_TASK on the broadcast Intent as well, matching the cover click
        // intent built in buildViews.
        args.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        RoutineLog.info(TAG, "updateFaceWidget: changeCurrentPage=$changeCurrentPage")
        context.sendBroadcast(args)
    }

    /**
     * The extra keys, action strings and view type values here form the contract with the
     * broadcast receiver and with RoutineAppWidgetService. Changing any of them changes what those
     * components read.
     */
    companion object {
        private const val TAG = "RoutineFaceWidgetUpdateImpl"
        //FaceWidget
        const val PAGE_ID_DASHBOARD = "dashboard"
        private const val EXTRA_PACKAGE = "package"
        private const val EXTRA_PAGE_ID = "pageId"
        const val EXTRA_ALWAYS_SHOW = "show"
        const val EXTRA_CHANGE_PAGE = "changeCurrentPage"

        const val VIEW_TYPE_ORIGIN = "origin"

        const val VIEW_TYPE_SIDE_COVER = "side_cover"
        const val VIEW_TYPE_CLEAR_COVER = "clear_cover"
        const val VIEW_TYPE_MINIVIEW_COVER = "miniview_cover"

        const val VIEW_TYPE_AOD = "aod"
        const val PACKAGE_NAME_SERVICE_BOX = "com.android.systemui"
        private const val ACTION_UPDATE_ALL = "com.samsung.android.intent" +
                ".action.RESPONSE_SERVICEBOX_REMOTEVIEWS"
        const val EXTRA_PARAM_ROUTINEID = "routine_id"
        const val EXTRA_PARAM_ROUTINE_NAME = "routine_name"
        private const val EXTRA_PARAM_SELECT_ROUTINE_FOR_EDIT = "after_unlock"
        const val EXTRA_PARAM_FROM_COVER_VIEW = "from_cover_view"
        const val EXTRA_PARAM_CLICKED_WIDGET_NUM = "clicked_widget_number"
        const val ACTION_WIDGET_CLICKED = "com.samsung.android.app.routines" + ".widget_clicked"
        const val ACTION_WIDGET_CLICKED_AT_COVER = "com.samsung.android.app.routines" + ".widget_clicked_at_cover"
        /**
         * Together with PENDING_REQUEST_TO_SELECT_ROUTINE (100000) and its +1 (100001), this gives
         * three fixed request codes for the guide, main-screen and running-status PendingIntents.
         */
        private const val REQUEST_RUNNING_ROUTINE_TAPPED = 100002
        /**
         * This is the base for per-row request codes: routineId plus 1000 on normal views, and
         * plus another COVER_ROUTINE_OFFSET on cover views.
         */
        const val REQUEST_ROUTINE_OFFSET = 1000
        //only cover views
        const val COVER_ROUTINE_OFFSET = 1000
        //Show 2 lines for item name
        private const val NAME_TWO_LINES = 2
        /**
         * These are the indices into manualRoutineList for rows 1 to 4. They are also sent as
         * EXTRA_PARAM_CLICKED_WIDGET_NUM to identify the tapped row.
         */
        const val ROUTINE_1 = 0
        const val ROUTINE_2 = 1
        const val ROUTINE_3 = 2
        const val ROUTINE_4 = 3
        /**
         * This is the request code of the cover guide service PendingIntent. The main-screen one
         * uses this value plus 1.
         */
        private const val PENDING_REQUEST_TO_SELECT_ROUTINE = 100000
    }
}
