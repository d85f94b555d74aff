/*
 * Reads and writes routine action data through the ContentResolver, against three provider URIs:
 * RawAction rows for action definitions keyed by package and tag, RawActionInstance rows for
 * per-routine instances, and the RawActionView URI used to fetch one action by instance id or
 * uuid. Query methods open a cursor, turn each row into RawAction, RawActionInstance,
 * RawActionView or RoutineAction through the datamodel factories, and close it with use. Most of
 * them catch exceptions, log them and return an empty list, a partial list or null, while
 * getRawActionViews and queryActions let exceptions reach the caller. Update and delete methods
 * build or receive a where clause and pass it straight to the resolver without catching anything.
 * The object keeps no state beyond its log tag, so its calls need no particular order.
 */
package com.samsung.android.app.routines.action.db

import android.content.ContentValues
import android.content.Context
import android.text.TextUtils
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionView
import com.samsung.android.app.routines.datamodel.data.ActionInstance
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineItemExtra

object ActionLoadHelperImpl : RoutineActionDao {
    private const val TAG = "ActionLoadHelper"

    /**
     * A tag filter is applied only together with a non-empty package. Package "p" with tag "t"
     * gives "package=? AND tag=?" with args ["p","t"], package alone gives "package=?", and an
     * empty or null package means no filter, so every action row is read.
     */
    override fun getActions(context: Context, actionPackage: String?, actionTag: String?): List<RoutineAction> {
        var selection: StringBuffer? = null
        var arrArgs: Array<String?>? = null
        if (!TextUtils.isEmpty(actionPackage)) {
            selection = StringBuffer()
            selection.append("package").append("=? ")
            arrArgs = arrayOf(actionPackage)
            if (!TextUtils.isEmpty(actionTag)) {
                selection.append(" AND ")
                selection.append("tag").append("=? ")
                arrArgs = arrayOf(actionPackage, actionTag)
            }
        }

        val list = ArrayList<RoutineAction>()
        try {
            context.contentResolver.query(RawAction.CONTENT_URI, null, selection?.toString(), arrArgs, null)
                ?.use { it ->
                    while (it.moveToNext()) {
                        val rawAction: RawAction = RawAction.create(it)
                        val action: RoutineAction = RoutineAction.fromRawAction(rawAction)
                        list.add(action)
                    }
                }
        } catch (e: Exception) {
            // Rows added before the failure stay in the list, so a failing query can return a
            // partial result instead of an empty one.
            RoutineLog.error(TAG, "getActionList: " + e.message)
        }
        return list
    }

    override fun getActions(context: Context, displayableOnly: Boolean): List<RoutineAction> {
        // Every RawAction row is read first, and the displayable filter then runs in memory.
        val allActions = getAllActions(context)
        if (!displayableOnly) {
            return allActions
        }
        val list = ArrayList<RoutineAction>()
        for (action in allActions) {
            // displayableOnly leaves the hidden actions out, as getConditions does for conditions.
            // Otherwise the full list is returned unchanged.
            if (action.isDisplayable) {
                list.add(action)
            }
        }
        return list
    }

    /**
     * No row is inserted here: only support_state is updated on the RawAction row whose _id equals
     * action.id.
     */
    override fun insertAction(context: Context, action: RoutineAction, supportState: Int) {
        updateSupportState(context, action, supportState)
    }

    override fun updateLabel(context: Context, actionId: Int, labelParam: String) {
        val where = "_id=?"
        val arg = arrayOf(actionId.toString())
        val contentValues = ContentValues()
        contentValues.put("label_params", labelParam)
        // The updated-row count is ignored, so an unknown actionId changes nothing and goes
        // unnoticed.
        context.contentResolver.update(RawActionInstance.CONTENT_URI, contentValues, where, arg)
    }

    override fun updateActionName(context: Context, actionId: Int, label: String?) {
        val where = "_id=?"
        val arg = arrayOf(actionId.toString())
        val contentValues = ContentValues()
        // The label is stored in the action_instance_extra column, the same column addFlag
        // rewrites, and a null label is written as null.
        contentValues.put("action_instance_extra", label)
        context.contentResolver.update(RawActionInstance.CONTENT_URI, contentValues, where, arg)
    }

