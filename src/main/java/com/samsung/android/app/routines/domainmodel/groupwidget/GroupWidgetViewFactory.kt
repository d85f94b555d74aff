/*
 * Supplies one row per routine for a group widget's collection view. The host calls onCreate or
 * onDataSetChanged to reload routines from the DAO, using the ids stored in GroupWidgetRepository
 * for the widget id carried by the intent. After a reload, getViewAt styles each row from the
 * widget's stored opacity, background and dark-mode settings. The widgetId field is set only as a
 * side effect of reading groupWidgetItem. As a result, cellHeight and the default item depend on
 * that getter having run first.
 */
package com.samsung.android.app.routines.domainmodel.groupwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineWidgetRenderer
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.resources2.ColorResources
import com.samsung.android.app.routines.resources2.LayoutIds
import com.samsung.android.app.routines.resources2.ResourceIds
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils

class GroupWidgetViewFactory(private val context: Context, private val intent: Intent?) :
    RemoteViewsService.RemoteViewsFactory {

    /**
     * Rows follow the order of routineIdList; ids with no routine in the DAO are dropped, so
     * getCount can be smaller than the stored list.
     */
    private val routines: MutableList<Routine> = mutableListOf()
    /**
     * Stays 0 until the groupWidgetItem getter runs and copies the id from the intent.
     */
    private var widgetId: Int = 0

    /**
     * Each read queries preferences again and reassigns widgetId. With a null intent, the default
     * is built for whatever widgetId currently holds.
     */
    private val groupWidgetItem: GroupWidgetItem
        get() = intent?.let {
            // A missing extra yields INVALID_APPWIDGET_ID, which matches no stored item, so the
            // repository returns a default.
            widgetId = it.getIntExtra("widget_id", AppWidgetManager.INVALID_APPWIDGET_ID)
            RoutineLog.info("GroupWidgetViewFactory", "getGroupWidgetItem() : $widgetId")
            GroupWidgetRepository.getGroupWidgetItem(context, widgetId)
        } ?: GroupWidgetItem.createDefaultGroupWidgetItem(context, widgetId)

    // Height of a single widget row
    private val cellHeight: Float
        get() {
            // A row span of 0 is treated as 1 to avoid dividing by zero. The division is integer
            // before the float conversion: max height 401 with span 2 gives 200.0.
            return AppWidgetManager.getInstance(context).getAppWidgetOptions(widgetId).run {
                val rowSize = getInt("semAppWidgetRowSpan").let { if (it == 0) 1 else it }
                (getInt("appWidgetMaxHeight") / rowSize).toFloat()
            }
        }

    private fun needsDarkText(context: Context, groupWidgetItem: GroupWidgetItem): Boolean =
        groupWidgetItem.run {
            // Dark text is needed only on a white background that ignores dark mode or sits under
            // a light theme. For example, white with matching on and a dark theme gives false.
            isWhiteBackground && (!isMatchWithDarkMode || !GuiUtil.isDarkTheme(context))
        }

    /**
     * Uses the 600dp smallest-width rule, which is separate from DeviceUtils.isTablet checked
     * elsewhere.
     */
    private fun isTablet(): Boolean =
        context.resources.run { configuration.smallestScreenWidthDp >= 600 }

    private fun updateData() {
        val groupWidgetItem = this.groupWidgetItem
        this.routines.run {
            // The list is cleared before refilling, so repeated onDataSetChanged calls do not
            // duplicate rows.
            clear()
            groupWidgetItem.routineIdList
                .mapNotNull {
                    // One DAO lookup per stored id; null results are skipped.
                    DaoProvider.getRoutineDao().getRoutineByRowId(context, it)
                }.forEach {
                    add(it)
                }
        }
        RoutineLog.info("GroupWidgetViewFactory", "updateData() - ${this.routines.size}")
    }

    private fun updateViewHolder(views: RemoteViews, routine: Routine) {
        RoutineLog.info("GroupWidgetViewFactory",
            "updateViewHolder : routineId=${routine.toDisplayString()}")

        // This intent fills in the collection's click template, and its extras identify which
        // routine was tapped.
        val clickedIntent = Intent(
            "com.samsung.android.app.routines.intent.action.clicked_app_widget").apply {
            setClass(context, GroupWidgetService::class.java)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("routine_id", routine.id)
            putExtra("routine_name", routine.name)
        }

        // The getter reads preferences once for this block, and that single item supplies both
        // opacity and the dark-text check.
        groupWidgetItem.run {
            val needsDarkText = needsDarkText(context, this)
            // When contrast applies, the dark title color is used and the same flag is passed to
            // the title renderer.
            val apply_contrast =
                GuiUtil.shouldApplyContrast(opacity, GuiUtil.isDarkFontEnabled(context),
                    needsDarkText)
            val text_color = if (apply_contrast) {
                context.getColor(ColorResources.routine_homescreen_widget_off_title_color_dark)
            } else {
                context.getColor(ColorResources.routine_homescreen_widget_title_color)
            }

            // A row of the grid fills in the grid's template (GroupWidgetService) with this
            // intent's action and extras.
            views.setOnClickFillInIntent(ResourceIds.widget_container, clickedIntent)

            // Title size: 15dp on DeviceUtils tablets. Otherwise landscape gives 13dp at 600dp or
            // more and 12dp below that, and portrait gives 13dp.
            if (DeviceUtils.isTablet()) {
                views.setTextViewTextSize(ResourceIds.routine_widget_icon_title_textview,
                    TypedValue.COMPLEX_UNIT_DIP,
                    15.0f)
            } else if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (isTablet()) {
                    views.setTextViewTextSize(ResourceIds.routine_widget_icon_title_textview,
                        TypedValue.COMPLEX_UNIT_DIP,
                        13.0f)
                } else {
                    views.setTextViewTextSize(ResourceIds.routine_widget_icon_title_textview,
                        TypedValue.COMPLEX_UNIT_DIP,
                        12.0f)
                }
            } else {
                views.setTextViewTextSize(ResourceIds.routine_widget_icon_title_textview,
                    TypedValue.COMPLEX_UNIT_DIP,
                    13.0f)
            }
            views.setTextViewText(ResourceIds.routine_widget_icon_title_textview,
                RoutineWidgetRenderer.createTitle(context, routine.name, opacity, apply_contrast))
            views.setImageViewIcon(ResourceIds.icon_image_view,
                Icon.createWithBitmap(RoutineWidgetRenderer.createBitmap(context, routine)))
            // Opacity on the 0..255 scale is applied as the background image alpha.
            views.setInt(ResourceIds.widget_background, "setImageAlpha", opacity)
            if (DeviceUtils.isTablet() && context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                views.setInt(ResourceIds.routine_widget_icon_title_textview, "setLines", 1)
            }
            views.setTextColor(ResourceIds.routine_widget_icon_title_textview, text_color)

            // Child 0 marks a running routine and child 1 a stopped one. One-off routines ask
            // OneOffRunRegistry, routines without extra enabled ask the state manager, and all
            // others always show child 1.
            if (RoutineItemAttributeUtils.isOneOffRoutine(routine)) {
                if (OneOffRunRegistry.isRunning(routine.id)) {
                    views.setDisplayedChild(ResourceIds.showView, 0)
                    views.setViewVisibility(ResourceIds.showView, View.VISIBLE)
                } else {
                    views.setDisplayedChild(ResourceIds.showView, 1)
                }
            } else if (!routine.isExtraEnabled && !RoutineItemAttributeUtils.isOneOffRoutine(routine)) {
                if (RoutineStateManagerProvider.getRoutineStateManager()
                        .isRoutineRunning(context, routine.id)
                ) {
                    views.setDisplayedChild(ResourceIds.showView, 0)
                    views.setViewVisibility(ResourceIds.showView, View.VISIBLE)
                } else {
                    views.setDisplayedChild(ResourceIds.showView, 1)
                }
            } else {
                views.setDisplayedChild(ResourceIds.showView, 1)
            }
            // Uses cellHeight, which reads widget options for the widgetId set by the
            // groupWidgetItem getter.
            RoutineWidgetRenderer.setLayoutHeight(views,
                ResourceIds.widget_container,
                cellHeight,
                1)
        }
    }

    override fun getCount(): Int = routines.size

    /**
     * position must lie within 0 until routines.size, or the list access throws.
     */
    override fun getViewAt(position: Int): RemoteViews {
        RoutineLog.info("GroupWidgetViewFactory", "getViewAt() : $position")

        val normalView = RemoteViews(context.packageName,
            LayoutIds.preload_homescreen_group_widget_item_layout)
        val landView = RemoteViews(context.packageName,
            LayoutIds.preload_homescreen_group_widget_item_layout_land)
        val tabletView = RemoteViews(context.packageName,
            LayoutIds.preload_homescreen_group_widget_item_layout_tablet)

        // All three layouts are filled, and each call re-reads the widget settings from
        // preferences.
        updateViewHolder(normalView, routines[position])
        updateViewHolder(landView, routines[position])
        updateViewHolder(tabletView, routines[position])

        // RemoteViews(landscape, portrait) lets the host switch by orientation. The two tablet
        // branches use one layout for both orientations.
        var rootView: RemoteViews = if (DeviceUtils.isTablet()) {
            RemoteViews(tabletView, tabletView)
        } else if (isTablet()) {
            RemoteViews(normalView,
                normalView)
        } else {
            RemoteViews(landView, normalView)
        }

        return rootView
    }

    /**
     * Returning null lets the host show its default loading view.
     */
    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    /**
     * Every row reports id 0, and hasStableIds returns false, so the host cannot rely on ids to
     * match rows.
     */
    override fun getItemId(position: Int): Long = 0

    override fun onCreate() {
        RoutineLog.info("GroupWidgetViewFactory", "onCreate()")
        updateData()
    }

    override fun hasStableIds(): Boolean = false

    override fun onDataSetChanged() {
        RoutineLog.info("GroupWidgetViewFactory", "onDataChanged()")

        // Rebuilds the routine list from current preferences and the DAO before the host requests
        // views again.
        updateData()
    }

    override fun onDestroy() {
        RoutineLog.info("GroupWidgetViewFactory", "onDestroy()")
    }
}
