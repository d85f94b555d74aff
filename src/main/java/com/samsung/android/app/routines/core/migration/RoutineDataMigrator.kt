/*
 * Rewrites stored action and condition instances from an old tag to a new one, converting each
 * instance's intent parameter on the way. migrate walks a fixed list of converters in order. For
 * each converter it finds instances by oldTag and tagType, asks the converter for the new intent
 * parameter, and writes newTag plus that value back by uuid. The database field chooses the path:
 * while it is null, reads and writes go through the DAOs, and once startMigration sets it, raw
 * SQLiteDatabase queries and updates are used instead. Only instances whose package equals the
 * current app's package name are matched.
 */
package com.samsung.android.app.routines.core.migration

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.tag.convert.FlashlightConverter
import com.samsung.android.app.routines.tag.convert.MessageFromSomeoneConverter
import com.samsung.android.app.routines.tag.convert.MessageIncludingKeywordConverter
import com.samsung.android.app.routines.tag.convert.NotificationTtsConverter
import com.samsung.android.app.routines.tag.convert.ShowActionListTag
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance

class RoutineDataMigrator {
    /**
     * Null until startMigration runs; while it is null, every query and update falls back to the
     * DAOs.
     */
    private var database: SQLiteDatabase? = null
    /**
     * Resolved only when first read, which happens only on the DAO path of queryInstances.
     */
    private val actionManagerLazy = lazy { DaoProvider.getActionDao() }
    private val conditionManagerLazy = lazy { DaoProvider.getConditionDao() }
    /**
     * Order matters because migrateTagValue indexes into this list with migrate's loop index. Each
     * target also queries after the earlier ones have written, so a target whose oldTag equals an
     * earlier newTag would see those rewritten rows.
     */
    private val migrationTargets: List<MigrationTarget> = listOf(
        NotificationTtsConverter(),
        FlashlightConverter(),
        MessageIncludingKeywordConverter(),
        MessageFromSomeoneConverter(),
        ShowActionListTag()
    )

    private val actionManager: RoutineActionDao
        get() = actionManagerLazy.value

    private val conditionManager: RoutineConditionDao
        get() = conditionManagerLazy.value

    /**
     * index is always the current target's position, because migrate passes the forEachIndexed
     * index.
     */
    private fun migrateTagValue(context: Context, index: Int, originalTag: String?, uuid: Long): String? {
        // The converter receives the database field as it stands, which is null on the DAO path.
        return migrationTargets[index].buildMigratedTag(context, database, originalTag, uuid)
    }

    private fun queryInstances(context: Context, tag: String, type: InstanceType): List<InstanceInfo> {
        val db = database
        return if (db == null) {
            // On the DAO path the tag and package are passed straight to the DAO, with no
            // emptiness check here.
            when (type) {
                InstanceType.ACTION ->
                    actionManager.getRawActionInstances(context, tag, context.packageName)
                        .map { InstanceInfo(it.uuid, it.intentParam) }
                InstanceType.CONDITION ->
                    conditionManager.getRawConditionInstances(context, tag, context.packageName)
                        .map { InstanceInfo(it.uuid, it.intentParam) }
                // UNKNOWN yields no rows, so migrate updates nothing for such a target.
                InstanceType.UNKNOWN -> listOf()
            }
        } else {
            when (type) {
                InstanceType.ACTION -> queryActionInstances(db, tag, context.packageName)
                    .map { InstanceInfo(it.uuid, it.intentParam) }
                InstanceType.CONDITION -> queryConditionInstances(db, tag, context.packageName)
                    .map { InstanceInfo(it.uuid, it.intentParam) }
                else -> listOf()
            }
        }
    }

