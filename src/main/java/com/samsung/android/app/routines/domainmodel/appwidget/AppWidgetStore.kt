/*
 * Stores the mapping from widget ids to routine row ids as one shared-preference string, and keeps
 * per-widget appearance settings under keys made of a prefix followed by the widget id. Every
 * mapping read or change reloads the whole string through loadWidgetMap, and changes write it back
 * through saveWidgetMap, so nothing is kept in memory between calls. backupRoutines swaps each row
 * id for the routine's uuid value, and restoreBackup looks those routines up again to store their
 * current row ids.
 */
package com.samsung.android.app.routines.domainmodel.appwidget

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.samsung.android.app.routines.resources2.DimenResources
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.support.preference.Pref

object AppWidgetStore {

  private const val ROUTINE_WIDGET_IDS = "routine_widget_ids"
  private const val ROUTINE_WIDGET_MATCH_WITH_DARK_MODE = "routine_widget_match_with_dark_mode"
  private const val ROUTINE_WIDGET_WHITE_BACKGROUND = "routine_widget_white_background"
  private const val ROUTINE_WIDGET_OPACITY = "routine_widget_opacity"

  @JvmStatic
  fun getWidgetIds(context: Context): List<Int> {
    val map = loadWidgetMap(context)
    // The list is a new copy in stored order, since mutableMapOf keeps insertion order.
    return ArrayList(map.keys)
  }

  @JvmStatic
  fun getRoutineId(context: Context, widgetId: Int): Int? {
    val map = loadWidgetMap(context)
    return map[widgetId]
  }

  @JvmStatic
  fun isMatchWithDarkMode(context: Context, widgetId: Int): Boolean {
    // If nothing is saved, this reads as true. Widget 7, for example, reads the key
    // "routine_widget_match_with_dark_mode7".
    return Pref.getSharedPrefsData(context, "$ROUTINE_WIDGET_MATCH_WITH_DARK_MODE$widgetId")?.toBoolean() ?: true
  }

  @JvmStatic
  fun isWhiteBackground(context: Context, widgetId: Int): Boolean {
    // If nothing is saved, the background is white only when the current theme is not dark.
    return Pref.getSharedPrefsData(context, "$ROUTINE_WIDGET_WHITE_BACKGROUND$widgetId")?.toBoolean()
        ?: !GuiUtil.isDarkTheme(context)
  }

  @JvmStatic
  fun getOpacity(context: Context, widgetId: Int): Int {
    // The default treats the integer resource as a percentage of 255: a value of 60 gives 255 × 60
    // / 100 = 153.
    return Pref.getSharedPrefsData(context, "$ROUTINE_WIDGET_OPACITY$widgetId")?.toInt()
        ?: ((255F * context.resources.getInteger(DimenResources.widget_background_opacity) / 100).toInt())
  }

  @JvmStatic
  fun containsRoutine(context: Context, routineId: Int): Boolean {
    // True when at least one widget points at this routine row id.
    return loadWidgetMap(context).containsValue(routineId)
  }

  @JvmStatic
  fun backupRoutines(context: Context): String {
    val backupMap = LinkedHashMap<Int, Long>()
    val routineDao = DaoProvider.getRoutineDao()
    // Keeps the widget id and stores the routine's uuid instead of its row id. Widgets whose
    // routine no longer exists are dropped from the backup.
    loadWidgetMap(context).forEach { (key, value) ->
      val routine = routineDao.getRoutineByRowId(context, value)
      if (routine != null) {
        backupMap[key] = routine.uuid
      }
    }
    return Gson().toJson(backupMap)
  }

  @JvmStatic
  fun putRoutine(context: Context, appWidgetId: Int, routineId: Int) {
    val map = loadWidgetMap(context)
    // Putting a widget id that is already stored replaces its routine.
    map[appWidgetId] = routineId
    saveWidgetMap(context, map)
  }

  @JvmStatic
  fun removeWidget(context: Context, appWidgetId: Int) {
    val map = loadWidgetMap(context)
    // Only the mapping entry goes, and the widget's appearance keys are left in place.
    map.remove(appWidgetId)
    saveWidgetMap(context, map)
  }

  @JvmStatic
  fun setMatchWithDarkMode(context: Context, widgetId: Int, matchWithDarkMode: Boolean) {
    Pref.putSharedPrefsData(context, "$ROUTINE_WIDGET_MATCH_WITH_DARK_MODE$widgetId",
        matchWithDarkMode.toString())
  }

  @JvmStatic
  fun setWhiteBackground(context: Context, widgetId: Int, whiteBackground: Boolean) {
    Pref.putSharedPrefsData(context, "$ROUTINE_WIDGET_WHITE_BACKGROUND$widgetId",
        whiteBackground.toString())
  }

  @JvmStatic
  fun setOpacity(context: Context, widgetId: Int, opacity: Int) {
    Pref.putSharedPrefsData(context, "$ROUTINE_WIDGET_OPACITY$widgetId",
        opacity.toString())
  }

  @JvmStatic
  fun clearWidgetIds(context: Context) {
    Pref.removeSharedPrefsData(context, ROUTINE_WIDGET_IDS)
  }

  @JvmStatic
  fun restoreBackup(context: Context, restoreData: String) {
    // The mapping is cleared before parsing, so if the JSON or a lookup throws, the widgets are
    // left with no mapping at all.
    clearWidgetIds(context)
    val map = LinkedHashMap<Int, Int>()
    // The TypeToken makes Gson read the JSON object keys back as Int, matching what backupRoutines
    // writes.
    val backupMap: Map<Int, Long> = Gson().fromJson(restoreData,
        object : TypeToken<Map<Int, Long>>() {}.type)
    val routineDao = DaoProvider.getRoutineDao()
    backupMap.forEach { (key, value) ->
      val routine = routineDao.getRoutineById(context, value)
      // Entries whose routine is no longer found are dropped, and the rest map to the routine's
      // current row id.
      if (routine != null) {
        map[key] = routine.id
      }
    }
    saveWidgetMap(context, map)
  }

  // Stored as "widgetId,routineId" pairs separated by ';'.
  private fun saveWidgetMap(context: Context, map: Map<Int, Int>) {
    val builder = StringBuilder()
    map.forEach {
      // The separator goes before every pair except the first, so {3→10, 5→12} saves "3,10;5,12".
      // An empty map saves an empty string, which loadWidgetMap reads as no widgets.
      if (builder.isNotEmpty()) {
        builder.append(";")
      }
      builder.append(it.key).append(",").append(it.value)
    }
    Pref.putSharedPrefsData(context, ROUTINE_WIDGET_IDS, builder.toString())
  }

  private fun loadWidgetMap(context: Context): MutableMap<Int, Int> {
    val map = mutableMapOf<Int, Int>()
    val data = Pref.getSharedPrefsData(context, ROUTINE_WIDGET_IDS)
    if (data.isNullOrEmpty()) {
      return map
    } else {
      data.split(";").forEach {
        val keyValue = it.split(",")
        // Segments without a comma are skipped, and a non-numeric part makes toInt throw. If a
        // widget id repeats, the later pair wins.
        if (keyValue.size > 1) {
          map[keyValue[0].toInt()] = keyValue[1].toInt()
        }
      }
    }
    return map
  }
}
