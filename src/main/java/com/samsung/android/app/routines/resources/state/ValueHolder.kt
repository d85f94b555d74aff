/*
 * Holds one shared mutable Int, starting at 0, static for Java.
 */
package com.samsung.android.app.routines.resources.state

object ValueHolder {

    @JvmStatic
    var value = 0

}
