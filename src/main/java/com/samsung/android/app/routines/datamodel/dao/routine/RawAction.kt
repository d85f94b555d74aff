/*
 * Holds one row of the provider's action table and converts it between three forms: a Builder
 * filled through BaseBuilder, a Cursor row read by create, and the ContentValues produced by
 * makeContentValue. The column names appear in both create and makeContentValue, so a column
 * renamed in one place must be renamed in the other. The id moves only from a cursor into the
 * object; neither the builder path nor makeContentValue touches it. toDumpString gives a one-line
 * summary for diagnostic output.
 */
package com.samsung.android.app.routines.datamodel.dao.routine

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.Keep

@Keep
data class RawAction(
    var id: Int = -1,
    var tag: String = "",
    var packageName: String = "",
    var componentName: String? = null,
    var componentType: String? = null,
    var labelResourceId: Int = 0,
    var subLabelResourceId: Int = 0,
    var descriptionResourceId: Int = 0,
    var enabledLabelResourceId: Int = 0,
    var negativeEnabledLabelResourceId: Int = 0,
    var supportNegative: Int = 0,
    var iconResourceId: Int = 0,
    var category: String? = null,
    var configActivity: String? = null,
    var extra: String? = null,
    var defaultIntentParam: String? = null,
    var defaultLabelParam: String? = null,
    var uri: String? = null,
    var correctParam: String? = null,
    var attributes: String? = null,
    var supportState :Int = 0
) : Dumpable {
    /**
     * Builder takes its fields from BaseBuilder and only adds build, which passes itself to the
     * secondary constructor below.
     */
    class Builder : BaseBuilder<RawAction>() {
        override fun build(): RawAction {
            return RawAction(this)
        }
    }


    /**
     * Copies every builder field except id, which keeps its default of -1. A null builder
     * packageName becomes an empty string, which keeps the non-null property valid.
     */
    constructor(builder: Builder) : this() {
        tag = builder.tag
        packageName = builder.packageName ?: ""
        componentName = builder.componentName
        componentType = builder.componentType
        enabledLabelResourceId = builder.enabledLabelResourceId
        negativeEnabledLabelResourceId = builder.negativeEnabledLabelResourceId
        supportNegative = builder.supportNegative
        iconResourceId = builder.iconResourceId
        labelResourceId = builder.labelResourceId
        subLabelResourceId = builder.subLabelResourceId
        descriptionResourceId = builder.descriptionResourceId
        configActivity = builder.configActivity
        category = builder.category
        extra = builder.extra
        defaultIntentParam = builder.defaultIntentParam
        defaultLabelParam = builder.defaultLabelParam
        uri = builder.uri
        correctParam = builder.correctParam
        attributes = builder.attributes
        supportState = builder.supportState
    }



    /**
     * Maps each property to the column name that create reads, except id, so the map never carries
     * _id. Null strings are put as null values rather than skipped, so the same set of keys is
     * present whatever the content.
     */
    fun makeContentValue(): ContentValues {
        val contentValues = ContentValues()
        with(contentValues) {
            put("tag", tag)
            put("package", packageName)
            put("component", componentName)
            put("component_type", componentType)
            put("category", category)
            put("label_resource_id", labelResourceId)
            put("sub_label_resource_id", subLabelResourceId)
            put("description_resource_id", descriptionResourceId)
            put("enabled_label_resource_id", enabledLabelResourceId)
            put("negative_enabled_label_resource_id", negativeEnabledLabelResourceId)
            put("support_negative", supportNegative)
            put("icon_resource_id", iconResourceId)
            put("config_activity_class", configActivity)
            put("action_extra", extra)
            put("default_intent_param", defaultIntentParam)
            put("default_label_param", defaultLabelParam)
            put("uri", uri)
            put("correct_param", correctParam)
            put("attributes", attributes)
            put("support_state", supportState)
        }
        return contentValues
    }

    /**
     * Builds a comma-separated summary. For example, an action of this app with id 3, tag x,
     * supportNegative 0, supportState 1 and no optional fields gives "id=3, tag=x,
     * supportNegative=0, supportState=1". Nullable fields appear only when non-null.
     * componentName, uri, extra and the resource ids are never included.
     */
    override fun toDumpString(hidePrivacy: Boolean): String {
        val sb = StringBuilder().apply {
            append("id=")
            append(id)
            append(", tag=")
            append(tag)
            // The package is only shown when it differs from the routines app itself
            if (!TextUtils.equals(packageName, ROUTINE_PACkAGE_NAME)) {
                append(", package=")
                append(packageName)
            }
            componentType?.let {
                append(", componentType=")
                append(it)
            }
            category?.let {
                append(", category=")
                append(it)
            }
            append(", supportNegative=")
            append(supportNegative)
            append(", supportState=")
            append(supportState)
            attributes?.let {
                append(", attributes=")
                append(it)
            }
            correctParam?.let {
                append(", correctParam=")
                append(it)
            }
        }
        return sb.toString()
    }

    companion object {
        /**
         * Compared against packageName in toDumpString to decide whether the package is printed.
         */
        private const val ROUTINE_PACkAGE_NAME = "com.samsung.android.app.routines"
        const val AUTHORITY = "com.samsung.android.app.routines.routineprovider"
        const val TABLE_NAME = "action"
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME)

        /**
         * Reads the row the cursor currently points at, so the caller must move the cursor to a
         * row first. Every column named here must be in the cursor's projection. Null tag and
         * package become empty strings to match the non-null properties, while the other text
         * columns stay nullable.
         */
        @JvmStatic
        fun create(cursor: Cursor): RawAction {
            val id = cursor.getInt(cursor.getColumnIndex("_id"))
            val tag = cursor.getString(cursor.getColumnIndex("tag")) ?: ""
            val packageName = cursor.getString(cursor.getColumnIndex("package")) ?: ""
            val componentName = cursor.getString(cursor.getColumnIndex("component"))
            val componentType = cursor.getString(cursor.getColumnIndex("component_type"))
            val category = cursor.getString(cursor.getColumnIndex("category"))
            val labelResourceId = cursor.getInt(cursor.getColumnIndex("label_resource_id"))
            val subLabelResourceId = cursor.getInt(cursor.getColumnIndex("sub_label_resource_id"))
            val descriptionResourceId =
                cursor.getInt(cursor.getColumnIndex("description_resource_id"))
            val enabledLabelResourceId =
                cursor.getInt(cursor.getColumnIndex("enabled_label_resource_id"))
            // Keeps the snake_case local name as it stands. The suppression silences the lint
            // warning about local variable naming.
            @Suppress("LocalVariableName") val negative_enabled_label_resource_id =
                cursor.getInt(cursor.getColumnIndex("negative_enabled_label_resource_id"))
            val supportNegative = cursor.getInt(cursor.getColumnIndex("support_negative"))
            val iconResourceId = cursor.getInt(cursor.getColumnIndex("icon_resource_id"))
            val configActivity = cursor.getString(cursor.getColumnIndex("config_activity_class"))
            val extra = cursor.getString(cursor.getColumnIndex("action_extra"))
            val defaultIntentParam =
                cursor.getString(cursor.getColumnIndex("default_intent_param"))
            val defaultLabelParam =
                cursor.getString(cursor.getColumnIndex("default_label_param"))
            val uri = cursor.getString(cursor.getColumnIndex("uri"))
            val correctParam = cursor.getString(cursor.getColumnIndex("correct_param"))
            val attributes = cursor.getString(cursor.getColumnIndex("attributes"))
            val supportState = cursor.getInt(cursor.getColumnIndex("support_state"))
            // The arguments are positional, so their order must follow the primary constructor.
            // category sits after iconResourceId there, not after componentType as in the reads
            // above, so a swapped argument would compile silently whenever the types match.
            return RawAction(
                id,
                tag,
                packageName,
                componentName,
                componentType,
                labelResourceId,
                subLabelResourceId,
                descriptionResourceId,
                enabledLabelResourceId,
                negative_enabled_label_resource_id,
                supportNegative,
                iconResourceId,
                category,
                configActivity,
                extra,
                defaultIntentParam,
                defaultLabelParam,
                uri,
                correctParam,
                attributes,
                supportState
            )
        }


    }


}
