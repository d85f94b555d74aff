package com.samsung.android.app.routines.domainmodel.support.devicescreen.screenlayoutandzoom

import androidx.annotation.Keep
import c.c.d.y.c_2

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
    @c_2("more_content") MultiView,

    /**
     * UI shows larger content.
     */
    @c_2("larger_content") StandardView,
}
