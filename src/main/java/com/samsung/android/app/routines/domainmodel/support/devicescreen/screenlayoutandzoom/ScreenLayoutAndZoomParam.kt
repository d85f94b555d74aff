package com.samsung.android.app.routines.domainmodel.support.devicescreen.screenlayoutandzoom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The zoom level is an index within its view mode's group of densities, so the same number means a
 * different density in each mode.
 */
@Keep
data class ScreenLayoutAndZoomParam(
    @field:SerializedName("view_mode") val viewMode: ViewMode,
    @field:SerializedName("zoom_level") val zoomLevel: Int)
{

    companion object {
        /**
         * Converts a value stored in the previous single-value format.
         * Unknown or missing values fall back to the non-zoomed multi view.
         */
        @JvmStatic
        fun createFromPreviousFormat(preference: String?): ScreenLayoutAndZoomParam =
            when (preference) {
                "0" -> ScreenLayoutAndZoomParam(ViewMode.MultiView, 0)
                "1" -> ScreenLayoutAndZoomParam(ViewMode.StandardView, 0)
                "2" -> ScreenLayoutAndZoomParam(ViewMode.StandardView, 1)
                else -> ScreenLayoutAndZoomParam(ViewMode.MultiView, 0)
            }
    }
}
