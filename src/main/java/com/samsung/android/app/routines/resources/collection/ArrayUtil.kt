/*
 * Checks whether an element equals any of the vararg values.
 */
package com.samsung.android.app.routines.resources.collection

object ArrayUtil {
    fun <T> contains(element: T, vararg values: T): Boolean {
        return values.contains(element)
    }
}
