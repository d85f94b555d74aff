/*
 * Maps one row of the action_instance table to a mutable data object and back. create reads the
 * current Cursor row by column name and fills uuid only when the projection has _uuid. All three
 * ContentValues builders start from createBaseContentValue. The new-row builder adds _id when it
 * is positive and puts a _uuid in every case, making a random one when uuid is 0; the recovery
 * builder drops timestamp and prev_param. toDumpString builds a log line and shows the parameter
 * columns only in debug builds or when privacy is not hidden.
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
 * Each property mirrors one column of action_instance. The defaults id -1 and uuid 0 mean no value
 * has been assigned yet, and the builders below test for exactly these values.
 */
@Keep
data class RawActionInstance(
    var id: Int = -1,
    var uuid: Long = 0,
    var packageName: String = "",
    var tag: String = "",
    var labelParam: String? = null,
    var routineId: Int = 0,
    var intentParam: String? = null,
    var negative: Int = 0,
    var timestamp: Long = 0,
    var prevParam: String? = null,
    var extra: String? = null,
    var validState: Int = 0,
) : Dumpable {
    companion object {
        const val TABLE_NAME = "action_instance"
        const val AUTHORITY = "com.samsung.android.app.routines.routineprovider"

        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/$TABLE_NAME")

        @JvmStatic
        fun create(cursor: Cursor): RawActionInstance {
            val id: Int = cursor.getInt(cursor.getColumnIndex("_id"))
            val packageName: String = cursor.getString(cursor.getColumnIndex("package"))
            val tag: String = cursor.getString(cursor.getColumnIndex("action_tag"))
            val label: String? = cursor.getString(cursor.getColumnIndex("label_params"))
            val routineId: Int = cursor.getInt(cursor.getColumnIndex("routine_id"))
            val intentParam: String? = cursor.getString(cursor.getColumnIndex("intent_param"))
            val negative: Int = cursor.getInt(cursor.getColumnIndex("is_negative"))
            val timeStamp: Long = cursor.getLong(cursor.getColumnIndex("timestamp"))
            val prevParam: String? = cursor.getString(cursor.getColumnIndex("prev_param"))
            val extra: String? = cursor.getString(cursor.getColumnIndex("action_instance_extra"))
            val validState: Int = cursor.getInt(cursor.getColumnIndex("valid_state"))
            // uuid starts as 0 and is replaced only when _uuid is present. A row read without that
            // column therefore keeps 0, and createBaseContentValue then omits _uuid.
            return RawActionInstance(
                id,
                0,
                packageName,
                tag,
                label,
                routineId,
                intentParam,
                negative,
                timeStamp,
                prevParam,
                extra,
                validState,
            ).apply {
                if (cursor.getColumnIndex("_uuid") != -1) {
                    uuid = cursor.getLong(cursor.getColumnIndex("_uuid"))
                }
            }
        }
    }

    /**
     * Holds every column except _id. This lets the insert builder and both update builders share
     * one column list.
     */
    private fun createBaseContentValue(): ContentValues {
        return ContentValues().apply {
            put("package", packageName)
            put("action_tag", tag)
            put("label_params", labelParam)
            put("routine_id", routineId)
            put("intent_param", intentParam)
            put("is_negative", negative)
            put("timestamp", timestamp)
            put("prev_param", prevParam)
            put("action_instance_extra", extra)
            put("valid_state", validState)
            // A uuid of 0 is left out, so an update keeps the stored one. createNewContentValue
            // always sets it.
            if (uuid != 0L) {
                put("_uuid", uuid)
            }
        }
    }

    fun createNewContentValue(): ContentValues {
        return createBaseContentValue().apply {
            // With the default id of -1, or 0, _id is left out of the values.
            if (id > 0) {
                put("_id", id)
            }

            // This sets _uuid, replacing any value written by createBaseContentValue. A uuid of 0 means
            // none has been assigned yet.
            if (uuid != 0L) {
                put("_uuid", uuid)
            } else {
                // No uuid yet: use a non-negative random one
                put(
                    "_uuid",
                    UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,
                )
            }
        }
    }

    /**
     * This includes every column except _id, and _uuid when it is 0. The caller chooses the row to update.
     */
    fun createUpdateContentValue(): ContentValues {
        return createBaseContentValue()
    }

    /**
     * Writes the base columns without timestamp and prev_param, so an update keeps the stored
     * values of these two columns. _uuid is still omitted when uuid is 0.
     */
    fun createUpdateContentValueExceptForValuesUsedForRecovery(): ContentValues {
        return createBaseContentValue().apply {
            remove("timestamp")
            remove("prev_param")
        }
    }

    /**
     * Always writes id, short uuid, tag, routineId, validState and negative, then extra when it is
     * not null, and ends with the formatted timestamp.
     */
    override fun toDumpString(hidePrivacy: Boolean): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("id=")
        stringBuilder.append(id)
        stringBuilder.append(", uuid=")
        stringBuilder.append(Dumpable.toShortId(uuid))
        stringBuilder.append(", tag=")
        stringBuilder.append(tag)
        stringBuilder.append(", routineId=")
        stringBuilder.append(routineId)
        stringBuilder.append(", validState=")
        stringBuilder.append(validState)
        stringBuilder.append(", negative=")
        stringBuilder.append(negative)
        extra?.let {
            stringBuilder.append(", extra=")
            stringBuilder.append(it)
        }
        // For example, with DEBUG off and hidePrivacy true, labelParam, intentParam and prevParam
        // are all left out.
        if (DebugFlags.DEBUG || !hidePrivacy) {
            labelParam?.let {
                stringBuilder.append(", labelParam=")
                stringBuilder.append(it)
            }
            intentParam?.let {
                stringBuilder.append(", intentParam=")
                stringBuilder.append(it)
            }
            prevParam?.let {
                stringBuilder.append(", prevParam=")
                stringBuilder.append(it)
            }
        }
        stringBuilder.append(", timeStamp=")
        stringBuilder.append(DateFormatter.formatTime(timestamp))
        return stringBuilder.toString()
    }
}
