package com.samsung.android.app.routines.core.migration

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * tableName is the tag used to find instances, and tag2 is the tag written back in its place.
 */
interface MigrationTarget {
    val tag2: String
    val type: InstanceType
    val tableName: String
    fun buildMigratedTag(context: Context, database: SQLiteDatabase?, oldTag: String?, uuid: Long): String
}
