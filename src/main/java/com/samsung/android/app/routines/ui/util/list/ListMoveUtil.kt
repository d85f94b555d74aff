package com.samsung.android.app.routines.ui.util.list

object ListMoveUtil {
    /**
     * Takes the item at [from] out and puts it back at [to]; the items between shift by one.
     */
    @JvmStatic
    fun <T> move(list: MutableList<T>, from: Int, to: Int) {
        list.add(to, list.removeAt(from))
    }
}
