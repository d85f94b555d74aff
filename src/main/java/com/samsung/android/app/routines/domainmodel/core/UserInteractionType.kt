package com.samsung.android.app.routines.domainmodel.core

import android.content.ContentProvider
import android.database.Cursor
import android.net.Uri
import com.samsung.android.app.routines.datamodel.dao.routine.Dumpable
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutineHistory
import com.samsung.android.app.routines.datamodel.preference.RawPreference
import com.samsung.android.app.routines.datamodel.recommend.RecommendItem2
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import java.io.PrintWriter

/**
 * Writes the tables of the routine provider to a dump, one line per row in the row's dump form.
 */
object UserInteractionType {
    enum class TableType(val uri: Uri, val read: (Cursor) -> Dumpable) {
        ROUTINE(RawRoutine.CONTENT_URI, { RawRoutine.create(it) }),
        CONDITION_INSTANCE(RawConditionInstance.CONTENT_URI, { RawConditionInstance.create(it) }),
        ACTION_INSTANCE(RawActionInstance.CONTENT_URI, { RawActionInstance.create(it) }),
        HISTORY(RawRoutineHistory.CONTENT_URI, { RawRoutineHistory.fromCursor(it) }),
        CONDITION(RawCondition.CONTENT_URI, { RawCondition.create(it) }),
        ACTION(RawAction.CONTENT_URI, { RawAction.create(it) }),
        RECOMMEND_ITEM(RecommendItem2.CONTENT_URI, { RecommendItem2.fromCursor(it) }),
        PREFERENCE(Pref.PREFERENCE_URI, { RawPreference.fromCursor(it) })
    }

    /**
     * The routines with their condition and action instances.
     */
    @JvmStatic
    fun dumpAll(provider: ContentProvider, writer: PrintWriter) {
        dumpTable(provider, writer, TableType.ROUTINE)
        dumpTable(provider, writer, TableType.CONDITION_INSTANCE)
        dumpTable(provider, writer, TableType.ACTION_INSTANCE)
    }

    @JvmStatic
    fun dumpTable(provider: ContentProvider, writer: PrintWriter, type: TableType) {
        writer.println("[${type.name}]")
        provider.query(type.uri, null, null, null, null)?.use {
            while (it.moveToNext()) {
                writer.println(type.read(it).toDumpString())
            }
        }
    }
}
