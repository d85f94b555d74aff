/*
 * Migrates the old notification_tts action to read_notifications. The param is split on
 * semicolons: its first entry decides whether silent notifications are skipped, and the rest
 * become the selected application list. A null or empty param gives null, and
 * app_selection_restricted is always written as 0.
 */
package com.samsung.android.app.routines.tag.convert

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.task.NumberUtils
import com.samsung.android.app.routines.core.migration.InstanceType
import com.samsung.android.app.routines.core.migration.MigrationTarget

/**
 * intentParam "-1;..."
 * -1 => do_not_read_silent_notifications = false;
 *
 * intentParam "1;..."
 * 1  => do_not_read_silent_notifications = true;
 *
 * The remaining entries become selected_applications.
 */
class NotificationTtsConverter : MigrationTarget {
    override val newTag: String
        get() = "read_notifications"
    override val oldTag: String
        get() = "notification_tts"
    override val tagType: InstanceType
        get() = InstanceType.ACTION

    override fun buildMigratedTag(context: Context, db: SQLiteDatabase?, param: String?, uid: Long): String? {
        RoutineLog.info("NotificationTtsToReadNotificationsConverter", "convertParameter: ")
        if (param == null || param.isEmpty()) {
            return null
        }

        val params = param.split(";".toRegex()).toTypedArray()
        // NumberUtils.parseInteger is called with -1 as its second argument.
        val toggle = NumberUtils.parseInteger(params[0], -1)

        val values = ParameterValues.newInstance()
        // Only a positive first entry sets the flag. "1;a" gives true, while "-1;a" and "0;a" give
        // false.
        values.putBoolean("do_not_read_silent_notifications", toggle > 0)
        values.putFloat("app_selection_restricted", 0F)
        // "1;a;b" gives ["a","b"]. A param without ";" gives an empty array because subList(1, 1)
        // is empty.
        values.putStringArray("selected_applications", params.toList().subList(1, params.size).toTypedArray())
        return values.toJsonString()
    }
}
