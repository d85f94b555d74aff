/*
 * Supplies at most four routine entries to an adapter-backed view on the group widget settings
 * screen. setRoutineIds replaces the id list and setEditMode switches the title color, and both
 * refresh the view. setIconHeight only stores a height, which is applied when items are next
 * bound. getView loads each routine by row id through the DAO, reuses a holder kept in the view
 * tag, and picks the layout and text size from device type and orientation.
 */
package com.samsung.android.app.routines.ui.groupwidget.setting

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.ColorInt
import com.samsung.android.app.routines.resources2.ColorResources
import com.samsung.android.app.routines.resources2.LayoutIds
import com.samsung.android.app.routines.resources2.ResourceIds
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineWidgetRenderer

internal class GroupWidgetAdapter : BaseAdapter() {
    /**
     * When true, titles use the dark "off" title color instead of the normal title color.
     */
    private var isEditMode = false
    /**
     * Stays 0 until setIconHeight is called, and it is applied to every item's layout height;
     * setting it does not refresh views already shown.
     */
    private var iconHeight = 0
    private val routineIds = ArrayList<Int>()

    /**
     * Tablets use one layout in any orientation; on other devices landscape picks the land layout
     * and every other orientation picks the default one.
     */
    private fun getLayoutResId(context: Context): Int {
        if (DeviceUtils.isTablet()) {
            return LayoutIds.preload_homescreen_group_widget_item_layout_tablet
        }
        val config = context.resources.configuration
        return if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LayoutIds.preload_homescreen_group_widget_item_layout_land
        } else LayoutIds.preload_homescreen_group_widget_item_layout
    }

    /**
     * A smallest width of exactly 600dp already counts as tablet here.
     */
    private fun isTablet(context: Context): Boolean {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600
    }

    /**
     * There is no bounds check, so positions must stay below getCount.
     */
    override fun getItem(position: Int): Int {
        return routineIds[position]
    }

    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
        notifyDataSetChanged()
    }

    fun setIconHeight(iconHeight: Int) {
        this.iconHeight = iconHeight
    }

    /**
     * Copies the ids into the adapter's own list, so later changes to the caller's list are not
     * seen until this is called again.
     */
    fun setRoutineIds(routineIdList: List<Int>) {
        routineIds.clear()
        routineIds.addAll(routineIdList)
        notifyDataSetChanged()
    }

    /**
     * Caps at WIDGET_MAX_ITEM: six ids give a count of 4 and only the first four are shown, while
     * three ids give 3.
     */
    override fun getCount(): Int {
        return if (routineIds.size > WIDGET_MAX_ITEM) {
            WIDGET_MAX_ITEM
        } else routineIds.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Queries the routine on every bind; a missing row yields null, which clears the icon and
     * title instead of failing.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val context = parent.context
        val routine = DaoProvider.getRoutineDao().getRoutineByRowId(context, getItem(position))
        var viewHolder: GroupWidgetSettingViewHolder
        var convertView = view
        // A fresh view gets a new holder; a recycled view reads the holder back from the tag set
        // below, so the tag must always be set before a view is reused or the cast fails.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                getLayoutResId(context),
                parent, false
            )
            viewHolder = GroupWidgetSettingViewHolder()
            viewHolder.iconImageView = convertView.findViewById(ResourceIds.icon_image_view)
            viewHolder.titleTextView = convertView.findViewById(ResourceIds.routine_widget_icon_title_textview)
            viewHolder.flipper = convertView.findViewById(ResourceIds.showView)
        } else {
            viewHolder = convertView.tag as GroupWidgetSettingViewHolder
        }
        val flipper = viewHolder.flipper
        // The flipper is hidden on every bind, so a recycled view never shows it.
        if (flipper != null) {
            flipper.visibility = View.GONE
        }
        val iconImageView = viewHolder.iconImageView
        if (iconImageView != null) {
            iconImageView
                .setImageDrawable(
                    if (routine != null) RoutineWidgetRenderer.createBackground(
                        context,
                        routine
                    ) else null
                )
        }
        val titleTextView = viewHolder.titleTextView
        if (titleTextView != null) {
            @ColorInt val textColor: Int
            if (isEditMode) {
                textColor =
                    context.getResources().getColor(ColorResources.routine_homescreen_widget_off_title_color_dark, null)
            } else {
                textColor =
                    context.getResources().getColor(ColorResources.routine_homescreen_widget_title_color, null)
            }
            // Text size is 15sp when DeviceUtils reports a tablet, 12sp in landscape when the
            // smallest width is under 600dp, and otherwise 13sp; a phone with a 411dp smallest
            // width gets 12sp in landscape and 13sp in portrait.
            var textSize = 13.0f
            if (DeviceUtils.isTablet()) {
                textSize = 15.0f
            } else {
                val config = context.resources.configuration
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && !isTablet(context)) {
                    textSize = 12.0f
                }
            }
            titleTextView.setTextColor(textColor)
            titleTextView.setText(if (routine != null) routine.name else null)
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
        // The !! holds because both branches leave convertView non-null, and storing the holder
        // lets later reuse skip findViewById.
        convertView!!.tag = viewHolder
        // This overrides the inflated height; layoutParams is present because inflate was given
        // the parent with attachToRoot false.
        convertView.layoutParams.height = iconHeight
        return convertView
    }

    companion object {
        private const val WIDGET_MAX_ITEM = 4
    }
}
