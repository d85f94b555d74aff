/*
 * Reads the display's initial size and density and forces new ones, through a window manager
 * fetched once, on first use of the object, from the service registry under
 * Context.WINDOW_SERVICE.
 */
package com.samsung.android.app.routines.platform

import android.content.Context
import android.graphics.Point
import com.samsung.android.app.routines.display.WindowManagerHolder
import com.samsung.android.app.routines.resources.reflection.system.ServiceManagerAccess

object WindowUtil {

    private val windowManager = WindowManagerHolder.getInstance().asWindowManager(ServiceManagerAccess.getInstance().getService(Context.WINDOW_SERVICE))

    // All calls target the default display (id 0)
    @JvmStatic
    fun getInitialDensity() = windowManager.queryInitialDensity(0)

    @JvmStatic
    fun getDisplaySize(): Point {
        val initialSize = Point()
        // queryInitialSize fills the Point passed in rather than returning one, so a fresh Point
        // is made on every call.
        windowManager.queryInitialSize(0, initialSize)
        return initialSize
    }

    @JvmStatic
    fun resize(width: Int, height: Int, density: Int, forceResize: Boolean) {
        windowManager.forceDisplaySizeDensity(0, width, height, density, forceResize, -1)
    }
}
