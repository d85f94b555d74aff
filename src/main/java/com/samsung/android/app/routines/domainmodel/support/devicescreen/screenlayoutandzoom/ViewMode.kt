package com.samsung.android.app.routines.domainmodel.support.devicescreen.screenlayoutandzoom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * It is used for [ScreenLayoutAndZoomParam]
 *
 * @see ScreenLayoutAndZoomParam
 * @see MultiView
 * @see StandardView
 */
@Keep
enum class ViewMode {
    /**
     * UI shows more content.
     */
    @SerializedName("more_content") MultiView,

    /**
     * UI shows larger content.
     */
    @SerializedName("larger_content") StandardView,
}
