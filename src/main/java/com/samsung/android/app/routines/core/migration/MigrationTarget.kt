package com.samsung.android.app.routines.core.migration

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * oldTag is the tag used to find instances, and newTag is the tag written back in its place.
 */
interface MigrationTarget {
    val newTag: String
    val tagType: InstanceType
    val oldTag: String
    fun buildMigratedTag(context: Context, database: SQLiteDatabase?, oldTag: String?, uuid: Long): String?
}
