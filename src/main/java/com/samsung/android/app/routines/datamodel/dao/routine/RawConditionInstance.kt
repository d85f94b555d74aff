/*
 * Maps one row of the routine provider's condition_instance table to and from a Kotlin object.
 * create builds an instance from the current Cursor row. createNewContentValue and
 * createUpdateContentValue turn it back into ContentValues; both share one column mapping and
 * differ only in the identity columns. toDumpString renders the instance for logs and can hide the
 * parameter strings.
 */
package com.samsung.android.app.routines.datamodel.dao.routine

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import androidx.annotation.Keep
import com.samsung.android.app.routines.resources.state.DebugFlags
import com.samsung.android.app.routines.resources.time.DateFormatter
import java.util.UUID

/**
 * The defaults id = -1 and uuid = 0 act as "unset" markers: createNewContentValue then leaves _id
 * out and generates a uuid.
 */
@Keep
data class RawConditionInstance(
    var id: Int = -1,
    var uuid: Long = 0,
    var packageName: String = "",
    var tag: String = "",
    var labelParam: String? = null,
    var routineId: Int = 0,
    var intentParam: String? = null,
    private var _triggerStatus: Int = 0,
    var negative: Int = 0,
    var timestamp: Long = 0,
    var prevParam: String? = null,
    var bundleData: String? = null,
    var validState: Int = 0,
    var extra: String? = null
) : Dumpable {
    /**
     * Only the raw int is persisted and read from the cursor; this property converts it to and
     * from ConditionTriggerStatus on every access.
     */
    var triggerStatus: ConditionTriggerStatus
        get() = ConditionTriggerStatus.fromValue(_triggerStatus)
        set(value) {
            _triggerStatus = value.value
        }

    /**
     * Holds the columns common to insert and update; _id and _uuid are left out so an update never
     * rewrites a row's identity.
     */
    private fun createBaseContentValue(): ContentValues {
        return ContentValues().apply {
            put("package", packageName)
            put("condition_tag", tag)
            put("label_params", labelParam)
            put("routine_id", routineId)
            put("intent_param", intentParam)
            // The trigger status is stored in the is_enabled column, not in a column of its own
            // name.
            put("is_enabled", _triggerStatus)
            put("is_negative", negative)
            put("timestamp", timestamp)
            put("prev_param", prevParam)
            put("bundle_data", bundleData)
            put("valid_state", validState)
            put("condition_instance_extra", extra)
        }
    }

    /**
     * Builds the values for an insert. _id is written only when id is positive, so the defaults -1
     * and 0 leave it out.
     */
    fun createNewContentValue() = createBaseContentValue().apply {
        if (id > 0) put("_id", id)
        // Without a stored uuid, a random non-negative one is generated
        uuid.takeIf { it != 0L }?.let { put("_uuid", it) } ?: let {
            put(
                "_uuid",
                UUID.randomUUID().mostSignificantBits and 0x7FFFFFFFFFFFFFFF
            )
        }
    }

    /**
     * Omits _id and _uuid, so the caller's selection decides which row is changed.
     */
    fun createUpdateContentValue() = createBaseContentValue()

    override fun toDumpString(hidePrivacy: Boolean): String {
        return StringBuilder().apply {
            append("id=").append(id)
            append(", uuid=").append(Dumpable.toShortId(uuid))
            append(", tag=").append(tag)
            append(", routineId=").append(routineId)
            append(", triggerStatus=").append(triggerStatus)
            append(", validState=").append(validState)
            append(", negative=").append(negative)
            extra?.let { append(", extra=").append(it) }
            // labelParam, intentParam, prevParam and bundleData appear only in debug builds or
            // when hidePrivacy is false.
            if (DebugFlags.DEBUG || !hidePrivacy) {
                labelParam?.let { append(", labelParam=").append(it) }
                intentParam?.let { append(", intentParam=").append(it) }
                prevParam?.let { append(", prevParam=").append(it) }
                bundleData?.let { append(", bundleData=").append(it) }
            }
            append(", timestamp=").append(DateFormatter.formatTime(timestamp))
        }.toString()
    }

    companion object {
        private const val TAG = "RawConditionInstance"

        const val AUTHORITY: String = "com.samsung.android.app.routines.routineprovider"
        const val TABLE_NAME = "condition_instance"
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/$TABLE_NAME")

        /**
         * Reads whatever row the caller has positioned the cursor on; it does not move the cursor.
         */
        @JvmStatic
        fun create(cursor: Cursor): RawConditionInstance {
            val conditionInstance = RawConditionInstance(
                id = cursor.getInt(cursor.getColumnIndex("_id")),
                packageName = cursor.getString(cursor.getColumnIndex("package")),
                tag = cursor.getString(cursor.getColumnIndex("condition_tag")),
                labelParam = cursor.getString(cursor.getColumnIndex("label_params")),
                routineId = cursor.getInt(cursor.getColumnIndex("routine_id")),
                intentParam = cursor.getString(cursor.getColumnIndex("intent_param")),
                _triggerStatus = cursor.getInt(cursor.getColumnIndex("is_enabled")),
                negative = cursor.getInt(cursor.getColumnIndex("is_negative")),
                timestamp = cursor.getLong(cursor.getColumnIndex("timestamp")),
                prevParam = cursor.getString(cursor.getColumnIndex("prev_param")),
                bundleData = cursor.getString(cursor.getColumnIndex("bundle_data")),
                validState = cursor.getInt(cursor.getColumnIndex("valid_state")),
                extra = cursor.getString(cursor.getColumnIndex("condition_instance_extra")),
            )

            // The _uuid column is optional. When it is absent, uuid stays 0, and a later
            // createNewContentValue generates a fresh one.
            if (cursor.getColumnIndex("_uuid") != -1) {
                conditionInstance.uuid =
                    cursor.getLong(cursor.getColumnIndex("_uuid"))
            }
            return conditionInstance
        }
    }
}
