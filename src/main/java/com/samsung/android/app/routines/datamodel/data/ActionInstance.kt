package com.samsung.android.app.routines.datamodel.data

import android.os.Parcel
import android.os.Parcelable
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance

data class ActionInstance(
    private var id: Int = 0,
    private var uuid: Long = 0,
    private var routineId: Int = 0,
    private var labelParam: String? = null,
    private var param: String? = null,
    private var isNegative: Int = 0,

    private var timestamp: Long = 0,

    private var validState: Int = 1,
    private val extraMap: RoutineItemExtra = RoutineItemExtra(),

    private var prevParam: String? = null
) : RoutineItemInstance {

    override fun getLabel() = labelParam
    override fun getParam() = param
    override fun getPosition() = isNegative
    override fun isEnabled() = !getExtraString().contains("unsupport_action")

    override fun getId() = id
    override fun getTimestamp() = uuid
    override fun getRoutineId() = routineId

    override fun getIndex() = validState

    fun getExtraString() = extraMap.extraOrEmpty

    fun getExtraIntFirst() = extraMap.offset
    fun getExtraIntSecond() = extraMap.orderingIndex
    fun isExtraFlag() = extraMap.recoveryEnabled

    fun getTimestamp2() = timestamp
    /**
     * Only a positive value counts, so 0, as set by reset and copyAsTemplate, and negatives both
     * read as no timestamp.
     */
    fun hasTimestamp() = getTimestamp2() > 0

    fun getPrevParam() = prevParam

    // Sets the label parameter.
    override fun setUuid(uuid: String?) {
        this.labelParam = uuid
    }

    fun setUuid(uuid: Long) {
        this.uuid = uuid
    }

    fun setValidState(int: Int) {
        this.validState = int
    }

    override fun setParam(param: String?) {
        this.param = param
    }

    fun setId(id: Int) {
        this.id = id
    }

    fun setRoutineId(int: Int) {
        this.routineId = int
    }

    fun setNegative(int: Int) {
        this.isNegative = int
    }

    fun setExtraIntFirst(int: Int) {
        extraMap.offset = int
    }

    fun setExtraIntSecond(int: Int) {
        extraMap.orderingIndex = int
    }

    fun setExtraFlag(flag: Boolean) {
        extraMap.recoveryEnabled = flag
    }

    fun setTimestamp(int: Long) {
        this.timestamp = int
    }

    /**
     * Mutates this instance in place: prevParam becomes an empty string, not null, and timestamp
     * becomes 0, so hasTimestamp() turns false. Id, uuid and extras are kept.
     */
    fun reset() {
        prevParam = ""
        setTimestamp(0)
    }

    /**
     * Arguments are positional and must follow constructor order: getTimestamp() fills the uuid
     * slot, getTimestamp2() fills timestamp and getIndex() fills validState. A new
     * RoutineItemExtra is built from the extra string, so the copy does not share the original's
     * extraMap object.
     */
    override fun clone(): ActionInstance {
        return ActionInstance(
            getId(),
            getTimestamp(),
            getRoutineId(),
            getLabel(),
            getParam(),
            getPosition(),
            getTimestamp2(),
            getIndex(),
            RoutineItemExtra(getExtraString()),

            getPrevParam()
        )
    }

    /**
     * Keeps label, param, position and extras but clears identity to 0, restores validState to its
     * default 1 and sets prevParam to null.
     */
    fun copyAsTemplate() = clone().apply {
        setId(0)
        setUuid(0)
        setRoutineId(0)
        setTimestamp(0)
        setValidState(1)
        prevParam = null
    }

    override fun describeContents() = 0

    /**
     * Field order must match createFromParcel exactly, with extraMap read in the same slot; any
     * change must be made on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeLong(uuid)
        dest.writeInt(routineId)
        dest.writeString(labelParam)

        dest.writeString(param)
        dest.writeInt(isNegative)

        dest.writeLong(timestamp)

        dest.writeInt(validState)
        extraMap.writeToParcel(dest, 0)

        dest.writeString(prevParam)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ActionInstance> {
        /**
         * Routine id, validState and prevParam are not taken from the raw row, so they stay at 0,
         * 1 and null.
         */
        @JvmStatic
        fun fromRaw(rawActionInstance: RawActionInstance) = ActionInstance(
            param = rawActionInstance.intentParam,
            labelParam = rawActionInstance.labelParam,
            isNegative = rawActionInstance.negative,
            id = rawActionInstance.id,
            uuid = rawActionInstance.uuid,
            timestamp = rawActionInstance.timestamp,
            extraMap = RoutineItemExtra(rawActionInstance.extra)
        )

        override fun createFromParcel(parcel: Parcel) = ActionInstance(
            id = parcel.readInt(),
            uuid = parcel.readLong(),
            routineId = parcel.readInt(),
            labelParam = parcel.readString(),
            param = parcel.readString(),
            isNegative = parcel.readInt(),
            timestamp = parcel.readLong(),
            validState = parcel.readInt(),
            extraMap = RoutineItemExtra.CREATOR.createFromParcel(parcel),

            prevParam = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ActionInstance>(size)
    }
}
