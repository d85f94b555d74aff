/*
 * Remembers, per help topic, whether it was already shown, as a boolean stored under the topic's
 * id in the private "help_pref" preference file.
 */
package com.samsung.android.app.routines.domainmodel.commonui.help

import android.content.Context
import android.content.SharedPreferences
import com.samsung.android.app.routines.baseutils.log.RoutineLog

object HelpDialogOneTimeChecker {

    private fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("help_pref", Context.MODE_PRIVATE)

    /**
     * Returns false until markAsShown has stored true for this id.
     */
    fun wasShown(context: Context, type: HelpTopic): Boolean {
        return getPreferences(context).getBoolean(type.id, false)
    }

    fun markAsShown(context: Context, type: HelpTopic) {
        RoutineLog.info("HelpDialogOneTimeChecker", "markAsShown: ${type.id}")
        getPreferences(context).edit().putBoolean(type.id, true).apply()
    }

    /**
     * Clears every stored flag at once, so all topics read as not shown again.
     */
    fun resetShown(context: Context) {
        getPreferences(context).edit().clear().apply()
    }
}
