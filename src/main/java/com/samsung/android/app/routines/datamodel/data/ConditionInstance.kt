package com.samsung.android.app.routines.datamodel.data

import android.os.Parcel
import android.os.Parcelable
import com.samsung.android.app.routines.datamodel.dao.routine.ConditionTriggerStatus

data class ConditionInstance(
    private var id: Int = 0,
    private var uuid: Long = 0,
    private var routineId: Int = 0,
    private var labelParam: String? = null,
    private var param: String? = null,
    private var isNegative: Int = 0,

    private var timestamp: Long = 0L,

    private var validState: Int = 1,
    private val extraMap: RoutineItemExtra = RoutineItemExtra(),

    private var _triggerStatus: Int = ConditionTriggerStatus.OFF.value
) : RoutineItemInstance {

    override fun getLabel() = labelParam
    override fun getParam() = param
    override fun getPosition() = isNegative
    /**
     * Any extra string containing this marker disables the condition.
     */
    override fun isEnabled() = !getExtraString().contains("unsupport_condition")

    /**
     * Exposes the timestamp field, because getTimestamp() returns uuid.
     */
    val timestamp2 get() = timestamp

    override fun getId() = id
    override fun getTimestamp() = uuid
    override fun getRoutineId() = routineId

    override fun getIndex() = validState

    fun getExtraString() = extraMap.extraOrEmpty

    fun getTriggerStatus() = ConditionTriggerStatus.fromValue(_triggerStatus)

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

    fun setTriggerStatus(value: ConditionTriggerStatus) {
        this._triggerStatus = value.value
    }

    fun setTimestamp(int: Long) {
        this.timestamp = int
    }

    // Returns a copy with identifiers and state cleared.
    fun reset(): ConditionInstance {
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
     * Positional order matters: getTimestamp() supplies uuid and timestamp2 supplies timestamp.
     * The trigger status is copied as its raw int.
     */
    override fun clone() = ConditionInstance(
        getId(),
        getTimestamp(),
        getRoutineId(),
        getLabel(),
        getParam(),
        getPosition(),
        timestamp2,
        getIndex(),
        RoutineItemExtra(getExtraString()),
        _triggerStatus
    )

    override fun describeContents() = 0

    /**
     * Write order must mirror createFromParcel, with the trigger status written last as its raw
     * int.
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
        dest.writeInt(_triggerStatus)
    }

    companion object CREATOR : Parcelable.Creator<ConditionInstance> {
        override fun createFromParcel(parcel: Parcel) = ConditionInstance(
            id = parcel.readInt(),
            uuid = parcel.readLong(),
            routineId = parcel.readInt(),
            labelParam = parcel.readString(),
            param = parcel.readString(),
            isNegative = parcel.readInt(),
            timestamp = parcel.readLong(),
            validState = parcel.readInt(),
            extraMap = RoutineItemExtra.CREATOR.createFromParcel(parcel),

            _triggerStatus = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<ConditionInstance>(size)
    }
}
