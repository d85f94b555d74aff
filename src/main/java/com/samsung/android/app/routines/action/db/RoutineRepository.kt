/*
 * Reads routines, their action instances and their condition instances through the platform
 * ContentResolver, and writes them back the same way. A Routine is built from one RawRoutine row.
 * fillActions and fillConditions then query the action and condition views by that row id and load
 * the results into it, so a routine returned without those calls carries only its own columns.
 * Inserts write the routine row before its instances, and deletions remove instances before the
 * routine row. Most readers catch exceptions, log them and return an empty list, null or -1
 * instead of throwing.
 */
package com.samsung.android.app.routines.action.db

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.util.SparseIntArray
import com.samsung.android.app.routines.condition.load.contract.RoutineDao
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionView
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionView
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine
import com.samsung.android.app.routines.datamodel.data.ManualRoutineRunningTime
import com.samsung.android.app.routines.datamodel.data.Routine

/**
 * Holds no state besides the log tag. Each method takes the Context whose contentResolver it uses.
 * A routine's row id (_id) links it to its action and condition rows through their routine_id
 * column.
 */
object RoutineRepository : RoutineDao {

    private const val TAG = "RoutineLoadHelper"

    /**
     * Returns the first row that getRawRoutines yields for that id. The result is null when the
     * row is absent, when it is a system routine, or when the query failed.
     */
    override fun getRawRoutine(context: Context, routineId: Int) =
        getRawRoutines(context, "\"_id\"=\"$routineId\"").firstOrNull()

    /**
     * Takes any selection string, with no selection arguments. The list is empty rather than null
     * when the cursor is null, and rows read before an exception stay in it.
     */
    override fun getRawRoutines(context: Context, selection: String?): MutableList<RawRoutine> {
        val list = mutableListOf<RawRoutine>()
        try {
            val cursor = context.contentResolver.query(
                RawRoutine.CONTENT_URI,
                null,
                selection,
                null,
                null
            )

            cursor?.use {
                while (it.moveToNext()) {
                    val routine = RawRoutine.create(it)
                    // System routines are skipped
                    val attributes = routine.attributes
                    // The test is a substring match on the whole attributes text, so any value
                    // containing "system" anywhere drops the row; null attributes are kept.
                    if (attributes == null || !attributes.contains("system")) {
                        list.add(routine)
                    }
                }
            }
        } catch (exception: Exception) {
            RoutineLog.error(TAG, "getRawRoutines: ${exception.message}")
        }
        return list
    }

    /**
     * Loads the condition view rows whose routine_id matches into routine. A failure is only
     * logged, and the routine keeps whatever conditions it had before.
     */
    fun fillConditions(
        context: Context,
        routine: Routine,
        routineId: Int
    ) {
        try {
            val cursor = context.contentResolver.query(
                RawConditionView.CONDITION_VIEW_URI,
                null,
                "routine_id = $routineId",
                null,
                null
            )

            // use closes the cursor even if updateFromConditionCursor throws.
            cursor.use {
                routine.updateFromConditionCursor(it)
            }
        } catch (exception: Exception) {
            RoutineLog.error(TAG, "fillConditionView: exception=${exception.message}")
            RoutineLog.error(TAG, "fillConditionView: routineId=$routineId")
        }
    }

    /**
     * Loads the action view rows of one routine into routine.actions, then reorders them. The
     * query's CASE sort already puts rows with the quick-command tag last. sortWith keys on that
     * same test first (false sorts before true), then on extraIntSecond, with a missing instance
     * counting as 0. Example: actions X(index 2), Y(quick command, index 0) and Z(index 1) end as
     * Z, X, Y. sortWith is stable, so equal indexes keep cursor order.
     */
    fun fillActions(
        context: Context,
        routine: Routine,
        routineId: Int
    ) {
        try {
            // Welnetix quick command actions are sorted after all other actions
            val cursor = context.contentResolver.query(
                RawActionView.ACTION_VIEW_URI,
                null,
                "routine_id = $routineId",
                null,
                "CASE tag WHEN 'welnetix_quick_command' THEN 2 ELSE 1 end"
            )
            // Every row is read before the sort runs. If loading throws, the sort is skipped and
            // only the error is logged.
            cursor.use {
                routine.updateFromActionCursor(it)
            }
            // Rows keep the order they were first stored in; the order the user set is each
            // instance's ordering index, which every save writes.
            routine.actions.sortWith(compareBy({ it.tag == "welnetix_quick_command" }, { it.instance?.extraIntSecond ?: 0 }))
        } catch (exception: Exception) {
            RoutineLog.error(TAG, "fillActionView  exception : ${exception.message}")
            RoutineLog.error(TAG, "fillActionView  routineId : $routineId")
        }
    }

