/*
 * Holds one action of a routine as a mutable, parcelable record that implements
 * RoutineItemInstance. It is built from a RawActionInstance through fromRaw, from a Parcel, or by
 * clone, and copyAsTemplate strips identity from a clone so it can be reused. clone, writeToParcel
 * and createFromParcel all rely on the same field order, so the three must change together.
 */
package com.samsung.android.app.routines.datamodel.data

import android.os.Parcel
import android.os.Parcelable
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance

/**
 * Each getter below reads a private constructor field, and several names differ: position reads
 * isNegative, index reads validState, and timestamp reads _uuid while timestamp2 reads _timestamp.
 * As a data class, equals and hashCode cover every constructor property, prevParam included.
 */
data class ActionInstance(
    private var _id: Int = 0,
    private var _uuid: Long = 0,
    private var _routineId: Int = 0,
    private var labelParam: String? = null,
    private var _param: String? = null,
    private var isNegative: Int = 0,

    private var _timestamp: Long = 0,

    private var validState: Int = 1,
    private val extraMap: RoutineItemExtra = RoutineItemExtra(),

    var prevParam: String? = null
) : RoutineItemInstance {

    override val label get() = labelParam
    override val param get() = _param
    override val position get() = isNegative
    /**
     * An action counts as disabled when its extra string contains the marker unsupport_action
     * anywhere.
     */
    override val isEnabled get() = !extraString.contains("unsupport_action")

    override val id get() = _id
    /**
     * The value is never null despite the nullable type, because the Long is always converted; a
     * uuid of 0 yields "0".
     */
    override val uuid: String? get() = _uuid.toString()
    override val timestamp get() = _uuid
    override val routineId get() = _routineId

    override val index get() = validState
    override val extra: String? get() = extraString

    val extraString get() = extraMap.extraOrEmpty

    /**
     * These values live inside extraMap rather than in their own fields, so they are parcelled
     * within the extra block and the matching setters change extraMap in place.
     */
    val extraIntFirst get() = extraMap.getOffset()
    val extraIntSecond get() = extraMap.getOrderingIndex()
    val isExtraFlag get() = extraMap.isRecoveryEnabled()

    val timestamp2 get() = _timestamp
    fun hasTimestamp() = timestamp2 > 0

    // Sets the label parameter.
    override fun setLabel(label: String?) {
        this.labelParam = label
    }

    fun setUuid(uuid: Long) {
        this._uuid = uuid
    }

    fun setValidState(validState: Int) {
        this.validState = validState
    }

    override fun setParam(param: String?) {
        this._param = param
    }

    fun setId(id: Int) {
        this._id = id
    }

    fun setRoutineId(routineId: Int) {
        this._routineId = routineId
    }

    fun setNegative(isNegative: Int) {
        this.isNegative = isNegative
    }

    fun setExtraIntFirst(offset: Int) {
        extraMap.setOffset(offset)
    }

    fun setExtraIntSecond(orderingIndex: Int) {
        extraMap.setOrderingIndex(orderingIndex)
    }

    fun setExtraFlag(flag: Boolean) {
        extraMap.setRecoveryEnabled(flag)
    }

    fun setTimestamp(timestamp: Long) {
        this._timestamp = timestamp
    }

    /**
     * This changes the object in place, unlike ConditionInstance.reset, which returns a cleared
     * copy. Afterwards prevParam is the empty string rather than null, and hasTimestamp is false.
     */
    fun reset() {
        prevParam = ""
        setTimestamp(0)
    }

    /**
     * Arguments are positional and must follow constructor order: timestamp fills the uuid
     * slot, timestamp2 fills timestamp and index fills validState. A new
     * RoutineItemExtra is built from the extra string, so the copy does not share the original's
     * extraMap object.
     */
    public override fun clone(): ActionInstance {
        return ActionInstance(
            id,
            timestamp,
            routineId,
            label,
            param,
            position,
            timestamp2,
            index,
            RoutineItemExtra(extraString),

            prevParam
        )
    }

    /**
     * The template keeps label, param, position and extras, zeroes id, uuid, routineId and
     * timestamp, and sets validState back to 1. Because clone builds a new RoutineItemExtra, later
     * extra edits on the template leave the source untouched.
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
     * The write order must match createFromParcel field by field. The extra block sits between
     * validState and prevParam, so RoutineItemExtra must read back everything it writes before
     * prevParam is read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(_id)
        dest.writeLong(_uuid)
        dest.writeInt(_routineId)
        dest.writeString(labelParam)

        dest.writeString(_param)
        dest.writeInt(isNegative)

        dest.writeLong(_timestamp)

        dest.writeInt(validState)
        extraMap.writeToParcel(dest, 0)

        dest.writeString(prevParam)
    }

    companion object CREATOR : Parcelable.Creator<ActionInstance> {
        /**
         * Only the fields a RawActionInstance carries are filled, and intentParam becomes param.
         * routineId, validState and prevParam keep their defaults of 0, 1 and null.
         */
        @JvmStatic
        fun fromRaw(rawActionInstance: RawActionInstance) = ActionInstance(
            _param = rawActionInstance.intentParam,
            labelParam = rawActionInstance.labelParam,
            isNegative = rawActionInstance.negative,
            _id = rawActionInstance.id,
            _uuid = rawActionInstance.uuid,
            _timestamp = rawActionInstance.timestamp,
            extraMap = RoutineItemExtra(rawActionInstance.extra)
        )

        override fun createFromParcel(parcel: Parcel) = ActionInstance(
            _id = parcel.readInt(),
            _uuid = parcel.readLong(),
            _routineId = parcel.readInt(),
            labelParam = parcel.readString(),
            _param = parcel.readString(),
            isNegative = parcel.readInt(),
            _timestamp = parcel.readLong(),
            validState = parcel.readInt(),
            extraMap = RoutineItemExtra.CREATOR.createFromParcel(parcel),

            prevParam = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ActionInstance>(size)
    }
}
