/*
 * Immutable bit set describing how a routine was created, with queries that test each
 * RoutineCreationSource by its mask and its flag value.
 */
package com.samsung.android.app.routines.ui.common

class RoutineOriginFlags private constructor (val flags: Int) {
    companion object {
        /**
         * Rejects any value that sets more than one bit inside a single source's mask; a mask of
         * 0b110 with flags 0b110 gives bit count 2 and yields null.
         */
        fun fromFlagsOrNull(flags: Int): RoutineOriginFlags? {
            val duplicatedMasks = RoutineCreationSource.values().toList()
                .map { it.mask }.filter { Integer.bitCount(it and flags) > 1 }

            return if (duplicatedMasks.isNotEmpty()) {
                null
            } else {
                RoutineOriginFlags(flags)
            }
        }
    }

        /**
         * Adds up the flags of the given sources; at least one source is required, because reduce
         * throws on an empty list.
         */
        constructor(vararg elements: RoutineCreationSource): this(elements.toList().map { it.flag }.reduce { l, r -> l + r })

    fun getMaskBase(): Long = 0
    /**
     * A source counts only when the bits under its mask equal its flag exactly.
     */
    private fun hasFlag(flag: RoutineCreationSource) = (flags and flag.mask) == flag.flag

    fun isNew() = hasFlag(RoutineCreationSource.NEW)
    fun isNewNotFromWidget() = isNew() && !hasFlag(RoutineCreationSource.FROM_WIDGET)
    fun isNewManualFixed() = isNew() && hasFlag(RoutineCreationSource.MANUAL_FIXED)
    fun isNotManualFixed() = !hasFlag(RoutineCreationSource.MANUAL_FIXED)
    fun isNewManualImported() = isNewManualFixed() && isImported()
    fun isImported() = hasFlag(RoutineCreationSource.IMPORT)
    /**
     * True only when flags equals NEW's flag, with no other bit set.
     */
    fun isExactlyNew() = flags == RoutineCreationSource.NEW.flag
    fun isFromPreset() = hasFlag(RoutineCreationSource.FROM_PRESET)
    fun isFromShare() = hasFlag(RoutineCreationSource.FROM_SHARE)
    fun isFromThirdParty() = hasFlag(RoutineCreationSource.FROM_THIRD_PARTY)
    fun isUpdate() = hasFlag(RoutineCreationSource.UPDATE)
}
