/*
 * Holds one routine condition: its static definition data plus an optional ConditionInstance with
 * per-use parameters. It is built either from a RawCondition row, which gives no instance, or from
 * a RawConditionView row, which also yields an instance. toRawInstance turns the instance part
 * back into a storage row. Between processes it travels as a Parcel, so writeToParcel and
 * ConditionCreator must write and read the same fields in the same order. The derived checks are
 * delegated to RoutineItem.RoutineItemHelper, which reads this object only through the RoutineItem
 * properties.
 */
package com.samsung.android.app.routines.datamodel.data

import android.os.Parcel
import android.os.Parcelable
import com.samsung.android.app.routines.datamodel.dao.routine.ConditionTriggerStatus
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionView

class RoutineCondition : RoutineItem {

    /**
     * Every argument has a default, so callers pass only what they have. fromRawCondition,
     * fromRawConditionView and ConditionCreator call it positionally, so they all depend on this
     * exact parameter order.
     */
    constructor(id: Int = 0, tag: String = "", packageName: String = "",
                componentName: String? = null, componentType: String? = null,
                labelResourceId: Int = 0, subLabelResourceId: Int = 0,
                enabledLabelResourceId: Int = 0,
                negativeEnabledLabelResourceId: Int = 0,
                isSupportNegative: Int = 0, descriptionResourceId: Int = 0,
                iconResourceId: Int = 0, configActivity: String? = null,
                category: String? = null, defaultIntentParam: String? = null,
                defaultLabelParam: String? = null, uri: String? = null,
                correctParam: String? = null, attributes: String? = null,
                supportState: Int = 0,
                instance: ConditionInstance? = null) {
        this.id = id
        this.tag = tag
        this.packageName = packageName
        this.componentName = componentName
        this.componentType = componentType
        this.labelResourceId = labelResourceId
        this.subLabelResourceId = subLabelResourceId
        this.enabledLabelResourceId = enabledLabelResourceId
        this.negativeEnabledLabelResourceId = negativeEnabledLabelResourceId
        this.isSupportNegative = isSupportNegative
        this.descriptionResourceId = descriptionResourceId
        this.iconResourceId = iconResourceId
        this.configActivity = configActivity
        this.category = category
        this.defaultIntentParam = defaultIntentParam
        this.defaultLabelParam = defaultLabelParam
        this.uri = uri
        this.correctParam = correctParam
        this.attributes = attributes
        this.supportState = supportState
        this.instance = instance
    }

    /**
     * Delegates with id 0, so every other field takes the defaults of the full constructor.
     */
    constructor() : this(0)

    override var tag = ""
        set(value) {
            field = value
        }

    override var packageName = ""
        set(value) {
            field = value
        }
    var componentName: String? = null
        set(value) {
            field = value
        }
    var componentType: String? = null
        set(value) {
            field = value
        }

    override var labelResourceId = 0
        set(value) {
            field = value
        }
    /**
     * Read-only, so it is set only through the constructor. clone() passes it to the constructor
     * of the copy.
     */
    val subLabelResourceId: Int

    override var enabledLabelResourceId = 0
        set(value) {
            field = value
        }
    override var negativeEnabledLabelResourceId = 0
        set(value) {
            field = value
        }

    override var isSupportNegative: Int = 0
        set(isSupportNegative) {
            field = isSupportNegative
        }
    var descriptionResourceId = 0
        set(value) {
            field = value
        }
    var iconResourceId = 0
        set(value) {
            field = value
        }
    override var configActivity: String? = null
        set(value) {
            field = value
        }
    var category: String? = null
        set(value) {
            field = value
        }

    var defaultIntentParam: String? = null
        set(value) {
            field = value
        }
    var defaultLabelParam: String? = null
        set(value) {
            field = value
        }
    var uri: String? = null
        set(value) {
            field = value
        }
    var correctParam: String? = null
        set(value) {
            field = value
        }
    override var attributes: String? = null
        set(value) {
            field = value
        }
    /**
     * Both constructors end in the full one, which assigns the id argument (default 0), so the -1
     * initializer never survives construction.
     */
    var id: Int = -1
        set(value) {
            field = value
        }

    override var supportState: Int = 0
        set(supportState) {
            field = supportState
        }

    /**
     * Null means the condition has no per-use instance; isInstanceUsable treats that as usable,
     * and the effective label then falls back to enabledLabelResourceId.
     */
    override var instance: ConditionInstance? = null

    /**
     * These derived values are recomputed on every read from the current fields, so they follow
     * later setter calls.
     */
    val isHidden: Boolean
        get() = RoutineItem.RoutineItemHelper.isHidden(this)

    val isVisible: Boolean
        get() = RoutineItem.RoutineItemHelper.isVisible(this)

    val isValidState: Boolean
        get() = RoutineItem.RoutineItemHelper.isValidState(this)

    val instanceUuid: String?
        get() = RoutineItem.RoutineItemHelper.getInstanceUuid(this)

