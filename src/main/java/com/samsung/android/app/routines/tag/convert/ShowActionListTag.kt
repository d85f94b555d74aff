/*
 * Converts a show-action-list action instance into a migrated parameter string that lists the
 * actions following it in the same routine. buildMigratedTag treats oldId as the action instance
 * uuid and passes it to getSubActions. getSubActions looks up the owning routine, loads that
 * routine's actions, sorts them and keeps those after the show_action_list entry. Each lookup
 * reads the supplied database directly and falls back to the DAOs when db is null or the query
 * throws. The kept actions are serialized as a JSON array of sub-actions, and their tags are
 * stored alongside under "action_tags".
 */
package com.samsung.android.app.routines.tag.convert

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.action.sdk.SdkActionType
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.core.migration.InstanceType
import com.samsung.android.app.routines.core.migration.MigrationTarget
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionView
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.domainmodel.commonui.util.toArrayList

class ShowActionListTag(
    override val tagType: InstanceType = InstanceType.ACTION,
    override val oldTag: String = SdkActionType.SHOW_ACTION_LIST.tag,
    override val newTag: String = SdkActionType.SHOW_ACTION_LIST.tag
) : MigrationTarget {

    /**
     * Created lazily, so the DAO is obtained only when a raw-database lookup cannot be used.
     */
    private val actionRepository by lazy {
        DaoProvider.getActionDao()
    }

    private val routineRepository by lazy {
        DaoProvider.getRoutineDao()
    }

    /**
     * Returns the routine_id of the action_instance row whose _uuid matches, or the DAO result
     * when db is null or the cursor read throws, which includes the case of no matching row.
     */
    private fun getRoutineIdByActionInstanceUuid(context: Context, db: SQLiteDatabase?, actionInstanceUuid: Long): Int? {
        db?.apply {
            try {
                val whereClause = "_uuid=?"
                val whereArgs = arrayOf(actionInstanceUuid.toString())
                val cursor = query(
                    "action_instance",
                    null,
                    whereClause,
                    whereArgs,
                    null,
                    null,
                    null
                )
                cursor.use {
                    it.moveToFirst()
                    val routineId = it.getInt(it.getColumnIndex("routine_id"))
                    return routineId
                }
            } catch (e: Exception) {
                RoutineLog.error(TAG, "getRoutineIdByActionInstanceUuid: exception=${e.message}")
                RoutineLog.error(TAG, "getRoutineIdByActionInstanceUuid: actionInstanceUuid=$actionInstanceUuid")
            }
        }
        // Reached only without a db or after an exception, because a successful read returns from
        // inside cursor.use.
        return actionRepository.getActionById(context, actionInstanceUuid)?.instance?.routineId
    }

    /**
     * A successful query returns its list even when it is empty, so the DAO fallback runs only
     * when db is null or the read throws.
     */
    private fun getActionsByRoutineId(context: Context, db: SQLiteDatabase?, routineId: Int): List<RoutineAction>? {
        db?.apply {
            try {
                val whereClause = "routine_id=?"
                val whereArgs = arrayOf(routineId.toString())
                val cursor = query(
                    "action_view",
                    null,
                    whereClause,
                    whereArgs,
                    null,
                    null,
                    null
                )
                cursor.use {
                    // The sequence yields the same cursor after each moveToNext, and because it is
                    // lazy each row is converted before the cursor advances again.
                    return generateSequence {
                        if (it.moveToNext()) it
                        else null
                    }.map { RawActionView.fromCursor(it) }
                        .map { RoutineAction.fromRawActionView(it) }
                        .filter { it.tag.isNotBlank() && it.packageName.isNotBlank() }
                        .toList()
                }
            } catch (e: Exception) {
                RoutineLog.error(TAG, "getActionsByRoutineId: exception=${e.message}")
            }
        }
        return routineRepository.getRoutineByRowId(context, routineId)?.actions
    }

    // Get sub-actions by getting its Routine
    private fun getSubActions(context: Context, db: SQLiteDatabase?, actionInstanceUuid: Long): List<RoutineAction> {
        // Every failure path logs a warning and yields an empty list rather than null.
        getRoutineIdByActionInstanceUuid(context, db, actionInstanceUuid)?.let {
            RoutineLog.info(TAG, "getSubActions: routineId=$it")
            getActionsByRoutineId(context, db, it)?.let { actionList ->
                return actionList.toArrayList()
                    .apply { sortWith(ActionTimeComparator) }
                    .toList()
                    .let {
                        // Sub-actions are the ones ordered after the show-action-list action
                        it.subList(
                            it.indexOf(it.firstOrNull { it.tag == "show_action_list" }) + 1,
                            it.size
                        )
                    }
            } ?: run {
                RoutineLog.warn(TAG, "getSubActions: failed to get actions by routine id")
                return emptyList()
            }
        } ?: run {
            RoutineLog.warn(TAG, "getSubActions: failed to get RoutineId using action instance uuid")
            return emptyList()
        }
    }

    private data class ShowActionListSubAction(
        @SerializedName("action_tag")
        val actionTag: String,
        @SerializedName("action_package")
        val actionPackage: String,
        @SerializedName("intent_param")
        val intentParam: String?,
        @SerializedName("label_param")
        val labelParam: String?,
        @SerializedName("is_negative")
        val isNegativeParam: Int?
    )

    /**
     * Produces a JSON array in list order, and an empty list gives "[]".
     */
    private fun serializeSubActions(actionList: List<RoutineAction>): String {
        val gson = Gson()
        return actionList.map {
            // Instance param, label and position fill the last three fields, each null when the
            // action has no instance.
            ShowActionListSubAction(it.tag, it.packageName, it.instance?.param, it.instance?.label, it.instance?.position)
        }.let {
            gson.toJson(it)
        }
    }

    override fun buildMigratedTag(context: Context, db: SQLiteDatabase?, oldTag: String?, oldId: Long): String {
        val actionList = getSubActions(context, db, oldId)

        return ParameterValues.newInstance().run {
            setSubActions(serializeSubActions(actionList))
            // Tags keep the same order as the serialized sub-actions, so both describe the list
            // index by index.
            putStringArray("action_tags", actionList.map { it.tag }.toTypedArray())
            toJsonString()
        }
    }

    // Orders actions by ascending extraIntSecond of their instance
    private object ActionTimeComparator : Comparator<RoutineAction>{
        /**
         * A missing instance counts as 0, and sortWith keeps equal-time actions in their loaded
         * order.
         */
        override fun compare(p0: RoutineAction, p1: RoutineAction): Int =
            (p0.instance?.extraIntSecond ?: 0).compareTo(p1.instance?.extraIntSecond ?: 0)
    }

    companion object {
        private const val TAG = "ShowActionList"
    }
}
