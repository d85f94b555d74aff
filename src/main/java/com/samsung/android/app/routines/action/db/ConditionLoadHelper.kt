/*
 * Reads and writes routine condition data through the app's ContentResolver against three URIs:
 * RawCondition.CONTENT_URI for condition definitions, RawConditionInstance.CONTENT_URI for
 * condition instances, and RawConditionView.CONDITION_VIEW_URI for a view that is queried by
 * package, tag, routine and instance columns. Query methods walk each returned cursor, turn every
 * row into a raw object with fromCursor or create, and some then wrap it in a RoutineCondition.
 * Several readers catch any exception, log it and return an empty list or null. queryConditions,
 * queryConditionViews and getRawConditionInstancesByTag have no catch, nor do the update and
 * delete methods, so their failures reach the caller. The object keeps no state beyond constants,
 * so its methods need no particular call order.
 */
package com.samsung.android.app.routines.action.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao
import com.samsung.android.app.routines.datamodel.dao.routine.ConditionTriggerStatus
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionView
import com.samsung.android.app.routines.datamodel.data.ConditionInstance
import com.samsung.android.app.routines.datamodel.data.RoutineCondition

object ConditionLoadHelper : RoutineConditionDao {

    private const val TAG = "ConditionLoadHelper"

    /**
     * Column names are quoted. The two placeholders take the condition tag first and the package
     * second, matching the args order in getRawConditionInstances.
     */
    private const val TAG_PACKAGE_SELECTION = "\"condition_tag\"=? AND \"package\"=?"

    /**
     * Shared reader for the view. It has no try/catch, so a failing query or row parse propagates
     * to the caller. A null cursor yields an empty list.
     */
    private fun queryConditionViews(context: Context, selection: String?, args: Array<String>?): List<RawConditionView> {
        return ArrayList<RawConditionView>().apply {
            context.contentResolver.query(RawConditionView.CONDITION_VIEW_URI, null, selection, args, null)?.use {
                while (it.moveToNext()) {
                    add(RawConditionView.fromCursor(it))
                }
            }
        }
    }