    val isInstanceUsable: Boolean
        get() = RoutineItem.RoutineItemHelper.isInstanceUsable(this)

    val effectiveEnabledLabelResourceId: Int
        get() = RoutineItem.RoutineItemHelper.getEffectiveEnabledLabelResourceId(this)

    /**
     * Copies field by field into a fresh object; subLabelResourceId has to go through the
     * constructor because it is read-only. Skipping null nullable fields gives the same result as
     * copying them, because the new object's defaults are already null.
     */
    public override fun clone(): RoutineCondition {
        val copy = RoutineCondition(subLabelResourceId = subLabelResourceId)
        copy.tag = tag
        copy.packageName = packageName
        if (componentName != null) {
            copy.componentName = componentName
        }
        if (componentType != null) {
            copy.componentType = componentType
        }

        if (configActivity != null) {
            copy.configActivity = configActivity
        }
        if (category != null) {
            copy.category = category
        }
        if (defaultIntentParam != null) {
            copy.defaultIntentParam = defaultIntentParam
        }
        if (defaultLabelParam != null) {
            copy.defaultLabelParam = defaultLabelParam
        }
        if (uri != null) {
            copy.uri = uri
        }
        if (correctParam != null) {
            copy.correctParam = correctParam
        }
        if (attributes != null) {
            copy.attributes = attributes
        }

        copy.supportState = supportState
        copy.id = id
        copy.enabledLabelResourceId = enabledLabelResourceId
        copy.negativeEnabledLabelResourceId = negativeEnabledLabelResourceId
        copy.isSupportNegative = isSupportNegative
        copy.iconResourceId = iconResourceId
        copy.labelResourceId = labelResourceId
        copy.descriptionResourceId = descriptionResourceId

        // The copy holds the object returned by instance.clone(), not this object's reference.
        if (instance != null) {
            copy.instance = instance!!.clone()
        }

        return copy
    }

    /**
     * Same as clone(), but the copied instance is then replaced with what reset() returns on it; a
     * null instance stays null through the safe call.
     */
    fun deepCopy(): RoutineCondition {
        val copy = clone()
        copy.instance = copy.instance?.reset()
        return copy
    }

