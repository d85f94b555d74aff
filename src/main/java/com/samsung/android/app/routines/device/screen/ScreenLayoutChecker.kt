/*
 * Classifies the screen as phone, tablet or one of two unfolded foldable states, and decides
 * whether an activity uses a dedicated multi-view layout. getLayoutType feeds
 * isInDedicatedMultiView, which adds the density-derived view mode and the window state.
 */
package com.samsung.android.app.routines.device.screen

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import com.samsung.android.app.routines.domainmodel.support.devicescreen.screenlayoutandzoom.ScreenLayoutAndZoomUtil
import com.samsung.android.app.routines.domainmodel.support.devicescreen.screenlayoutandzoom.ViewMode
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.aod.FeatureUtils
import com.samsung.android.app.routines.platform.SemApiWrapper

object ScreenLayoutChecker {

    enum class ScreenLayoutType(val isBigScreen: Boolean) {
        TABLET(true), PHONE(false), UNFOLDED_TOP(true), UNFOLDED_WINNER(true);

        fun isLargeScreen() = isBigScreen

        val isCompact: Boolean get() = !isBigScreen
    }

    @JvmStatic
    fun getLayoutType(res: Resources): ScreenLayoutType {
        return if (isLargeScreenWidth(res)) {
            // Foldable checks run first, so a device that matches a fold state and isTablet is
            // reported as unfolded. A wide screen that matches none of the checks stays PHONE.
            when {
                FeatureUtils.isFoldableFoldAndHalf() -> ScreenLayoutType.UNFOLDED_TOP
                FeatureUtils.isFoldableFullyOpen() -> ScreenLayoutType.UNFOLDED_WINNER
                DeviceUtils.isTablet() -> ScreenLayoutType.TABLET
                else -> ScreenLayoutType.PHONE
            }
        } else {
            ScreenLayoutType.PHONE
        }
    }

    /**
     * Only a smallest width above 411 dp counts as large, so 412 qualifies and 411 does not.
     */
    private fun isLargeScreenWidth(resources: Resources): Boolean =
        resources.configuration.smallestScreenWidthDp > 411

    // The firmware's windowConfiguration.isPopOver(), through the platform wrapper
    @JvmStatic
    fun isPopOverWindow(configuration: Configuration): Boolean =
        SemApiWrapper.isPopOverWindow(configuration)

    /**
     * True only when all of these hold: the layout is a big-screen type, the view mode is
     * MultiView or the device is a tablet, and the activity is neither in multi-window mode nor a
     * pop-over window.
     */
    @JvmStatic
    fun isInDedicatedMultiView(activity: Activity): Boolean =
        activity.resources.run { getLayoutType(this) }.isBigScreen &&
                (
                    ScreenLayoutAndZoomUtil.getParamFromCurrentDensity(activity).viewMode == ViewMode.MultiView ||
                        DeviceUtils.isTablet()
                    ) &&
                !activity.isInMultiWindowMode && !isPopOverWindow(activity.resources.configuration)
}
