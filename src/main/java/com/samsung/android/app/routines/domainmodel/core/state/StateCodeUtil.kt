package com.samsung.android.app.routines.domainmodel.core.state

object StateCodeUtil {
    /**
     * A state is known when it is a positive event or period type.
     */
    fun isKnownType(state: Int): Boolean = isEventType(state) || isPeriodType(state)

    fun isEventType(state: Int): Boolean {
        // The mask leaves out the sign bit, so state > 0 is what keeps negative values from
        // matching.
        return state > 0 && state.and(0x70000000) == 0x10000000
    }

    fun isPeriodType(state: Int): Boolean {
        return state > 0 && state.and(0x70000000) == 0x20000000
    }

    /**
     * Adds the type bits matching the category range to the id.
     */
    fun encodeState(category: Int, id: Int): Int {
        // For example, category 0x15 with id 7 gives 0x10000007. A category outside both ranges
        // leaves the id unchanged, so the result is not a known type.
        val type = when(category) {
            in 0x10..0x1f -> 0x10000000
            in 0x20..0x2f -> 0x20000000
            else -> 0x0
        }

        return id + type
    }

    /**
     * Keeps only the low 24 bits of a positive state.
     */
    fun extractId(state: Int): Int  {
        // For example, 0x20000123 gives 0x123. Zero and negative states come back unchanged.
        return if (state > 0) state and 0xffffff else state
    }
}
