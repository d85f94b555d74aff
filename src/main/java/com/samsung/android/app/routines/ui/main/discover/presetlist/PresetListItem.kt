/*
 * Row model for the preset list, pairing a routine with flags for being the last row and being
 * selected. createItems builds one item per routine in order, and equality and hashing cover all
 * three fields.
 */
package com.samsung.android.app.routines.ui.main.discover.presetlist

import com.samsung.android.app.routines.datamodel.data.Routine

class PresetListItem(val routine: Routine, val isLastItem: Boolean, var isSelected: Boolean) {
    companion object {
        @JvmStatic
        fun createItems(routine: List<Routine>): List<PresetListItem> {
            // Example: three routines give a selected first item, a last item flagged as last, and
            // a middle item with neither flag. One routine gets both flags, and an empty list
            // gives an empty result.
            return ArrayList(routine.mapIndexed { index, r -> PresetListItem(r, index == routine.size - 1, index == 0) })
        }
    }

    /**
     * isSelected is mutable, so changing it alters an existing item's equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is PresetListItem) {
            return false
        }

        return this.routine == other.routine && this.isLastItem == other.isLastItem && this.isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result = routine.hashCode()
        result = 31 * result + (if (isLastItem) 1 else 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PresetListItem(routine=$routine, isLastItem=$isLastItem, isSelected=$isSelected)"
    }
}
