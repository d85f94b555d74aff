package com.samsung.android.app.routines.condition.load.contract

import android.content.ContentValues
import android.content.Context
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionView
import com.samsung.android.app.routines.datamodel.data.RoutineAction

/**
 * Data access for routine actions. getAction, getActionById, getActionByTag and
 * getRawActionInstance may return null.
 */
interface RoutineActionDao {
    /**
     * Removes the action instances of the routine.
     */
    fun deleteActionsByRoutineId(context: Context, routineId: Int)

    /**
     * Removes the actions that the package offers.
     */
    fun deleteActions(context: Context, packageName: String)

    /**
     * Removes the action instances of the package.
     */
    fun deleteActionsByName(context: Context, packageName: String)

    /**
     * Removes the action instances that the where clause selects.
     */
    fun deleteActionsByTag(context: Context, query: String)

    /**
     * The action of the instance with this row id, with the instance.
     */
    fun getAction(context: Context, actionInstanceId: Int): RoutineAction?

    /**
     * The action of the instance with this uuid, with the instance.
     */
    fun getActionById(context: Context, actionInstanceUuid: Long): RoutineAction?

    /**
     * The action that the package offers under this tag, without an instance.
     */
    fun getActionByTag(context: Context, packageName: String?, tag: String?): RoutineAction?
    fun getActionIds(context: Context, selection: String): List<Int>
    fun getActions(context: Context, packageName: String?, tag: String?): List<RoutineAction>

    /**
     * All actions; with displayableOnly the hidden ones are left out.
     */
    fun getActions(context: Context, displayableOnly: Boolean): List<RoutineAction>
    fun getAllActions(context: Context): List<RoutineAction>
    fun getAllRawActionInstances(context: Context): List<RawActionInstance>
    fun getRawActionInstance(context: Context, id: Int): RawActionInstance?
    fun getRawActionViews(context: Context, routineId: String): List<RawActionView>
    fun getRawActions(context: Context, selection: String?): List<RawAction>
    fun hasAction(context: Context, packageName: String?, tag: String?): Boolean

    /**
     * Adds the flag to the extra of the action instance.
     */
    fun addFlag(context: Context, actionId: Int, flag: String)
    fun queryActions(context: Context, selection: String?, selectionArgs: Array<String>?): List<RoutineAction>

    /**
     * Stores the support state of the action.
     */
    fun insertAction(context: Context, routineAction: RoutineAction, supportState: Int)

    /**
     * The where clause that selects the routine's action instances other than those of the given
     * actions.
     */
    fun serializeActions(routineId: Int, actions: List<RoutineAction>): String
    fun updateLabel(context: Context, actionId: Int, labelParam: String)
    fun updateActionById(context: Context, actionUuid: Long, value: ContentValues)
    fun updateActionByRoutine(context: Context, actionId: Int, value: ContentValues)
    fun updateActionName(context: Context, actionId: Int, name: String?)

    /**
     * Stores the valid state of the action instance.
     */
    fun updateActionState(context: Context, actionId: Int, state: Int)
    fun updateActionValue(context: Context, actionId: Int, value: String)
    fun updateActions(context: Context, selection: String, value: ContentValues)

    fun getRawActionInstances(context: Context, tag: String?, packageName: String?): List<RawActionInstance>
    /**
     * Both filters default to null. Kotlin does not let an override restate these defaults, so
     * every implementation inherits them, and a call that omits an argument passes null.
     */
    fun getRawActionInstancesWithSelection(
        context: Context,
        selection: String? = null,
        sortOrder: String? = null
    ): List<RawActionInstance>
}