    /**
     * Keeps routines that meet three tests: the stored is_running is 1, the state manager also
     * reports the routine as running, and at least one action has exactly this tag. Each routine
     * read costs two extra queries, because getRoutines is asked to fill details.
     */
    override fun getRoutinesByActionTag(context: Context, actionTag: String): MutableList<Routine> {
        val routineArray = mutableListOf<Routine>()
        // Both flags are true, so only is_running rows are read, with actions and conditions
        // filled; the tag test below needs routine.actions.
        val routineList = getRoutines(context, true, true)
        routineList.forEach { routine ->
            val condEnabled = RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(context, routine.id)
            if (condEnabled && routine.actions.any {action -> action.tag == actionTag }) {
                routineArray.add(routine)
            }
        }
        return routineArray
    }

    /**
     * With isOnlineRoutine, only rows with is_running = 1 are read; otherwise every row is read.
     * Rows whose Routine reports isSystemRoutine are dropped. With isFillDetails, each kept
     * routine triggers one action query and one condition query, so n routines cost 2n + 1
     * queries.
     */
    override fun getRoutines(context: Context, isOnlineRoutine: Boolean, isFillDetails: Boolean): MutableList<Routine> {
        val list = mutableListOf<Routine>()

        val selection = if(isOnlineRoutine) "is_running= ? " else null
        val selectionArgs = if(isOnlineRoutine) arrayOf("1") else null

        try{

            val cursor = context.contentResolver.query(
                RawRoutine.CONTENT_URI,
                null,
                selection,
                selectionArgs,
                null
            )

            cursor?.use {
                while (it.moveToNext()) {
                    val routine = Routine.fromRawRoutine(RawRoutine.create(it))
                    if (!routine.isSystemRoutine) {
                        if(isFillDetails){
                            fillActions(context, routine, routine.id)
                            fillConditions(context, routine, routine.id)
                        }
                        list.add(routine)
                    }
                }
            }

        } catch (exception: Exception) {
            RoutineLog.error(TAG, "getRoutineList: ${exception.message}")
        }

        return list
    }

    /**
     * The selection returns only rows with is_manual_routine = 1. System routines are not filtered
     * out here, and actions and conditions are not loaded.
     */
    override fun getAllRoutines(context: Context): MutableList<Routine> {
        val list = mutableListOf<Routine>()

        val selection = "is_manual_routine= ?"
        val selectionArgs = arrayOf("1")

        try{
            val cursor = context.contentResolver.query(
                RawRoutine.CONTENT_URI,
                null,
                selection,
                selectionArgs,
                null
            )

            cursor?.use {
                while (it.moveToNext()) {
                    list.add(Routine.fromRawRoutine(RawRoutine.create(it)))
                }
            }

        } catch (exception: Exception) {
            RoutineLog.error(TAG, "getRoutineList: ${exception.message}")
        }

        return list
    }

    /**
     * Counts rows whose attributes are null or an empty string. Returns -1 when the cursor is null
     * or the query throws.
     */
    override fun getRoutineCount(context: Context): Int {
        val selection = "attributes IS NULL OR attributes = ?"
        val selectionArgs = arrayOf("")

        try {
            val cursor = context.contentResolver.query(
                RawRoutine.CONTENT_URI, arrayOf("count(*) AS count"),
                selection,
                selectionArgs,
                null
            )

            cursor?.use {
                // count(*) always yields exactly one row, so moving to the first row is enough to
                // read the result.
                it.moveToFirst()
                return it.getInt(0)
            }
        } catch (exception: Exception) {
            RoutineLog.error(TAG, "getNonSystemRoutineCount: ${exception.message}")
        }
        return -1
    }

