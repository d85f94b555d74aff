/*
 * Maps one row of the routine table to and from Kotlin. create reads a Cursor into a RawRoutine,
 * and createNewContentValue or createUpdateContentValue turn it back into ContentValues for an
 * insert or an update through CONTENT_URI. Both writers build on the shared
 * createBaseContentValue, so a column added there reaches both. toDumpString renders the same
 * fields as a single log line and hides some of them unless privacy is off or debugging is on.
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
 * A uuid of 0 means the routine has no uuid yet, and createNewContentValue generates one in that
 * case.
 */
@Keep
data class RawRoutine(
    var id: Int = -1,
    var uuid: Long = 0L,
    var isEnabled: Boolean = false,
    var name: String = "",
    var extra: String? = null,
    var toggleTime: Long = 0L,
    var iconResourceId: Int = 0,
    var iconBgColorResourceId: Int = 0,
    var plusWidgetIds: String? = null,
    var attributes: String? = null,
    var presetImageResourceId: Int = 0,
    var presetBgStartColorResourceId: Int = 0,
    var presetBgEndColorResourceId: Int = 0,
    var tag: String? = null,
    var iconImagePath: String? = null,
    var showNotification: Int = 0,
    var isManualRoutine: Boolean = false,
    var isFavoriteRoutine: Boolean = false,
    var manualRoutineRunningTime: String? = null
) : Dumpable {

    companion object {
        const val TABLE_NAME = "routine"
        const val AUTHORITY = "com.samsung.android.app.routines.routineprovider"
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/$TABLE_NAME")

        /**
         * Only _uuid, icon_image_path and manual_routine_running_time are checked for presence.
         * Every other column is read straight from getColumnIndex, so the cursor must contain it.
         * Flag columns become true only when the stored value is exactly 1, so 0 or 2 both give
         * false.
         */
        @JvmStatic
        fun create(cursor: Cursor): RawRoutine = RawRoutine(
            id = cursor.getInt(cursor.getColumnIndex("_id")),
            isEnabled = cursor.getInt(cursor.getColumnIndex("is_running")) == 1,
            name = cursor.getString(cursor.getColumnIndex("name")),
            extra = cursor.getString(cursor.getColumnIndex("routine_extra")),
            toggleTime = cursor.getLong(cursor.getColumnIndex("toggle_time")),
            iconResourceId = cursor.getInt(cursor.getColumnIndex("icon")),
            iconBgColorResourceId = cursor.getInt(cursor.getColumnIndex("color")),
            plusWidgetIds = cursor.getString(cursor.getColumnIndex("plus_widget_ids")),
            attributes = cursor.getString(cursor.getColumnIndex("attributes")),
            presetImageResourceId = cursor.getInt(cursor.getColumnIndex("preset_image")),
            presetBgStartColorResourceId = cursor.getInt(cursor.getColumnIndex("preset_bg_start_color")),
            presetBgEndColorResourceId = cursor.getInt(cursor.getColumnIndex("preset_bg_end_color")),
            tag = cursor.getString(cursor.getColumnIndex("tag")),
            showNotification = cursor.getInt(cursor.getColumnIndex("is_show_notification")),
            isManualRoutine = cursor.getInt(cursor.getColumnIndex("is_manual_routine")) == 1,
            isFavoriteRoutine = cursor.getInt(cursor.getColumnIndex("is_favorite_routine")) == 1
        ).apply {
            // Optional columns, read only when present in the cursor
            with(cursor) {
                // If _uuid is absent, uuid stays 0, and a later createNewContentValue call assigns
                // a fresh one.
                getColumnIndex("_uuid").takeIf { it != -1 }?.let {
                    uuid = getLong(it)
                }
                getColumnIndex("icon_image_path").takeIf { it != -1 }?.let {
                    iconImagePath = getString(it)
                }
                getColumnIndex("manual_routine_running_time").takeIf { it != -1 }?.let {
                    manualRoutineRunningTime = getString(it)
                }
            }
        }
    }

    /**
     * Leaves out _id and _uuid, so neither insert nor update ever writes the row id through this
     * map. Booleans are put as Boolean values rather than as 1 or 0.
     */
    private fun createBaseContentValue(): ContentValues = ContentValues().apply {
        put("is_running", isEnabled)
        put("name", name)
        put("routine_extra", extra)
        put("manual_routine_running_time", manualRoutineRunningTime)
        put("toggle_time", toggleTime)
        put("icon", iconResourceId)
        put("color", iconBgColorResourceId)
        put("plus_widget_ids", plusWidgetIds)
        put("attributes", attributes)
        put("preset_image", presetImageResourceId)
        put("preset_bg_start_color", presetBgStartColorResourceId)
        put("preset_bg_end_color", presetBgEndColorResourceId)
        put("tag", tag)
        put("is_show_notification", showNotification)
        put("is_manual_routine", isManualRoutine)
        put("is_favorite_routine", isFavoriteRoutine)
        put("icon_image_path", iconImagePath)
    }

    /**
     * An existing nonzero uuid is kept as it is. A zero uuid is replaced by a random one, taken
     * from only the high 64 bits of a random UUID.
     */
    fun createNewContentValue(): ContentValues = createBaseContentValue().apply {
        if (uuid == 0L) {
            val newUUID = UUID.randomUUID()
            // The mask keeps the stored value non-negative. For example, high bits
            // 0xC000000000000000 become 0x4000000000000000.
            put("_uuid", newUUID.mostSignificantBits and 0x7fffffffffffffff) // Force Sign bit 0
        } else put("_uuid", uuid)
    }

    /**
     * Carries no _uuid, so an update leaves the stored uuid unchanged. The caller must choose the
     * target row itself, because _id is not included.
     */
    fun createUpdateContentValue(): ContentValues = createBaseContentValue()

    /**
     * Null text fields such as extra, attributes and tag are skipped. plusWidgetIds inside the
     * guarded block is appended even when it is null.
     */
    override fun toDumpString(hidePrivacy: Boolean): String {
        return StringBuilder().apply {
            append("id=").append(id)
            append(", uuid=").append(Dumpable.toShortId(uuid))
            append(", name=").append(name)
            append(", isEnabled=").append(isEnabled)
            append(", isManual=").append(isManualRoutine)
            append(", showNotification=").append(showNotification)
            append(", toggleTime=").append(DateFormatter.formatTime(toggleTime))
            extra?.let { append(", extra=").append(it) }
            attributes?.let { append(", attributes=").append(it) }
            tag?.let { append(", tag=").append(it) }
            append(", isFavorite=").append(isFavoriteRoutine)
            manualRoutineRunningTime?.let { append(", manualRoutineRunningTime=").append(it) }
            // The icon, color, widget and path fields appear only when DEBUG is set or hidePrivacy
            // is false.
            if (DebugFlags.DEBUG || !hidePrivacy) {
                append(", icon=").append(iconResourceId)
                // Colors print as hex, so 255 appears as 0xff.
                append(", iconBgColor=0x").append(Integer.toHexString(iconBgColorResourceId))
                append(", plusWidgetIds=").append(plusWidgetIds)
                append(", presetImage=").append(presetImageResourceId)
                append(", presetBgStartColor=0x").append(Integer.toHexString(presetBgStartColorResourceId))
                append(", presetBgEndColor=0x").append(Integer.toHexString(presetBgEndColorResourceId))
                iconImagePath?.let { append(", iconImagePath=").append(it) }
            }
        }.toString()
    }
}
