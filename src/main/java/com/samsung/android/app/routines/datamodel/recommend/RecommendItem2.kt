/*
 * Holds one recommendation row that pairs an action with a condition, and converts it to and from
 * a content provider cursor, ContentValues and a debug dump string. Rows are read through
 * fromCursor, which fills every field including id. New items are made through Builder and the
 * secondary constructor, which copy every field except id, so id keeps its default of -1.
 * toContentValues is the write path and leaves id out. toDumpString shows the fields only while
 * DebugFlags.DEBUG is set.
 */
package com.samsung.android.app.routines.datamodel.recommend

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.BaseColumns
import android.text.TextUtils
import com.samsung.android.app.routines.datamodel.dao.routine.Dumpable
import com.samsung.android.app.routines.resources.state.DebugFlags

/**
 * Every property has a default so that the empty call this() can exist for fromCursor and the
 * Builder constructor; the isNegative fields are Int to match getInt on read and the integer put
 * in toContentValues.
 */
data class   RecommendItem2(
    var id: Int= -1,
    var actionTag: String?= null,
    var actionIntentParam: String? = null,
    var actionIsNegative: Int= 0,
    var conditionTag: String?=null,
    var conditionIntentParam: String?=null,
    var conditionIsNegative: Int= 0,
    var recommendSource: String?=null,
    var accuracy: Double= 0.0,
    var csc: String?=null,
    var version: String?=null,
    var extraString: String?=null
)
        : Dumpable {

    /**
     * Delegates to the all-defaults primary constructor and then copies the builder's fields; id
     * is not copied, so a built item has id -1.
     */
    constructor(builder: Builder) : this() {
        actionTag= builder.actionTag
        actionIntentParam= builder.actionIntentParam
        actionIsNegative= builder.actionIsNegative
        conditionTag= builder.conditionTag
        conditionIntentParam= builder.conditionIntentParam
        conditionIsNegative= builder.conditionIsNegative
        recommendSource= builder.recommendSource
        accuracy= builder.accuracy
        csc= builder.csc
        version= builder.version
        extraString= builder.extraString
    }

    companion object CursorFactory {
        @JvmField
        val CONTENT_URI: Uri= Uri.parse("content://com.samsung.android.app.routines.routineprovider/recommend")

        /**
         * Reads the row at the cursor's current position, so the caller must already have moved
         * the cursor onto a row; each named column must be in the projection, since getColumnIndex
         * returns -1 for a missing one.
         */
        @JvmStatic
        fun fromCursor(cursor: Cursor): RecommendItem2 {
            val recommendItem= RecommendItem2()
            // Unlike the Builder path, id is taken from the _ID column here.
            recommendItem.id= cursor.getInt(cursor.getColumnIndex(BaseColumns._ID))
            recommendItem.actionTag= cursor.getString(cursor.getColumnIndex("action_tag"))
            recommendItem.actionIntentParam= cursor.getString(cursor.getColumnIndex("action_intent_param"))
            recommendItem.actionIsNegative= cursor.getInt(cursor.getColumnIndex("action_is_negative"))
            recommendItem.conditionTag= cursor.getString(cursor.getColumnIndex("condition_tag"))
            recommendItem.conditionIntentParam= cursor.getString(cursor.getColumnIndex("condition_intent_param"))
            recommendItem.conditionIsNegative= cursor.getInt(cursor.getColumnIndex("condition_is_negative"))
            recommendItem.recommendSource= cursor.getString(cursor.getColumnIndex("recommend_source"))
            recommendItem.accuracy= cursor.getDouble(cursor.getColumnIndex("accuracy"))
            recommendItem.csc= cursor.getString(cursor.getColumnIndex("csc"))
            recommendItem.version= cursor.getString(cursor.getColumnIndex("version"))
            recommendItem.extraString= cursor.getString(cursor.getColumnIndex("extra_string"))
            return recommendItem
        }
    }

    /**
     * Mutable holder for an item without an id; csc, version and extraString have private setters,
     * so they can only be changed from inside Builder.
     */
    class Builder {
        var actionTag: String?= null
        var actionIntentParam: String? = null
        var actionIsNegative: Int= 0
        var conditionTag: String?=null
        var conditionIntentParam: String?=null
        var conditionIsNegative: Int= 0
        var recommendSource: String?=null
        var accuracy: Double= 0.0
        var csc: String?=null
            private set
        var version: String?=null
            private set
        var extraString: String?=null
            private set

        fun build(): RecommendItem2 {
            return RecommendItem2(this)
        }
    }

    /**
     * Builds the column values for a write of this row; id is never put.
     */
    fun toContentValues(): ContentValues {
        val values= ContentValues()
        values.put("action_tag", actionTag)
        values.put("action_intent_param", actionIntentParam)
        values.put("action_is_negative", actionIsNegative)
        values.put("condition_tag", conditionTag)
        values.put("condition_intent_param", conditionIntentParam)
        values.put("condition_is_negative", conditionIsNegative)
        values.put("recommend_source", recommendSource)
        values.put("accuracy", accuracy)
        // csc, version and extraString are put only when non-null and non-empty, so for csc = ""
        // the "csc" key is absent from the result, while the other string fields are put even when
        // null.
        if (!TextUtils.isEmpty(csc)) {
            values.put("csc", csc)
        }
        if (!TextUtils.isEmpty(version)) {
            values.put("version", version)
        }
        if (!TextUtils.isEmpty(extraString)) {
            values.put("extra_string", extraString)
        }
        return values
    }

    /**
     * Returns an empty string outside debug builds, so nothing about the row is dumped;
     * hidePrivacy is not consulted, and DEBUG is read on every call.
     */
    override fun toDumpString(hidePrivacy: Boolean): String {
        if (!DebugFlags.DEBUG) return ""
        return this.toString()
    }

    /**
     * Lists all twelve properties in declaration order; toDumpString returns this text in debug
     * builds.
     */
    override fun toString(): String {
        return "RawRecommendItem(id=$id, actionTag=$actionTag, actionIntentParam=$actionIntentParam, actionIsNegative=$actionIsNegative, conditionTag=$conditionTag, conditionIntentParam=$conditionIntentParam, conditionIsNegative=$conditionIsNegative, recommendSource=$recommendSource, accuracy=$accuracy, csc=$csc, version=$version, extraString=$extraString)"
    }
}
