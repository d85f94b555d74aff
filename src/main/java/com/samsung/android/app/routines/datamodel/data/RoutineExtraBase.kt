/*
 * Keeps a routine extra both as an encoded string and as a parsed, ordered map. The map is parsed
 * once from the constructor argument. Each putValue or removeValue edits the map and then
 * re-encodes it into extra, so entries should change only through those two methods.
 */
package com.samsung.android.app.routines.datamodel.data

import android.os.Parcelable

abstract class RoutineExtraBase(_extra: String?) : Parcelable {
    companion object {
        const val KEY_ORDER = "order"
        const val KEY_FAVORITE_ORDER = "favorite_order"
        const val KEY_NO_RECOVERY = "norecovery"

        // Entries are separated by ';', key and value by '&'; a lone key has an empty value
        protected fun parse(extra: String): MutableMap<String, String> {
            // A linked map keeps first-insertion order, so re-encoding keeps the original entry
            // order and appends new keys at the end.
            val ret = linkedMapOf<String, String>()

            extra.split(";").map {
                // Only the first two pieces are kept, and a repeated key keeps its last value:
                // "a&1;a&2&9" gives a=2.
                it.split("&").let {
                    if (it.size < 2) ret.put(it[0], "")
                    else ret.put(it[0], it[1])
                }
            }

            return ret
        }

        private fun encode(values: Map<String, String>): String {
            val sb = StringBuffer()
            values.forEach {
                if (sb.isNotEmpty()) sb.append(";")
                // Empty values go back out as bare keys, so "norecovery" comes through a
                // parse/encode round trip unchanged.
                if (it.value == "") sb.append(it.key)
                else sb.append("${it.key}&${it.value}")

            }

            return sb.toString()
        }
    }

    protected abstract var extra: String?
    private val values = parse(_extra ?: "")

    val extraOrEmpty: String
        get() = extra ?: ""

    fun getValue(key: String): String? = values[key]
    fun putValue(key: String, value: String) {
        values[key] = value
        syncExtraString()
    }

    fun removeValue(key: String) {
        values.remove(key)
        syncExtraString()
    }

    private fun syncExtraString() {
        extra = encode(values)
    }
}
