package com.samsung.android.app.routines.resources.display

import android.content.res.Resources
import kotlin.math.max

object DisplayScaler {

    private const val defWindowDimension = 1280

    // Scales a size given for a 1280px long screen edge to the current screen's long edge
    @JvmStatic
    fun scaleToScreen(size: Int): Int {
        val dimension = max(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)
        // Multiplies before dividing so that integer truncation loses little. For example, 100 on
        // a 2560px long edge gives 200.
        return size * dimension / defWindowDimension
    }
}
