/*
 * Holds the shared NavigationGuide. setNavGuideFromGuide must run before navGuide is read, or the
 * lateinit read throws.
 */
package com.samsung.android.app.routines.navigation

internal class NavigationGuideHolder private constructor() {
    companion object{
        @get:JvmStatic
        lateinit var navGuide: NavigationGuide

        @JvmStatic
        fun setNavGuideFromGuide(navigationGuide: NavigationGuide) {
            navGuide = navigationGuide
        }
    }
}