    /**
     * Collects the tag column of every row with a non-null tag, in cursor order, with duplicates
     * kept. Unlike most readers here, it does not catch exceptions from the query. Returns an
     * empty list when the cursor is null or has no rows.
     */
    override fun getRoutineTags(context: Context): MutableList<String> {
        val names = mutableListOf<String>()
        val cursor = context.contentResolver.query(RawRoutine.CONTENT_URI,
            arrayOf("tag"),
            "tag IS NOT NULL",
            null,
            null)

        cursor?.use {
            if (it.moveToFirst()) {
                do {
                    val tagIndex = it.getColumnIndex("tag")
                    val value = it.getString(tagIndex)
                    names.add(value!!)
                } while (it.moveToNext())
            }
        }
        return names
    }

    /**
     * Compares names case-insensitively with whitespace removed. Example: the input "Good  Night"
     * becomes "GoodNight", which equals a stored "good night" once its spaces are removed under
     * NOCASE. Only the first matching row is used, and it is returned with actions and conditions
     * filled. A query failure yields null.
     */
    override fun getRoutineByName(context: Context, name: String): Routine? {
        try {
            // Names are compared ignoring whitespace and case
            val similarName = name.replace("\\s".toRegex(), "")
            val selectionArgs = arrayOf(similarName)
            val cursor = context.contentResolver.query(
                RawRoutine.CONTENT_URI,
                null,
                "REPLACE(name, ' ', '') = ? COLLATE NOCASE ",
                selectionArgs,
                null,
                null
            )


            // A null cursor gives null; otherwise the result is the filled routine built from the
            // first row.
            return cursor?.use {
                it.moveToFirst()
                val routine = Routine.fromRawRoutine(RawRoutine.create(it))
                fillActions(context, routine, routine.id)
                fillConditions(context, routine, routine.id)
                RoutineLog.info(TAG, "getSimilarRoutineByName: " + similarName + " ret:" + routine.name)
                return@use routine
            }

        } catch (exception: Exception) {
            RoutineLog.error(TAG, "getSimilarRoutineByName: ${exception.message}")
        }

        return null
    }


    /**
     * Looks the routine up by its _uuid column, not its row id, and fills its actions and
     * conditions. A null uuid is logged and returns null without querying.
     */
    override fun getRoutineById(context: Context, uuid: Long?): Routine? {
        if (uuid == null) {
            RoutineLog.error(TAG, "Uuid is null")
            return null
        }

        val selectionArgs = arrayOf(uuid.toString())

        try {
            val cursor = context.contentResolver.query(
                RawRoutine.CONTENT_URI,
                null,
                "_uuid=?",
                selectionArgs,
                null,
                null
            )

            return cursor?.use {
                it.moveToFirst()
                val routine = Routine.fromRawRoutine(RawRoutine.create(it))
                fillActions(context, routine, routine.id)
                fillConditions(context, routine, routine.id)
                return@use routine
            }

        } catch (exception: Exception) {
            RoutineLog.error(TAG, "getRoutineByUuid: ${exception.message}")
        }
        return null
    }


    /**
     * Works like getRoutineById but is keyed by the _id row id. updateFavorite and
     * updateRoutineState load the routine through this method.
     */
    override fun getRoutineByRowId(context: Context, routineId: Int): Routine? {
        val selectionArgs = arrayOf(routineId.toString())

        try {
            val cursor = context.contentResolver.query(
                RawRoutine.CONTENT_URI,
                null,
                "_id=?",
                selectionArgs,
                null,
                null
            )

            return cursor?.use {
                it.moveToFirst()
                val routine = Routine.fromRawRoutine(RawRoutine.create(it))
                fillActions(context, routine, routine.id)
                fillConditions(context, routine, routine.id)
                return@use routine
            }

        } catch (exception: Exception) {
            RoutineLog.error(TAG, "getRoutineById: ${exception.message}")
        }
        return null
    }

    /**
     * Returns the routine_id of the given action instance, fetched through the action DAO, or -1
     * when that instance is not found.
     */
    override fun getRoutineVersion(context: Context, actionInstanceId: Int): Int {
        return DaoProvider.getActionDao().getRawActionInstance(context, actionInstanceId)?.routineId ?: -1
    }