    override fun updateActionState(context: Context, actionId: Int, state: Int) {
        // Sets valid_state on the instance row whose _id is actionId.
        updateValidState(context, actionId, state)
    }

    override fun updateActionValue(context: Context, actionId: Int, param: String) {
        val where = "_id=?"
        val arg = arrayOf(actionId.toString())
        val contentValues = ContentValues()
        // Overwrites the instance's intent_param column with the given string.
        contentValues.put("intent_param", param)
        context.contentResolver.update(RawActionInstance.CONTENT_URI, contentValues, where, arg)
    }

    override fun getAllRawActionInstances(context: Context): List<RawActionInstance> {
        return getRawActionInstancesWithSelection(context, null, null)
    }

    override fun getRawActionInstances(
        context: Context,
        actionTag: String?,
        packageName: String?
    ): List<RawActionInstance> {
        // Both values must be non-empty, otherwise an empty list is returned without a query.
        if (!TextUtils.isEmpty(actionTag) && !TextUtils.isEmpty(packageName)) {
            return getRawActionInstancesWithSelection(context, buildActionTagPackageWhere(actionTag, packageName))
        }
        return emptyList()
    }

    override fun getRawActionInstance(context: Context, actionInstanceId: Int): RawActionInstance? {
        // The numeric id is inlined, so no quoting is needed; if several rows match, the first in
        // provider order is returned.
        return getRawActionInstancesWithSelection(context, "_id" + "=" + actionInstanceId).firstOrNull()
    }

    /**
     * where is used verbatim with no selection args, so callers must quote values themselves, as
     * buildActionTagPackageWhere does.
     */
    override fun getRawActionInstancesWithSelection(context: Context, where: String?, sortOrder: String?): List<RawActionInstance> {
        val list = ArrayList<RawActionInstance>()
        try {
            context.contentResolver.query(RawActionInstance.CONTENT_URI, null, where, null, sortOrder)
                ?.use { it ->
                    while (it.moveToNext()) {
                        list.add(RawActionInstance.create(it))
                    }
                }
        } catch (e: Exception) {
            RoutineLog.error(TAG, "getRawActionInstances: " + e.message)
        }
        return list
    }

    override fun getActionById(context: Context, actionInstanceUUId: Long): RoutineAction? {
        // Negative ids are rejected before any query; null is also returned when no row matches,
        // the cursor is null or the query throws.
        if (actionInstanceUUId < 0) {
            RoutineLog.info(TAG, "getActionInstanceByUuId: invalid param(actionInstanceId) : $actionInstanceUUId")
            return null
        }

        val selection = "action_instance_uuid" + "=? "
        val selectionArgs = arrayOf(actionInstanceUUId.toString())
        try {
            context.contentResolver.query(RawActionView.ACTION_VIEW_URI, null, selection, selectionArgs, null)
                ?.use { cursor ->
                    if (cursor.count > 0) {
                        // count is checked first so moveToFirst lands on a real row, and returning
                        // inside use still closes the cursor.
                        cursor.moveToFirst()
                        val rawActionView = RawActionView.fromCursor(cursor)
                        return RoutineAction.fromRawActionView(rawActionView)
                    }
                }
        } catch (e: Exception) {
            RoutineLog.error(TAG, "getActionInstanceByUuId: " + e.message)
        }
        return null
    }