    /**
     * Inlines both values in double quotes: for example, tag a and package p give "action_tag"="a"
     * AND "package"="p"; either value empty gives an empty string.
     */
    private fun buildActionWhereClause(tag: String?, pkg: String?): String {
        return if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(pkg)) {
            "\"action_tag\"=\"" + tag + "\" AND " +
                "\"package\"=\"" + pkg + "\""
        } else {
            ""
        }
    }

    private fun queryActionInstances(db: SQLiteDatabase, tag: String?, pkg: String?): ArrayList<RawActionInstance> {
        val results = ArrayList<RawActionInstance>()
        // With an empty tag or package no query runs and the result is an empty list.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(pkg)) {
            val whereClause = buildActionWhereClause(tag, pkg)
            try {
                // Reads every column of action_instance; use closes the cursor even when reading
                // throws.
                db.query("action_instance", null, whereClause, null, null, null, null).use { cursor ->
                    if (cursor != null && cursor.count > 0) {
                        while (cursor.moveToNext()) {
                            // Each row becomes one RawActionInstance, read at the cursor's current
                            // position.
                            results.add(RawActionInstance.create(cursor))
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure is only logged; rows read before it stay in the result, so migrate
                // goes on with a partial or empty list.
                RoutineLog.info(TAG, "query fail")
            }
        }
        return results
    }

    /**
     * Same shape as buildActionWhereClause, but on the condition_tag column.
     */
    private fun buildConditionWhereClause(tag: String?, pkg: String?): String {
        return if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(pkg)) {
            "\"condition_tag\"=\"" + tag + "\" AND " +
                "\"package\"=\"" + pkg + "\""
        } else {
            ""
        }
    }

    private fun queryConditionInstances(db: SQLiteDatabase, tag: String?, pkg: String?): ArrayList<RawConditionInstance> {
        val instances = ArrayList<RawConditionInstance>()
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(pkg)) {
            val whereClause = buildConditionWhereClause(tag, pkg)
            try {
                // Mirrors queryActionInstances against condition_instance, with the same
                // empty-input and failure handling.
                db.query("condition_instance", null, whereClause, null, null, null, null)
                    .use { cursor ->
                        if (cursor != null && cursor.count > 0) {
                            while (cursor.moveToNext()) {
                                instances.add(RawConditionInstance.create(cursor))
                            }
                        }
                    }
            } catch (e: Exception) {
                RoutineLog.info(TAG, "query fail")
            }
        }
        return instances
    }

    fun migrate(context: Context) {
        RoutineLog.info(TAG, "migration - begin")
        // The list is built non-empty in the constructor, so this early return is not taken.
        if (migrationTargets.isEmpty()) {
            return
        }
        migrationTargets.forEachIndexed { index, target ->
            val instances = queryInstances(context, target.oldTag, target.tagType)
            instances.forEach {
                // A null result from the converter is written to intent_param as a null value.
                val intentParam = migrateTagValue(context, index, it.intentParam, it.uuid)
                updateInstance(context, it.uuid, target.newTag, intentParam, target.tagType)
            }
            // The logged count is the number of rows found, not rows confirmed updated.
            RoutineLog.info(TAG, "migrate() - Type:${target.tagType}, ${target.oldTag}->${target.newTag}: ${instances.size} items")
        }
        RoutineLog.info(TAG, "migration - end")
    }

    /**
     * The database stays set on this instance, so later migrate calls also use it.
     */
    fun startMigration(context: Context, database: SQLiteDatabase) {
        // Set before migrate so that both the queries and the updates use this database instead of
        // the DAOs.
        this.database = database
        migrate(context)
    }

    /**
     * Matches the row by _uuid, bound as a selection argument, and overwrites both the tag column
     * and intent_param.
     */
    private fun updateInstance(context: Context, uuid: Long, tag: String, intentParam: String?, type: InstanceType) {
        when (type) {
            InstanceType.ACTION -> {
                val updateClause = "_uuid=?"
                val selectionArgs = arrayOf("$uuid")
                val actionValuesToUpdate = ContentValues()
                actionValuesToUpdate.put("action_tag", tag)
                actionValuesToUpdate.put("intent_param", intentParam)
                // SQLiteDatabase.update returns a non-null Int, so the elvis falls to the DAO only
                // when database is null; the row count is discarded.
                database?.update("action_instance", actionValuesToUpdate, updateClause, selectionArgs)
                    ?: DaoProvider.getActionDao().updateActionById(context, uuid, actionValuesToUpdate)
            }
            InstanceType.CONDITION -> {
                val updateClause = "_uuid=?"
                val selectionArgs = arrayOf("$uuid")
                val conditionValuesToUpdate = ContentValues()
                conditionValuesToUpdate.put("condition_tag", tag)
                conditionValuesToUpdate.put("intent_param", intentParam)
                database?.update("condition_instance", conditionValuesToUpdate, updateClause, selectionArgs)
                    ?: DaoProvider.getConditionDao().updateConditionById(context, uuid, conditionValuesToUpdate)
            }
            // UNKNOWN instances are logged and left unchanged.
            InstanceType.UNKNOWN -> {
                RoutineLog.error(TAG, "getTagType() unknown Tag: $tag")
            }
        }
    }

    companion object {

        private const val TAG = "RoutineDataMigrator"
    }
}
