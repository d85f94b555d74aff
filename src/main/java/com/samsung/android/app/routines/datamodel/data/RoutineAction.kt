/*
 * Models one routine action: the action's definition (owning package, component, label and icon
 * resource ids, setup activity, default parameters) plus an optional ActionInstance with the
 * per-routine settings. Instances are built from database rows by fromRawActionView, which always
 * attaches an ActionInstance. fromRawAction copies only definition fields and leaves the instance
 * null. toRawActionInstance maps the other way for storage, and the Parcelable pair writeToParcel
 * and RoutineActionCreator carries the object between processes, so those two must read and write
 * fields in the same order. clone and deepCopy produce copies that go through ActionInstance's own
 * copy methods.
 */
package com.samsung.android.app.routines.datamodel.data

import android.os.Parcel
import android.os.Parcelable
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionView

/**
 * Every constructor parameter has a default, so RoutineAction() builds an empty action that
 * clone() then fills. isSupportNegative is an Int flag rather than a Boolean, and isEditable
 * treats only the value 1 as support.
 */
class RoutineAction(
    var id: Int = 0,
    override var tag: String = "",
    override var packageName: String = "",
    var componentName: String? = null,
    var componentType: String? = null,
    override var labelResourceId: Int = 0,
    var subLabelResourceId: Int = 0,
    override var enabledLabelResourceId: Int = 0,
    override var negativeEnabledLabelResourceId: Int = 0,
    override var isSupportNegative: Int = 0,
    var descriptionResourceId: Int = 0,
    var iconResourceId: Int = 0,
    override var configActivity: String? = null,
    var category: String? = null,
    var defaultIntentParam: String? = null,
    var defaultLabelParam: String? = null,
    var uri: String? = null,
    var correctParam: String? = null,
    override var attributes: String? = null,
    override var supportState: Int = 0,
    override var instance: ActionInstance? = null
) : RoutineItem {

    /**
     * True unless RoutineItem.RoutineItemHelper.isHidden reports this action as hidden.
     */
    val isDisplayable: Boolean
        get() = !RoutineItem.RoutineItemHelper.isHidden(this)

    /** Whether the action has something to set: a setup screen or a negative (off) form. */
    val isEditable: Boolean
        get() = configActivity != null || isSupportNegative == 1

    /** Whether the action's instance can still run here (no instance counts as usable). */
    val isShareable: Boolean
        get() = RoutineItem.RoutineItemHelper.isInstanceUsable(this)

    /**
     * Copies all 21 constructor fields onto a fresh default object. The strings are immutable and
     * can be shared, while the instance goes through its own clone() rather than being assigned
     * directly; a null instance stays null.
     */
    public override fun clone(): RoutineAction {
        // Inside run, the bare names refer to the new object and this@RoutineAction refers to the
        // source, and the trailing this makes the block return the new object.
        val routineAction = RoutineAction().run {
            tag = this@RoutineAction.tag
            packageName = this@RoutineAction.packageName
            componentName = this@RoutineAction.componentName
            componentType = this@RoutineAction.componentType
            configActivity = this@RoutineAction.configActivity
            category = this@RoutineAction.category
            defaultIntentParam = this@RoutineAction.defaultIntentParam
            defaultLabelParam = this@RoutineAction.defaultLabelParam
            uri = this@RoutineAction.uri
            correctParam = this@RoutineAction.correctParam
            attributes = this@RoutineAction.attributes
            supportState = this@RoutineAction.supportState
            id = this@RoutineAction.id
            enabledLabelResourceId = this@RoutineAction.enabledLabelResourceId
            negativeEnabledLabelResourceId = this@RoutineAction.negativeEnabledLabelResourceId
            isSupportNegative = this@RoutineAction.isSupportNegative
            iconResourceId = this@RoutineAction.iconResourceId
            labelResourceId = this@RoutineAction.labelResourceId
            subLabelResourceId = this@RoutineAction.subLabelResourceId
            descriptionResourceId = this@RoutineAction.descriptionResourceId
            instance = this@RoutineAction.instance?.clone()
            this
        }
        return routineAction
    }

    // clone, replacing the instance with its template copy
    fun deepCopy(): RoutineAction {
        // Starts from clone(), whose instance is already a clone, and then swaps that for the
        // result of copyAsTemplate(). With no instance, the result is the same as clone().
        return clone().apply { instance = instance?.copyAsTemplate() }
    }

    /**
     * Builds the storage row for this action's instance. packageName and tag are always copied,
     * while id, uuid, routineId, the params, negative, timestamp, prevParam, validState and extra
     * are filled only from a non-null instance.
     */
    fun toRawActionInstance(): RawActionInstance {
        return RawActionInstance().apply {
            packageName = this@RoutineAction.packageName
            tag = this@RoutineAction.tag

            // Each row column takes the instance property next to it, for example uuid from
            // timestamp, negative from position, timestamp from timestamp2 and validState from
            // index. With no instance, these columns keep RawActionInstance's own defaults.
            instance?.let {
                id = it.id
                uuid = it.timestamp
                routineId = it.routineId
                labelParam = it.label
                intentParam = it.param
                negative = it.position
                timestamp = it.timestamp2
                prevParam = it.prevParam
                validState = it.index
                extra = it.extraString
            }
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two actions are equal when all 21 constructor fields match, with the instance compared
     * through ActionInstance.equals. hashCode folds the same fields, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RoutineAction) {
            return false
        }

        return id == other.id && tag == other.tag && packageName == other.packageName &&
            componentName == other.componentName && componentType == other.componentType && labelResourceId == other.labelResourceId &&
            subLabelResourceId == other.subLabelResourceId && enabledLabelResourceId == other.enabledLabelResourceId &&
            negativeEnabledLabelResourceId == other.negativeEnabledLabelResourceId && isSupportNegative == other.isSupportNegative &&
            descriptionResourceId == other.descriptionResourceId && iconResourceId == other.iconResourceId && category == other.category &&
            configActivity == other.configActivity && defaultIntentParam == other.defaultIntentParam && defaultLabelParam == other.defaultLabelParam &&
            uri == other.uri && correctParam == other.correctParam && attributes == other.attributes &&
            supportState == other.supportState && instance == other.instance
    }

    /**
     * Folds the same fields as equals in declaration order: multiply the running value by 31, then
     * add the next field, with Int fields added as they are and a null counted as 0. For example,
     * id 2 gives 62 plus the hash of tag after the second step. Int overflow wraps silently.
     * Because every field is a var, an action used as a hash key must not be changed while it is
     * stored.
     */
    override fun hashCode(): Int {
        var result: Int = id
        result = result * 31 + tag.hashCode()
        result = result * 31 + packageName.hashCode()
        result = result * 31 + (componentName?.hashCode() ?: 0)
        result = result * 31 + (componentType?.hashCode() ?: 0)
        result = result * 31 + labelResourceId
        result = result * 31 + subLabelResourceId
        result = result * 31 + enabledLabelResourceId
        result = result * 31 + negativeEnabledLabelResourceId
        result = result * 31 + isSupportNegative
        result = result * 31 + descriptionResourceId
        result = result * 31 + iconResourceId
        result = result * 31 + (configActivity?.hashCode() ?: 0)
        result = result * 31 + (category?.hashCode() ?: 0)
        result = result * 31 + (defaultIntentParam?.hashCode() ?: 0)
        result = result * 31 + (defaultLabelParam?.hashCode() ?: 0)
        result = result * 31 + (uri?.hashCode() ?: 0)
        result = result * 31 + (correctParam?.hashCode() ?: 0)
        result = result * 31 + (attributes?.hashCode() ?: 0)
        result = result * 31 + supportState
        result = result * 31 + (instance?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every constructor field, and the instance is rendered by its own toString.
     */
    override fun toString(): String {
        return "RoutineAction(id=$id, tag=$tag, packageName=$packageName, componentName=$componentName, " +
            "componentType=$componentType, labelResourceId=$labelResourceId, subLabelResourceId=$subLabelResourceId, " +
            "enabledLabelResourceId=$enabledLabelResourceId, negativeEnabledLabelResourceId=$negativeEnabledLabelResourceId, " +
            "isSupportNegative=$isSupportNegative, descriptionResourceId=$descriptionResourceId, iconResourceId=$iconResourceId, " +
            "configActivity=$configActivity, category=$category, defaultIntentParam=$defaultIntentParam, defaultLabelParam=$defaultLabelParam, " +
            "uri=$uri, correctParam=$correctParam, attributes=$attributes, supportState=$supportState, instance=$instance)"
    }

    /**
     * Writes ints and strings in constructor order. RoutineActionCreator reads them back
     * positionally, so adding, removing or reordering a field here needs the same change there, or
     * every later value shifts.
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
        // presence flag, then the instance itself
        val actionInstance = instance
        // A 1 followed by the instance's own parcel data, or a lone 0. The reader checks this int
        // before deciding whether to call ActionInstance.CREATOR.
        if (actionInstance != null) {
            dest.writeInt(1)
            actionInstance.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<RoutineAction> = RoutineActionCreator()

        /**
         * Maps a definition row and renames supportNegative to isSupportNegative. The instance and
         * uri are not set here and keep their null defaults.
         */
        @JvmStatic
        fun fromRawAction(rawAction: RawAction): RoutineAction {
            return rawAction.run {
                RoutineAction(
                    id = id,
                    tag = tag,
                    packageName = packageName,
                    componentName = componentName,
                    componentType = componentType,
                    labelResourceId = labelResourceId,
                    subLabelResourceId = subLabelResourceId,
                    iconResourceId = iconResourceId,
                    descriptionResourceId = descriptionResourceId,
                    enabledLabelResourceId = enabledLabelResourceId,
                    negativeEnabledLabelResourceId = negativeEnabledLabelResourceId,
                    isSupportNegative = supportNegative,
                    category = category,
                    configActivity = configActivity,
                    defaultIntentParam = defaultIntentParam,
                    defaultLabelParam = defaultLabelParam,
                    attributes = attributes,
                    supportState = supportState,
                    correctParam = correctParam
                )
            }
        }

        /**
         * Maps a joined row holding both the action and its instance columns, and always creates a
         * non-null ActionInstance, with the extra string wrapped in RoutineItemExtra. category,
         * descriptionResourceId, defaultIntentParam and defaultLabelParam are not in this mapping
         * and keep their defaults.
         */
        @JvmStatic
        fun fromRawActionView(rawActionView: RawActionView): RoutineAction {
            val routineAction = rawActionView.run {
                RoutineAction(
                    id = actionId,
                    packageName = packageName,
                    componentName = componentName,
                    componentType = componentType,
                    enabledLabelResourceId = enabledLabelResourceId,
                    negativeEnabledLabelResourceId = negativeEnabledLabelResourceId,
                    iconResourceId = iconResourceId,
                    isSupportNegative = supportNegative,
                    configActivity = configActivity,
                    tag = tag,
                    uri = uri,
                    correctParam = correctParam,
                    labelResourceId = labelResourceId,
                    subLabelResourceId = subLabelResourceId,
                    attributes = attributes,
                    supportState = supportState,
                    instance = ActionInstance(
                        _id = actionInstanceId,
                        _uuid = actionInstanceUuid,
                        _routineId = routineId,
                        labelParam = labelParam,
                        _param = intentParam,
                        isNegative = negative,
                        _timestamp = timestamp,
                        validState = validState,
                        extraMap = RoutineItemExtra(actionInstanceExtra),
                        prevParam = prevParam
                    )
                )
            }
            return routineAction
        }
    }

    /**
     * Rebuilds an action from a parcel written by writeToParcel.
     */
    class RoutineActionCreator : Parcelable.Creator<RoutineAction> {
        override fun createFromParcel(source: Parcel): RoutineAction {
            // Kotlin evaluates arguments left to right, so these positional reads follow the write
            // order exactly. The !! on tag and packageName holds because writeToParcel only writes
            // those non-null properties. The last int is the presence flag that decides whether an
            // instance is read.
            return RoutineAction(
                source.readInt(), source.readString()!!, source.readString()!!, source.readString(), source.readString(),
                source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(),
                source.readInt(), source.readInt(), source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(), source.readInt(),
                if ((source.readInt()) != 0) ActionInstance.CREATOR.createFromParcel(source) else null
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<RoutineAction?> {
            return arrayOfNulls(size)
        }
    }
}
