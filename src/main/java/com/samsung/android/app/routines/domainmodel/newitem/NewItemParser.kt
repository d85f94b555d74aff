/*
 * Reads the bundled newItem/newItems.json asset and parses it with Gson into a NewItemRoot. An
 * open failure, a syntax error or an I/O error yields a root with version "0" and no groups, and
 * the stream is closed in finally either way.
 */
package com.samsung.android.app.routines.domainmodel.newitem

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

fun loadNewItems(context: Context): NewItemData.NewItemRoot {
    val stream: InputStream? =
        try {
            context.assets.open("newItem/newItems.json")
        } catch (e: IOException) {
            e.printStackTrace()
            RoutineLog.error("NewItemParser", "getNewItems: ${e.message}")
            null
        }

    try {
        // A null stream or a null parse result both fall through the elvis to the empty root.
        return stream?.let {
            val type = object : TypeToken<NewItemData.NewItemRoot>() {}.type
            Gson().fromJson<NewItemData.NewItemRoot>(InputStreamReader(it), type)
        } ?: NewItemData.NewItemRoot("0", emptyList())
    } catch (e: JsonSyntaxException) {
        RoutineLog.error("NewItemParser", "getNewItems: ${e.message}")
    } catch (e: JsonIOException) {
        RoutineLog.error("NewItemParser", "getNewItems: ${e.message}")
    } finally {
        try {
            stream?.close()
        } catch (e: IOException) {
            RoutineLog.error("NewItemParser", "getNewItems: ${e.message}")
        }
    }
    // Reached only after a caught JsonSyntaxException or JsonIOException.
    return NewItemData.NewItemRoot("0", emptyList())
}
