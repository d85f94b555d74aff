/*
 * Reads the bundled quick tutorial JSON asset into a list of QuickTutorialData with Gson, and
 * looks up one entry by category. findByCategory opens and parses the whole asset again on every
 * call. It then returns the first entry whose category matches.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.parser

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.QuickTutorialData

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Quick tutorial parser. Parses quick_tutorials.json to [QuickTutorialData].
 */
object QuickTutorialParser {

    /**
     * Loads quick tutorial JSON file.
     */
    fun loadTutorials(context: Context): List<QuickTutorialData> {
        var ins: InputStream? = null
        val filePath = "quick_tutorial/quick_tutorials.json"
        val gson = Gson()

        try {
            ins = context.assets.open(filePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // The use block closes the reader, and with it the asset stream, once parsing ends.
        return InputStreamReader(ins).use {
            // The TypeToken subclass keeps the generic List element type at runtime, so Gson
            // builds QuickTutorialData objects rather than plain maps.
            gson.fromJson<List<QuickTutorialData>>(it, QuickTutorialListType().type)
        }
    }

    /**
     * Retrieves quick tutorial data by its [category].
     */
    fun findByCategory(context: Context, category: String): QuickTutorialData {
        loadTutorials(context).forEach {
            if (category == it.category) {
                return it
            }
        }
        RoutineLog.error("QuickTutorialParser", "there is no quick tutorial data in this category($category)")
        // When nothing matches, the result is a placeholder that keeps the requested category, has
        // empty strings and an empty list.
        return QuickTutorialData(category, "", "", "", "", emptyList())
    }

    internal class QuickTutorialListType : TypeToken<List<QuickTutorialData>>()
}
