/*
 * Builds a Bundle of ActivityOptions carrying pop-over window sizes, positions and gravities, with
 * the gravity chosen from the default locale's layout direction.
 */
package com.samsung.android.app.routines.ui.common

import android.app.ActivityOptions
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import java.util.Locale
import com.samsung.android.app.routines.platform.SemApiWrapper

object PopOverOptions {
    private fun createOptions() : ActivityOptions{
        val size = intArrayOf(360, 360)
        val maxSize = intArrayOf(570, 570)
        val position = arrayOf(Point(0, 0), Point(0, 0))
        var gravity = Gravity.CENTER
        // Only a left-to-right default locale replaces CENTER; every other direction keeps it.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
            gravity = 33
        }
        val gravities = intArrayOf(gravity, gravity)

        val options = ActivityOptions.makeBasic()
        SemApiWrapper.setPopOverOptions(options, size, maxSize, position, gravities)
        return options
    }

    fun getOptionsBundle() : Bundle {
        // Each call builds fresh options, so a change of default locale between calls is picked
        // up.
        return createOptions().toBundle()
    }
}
