/*
 * Holds one condition of a routine as a mutable, parcelable record implementing
 * RoutineItemInstance. It is laid out like ActionInstance, but a trigger status takes the place of
 * prevParam. The trigger status is stored as a raw int and turned into a ConditionTriggerStatus
 * only when read. clone, writeToParcel and createFromParcel share one field order, and reset
 * builds on clone.
 */
package com.samsung.android.app.routines.datamodel.data

import android.os.Parcel
import android.os.Parcelable
import com.samsung.android.app.routines.datamodel.dao.routine.ConditionTriggerStatus

/**
 * As a data class, equals and hashCode cover every constructor property, including the raw trigger
 * status int.
 */
data class ConditionInstance(
    private var _id: Int = 0,
    private var _uuid: Long = 0,
    private var _routineId: Int = 0,
    private var labelParam: String? = null,
    private var _param: String? = null,
    private var isNegative: Int = 0,

    private var _timestamp: Long = 0L,

    private var validState: Int = 1,
    private val extraMap: RoutineItemExtra = RoutineItemExtra(),

    private var _triggerStatus: Int = ConditionTriggerStatus.OFF.value
) : RoutineItemInstance {

    override val label get() = labelParam
    override val param get() = _param
    override val position get() = isNegative
    /**
     * A condition counts as disabled when its extra string contains the marker unsupport_condition
     * anywhere.
     */
    override val isEnabled get() = !extraString.contains("unsupport_condition")

    /**
     * Exposes the timestamp field, because timestamp returns uuid.
     */
    val timestamp2 get() = _timestamp

    override val id get() = _id
    /**
     * The value is never null, because the Long is always converted to text; a uuid of 0 gives
     * "0".
     */
    override val uuid: String? get() = _uuid.toString()
    override val timestamp get() = _uuid
    override val routineId get() = _routineId

    override val index get() = validState
    override val extra: String? get() = extraString

    val extraString get() = extraMap.extraOrEmpty

    /**
     * The enum is rebuilt through ConditionTriggerStatus.fromValue on every read, while
     * setTriggerStatus stores the enum's value back as an int.
     */
    val triggerStatus get() = ConditionTriggerStatus.fromValue(_triggerStatus)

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

    fun setTriggerStatus(value: ConditionTriggerStatus) {
        this._triggerStatus = value.value
    }

    fun setTimestamp(timestamp: Long) {
        this._timestamp = timestamp
    }

    // Returns a copy with identifiers and state cleared.
    fun reset(): ConditionInstance {
        // The original object is left as it was. The copy keeps label, param, position and extras,
        // zeroes id, uuid, routineId and timestamp, and sets validState to 1 and the trigger
        // status to OFF.
        return clone().apply {
            setId(0)
            setUuid(0)
            setRoutineId(0)
            setTimestamp(0)
            setValidState(1)
            _triggerStatus = ConditionTriggerStatus.OFF.value
        }
    }

    /**
     * Positional order matters: timestamp supplies uuid and timestamp2 supplies timestamp.
     * The trigger status is copied as its raw int.
     */
    public override fun clone() = ConditionInstance(
        id,
        timestamp,
        routineId,
        label,
        param,
        position,
        timestamp2,
        index,
        RoutineItemExtra(extraString),
        _triggerStatus
    )

    override fun describeContents() = 0

    /**
     * The field order must mirror createFromParcel. The trigger status int is written last, after
     * the extra block, so it can only be read once RoutineItemExtra has consumed its own data.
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
        dest.writeInt(_triggerStatus)
    }

    companion object CREATOR : Parcelable.Creator<ConditionInstance> {
        /**
         * Fields are read in exactly the order writeToParcel wrote them; a missing or reordered
         * read would shift every later value.
         */
        override fun createFromParcel(parcel: Parcel) = ConditionInstance(
            _id = parcel.readInt(),
            _uuid = parcel.readLong(),
            _routineId = parcel.readInt(),
            labelParam = parcel.readString(),
            _param = parcel.readString(),
            isNegative = parcel.readInt(),
            _timestamp = parcel.readLong(),
            validState = parcel.readInt(),
            extraMap = RoutineItemExtra.CREATOR.createFromParcel(parcel),

            _triggerStatus = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<ConditionInstance>(size)
    }
}