    /**
     * Only the first matching definition row is converted. The result stays null when nothing
     * matches, when the cursor is null, or when an exception is caught and logged.
     */
    override fun getConditionByTag(context: Context, packageName: String?, tag: String?): RoutineCondition? {
        var routineCondition: RoutineCondition? = null
        var rawCondition: RawCondition? = null
        val selection: String = "package=? AND tag=? "
        val args: Array<String?> = arrayOf(packageName, tag)
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(RawCondition.CONTENT_URI, null, selection, args, null)
            cursor?.use {
                if (it.moveToNext()) {
                    rawCondition = RawCondition.fromCursor(it)
                    routineCondition = RoutineCondition.fromRawCondition(rawCondition!!)
                }
            }
        } catch (e: Exception) {
            RoutineLog.error(TAG, "getCondition: " + e.message)
        }
        return routineCondition
    }

    /**
     * The selection is raw SQL with no bound arguments, so callers must embed any values in it.
     * Because apply returns the list itself, rows added before an exception stay in the returned
     * list.
     */
    override fun getRawConditions(context: Context, selection: String?): List<RawCondition> {
        return ArrayList<RawCondition>().apply {
            try {
                context.contentResolver.query(RawCondition.CONTENT_URI, null, selection, null, null)?.use {
                    while (it.moveToNext()) {
                        add(RawCondition.fromCursor(it))
                    }
                }
            } catch (e: Exception) {
                RoutineLog.error(TAG, "getRawConditions: " + e.message)
            }
        }
    }

    /**
     * Backs getRawConditionInstance, getAllRawConditionInstances and
     * getRawConditionInstancesByRoutine. As in getRawConditions, rows read before a caught
     * exception are kept.
     */
    override fun getRawConditionInstancesWithSelection(context: Context, selection: String?): List<RawConditionInstance> {
        return ArrayList<RawConditionInstance>().apply {
            try {
                context.contentResolver.query(RawConditionInstance.CONTENT_URI, null, selection, null, null)?.use {
                    while (it.moveToNext()) {
                        add(RawConditionInstance.create(it))
                    }
                }
            } catch (e: Exception) {
                RoutineLog.error(TAG, "getRawConditionInstances: " + e.message)
            }
        }
    }

    /**
     * Unlike the other definition readers, this one parses rows with RawCondition.create rather
     * than fromCursor. It catches nothing.
     */
    override fun queryConditions(context: Context, selection: String?, selectionArgs: Array<String>?): List<RoutineCondition> {
        val list = ArrayList<RoutineCondition>()
        context.contentResolver.query(RawCondition.CONTENT_URI, null, selection, selectionArgs, null)?.use {
            while (it.moveToNext()) {
                list.add(RoutineCondition.fromRawCondition(RawCondition.create(it)))
            }
        }
        return list
    }

    /**
     * Passes no selection arguments, so any values must already be inside the selection text.
     */
    fun getConditionViews(context: Context, selection: String?): List<RawConditionView> {
        return queryConditionViews(context, selection, null)
    }

    /**
     * With both values empty, selection and args stay null and every definition row is returned;
     * getAllConditions relies on this. Package "p" alone gives "package=? " with ["p"]. Package
     * "p" with tag "t" gives "package=?  AND tag=? " with ["p", "t"]. A tag without a package is
     * ignored.
     */
    fun getConditionList(context: Context, packageName: String?, tag: String?): List<RoutineCondition> {
        var selection: StringBuffer? = null
        var args: Array<String?>? = null
        return ArrayList<RoutineCondition>().also { conditionList ->
            if (!TextUtils.isEmpty(packageName)) {
                selection = StringBuffer("package")
                selection?.append("=? ")
                args = arrayOf(packageName)

                if (!TextUtils.isEmpty(tag)) {
                    selection?.append(" AND ")
                    selection?.append("tag")
                    selection?.append("=? ")
                    args = arrayOf(packageName, tag)
                }
            }
            try {
                context.contentResolver.query(RawCondition.CONTENT_URI, null, selection?.toString(), args, null)?.use {
                    while (it.moveToNext()) {
                        val rawCondition = RawCondition.fromCursor(it)
                        conditionList.add(RoutineCondition.fromRawCondition(rawCondition))
                    }
                }
            } catch (e: Exception) {
                RoutineLog.error(TAG, "getConditionList: " + e.message)
            }
        }
    }

    /**
     * The routine id is bound as a string argument against routine_id.
     */
    override fun getRawConditionViews(
        context: Context, routineId: String
    ): List<RawConditionView> = queryConditionViews(context, "routine_id = ?", arrayOf(routineId))

    /**
     * An empty tag or package returns an empty list without querying. Query failures are logged at
     * info level, not error level.
     */
    override fun getRawConditionInstances(
        context: Context, conditionTag: String, packageName: String
    ): List<RawConditionInstance> {
        return ArrayList<RawConditionInstance>().also { list ->
            if (TextUtils.isEmpty(conditionTag) || TextUtils.isEmpty(packageName)) {
                return@also
            } else {
                val selection = TAG_PACKAGE_SELECTION
                val args: Array<String> = arrayOf(conditionTag, packageName)
                try {
                    context.contentResolver.query(RawConditionInstance.CONTENT_URI, null, selection, args, null)?.use {
                        if (it.count > 0) {
                            while (it.moveToNext()) {
                                list.add(RawConditionInstance.create(it))
                            }
                        }
                    }
                } catch (e: Exception) {
                    RoutineLog.info(TAG, "getRawConditionInstances: " + e.message)
                }
            }
        }
    }

    /**
     * This checks the view rather than the definition table. It returns true as soon as the view
     * has at least one row for the package and tag. A null package or tag returns false before any
     * query runs.
     */
    override fun hasCondition(context: Context, packageName: String?, tag: String?): Boolean {
        if (packageName == null || null == tag) {
            RoutineLog.info(
                TAG, "isExistConditionInstanceByTag: invalid param " +
                        packageName + " tag=" + tag
            )
            return false
        }
        val selection: String = "package=? AND tag=? "
        val args: Array<String> = arrayOf(packageName, tag)

        try {
            context.contentResolver.query(RawConditionView.CONDITION_VIEW_URI, null, selection, args, null)?.use {
                if (it.count > 0) {
                    RoutineLog.info(TAG, "Car TPO Exist.")
                    return true // exist condition instance
                }
            }
        } catch (e: Exception) {
            RoutineLog.error(TAG, "isExistConditionInstanceByTag: " + e.message)
        }
        return false // Not exist condition instance.
    }

    /**
     * Unlike hasCondition, this queries the definition table and does not reject null arguments
     * first. The first row found gives true.
     */
    override fun isConditionPresent(context: Context, packageName: String?, tag: String?): Boolean {
        val selection = "package=? AND tag=? "
        val args = arrayOf(packageName, tag)
        var cursor: Cursor? = null

        try {
            cursor = context.contentResolver.query(RawCondition.CONTENT_URI, null, selection, args, null)
            cursor?.use {
                if (it.moveToNext()) {
                    return true
                }
            }
        } catch (e: Exception) {
            RoutineLog.error(TAG, "isExistCondition: " + e.message)
        }
        return false
    }

    /**
     * Returns every view row for the package and tag as RoutineCondition objects. A null argument
     * gives an empty list, and rows parsed before a caught exception remain in the result.
     */
    override fun getConditions(context: Context, packageName: String?, tag: String?): List<RoutineCondition> {
        val result: MutableList<RoutineCondition> = ArrayList()
        if (packageName == null || null == tag) {
            RoutineLog.info(TAG, "getConditionInstanceByTag: invalid param " + packageName + " tag=" + tag)
            return result
        }
        val selection: String = "package=? AND tag=? "
        val args: Array<String> = arrayOf(packageName, tag)
        var rawCondition: RawConditionView
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(RawConditionView.CONDITION_VIEW_URI, null, selection, args, null)
            cursor?.use {
                while (it.moveToNext()) {
                    rawCondition = RawConditionView.fromCursor(it)
                    result.add(RoutineCondition.fromRawConditionView(rawCondition))
                }
            }
        } catch (e: Exception) {
            RoutineLog.error(TAG, "getConditionInstanceByTag: " + e.message)
        }
        return result
    }

    /**
     * A negative id is rejected with a log entry and null. Otherwise the first view row for the
     * instance id is converted. A null cursor or a caught exception also returns null.
     */
    override fun getCondition(context: Context, conditionInstanceId: Int): RoutineCondition? {
        val selection: String = "condition_instance_id=? "
        val args: Array<String> = arrayOf(conditionInstanceId.toString())
        var cursor: Cursor?
        var condition: RoutineCondition?
        if (conditionInstanceId >= 0) {
            try {
                cursor = context.contentResolver.query(RawConditionView.CONDITION_VIEW_URI, null, selection, args, null)
                cursor?.use {
                    it.moveToFirst()
                    val rawCondition = RawConditionView.fromCursor(it)
                    condition = RoutineCondition.fromRawConditionView(rawCondition)
                    return condition
                }
                return null
            } catch (e: Exception) {
                RoutineLog.error(TAG, "getConditionInstanceById: " + e.message)
                return null
            }
        }
        RoutineLog.info(TAG, "getConditionInstanceById: invalid param(conditionInstanceId) : $conditionInstanceId")
        condition = null
        return condition
    }

    /**
     * Same lookup as getCondition, but by instance uuid and without a range check on the value.
     */
    override fun getConditionById(context: Context, conditionInstanceUuid: Long): RoutineCondition? {
        val selection: String = "condition_instance_uuid=? "
        val args: Array<String> = arrayOf(conditionInstanceUuid.toString())
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(RawConditionView.CONDITION_VIEW_URI, null, selection, args, null)
            cursor?.use {
                it.moveToFirst()
                return RoutineCondition.fromRawConditionView(RawConditionView.fromCursor(it))
            }
        } catch (e: Exception) {
            RoutineLog.error(TAG, "getConditionByInstanceUuId: " + e.message)
        }
        return null
    }

    override fun getRawConditionInstance(context: Context, id: Int): RawConditionInstance? {
        // The id is concatenated into the selection, so 5 becomes "_id=5". getOrNull(0) gives null
        // when no row matches.
        return getRawConditionInstancesWithSelection(context, "_id=" + id).getOrNull(0)
    }

    override fun getRawConditionInstancesByTag(context: Context, tag: String): List<RawConditionInstance> {
        return ArrayList<RawConditionInstance>().apply {
            // Matches only condition_tag and catches nothing, unlike getRawConditionInstances,
            // which also requires the package.
            context.contentResolver.query(RawConditionInstance.CONTENT_URI, null, "condition_tag=?", arrayOf(tag), null)?.use {
                while (it.moveToNext()) {
                    add(RawConditionInstance.create(it))
                }
            }
        }
    }

    override fun getAllRawConditionInstances(context: Context): List<RawConditionInstance> {
        // A null selection reads every instance row.
        return getRawConditionInstancesWithSelection(context, null)
    }

    // Selects the routine's condition instances other than those of the given conditions
    override fun serializeConditions(id: Int, conditions: List<RoutineCondition>): String {
        // Example: routine id 3 with instances whose ids are 10 and 12 builds "(routine_id=3) AND
        // (_id!=10 AND _id!=12)". With no instances the result is "(routine_id=3)". Conditions
        // whose instance is null are skipped.
        return StringBuilder().run {
            append("(")
            append("routine_id")
            append("=")
            append(id)
            val conditionInstanceList = ArrayList<ConditionInstance>()
            conditions.forEach {
                it.instance?.run(conditionInstanceList::add)
            }
            var i = 0
            val n = conditionInstanceList.size
            while (i < n) {
                if (i == 0) {
                    append(") AND (")
                }
                append("_id!=")
                append((conditionInstanceList[i]).id)
                if (i < conditionInstanceList.size - 1) {
                    append(" AND ")
                }
                i++
            }
            append(")")
            this
        }.toString()
    }

    /**
     * Writes supportState into the existing definition row whose _id is condition.id. It issues an
     * update only; no row is added.
     */
    override fun insertCondition(context: Context, condition: RoutineCondition, supportState: Int) {
        ContentValues().apply {
            put("support_state", supportState)
            context.contentResolver.update(RawCondition.CONTENT_URI, this, "_id=?", arrayOf(condition.id.toString()))
        }
    }

    /**
     * The in-memory instance gets the new state first, then valid_state is written to the instance
     * row with the same id. When the instance is null, nothing is written and only a log line is
     * produced.
     */
    override fun updateCondition(context: Context, condition: RoutineCondition, validState: Int) {
        condition.instance?.apply {
            setValidState(validState)
        }?.run {
            ContentValues().apply {
                put("valid_state", validState)
                context.contentResolver.update(
                    RawConditionInstance.CONTENT_URI,
                    this,
                    "_id=?",
                    arrayOf(id.toString())
                )
            }
        } ?: RoutineLog.info(
            TAG, "updateValidState: condition instance is null." +
                    " validState=" + validState + ", condition=" + condition
        )
    }

    /**
     * When isLocalizing is false, the full list is returned unchanged. When it is true, conditions
     * marked hidden are dropped.
     */
    override fun getConditions(context: Context, isLocalizing: Boolean): List<RoutineCondition> {
        val result = getAllConditions(context)
        if (!isLocalizing) {
            return result
        }
        val tempList = ArrayList<RoutineCondition>()
        for (condition in result) {
            if (!condition.isHidden) {
                tempList.add(condition)
            }
        }
        return tempList
    }

    override fun getAllConditions(context: Context): List<RoutineCondition> {
        return this.getConditionList(context, null, null)
    }

    /**
     * Deletes definition rows for the package. The affected-row count is discarded, so callers
     * cannot tell whether anything was removed.
     */
    override fun deleteConditionsByPackage(
        context: Context, packageName: String
    ): Unit = context.contentResolver.delete(
        RawCondition.CONTENT_URI, "package=?", arrayOf(packageName)
    ).let {
        Unit
    }

    override fun getRawConditionViewsByTag(context: Context, tag: String): List<RawConditionView> {
        return queryConditionViews(context, "tag = ?", arrayOf(tag))
    }

    /**
     * The routine id is embedded as raw SQL. deleteConditionsByTag receives a whole selection
     * string, not a tag value.
     */
    override fun deleteConditionsByRoutineId(context: Context, routineId: Int): Unit =
        deleteConditionsByTag(context, "routine_id=$routineId")

    /**
     * The query is used verbatim as the selection with no arguments. It deletes instance rows, not
     * definitions.
     */
    override fun deleteConditionsByTag(context: Context, query: String): Unit =
        context.contentResolver.delete(RawConditionInstance.CONTENT_URI, query, null).let {
            Unit
        }

    /**
     * Unlike deleteConditionsByPackage, this removes instance rows for the package, not definition
     * rows.
     */
    override fun deleteConditionsByName(
        context: Context, packageName: String
    ): Unit = context.contentResolver.delete(
        RawConditionInstance.CONTENT_URI, "package=?", arrayOf(packageName)
    ).let {
        Unit
    }

    override fun getRawConditionInstancesByRoutine(context: Context, id: Int): List<RawConditionInstance> =
        getRawConditionInstancesWithSelection(context, "routine_id=$id")


    /**
     * Stores triggerStatus.value in is_enabled and the current wall-clock time in milliseconds in
     * timestamp, both in a single update to the instance row.
     */
    override fun updateTriggerStatus(context: Context, triggerStatus: ConditionTriggerStatus, conditionInstanceId: Int) {
        ContentValues().run {
            System.currentTimeMillis().let {
                put("is_enabled", triggerStatus.value)
                put(
                    "timestamp",
                    java.lang.Long.valueOf(it)
                )

                context.contentResolver.update(
                    RawConditionInstance.CONTENT_URI, this, "_id=?", arrayOf(conditionInstanceId.toString())
                )
            }
        }
    }

    /**
     * Overwrites label_params on the instance row with the given string as-is.
     */
    override fun updateLabel(context: Context, instanceId: Int, labelParam: String) {
        ContentValues().run {
            put("label_params", labelParam)
            context.contentResolver.update(RawConditionInstance.CONTENT_URI, this, "_id=?", arrayOf(instanceId.toString()))
        }
    }

    /**
     * The uuid is concatenated into a "_uuid = " selection, so the update applies to every
     * instance row carrying that uuid.
     */
    override fun updateConditionById(context: Context, conditionUuId: Long, cv: ContentValues): Unit =
        updateConditionInstances(context, "_uuid = " + conditionUuId, cv)

    /**
     * The selection is passed without arguments, so any values must already be embedded in it. The
     * updated-row count is ignored.
     */
    fun updateConditionInstances(
        context: Context, selection: String, cv: ContentValues
    ) {
        context.contentResolver.update(RawConditionInstance.CONTENT_URI, cv, selection, null)
    }
}