    /**
     * Builds the storage row for this condition's instance. Without an instance, only packageName
     * and tag are filled in and the other fields keep RawConditionInstance's defaults. Mapping as
     * written: uuid comes from instance.timestamp, timestamp from timestamp2, negative from
     * position, and validState from index.
     */
    fun toRawInstance(): RawConditionInstance =
            RawConditionInstance().apply {
                this.packageName = this@RoutineCondition.packageName
                this.tag = this@RoutineCondition.tag
                val conditionInstance = this@RoutineCondition.instance
                if (conditionInstance != null) {
                    this.uuid = conditionInstance.timestamp
                    this.labelParam = conditionInstance.label
                    this.intentParam = conditionInstance.param
                    // The trigger status is converted through its numeric value, so the conversion
                    // relies on both types using the same numbers.
                    this.triggerStatus = ConditionTriggerStatus
                            .fromValue(conditionInstance.triggerStatus.value)
                    this.negative = conditionInstance.position
                    this.timestamp = conditionInstance.timestamp2
                    this.validState = conditionInstance.index
                    this.extra = conditionInstance.extraString
                }
            }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every field, instance included, which are the same fields hashCode folds, so equal
     * objects also hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RoutineCondition) return false

        return id == other.id
                && tag == other.tag
                && packageName == other.packageName
                && componentName == other.componentName
                && componentType == other.componentType
                && labelResourceId == other.labelResourceId
                && subLabelResourceId == other.subLabelResourceId
                && enabledLabelResourceId == other.enabledLabelResourceId
                && negativeEnabledLabelResourceId == other.negativeEnabledLabelResourceId
                && isSupportNegative == other.isSupportNegative
                && descriptionResourceId == other.descriptionResourceId
                && iconResourceId == other.iconResourceId
                && configActivity == other.configActivity
                && category == other.category
                && defaultIntentParam == other.defaultIntentParam
                && defaultLabelParam == other.defaultLabelParam
                && uri == other.uri
                && attributes == other.attributes
                && correctParam == other.correctParam
                && supportState == other.supportState
                && instance == other.instance
    }

    /**
     * A 31-multiplier fold over the same fields as equals, where null fields contribute 0.
     * Example: with id 2 and empty tag, the first steps give 2, then 31*2 + 0 = 62, and so on.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + tag.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + (componentName?.hashCode() ?: 0)
        result = 31 * result + (componentType?.hashCode() ?: 0)
        result = 31 * result + labelResourceId
        result = 31 * result + subLabelResourceId
        result = 31 * result + enabledLabelResourceId
        result = 31 * result + negativeEnabledLabelResourceId
        result = 31 * result + isSupportNegative
        result = 31 * result + descriptionResourceId
        result = 31 * result + iconResourceId
        result = 31 * result + (configActivity?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (defaultIntentParam?.hashCode() ?: 0)
        result = 31 * result + (defaultLabelParam?.hashCode() ?: 0)
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (correctParam?.hashCode() ?: 0)
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + supportState
        result = 31 * result + (instance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RoutineCondition(" +
                "id=$id, tag=$tag, packageName=$packageName, " +
                "componentName=$componentName, componentType=$componentType, " +
                "labelResourceId=$labelResourceId, subLabelResourceId=$subLabelResourceId, " +
                "enabledLabelResourceId=$enabledLabelResourceId, " +
                "negativeEnabledLabelResourceId=$negativeEnabledLabelResourceId, " +
                "isSupportNegative=$isSupportNegative, descriptionResourceId=$descriptionResourceId, " +
                "iconResourceId=$iconResourceId, configActivity=$configActivity, " +
                "category=$category, defaultIntentParam=$defaultIntentParam, " +
                "defaultLabelParam=$defaultLabelParam, uri=$uri, " +
                "correctParam=$correctParam, attributes=$attributes, " +
                "supportState=$supportState, instance=$instance)"
    }

    /**
     * Fields are written in a fixed order that createFromParcel reads back one for one, so adding
     * or moving a field needs the same change in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(tag)
        dest.writeString(packageName)
        dest.writeString(componentName)
        dest.writeString(componentType)
        dest.writeInt(labelResourceId)
        dest.writeInt(subLabelResourceId)
        dest.writeInt(enabledLabelResourceId)
        dest.writeInt(negativeEnabledLabelResourceId)
        dest.writeInt(isSupportNegative)
        dest.writeInt(descriptionResourceId)
        dest.writeInt(iconResourceId)
        dest.writeString(configActivity)
        dest.writeString(category)
        dest.writeString(defaultIntentParam)
        dest.writeString(defaultLabelParam)
        dest.writeString(uri)
        dest.writeString(correctParam)
        dest.writeString(attributes)
        dest.writeInt(supportState)

        // An int flag (1 present, 0 absent) comes before the optional instance, so the reader
        // knows whether there is one to parse.
        if (instance != null) {
            dest.writeInt(1)
            instance!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object RoutineConditionConverter {
        @JvmField
        val CREATOR = ConditionCreator()

        @JvmStatic
        fun fromRawCondition(condition: RawCondition): RoutineCondition {
            with(condition) {
                return RoutineCondition(id, tag, packageName, componentName, componentType,
                        labelResourceId, subLabelResourceId, enabledLabelResourceId,
                        negativeEnabledLabelResourceId, supportNegative, descriptionResourceId,
                        iconResourceId, configActivity, category, defaultIntentParam,
                        defaultLabelParam, uri, correctParam, attributes, supportState)
            }
        }

        @JvmStatic
        fun fromRawConditionView(view: RawConditionView): RoutineCondition {
            with(view) {
                // Builds the instance from the view's instance columns, wrapping the raw extra
                // string in RoutineItemExtra.
                val conditionInstance = ConditionInstance(_id = conditionInstanceId,
                                        _uuid = conditionInstanceUuid, _routineId = routineId,
                                        labelParam = labelParam, _param = intentParam,
                                        isNegative = negative, _timestamp = timestamp,
                                        validState = validState,
                                        extraMap = RoutineItemExtra(conditionInstanceExtra),
                                        _triggerStatus = triggerStatus)
                // The view's conditionId becomes the id. descriptionResourceId is passed as 0, and
                // category, defaultIntentParam and defaultLabelParam are passed as null.
                return RoutineCondition(conditionId, tag, packageName, componentName, componentType,
                        labelResourceId, subLabelResourceId, enabledLabelResourceId,
                        negativeEnabledLabelResourceId, supportNegative, 0,
                        iconResourceId, configActivity, null,
                        null, null, uri,
                        correctParam, attributes, supportState,
                        conditionInstance)

            }
        }
    }

    class ConditionCreator : Parcelable.Creator<RoutineCondition> {
        /**
         * Kotlin evaluates arguments left to right, so these reads run in the same order
         * writeToParcel wrote them. The last argument reads the presence flag and parses a
         * ConditionInstance only when the flag is non-zero.
         */
        override fun createFromParcel(source: Parcel): RoutineCondition {
            return RoutineCondition(source.readInt(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readInt(),
                    source.readInt(), source.readInt(), source.readInt(), source.readInt(),
                    source.readInt(), source.readInt(), source.readString(),
                    source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readInt(),
                    if (source.readInt() != 0) ConditionInstance.CREATOR.createFromParcel(source)
                    else null)
        }

        /**
         * Part of the Parcelable.Creator contract; every slot starts as null.
         */
        override fun newArray(size: Int): Array<RoutineCondition?> {
            return arrayOfNulls(size)
        }
    }
}
