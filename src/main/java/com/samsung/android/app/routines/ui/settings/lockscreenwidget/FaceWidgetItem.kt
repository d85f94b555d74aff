/*
 * Holds a routine, which may be null, and two flags, with value equality over all three fields.
 * Because isSelected is mutable and part of equals and hashCode, changing it changes the hash, so
 * an item must not be toggled while it sits in a hash set or serves as a map key.
 */
package com.samsung.android.app.routines.ui.settings.lockscreenwidget

import com.samsung.android.app.routines.datamodel.data.Routine

class FaceWidgetItem(
        val routine: Routine?,
        val isFaceWidgetItem: Boolean = true,
        var isSelected: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceWidgetItem) return false

        if (routine != other.routine) return false
        if (isFaceWidgetItem != other.isFaceWidgetItem) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Matches equals: a null routine hashes as 0, and each flag adds 1 or 0 after multiplying by
     * 31. For example, a null routine, true, false gives (0*31+1)*31+0 = 31.
     */
    override fun hashCode(): Int {
        var result = routine?.hashCode() ?: 0
        result = 31 * result + (if (isFaceWidgetItem) 1 else 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "FaceWidgetItem(routine=$routine, isFaceWidgetItem=$isFaceWidgetItem, isSelected=$isSelected)"
    }
}
