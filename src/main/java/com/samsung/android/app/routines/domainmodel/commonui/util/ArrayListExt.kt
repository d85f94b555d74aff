/*
 * Copies the list into a new ArrayList, keeping the item order.
 */
package com.samsung.android.app.routines.domainmodel.commonui.util

fun <T> List<T>.toArrayList(): ArrayList<T> {
    val result = ArrayList<T>()
    for (item in this) result.add(item)
    return result
}