    override fun getAction(context: Context, actionInstanceId: Int): RoutineAction? {
        // Same lookup as getActionById, but matched on action_instance_id instead of the uuid.
        if (actionInstanceId < 0) {
            RoutineLog.info(TAG, "getActionInstanceById: invalid param(actionInstanceId) : $actionInstanceId")
            return null
        }

        val selection = "action_instance_id" + "=? "
        val selectionArgs = arrayOf(actionInstanceId.toString())
        try {
            context.contentResolver.query(RawActionView.ACTION_VIEW_URI, null, selection, selectionArgs, null)
                ?.use { cursor ->
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        val rawActionView = RawActionView.fromCursor(cursor)
                        return RoutineAction.fromRawActionView(rawActionView)
                    }
                }
        } catch (e: Exception) {
            RoutineLog.error(TAG, "getActionInstanceById: " + e.message)
        }
        return null
    }

    /**
     * Unlike getActions, a null value drops its clause while an empty string is matched literally.
     * Package null with tag "t" gives "tag=?" with ["t"], and both null give no filter at all.
     */
    override fun getActionByTag(context: Context, actionPackage: String?, actionTag: String?): RoutineAction? {
        var selection: String? = null
        var selectionArgs: MutableList<String?>? = null
        if (actionPackage != null) {
            selection = "package=?"
            selectionArgs = mutableListOf(actionPackage)
        }
        if (actionTag != null) {
            selection = selection?.plus(" AND tag=?") ?: "tag=?"
            // add returns a non-null Boolean, so run creates a fresh list only when no package
            // argument exists yet.
            selectionArgs?.add(actionTag) ?: run { selectionArgs = mutableListOf(actionTag) }
        }
        try {
            context.contentResolver.query(RawAction.CONTENT_URI, null, selection, selectionArgs?.toTypedArray(), null)
                ?.use { cursor ->
                    if (cursor.moveToNext()) {
                        return RoutineAction.fromRawAction(RawAction.create(cursor))
                    }
                }
        } catch (e: Exception) {
            RoutineLog.error(TAG, "getAction: " + e.message)
        }
        return null
    }

    override fun deleteActionsByRoutineId(context: Context, routineId: Int) {
        // The number is inlined into the where clause, which deleteActionsByTag then uses
        // verbatim.
        val where = "routine_id=$routineId"
        deleteActionsByTag(context, where)
    }

    override fun deleteActionsByTag(context: Context, query: String) {
        // query is passed verbatim as the where clause with no args against the instance URI.
        context.contentResolver.delete(
            RawActionInstance.CONTENT_URI,
            query,
            null
        )
    }

    override fun deleteActions(context: Context, packageName: String) {
        // Removes action definition rows (RawAction) for the package, not the instances.
        context.contentResolver.delete(
            RawAction.CONTENT_URI,
            "package=?",
            arrayOf(packageName)
        )
    }

    override fun deleteActionsByName(context: Context, packageName: String) {
        // Removes instance rows whose package column matches.
        context.contentResolver.delete(
            RawActionInstance.CONTENT_URI,
            "package=?",
            arrayOf(packageName)
        )
    }

    override fun getRawActionViews(context: Context, routineId: String): List<RawActionView> {
        val rawActionViews = mutableListOf<RawActionView>()
        val selection = "routine_id=?"
        val selectionArgs = arrayOf(routineId)
        // There is no try/catch here, so provider exceptions propagate; routineId is bound as a
        // string argument.
        context.contentResolver.query(RawActionView.ACTION_VIEW_URI, null, selection, selectionArgs, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                rawActionViews.add(RawActionView.fromCursor(cursor))
            }
        }
        return rawActionViews
    }

    override fun addFlag(context: Context, actionId: Int, flag: String) {
        // The current extra is null when the instance is missing. The flag is added with an empty
        // value, and the whole extra is written back through updateActionName.
        val extra = RoutineItemExtra(getRawActionInstance(context, actionId)?.extra)
        extra.putValue(flag, "")
        updateActionName(context, actionId, extra.extraOrEmpty)
    }

    override fun queryActions(context: Context, selection: String?, selectionArgs: Array<String>?): List<RoutineAction> {
        val list = ArrayList<RoutineAction>()
        // The caller's selection and args are used as given, and exceptions propagate.
        context.contentResolver.query(RawAction.CONTENT_URI, null, selection, selectionArgs, null)?.use {
            while (it.moveToNext()) {
                list.add(RoutineAction.fromRawAction(RawAction.create(it)))
            }
        }
        return list
    }

    override fun getAllActions(context: Context): List<RoutineAction> {
        // Passing null package and tag means no filter.
        return getActions(context, null, null)
    }

    // Values are written as double-quoted literals, so embedded quotes are doubled.
    private fun buildActionTagPackageWhere(actionTag: String?, packageName: String?): String {
        // For example, tag a"b with package p gives "action_tag"="a""b" AND "package"="p".
        return if (TextUtils.isEmpty(actionTag) || TextUtils.isEmpty(packageName)) "" else ("\"action_tag\"=\"" + actionTag?.replace("\"", "\"\"") + "\" AND \"package\"=\"" + packageName?.replace("\"", "\"\"") + "\"")
    }

    override fun getRawActions(context: Context, where: String?): List<RawAction> {
        val list = mutableListOf<RawAction>()
        try {
            // where is raw SQL with no args; failures are logged and the rows read so far are
            // returned.
            context.contentResolver.query(RawAction.CONTENT_URI, null, where, null, null)
                ?.use { cursor ->
                    while (cursor.moveToNext()) {
                        list.add(RawAction.create(cursor))
                    }
                }
        } catch (e: Exception) {
            RoutineLog.error(TAG, "getRawActions: " + e.message)
        }
        return list
    }

    override fun hasAction(context: Context, actionPackage: String?, actionTag: String?): Boolean {
        val selection = "package" + "=? AND " + "tag" + "=? "
        // Both values are bound as arguments, and the result is true as soon as one matching row
        // exists.
        val selectionArgs = arrayOf(actionPackage, actionTag)
        try {
            context.contentResolver.query(RawAction.CONTENT_URI, null, selection, selectionArgs, null)
                ?.use { cursor ->
                    if (cursor.moveToNext()) {
                        return true
                    }
                }
        } catch (e: Exception) {
            RoutineLog.error(TAG, "isExistAction: " + e.message)
        }
        return false
    }

    override fun updateActionByRoutine(
        context: Context,
        routineId: Int,
        cv: ContentValues
    ) {
        // routineId is inlined as a number into a clause on _id, which updateActions applies to
        // instance rows.
        val where = "_id" + " = " + routineId
        updateActions(context, where, cv)
    }

    override fun updateActionById(context: Context, actionRowId: Long, cv: ContentValues) {
        // Matches instance rows on the _uuid column with the number inlined.
        val where = "_uuid" + " = " + actionRowId
        updateActions(context, where, cv)
    }

    // Selects the routine's action instances other than those of the given actions.
    override fun serializeActions(routineId: Int, actions: List<RoutineAction>): String {
        // Routine 5 with instances 3 and 7 gives "(routine_id=5) AND (_id!=3 AND _id!=7)". With no
        // instances, the result is just "(routine_id=5)". Actions whose instance is null are
        // skipped.
        val selectionStringBuilder = StringBuilder()
        selectionStringBuilder.append("(")
        selectionStringBuilder.append("routine_id")
        selectionStringBuilder.append("=")
        selectionStringBuilder.append(routineId)
        val existActionList = ArrayList<ActionInstance>()
        for (action in actions) {
            val ai = action.instance
            if (ai != null) existActionList.add(ai)
        }
        val actionCount = existActionList.size
        for (i in 0 until actionCount) {
            if (i == 0) selectionStringBuilder.append(") AND (")
            selectionStringBuilder.append("_id")
                .append("!=")
                .append(existActionList[i].id)
            if (i < existActionList.size - 1) {
                selectionStringBuilder.append(" AND ")
            }
        }
        selectionStringBuilder.append(")")
        return selectionStringBuilder.toString()
    }

    override fun updateActions(
        context: Context,
        selection: String,
        cv: ContentValues
    ) {
        // No selection args are passed, so selection must be complete SQL, and every matching
        // instance row receives cv.
        context.contentResolver.update(
            RawActionInstance.CONTENT_URI,
            cv,
            selection,
            null
        )
    }

    override fun getActionIds(context: Context, query: String): List<Int> {
        // Returns the id of each instance row matched by query, in the order the provider returns
        // them.
        return getRawActionInstancesWithSelection(context, query).map { it.id }
    }

    private fun updateSupportState(context: Context, action: RoutineAction, validState: Int) {
        val arg = arrayOf(action.id.toString())
        val contentValues = ContentValues()
        // The parameter named validState is written to the support_state column of the RawAction
        // row.
        contentValues.put("support_state", validState)
        context.contentResolver.update(RawAction.CONTENT_URI, contentValues, "_id=?", arg)
    }

    private fun updateValidState(context: Context, actionInstanceId: Int, validState: Int) {
        val arg = arrayOf(actionInstanceId.toString())
        val contentValues = ContentValues()
        contentValues.put("valid_state", validState)
        // Writes valid_state on the RawActionInstance row, unlike updateSupportState, which
        // targets RawAction.
        context.contentResolver.update(RawActionInstance.CONTENT_URI, contentValues, "_id=?", arg)
    }
}
