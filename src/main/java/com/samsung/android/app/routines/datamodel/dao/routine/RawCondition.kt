/*
 * Holds one row of the condition table of the routine content provider. fromCursor reads a row
 * into the data class by column name, makeContentValue writes the fields back under the same
 * column names, and Builder offers a second way to fill it from BaseBuilder fields. Some property
 * names differ from their column names: componentName maps to "class", extra to "condition_extra"
 * and correctParam to "collect_param". Because of that, fromCursor and makeContentValue must be
 * changed together. toDumpString gives a compact one-line summary for dumps.
 */
package com.samsung.android.app.routines.datamodel.dao.routine

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import androidx.annotation.Keep

@Keep
data class RawCondition(
    var id: Int = 0,
    var tag: String = "",
    var packageName: String = "",
    var componentName: String? = null,
    var componentType: String? = null,
    var category: String? = null,
    var labelResourceId: Int = 0,
    var subLabelResourceId: Int = 0,
    var enabledLabelResourceId: Int = 0,
    var negativeEnabledLabelResourceId: Int = 0,
    var supportNegative: Int = 0,
    var iconResourceId: Int = 0,
    var descriptionResourceId: Int = 0,
    var configActivity: String? = null,
    var extra: String? = null,
    var defaultIntentParam: String? = null,
    var defaultLabelParam: String? = null,
    var uri: String? = null,
    var correctParam: String? = null,
    var attributes: String? = null,
    var supportState: Int = 0
) : Dumpable {


    /**
     * Copies builder fields over the defaults. id is not copied, so it stays 0. A null builder
     * packageName becomes an empty string because packageName is non-null.
     */
    constructor(builder: Builder) : this() {
        componentName = builder.componentName
        componentType = builder.componentType
        labelResourceId = builder.labelResourceId
        subLabelResourceId = builder.subLabelResourceId
        tag = builder.tag
        packageName = builder.packageName ?: ""
        category = builder.category
        enabledLabelResourceId = builder.enabledLabelResourceId
        negativeEnabledLabelResourceId = builder.negativeEnabledLabelResourceId
        supportNegative = builder.supportNegative
        iconResourceId = builder.iconResourceId
        descriptionResourceId = builder.descriptionResourceId
        configActivity = builder.configActivity
        extra = builder.conditionExtra
        defaultIntentParam = builder.defaultIntentParam
        defaultLabelParam = builder.defaultLabelParam
        uri = builder.uri
        correctParam = builder.correctParam
        attributes = builder.attributes
        supportState = builder.supportState
    }

    /**
     * build() only passes the builder to the secondary constructor, so any builder field not
     * copied there is dropped.
     */
    class Builder : BaseBuilder<RawCondition>() {
        override fun build(): RawCondition = RawCondition(this)
    }

    companion object {
        /**
         * Java-facing static alias that returns exactly what fromCursor returns.
         */
        @JvmStatic
        fun create(cursor: Cursor): RawCondition {
            return fromCursor(cursor)
        }

        fun fromCursor(cursor: Cursor): RawCondition {
            // Arguments are positional and follow the primary constructor order, so reordering
            // properties or this list can silently swap values of the same type. The cursor must
            // already be positioned on a row.
            return RawCondition(cursor.getInt(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("tag")),
                    cursor.getString(cursor.getColumnIndex("package")),
                    cursor.getString(cursor.getColumnIndex("class")),
                    cursor.getString(cursor.getColumnIndex("component_type")),
                    cursor.getString(cursor.getColumnIndex("category")),
                    cursor.getInt(cursor.getColumnIndex("label_resource_id")),
                    cursor.getInt(cursor.getColumnIndex("sub_label_resource_id")),
                    cursor.getInt(cursor.getColumnIndex("enabled_label_resource_id")),
                    cursor.getInt(cursor.getColumnIndex("negative_enabled_label_resource_id")),
                    cursor.getInt(cursor.getColumnIndex("support_negative")),
                    cursor.getInt(cursor.getColumnIndex("icon_resource_id")),
                    cursor.getInt(cursor.getColumnIndex("desc_resource_id")),
                    cursor.getString(cursor.getColumnIndex("config_activity_class")),
                    cursor.getString(cursor.getColumnIndex("condition_extra")),
                    cursor.getString(cursor.getColumnIndex("default_intent_param")),
                    cursor.getString(cursor.getColumnIndex("default_label_param")),
                    cursor.getString(cursor.getColumnIndex("uri")),
                    cursor.getString(cursor.getColumnIndex("collect_param")),
                    cursor.getString(cursor.getColumnIndex("attributes")),
                    cursor.getInt(cursor.getColumnIndex("support_state")))
        }

        private const val ROUTINE_PACkAGE_NAME = "com.samsung.android.app.routines"
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME)
        const val AUTHORITY = "com.samsung.android.app.routines.routineprovider"
        const val TABLE_NAME = "condition"
    }

    /**
     * Puts every column except _id, so id is never written from this object. Nullable fields that
     * are null are put as NULL values.
     */
    fun makeContentValue(): ContentValues {
        val cv = ContentValues()

        cv.put("tag", tag)
        cv.put("package", packageName)
        cv.put("class", componentName)
        cv.put("component_type", componentType)
        cv.put("category", category)
        cv.put("label_resource_id", labelResourceId)
        cv.put("sub_label_resource_id", subLabelResourceId)
        cv.put("enabled_label_resource_id", enabledLabelResourceId)
        cv.put("negative_enabled_label_resource_id", negativeEnabledLabelResourceId)
        cv.put("support_negative", supportNegative)
        cv.put("icon_resource_id", iconResourceId)
        cv.put("desc_resource_id", descriptionResourceId)
        cv.put("config_activity_class", configActivity)
        cv.put("condition_extra", extra)
        cv.put("default_intent_param", defaultIntentParam)
        cv.put("default_label_param", defaultLabelParam)
        cv.put("uri", uri)
        cv.put("collect_param", correctParam)
        cv.put("attributes", attributes)
        cv.put("support_state", supportState)
        return cv
    }

    /**
     * Always prints id, tag, supportNegative and supportState. packageName appears only when it
     * differs from ROUTINE_PACkAGE_NAME, and each nullable field appears only when non-null. For
     * example, id 3, tag "wifi", that package name and nothing else set gives "id=3, tag=wifi,
     * supportNegative=0, supportState=0".
     */
    override fun toDumpString(hidePrivacy: Boolean): String {
        return StringBuilder().apply {
            append("id=${id}")
            append(", tag=${tag}")
            if (packageName != ROUTINE_PACkAGE_NAME) {
                append(", packageName=${packageName}")
            }
            componentType?.let { append(", componentType=$componentType") }
            category?.let { append(", category=$category") }
            append(", supportNegative=${supportNegative}")
            append(", supportState=${supportState}")
            attributes?.let { append(", attributes=$attributes") }
            correctParam?.let { append(", correctParam=$correctParam") }
        }.toString()
    }
}
