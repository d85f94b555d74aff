/*
 * Converts between a position in the device's converted density list and a view mode plus zoom
 * pair, and builds a display label for such a pair. The density list is fetched from
 * SecDisplayUtils on each call, and getDensityCountForMultiView splits it: positions below that
 * count are multi view, the rest standard view. getParamFromCurrentDensity goes from the current
 * density to a pair through getCurrentDensityIndex and createParamForDensity, while
 * resolveZoomLevel goes back to a position, so callers must pass it the same density list for the
 * two directions to match.
 */
package com.samsung.android.app.routines.domainmodel.support.devicescreen.screenlayoutandzoom

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources2.StringRes
import com.samsung.android.app.routines.device.screen.SecDisplayUtils
import com.samsung.android.app.routines.platform.WindowUtil

/**
 * Maps the device's display density options to [ScreenLayoutAndZoomParam] and back.
 *
 * Densities at which the display width is larger than 600dp belong to [ViewMode.MultiView],
 * the remaining ones to [ViewMode.StandardView]. The zoom level is the index of the density
 * within its group.
 */

object ScreenLayoutAndZoomUtil {

    @JvmStatic
    fun getMultiViewDensityCount(context: Context) = SecDisplayUtils
        .getConvertedDensities(context, SecDisplayUtils.densityScales)
        .run { getDensityCountForMultiView(this) }

    /**
     * Returns the absolute position in densities. For example, with two multi view densities,
     * StandardView zoom 1 resolves to 3.
     */
    @JvmStatic
    fun resolveZoomLevel(densities: IntArray, screenLayoutAndZoom: ScreenLayoutAndZoomParam) =
        when(screenLayoutAndZoom.viewMode) {
            ViewMode.MultiView -> screenLayoutAndZoom.zoomLevel
            ViewMode.StandardView -> getDensityCountForMultiView(densities) + screenLayoutAndZoom.zoomLevel
        }

    /**
     * A null param yields the not-assigned text. The zoom label is left out only for multi view
     * when the device has at most one multi view density.
     */
    @JvmStatic
    fun describeParam(context: Context, param: ScreenLayoutAndZoomParam?) = param?.run {
            getViewModeLabel(context, viewMode).let { viewModeLabel ->
                if(this.viewMode != ViewMode.MultiView || getMultiViewDensityCount(context) > 1) {
                    "$viewModeLabel, ${getZoomLabel(context, this.zoomLevel)}"
                }
                else {
                    viewModeLabel
                }
            }

    } ?: context.resources.getString(StringRes.not_assigned)

    @JvmStatic
    fun getParamFromCurrentDensity(context: Context): ScreenLayoutAndZoomParam {
        val currentDensityIndex = getCurrentDensityIndex(context)
        val screenLayoutAndZoomParam = createParamForDensity(context, currentDensityIndex)

        RoutineLog.debug("ScreenLayoutAndZoomParamUtil", "getParamFromCurrentDensity - $screenLayoutAndZoomParam")
        return screenLayoutAndZoomParam
    }

    /**
     * For example, with a multi view count of 2, density position 3 becomes StandardView zoom 1. A
     * count of 0 makes every position StandardView.
     */
    private fun createParamForDensity(context: Context, density: Int): ScreenLayoutAndZoomParam {
        val densities = SecDisplayUtils.getConvertedDensities(context, SecDisplayUtils.densityScales)
        val multiViewCount = getDensityCountForMultiView(densities)
        return if(density < multiViewCount) {
            ScreenLayoutAndZoomParam(ViewMode.MultiView, density)
        }
        else {
            ScreenLayoutAndZoomParam(ViewMode.StandardView, density - multiViewCount)
        }

    }

    private fun getViewModeLabel(context: Context, mode: ViewMode) =
        when (mode) {
            ViewMode.MultiView -> context.resources.getString(StringRes.screen_layout_and_zoom_setting_first_option_item_text)
            else -> context.resources.getString(StringRes.screen_layout_and_zoom_setting_second_option_item_text)
        }

    /**
     * Only zero is small, so every non-zero level shares the large label.
     */
    private fun getZoomLabel(context: Context, zoomLevel: Int) =
        if (zoomLevel == 0) {
            context.resources.getString(StringRes.screen_zoom_small)
        } else {
            context.resources.getString(StringRes.screen_zoom_large)
        }

    /**
     * A current density that is not in the list gives -1 from indexOf, which falls back to
     * position 0.
     */
    fun getCurrentDensityIndex(context: Context) =
        SecDisplayUtils.getConvertedDensities(context, SecDisplayUtils.densityScales)
            .indexOf(SecDisplayUtils.getCurrentDensity(context))
            .takeIf { it >= 0 } ?: 0

    fun getDensityCountForMultiView(options: IntArray) : Int {
        val displaySize = try {
            WindowUtil.getDisplaySize()
        } catch (e: NullPointerException) {
            RoutineLog.error("ScreenLayoutAndZoomParamUtil", e.message)
            // With no display size, the count is 0, so every density is treated as standard view.
            return 0
        }
        // display width converted from pixels to dp at the given density
        return options.count { densityScale -> displaySize.x * 160 / densityScale > 600 }.also {
            RoutineLog.debug("ScreenLayoutAndZoomParamUtil", "getDensityCountForMultiViewMode returns $it")
        }
    }

}