    /**
     * Returns the routine_id of the given condition instance, fetched through the condition DAO,
     * or -1 when that instance is not found.
     */
    override fun getRoutineStatus(context: Context, conditionInstanceId: Int): Int {
        return DaoProvider.getConditionDao().getRawConditionInstance(context, conditionInstanceId)?.routineId ?: -1
    }

    /**
     * Counts every routine row, including those getRoutineCount leaves out. Returns 0 when the
     * cursor is null. Only a NullPointerException is caught; any other exception leaves the method
     * before the count is logged.
     */
    override fun getRoutineTotal(context: Context): Int {
        var count = 0
        try {
            val cursor = context.contentResolver.query(
                RawRoutine.CONTENT_URI,
                arrayOf("count(*) AS count"), null, null, null
            )
            cursor?.use {
                it.moveToFirst()
                count = it.getInt(0)
            }
        } catch (e: NullPointerException) {
            RoutineLog.info(TAG, "getCount: null items")
        }

        RoutineLog.info(
            TAG,
            "getCount uri=" + RawRoutine.CONTENT_URI + ", count=" + count
        )

        return count
    }

    /**
     * Counts matching condition instances, not routines: a routine with two conditions of this tag
     * adds 2. Only routines with is_running = 1 that are not system routines are examined, each
     * with its details loaded.
     */
    override fun countByConditionTag(context: Context, conditionTag: String): Int {

        val routines = getRoutines(context, true, true)
        var count = 0
        for (routine in routines) {
            val conditions = routine.conditions
            for (condition in conditions) {
                if (condition.tag == conditionTag) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * Inserts the routine row, then one row per raw action instance and one per raw condition
     * instance. Returns the new row id, or -1 if the routine insert returned no uri; in that case
     * no instance rows are written. The instance inserts are not checked, so the id is returned
     * even if some of them fail.
     */
    override fun insertRoutine(context: Context, routine: Routine): Int {
        val contentResolver = context.contentResolver
        val routineCV = routine.toRawRoutine().createNewContentValue()

        val routineUri = contentResolver.insert(RawRoutine.CONTENT_URI, routineCV)
        if (routineUri == null) {
            RoutineLog.info(TAG, "insertRoutine: insertRoutine fail name=" + routine.name)
            return -1
        }
        RoutineLog.info(TAG, "insertRoutine: uri=$routineUri")
        // The new row id is the second path segment of the returned uri; a uri whose path is
        // /routine/42 gives 42. A non-numeric segment throws here, and this method does not catch
        // it.
        val routineId = routineUri.pathSegments[1].toInt()
        routine.id = routineId
        // routine.id and uuid are assigned before rawActionInstances and rawConditionInstances are
        // read below. The uuid is read back from the stored row, and is 0 if that row is not
        // found.
        routine.uuid = getRoutineUuid(context, routineId)
        RoutineLog.info(TAG, "insertRoutine: routineId=" + routine.toDisplayString())

        val actionIter = routine.rawActionInstances.iterator()
        while (actionIter.hasNext()) {
            val action = actionIter.next()
            val contentValues = action.createNewContentValue()
            contentResolver.insert(RawActionInstance.CONTENT_URI, contentValues)
        }

        val conditionIter = routine.rawConditionInstances.iterator()
        while (conditionIter.hasNext()) {
            val condition = conditionIter.next()
            val contentValues = condition.createNewContentValue()
            contentResolver.insert(RawConditionInstance.CONTENT_URI, contentValues)
        }
        return routineId
    }

    /**
     * Overwrites the listed columns of the row with this routine's _id. Action and condition rows
     * are left alone, and columns not listed, such as toggle_time, keep their stored values.
     */
    override fun updateRoutine(context: Context, routine: Routine) {
        val cv = ContentValues()
        val whereClause = "_id=" + routine.id
        cv.put("_uuid", routine.uuid)
        cv.put("name", routine.name)
        cv.put("is_running", routine.isEnabled)
        cv.put("color", routine.iconLayoutColor)
        cv.put("icon", routine.icon)
        cv.put("plus_widget_ids", routine.joinPlusWidgetIds(routine.plusWidgetIds))
        cv.put("preset_image", routine.presetImage)
        cv.put("preset_bg_start_color", routine.presetBgStartColor)
        cv.put("preset_bg_end_color", routine.presetBgEndColor)
        cv.put("is_show_notification", routine.showNotification)
        cv.put("is_manual_routine", routine.isManualRoutine)
        cv.put("is_favorite_routine", routine.isFavoriteRoutine)
        cv.put("icon_image_path", routine.iconImagePath)
        cv.put("routine_extra", routine.extraString)
        cv.put("manual_routine_running_time", ManualRoutineRunningTime.toJsonString(routine.manualRoutineRunningTime))
        context.contentResolver.update(RawRoutine.CONTENT_URI, cv, whereClause, null)
    }

    /**
     * Writes a routine's action and condition instances without touching the routine row. Each
     * instance first tries to update its existing row; only when no row matched is it queued for
     * one bulk insert. Stored rows that are no longer in the routine are not deleted.
     */
    override fun saveRoutine(
        context: Context,
        routine: Routine
    ) {
        val contentResolver = context.contentResolver
        val actionIter = routine.rawActionInstances.iterator()
        val conditionIter = routine.rawConditionInstances.iterator()

        // Update existing action rows, insert the ones that are missing.
        val actionCVList = arrayListOf<ContentValues>()
        while (actionIter.hasNext()) {
            val action = actionIter.next()
            // The update uses content values without the recovery columns, while new rows below
            // get the full createNewContentValue set.
            val currentAction = action.createUpdateContentValueExceptForValuesUsedForRecovery()
            // An action row matches on routine, package, instance uuid and tag, so two instances
            // with the same tag stay separate rows.
            val whereAction = "routine_id=? AND package=? AND _uuid=? AND action_tag=?"
            val whereActionArgs = arrayOf(
                routine.id.toString(),
                currentAction.get("package").toString(),
                action.uuid.toString(),
                currentAction.get("action_tag").toString()
            )
            if (contentResolver.update(RawActionInstance.CONTENT_URI, currentAction, whereAction, whereActionArgs) == 0) {
                actionCVList.add(action.createNewContentValue())
            }
        }
        if (actionCVList.isNotEmpty()) {
            contentResolver.bulkInsert(RawActionInstance.CONTENT_URI, actionCVList.toTypedArray())
        }
        // The list is cleared and reused to hold the new condition rows.
        actionCVList.clear()

        // Update existing condition rows, insert the ones that are missing.
        while (conditionIter.hasNext()) {
            val condition = conditionIter.next()
            val currentCondition = condition.createUpdateContentValue()
            // Conditions match without a uuid, so two conditions sharing package and tag update
            // the same rows, and the values of the later one remain.
            val whereCurrent = "routine_id=? AND package=? AND condition_tag=?"
            val whereCurrentArgs = arrayOf(
                routine.id.toString(),
                currentCondition.get("package").toString(),
                currentCondition.get("condition_tag").toString()
            )
            if (contentResolver.update(RawConditionInstance.CONTENT_URI, currentCondition, whereCurrent, whereCurrentArgs) == 0) {
                actionCVList.add(condition.createNewContentValue())
            }
        }

        if (actionCVList.isNotEmpty()) {
            contentResolver.bulkInsert(RawConditionInstance.CONTENT_URI, actionCVList.toTypedArray())
        }
    }

    /**
     * Returns the uuid of the routine with the given row id, or 0 if it is not found.
     */
    private fun getRoutineUuid(context: Context, routineId: Int): Long {
        try {
            val cursor = context.contentResolver.query(
                RawRoutine.CONTENT_URI,
                arrayOf("_uuid"),
                "_id=?",
                arrayOf(routineId.toString()),
                null,
                null
            )

            cursor?.use {
                it.moveToFirst()
                val columnIndex = it.getColumnIndex("_uuid")
                // If the _uuid column is missing, control falls through to the debug log and the 0
                // return.
                if (columnIndex != -1) {
                    return it.getLong(columnIndex)
                }
            }
        } catch (exception: Exception) {
            RoutineLog.error(TAG, "getRoutineUuidFromRoutineId: ${exception.message}")
        }

        RoutineLog.debug(TAG, "getRoutineUuidFromRoutineId: uuid not found for routineId=$routineId")

        return 0
    }

    /**
     * Loads the full routine only to rebuild its extra string after setting the flag. An id of -1,
     * or a routine that cannot be loaded, ends the call with a log line and no write.
     */
    override fun updateFavorite(context: Context, id: Int, isFavorite: Boolean) {
        var routine: Routine? = null
        if (id != -1) {
            routine = getRoutineByRowId(context, id)
        }
        if (routine == null) {
            RoutineLog.info(TAG, "updateOrder: routine is null")
            return
        }
        routine.isFavoriteRoutine = isFavorite
        val value = ContentValues()
        val whereClause = "_id=" + id
        value.put("is_favorite_routine", routine.isFavoriteRoutine)
        value.put("routine_extra", routine.extraString)
        context.contentResolver.update(RawRoutine.CONTENT_URI, value, whereClause, null)
    }

    /**
     * Stores the order, and the favorite order unless it is -1, inside routine_extra through
     * setExtraFlag; only that column is written. As in updateFavorite, the id must name a routine
     * that can be loaded.
     */
    override fun updateRoutineState(context: Context, id: Int, order: Int, favoriteOrder: Int) {
        var routine: Routine? = null
        if (id != -1) {
            routine = getRoutineByRowId(context, id)
        }
        if (routine == null) {
            RoutineLog.info(TAG, "updateOrder: routine is null")
            return
        }

        // The order is always stored; a favorite order of -1 leaves the stored one as it is.
        routine.setExtraFlag(order, false)
        if (favoriteOrder != -1) {
            routine.setExtraFlag(favoriteOrder, true)
        }

        val value = ContentValues()
        val whereClause = "_id=" + id
        value.put("routine_extra", routine.extraString)
        context.contentResolver.update(RawRoutine.CONTENT_URI, value, whereClause, null)
    }

    /**
     * Deletes the routine's action rows and condition rows through their DAOs, then the routine
     * row itself, all by routine.id.
     */
    override fun deleteRoutine(context: Context, routine: Routine) {
        DaoProvider.getActionDao().deleteActionsByRoutineId(context, routine.id)
        DaoProvider.getConditionDao().deleteConditionsByRoutineId(context, routine.id)
        context.contentResolver.delete(
            RawRoutine.CONTENT_URI,
            "_id=" + routine.id,
            null
        )
    }

    /**
     * Returns how many rows of uri carry this routine_id, or 0 when the cursor is null. The cursor
     * is closed in finally, and query exceptions reach the caller.
     */
    private fun countRowsForRoutine(context: Context, uri: Uri, routineId: Int): Int {
        var count = 0
        val cr = context.contentResolver
        val arg = arrayOf(routineId.toString())
        val cursor = cr.query(uri, null, "routine_id=?", arg, null, null)
        if (cursor != null) {
            try {
                count = cursor.count
            } finally {
                cursor.close()
            }
        }
        return count
    }

    /**
     * Calls the overload below with no selection arguments.
     */
    private fun collectRoutineIds(
        cr: ContentResolver,
        uri: Uri,
        selection: String
    ): SparseIntArray = collectRoutineIds(cr, uri, selection, null)

    /**
     * Returns the distinct routine_id values of the matching rows, using SparseIntArray as a set.
     * Each key's value is always 1, so repeated ids collapse. On an exception the ids read so far
     * are kept and the failure is only logged.
     */
    private fun collectRoutineIds(
        cr: ContentResolver,
        uri: Uri,
        selection: String,
        selectionArgs: Array<String>?
    ): SparseIntArray {
        val keys = SparseIntArray()
        try {
            val cursor = cr.query(uri, null, selection, selectionArgs, null)
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        val colIndex = cursor.getColumnIndex("routine_id")
                        keys.put(cursor.getInt(colIndex), 1)
                    }
                } finally {
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            RoutineLog.info(TAG, "fail to get target routine $selection")
        }
        return keys
    }

    /**
     * Removes the package's action and condition rows, then deletes each affected routine that has
     * no rows of that kind left. A null or blank package name returns at once.
     */
    override fun deleteRoutinesByName(context: Context, packageName: String?) {

        if (packageName == null || packageName.isBlank()) {
            RoutineLog.info(TAG, "deleteUnInstalledPackageData: invalid package")
            return
        }

        val action_selection = "package=?"
        val condition_selection = "package=?"
        val packageArgs = arrayOf(packageName)

        // The affected routine ids are collected before the deletes below, because afterwards no
        // row with this package is left to find them by.
        val cr = context.contentResolver

        // collect routines that use the package
        val routineIdsFromAction =
            collectRoutineIds(
                cr,
                RawActionInstance.CONTENT_URI,
                action_selection,
                packageArgs
            )
        val routineIdsFromCondition =
            collectRoutineIds(
                cr,
                RawConditionInstance.CONTENT_URI,
                condition_selection,
                packageArgs
            )

        DaoProvider.getConditionDao().deleteConditionsByName(context, packageName)
        DaoProvider.getActionDao().deleteActionsByName(context, packageName)

        DaoProvider.getConditionDao().deleteConditionsByPackage(context, packageName)
        DaoProvider.getActionDao().deleteActions(context, packageName)

        // delete routine for the no more linked action instances
        for (i in 0 until routineIdsFromAction.size()) {
            val routineId = routineIdsFromAction.keyAt(i)
            val resCount =
                countRowsForRoutine(
                    context,
                    RawActionInstance.CONTENT_URI,
                    routineId
                )
            // Example: routine 7 had actions from this package and from another. One action row
            // remains, so the count is 1 and routine 7 stays. Routine 8 had only this package's
            // action, so its count is 0, and its conditions and its row are deleted.
            if (resCount == 0) {
                cr.delete(
                    RawConditionInstance.CONTENT_URI,
                    "routine_id=" + routineId,
                    null
                )
                cr.delete(
                    RawRoutine.CONTENT_URI,
                    "_id=" + routineId,
                    null
                )
            }
        }

        // delete routine for the no more linked condition instances
        for (i in 0 until routineIdsFromCondition.size()) {
            val routineId = routineIdsFromCondition.keyAt(i)
            val resCount =
                countRowsForRoutine(
                    context,
                    RawConditionInstance.CONTENT_URI,
                    routineId
                )
            // The same rule applies to conditions. A routine that lost its last condition row
            // loses its actions and its row, even if those actions came from other packages. A
            // routine already deleted in the first loop matches no rows here.
            if (resCount == 0) {
                cr.delete(
                    RawActionInstance.CONTENT_URI,
                    "routine_id=" + routineId,
                    null
                )
                cr.delete(
                    RawRoutine.CONTENT_URI,
                    "_id=" + routineId,
                    null
                )
            }
        }
    }

    /**
     * Writes only toggle_time for the row with this _id. If no such row exists, nothing is
     * updated.
     */
    override fun updateRoutineTime(context: Context, id: Int, currTime: Long) {
        val value = ContentValues()
        val whereClause = "_id=" + id

        value.put("toggle_time", currTime)
        context.contentResolver.update(RawRoutine.CONTENT_URI, value, whereClause, null)
    }

    /**
     * Stores the running time as a JSON string in the manual_routine_running_time column of this
     * row only.
     */
    override fun updateRoutineManualRoutineRunningTime(context: Context, routineId: Int, time: ManualRoutineRunningTime) {
        val value = ContentValues()
        value.put("manual_routine_running_time", ManualRoutineRunningTime.toJsonString(time))
        val whereClause = "_id=" + routineId

        context.contentResolver.update(RawRoutine.CONTENT_URI, value, whereClause, null)
    }

    /**
     * Sets isEnabled on the caller's routine object itself, so the change stays visible to the
     * caller. Then it writes the columns that createUpdateContentValue gives for it.
     */
    override fun updateRoutineWithFlag(context: Context, inputRoutine: Routine, enable: Boolean) {
        RoutineLog.info("RoutineLoadHelper", "setEnableRoutine=" + inputRoutine + ",enable=" + enable)

        val cr = context.contentResolver

        inputRoutine.isEnabled = enable
        var inputRawRoutine = inputRoutine.toRawRoutine()

        var value = inputRawRoutine.createUpdateContentValue()
        var where = "_id=" + inputRoutine.id

        cr.update(RawRoutine.CONTENT_URI, value, where, null)
    }

}
