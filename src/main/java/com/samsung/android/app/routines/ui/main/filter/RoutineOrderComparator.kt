/*
 * Orders items by RoutineItem2.compareTo with the flag set to false, for sorting the full routine
 * list; null arguments throw.
 */
package com.samsung.android.app.routines.ui.main.filter

import com.samsung.android.app.routines.ui.main.model.RoutineItem2
import java.util.Comparator

internal object RoutineOrderComparator : Comparator<RoutineItem2> {
    override fun compare(first: RoutineItem2?, second: RoutineItem2?): Int {
        return first!!.compareTo(second!!, false)
    }
}
