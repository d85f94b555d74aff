/*
 * Migrates the old keyword message condition to the message-received condition tag. A
 * semicolon-separated keyword list becomes a parameter set with sender_type "1", an empty contacts
 * array string and the keywords as a string array. A null or empty param gives null.
 */
package com.samsung.android.app.routines.tag.convert

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.google.gson.Gson
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.PreloadConditionType
import com.samsung.android.app.routines.core.migration.InstanceType
import com.samsung.android.app.routines.core.migration.MigrationTarget

class MessageIncludingKeywordConverter(
    override val tagType: InstanceType = InstanceType.CONDITION,
    override val oldTag: String = "message_include_keyword",
    override val newTag: String = PreloadConditionType.MESSAGE_RECEIVED.tag
) : MigrationTarget {
    override fun buildMigratedTag(context: Context, db: SQLiteDatabase?, param: String?, uid: Long): String? {
        RoutineLog.info("MessageIncludingKeyword", "convertParameter()")

        if (param == null || param.isEmpty()) {
            return null
        }

        // "a;b" gives ["a","b"]. Kotlin's split keeps empty pieces, so "a;" gives ["a",""].
        val keywords = param.split(";".toRegex()).toTypedArray()

        // key for string = "sender_type", "contacts"
        // key for string array = "keywords"
        val values = ParameterValues.newInstance()
        // The sender type is fixed at "1", the same value the legacy form of the sender converter
        // sets when it carries no contacts.
        values.putString("sender_type", "1")
        // Gson turns the empty list into "[]", which matches the JSON-array string format used for
        // contacts.
        values.putString("contacts", Gson().toJson(listOf<String>()))
        values.putStringArray("keywords", keywords)
        return values.toJsonString()
    }
}
