/*
 * Common contract for starting and stopping a fold or tent mode observer; either call may throw
 * reflection exceptions.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.impl.flexmode

import java.lang.reflect.InvocationTargetException

interface TentModeWatcher {
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun unregister()

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun register()
}
