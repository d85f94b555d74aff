/*
 * Maps the old "flash" action tag to the SDK flashlight tag. It ignores the context, database,
 * param and uid, and it replaces whatever parameter the old instance held with a fixed set whose
 * toggle_value is true.
 */
package com.samsung.android.app.routines.tag.convert

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.app.routines.action.sdk.SdkActionType
import com.samsung.android.app.routines.core.migration.InstanceType
import com.samsung.android.app.routines.core.migration.MigrationTarget

class FlashlightConverter(
    override val tagType: InstanceType = InstanceType.ACTION,
    override val oldTag: String = "flash",
    override val newTag: String = SdkActionType.FLASHLIGHT.tag
) : MigrationTarget {
    override fun buildMigratedTag(context: Context, db: SQLiteDatabase?, param: String?, uid: Long): String {
        val values = ParameterValues.newInstance()
        values.putBoolean("toggle_value", true)
        return values.toJsonString()
    }
}
