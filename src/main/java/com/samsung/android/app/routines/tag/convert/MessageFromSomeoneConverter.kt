/*
 * Migrates the old message-from-someone condition to the message-received condition tag by
 * rebuilding its parameter set from the stored param. buildMigratedTag returns null for a null or
 * empty param. Otherwise parseIntentParam reads the param as a JSON object and falls back to
 * parseLegacyParams when it is not one. Both paths fill a ParsedParams whose type and contacts
 * become sender_type and a JSON contacts string, with an empty keywords array.
 */
package com.samsung.android.app.routines.tag.convert

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.PreloadConditionType
import com.samsung.android.app.routines.core.migration.InstanceType
import com.samsung.android.app.routines.core.migration.MigrationTarget

/**
 * intentParam is either a JSON object with "type" and "contacts" (a JSON array as a string),
 * or the legacy form "type&id;number;name&id;number;name...".
 */
class MessageFromSomeoneConverter(
    override val tagType: InstanceType = InstanceType.CONDITION,
    override val oldTag: String = "message_from_someone",
    override val newTag: String = PreloadConditionType.MESSAGE_RECEIVED.tag
) : MigrationTarget {

    /**
     * Null arguments become "", so all three fields always appear when Gson serializes a contact.
     */
    class Contact(id: String?, number: String?, name: String?) {
        @SerializedName("id")
        private var id: String = id ?: ""
        @SerializedName("number")
        private var number: String = number ?: ""
        @SerializedName("name")
        private var name: String = name ?: ""
    }

    /**
     * Type stays "" and contacts stays empty unless the param supplies them.
     */
    class ParsedParams {
        val contacts: MutableList<Contact> = ArrayList()
        var type: String = ""
    }

    override fun buildMigratedTag(context: Context, db: SQLiteDatabase?, param: String?, uid: Long): String? {
        if (param == null || param.isEmpty()) {
            return null
        }

        val parsedValue = parseIntentParam(param)

        // key for string = "sender_type", "contacts"
        // key for string array = "keywords"
        val values = ParameterValues.newInstance()
        values.putString("sender_type", parsedValue.type)
        // Contacts are stored as a JSON array string. For example, one contact becomes
        // [{"id":"7","number":"5550100","name":"A"}].
        values.putString("contacts", Gson().toJson(parsedValue.contacts))
        // No keyword filter carries over, so keywords is always an empty array.
        values.putStringArray("keywords", listOf<String>().toTypedArray())
        return values.toJsonString()
    }

    private fun parseIntentParam(intentParam: String): ParsedParams {
        val jsonObject: JsonObject = try {
            JsonParser.parseString(intentParam) as? JsonObject
                ?: throw JsonSyntaxException("intentParam is not a JSON object")
        } catch (ex: JsonSyntaxException) { // intentParam을 파싱할 수 없나 경우
            RoutineLog.error("MessageFromSomeone", "parse intentParam: $intentParam")
            RoutineLog.error("MessageFromSomeone", "intentParam could not be parsed.")
            // Text that is malformed, or valid JSON but not an object, goes to the legacy parser.
            // For example, "1" parses as a JSON number, not an object, so it ends up here.
            return parseLegacyParams(intentParam)
        }
        val result = ParsedParams()

        if (jsonObject.has("type")) {
            result.type = jsonObject["type"].asString
        }
        if (jsonObject.has("contacts")) {

            // The contacts value is itself a string holding a JSON array, so it is parsed a second
            // time.
            val contactParam = jsonObject["contacts"].asString

            val contactList = try {
                JsonParser.parseString(
                    contactParam
                ) as? JsonArray ?: throw JsonSyntaxException("contacts is not a JSON array")
            } catch (ex: JsonSyntaxException) { // contacts를 파싱할 수 없는 경우
                RoutineLog.error("MessageFromSomeone", "parseParam() - contacts: $contactParam")
                RoutineLog.error("MessageFromSomeone", ex.message)

                // The type that was already read is kept, with no contacts.
                return result
            }

            contactList.map {
                // This catch covers only JsonSyntaxException, and each array element is cast to
                // JsonObject.
                it as JsonObject
            }.forEach {
                RoutineLog.debug("MessageFromSomeone", Gson().toJson(Gson().fromJson(it, Contact::class.java)))
                result.contacts.add(Gson().fromJson(it, Contact::class.java))
            }
        }
        return result
    }

    private fun parseLegacyParams(intentParam: String): ParsedParams {
        val params = intentParam.split("&").toTypedArray()
        if (params.isEmpty()) {
            RoutineLog.error("MessageFromSomeone", "there are some error on param")
            return ParsedParams()
        }
        val result = ParsedParams()
        // "1" keeps no contacts. "2" collects contacts. Any other first entry leaves type as ""
        // and contacts empty.
        if ("1" == params[0]) {
            result.type = "1"
        } else if ("2" == params[0]) {
            for (i in 1 until params.size) {
                val oParam = params[i].split(";").toTypedArray()
                // Only entries with exactly three fields count. For example, "2&7;5550100;A&bad"
                // yields type "2" with the single contact 7/5550100/A.
                if (oParam.size == 3) {
                    result.contacts.add(Contact(oParam[0], oParam[1], oParam[2]))
                }
            }
            result.type = "2"
        }
        return result
    }
}
