/*
 * Three specific-time modes with integer codes; findByType maps any unknown code to AT_TIME.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.specifictime

enum class SpecificTimeMode(private val type: Int) {
    AT_TIME(0),
    AT_SUNRISE(1),
    AT_SUNSET(2),
    ;

    fun getType(): Int = type

    companion object {
        fun findByType(type: Int): SpecificTimeMode = values().firstOrNull { it.getType() == type } ?: AT_TIME
    }
}
