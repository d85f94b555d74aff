package com.samsung.android.app.routines.condition.load.contract

import android.content.ContentValues
import android.content.Context
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionView

/**
 * Data access for routine actions. getRawActionInstance, getRawActions and getRawActionTypes may
 * return null, so callers handle null as well as an empty list. Lookups by id come in both Int and
 * Long forms.
 */
interface RoutineActionDao {
    fun deleteAction(context: Context, id: Int)
    fun deleteActions(context: Context, actionName: String)
    fun deleteActionsByName(context: Context, packageName: String)
    fun deleteActionsByTag(context: Context, tag: String)
    fun getAction(context: Context, id: Int): com.samsung.android.app.routines.datamodel.data.RoutineAction
    fun getActionById(context: Context, actionId: Long): com.samsung.android.app.routines.datamodel.data.RoutineAction
    fun getActionByTag(context: Context, actionName: String, packageName: String): com.samsung.android.app.routines.datamodel.data.RoutineAction
    fun getActionIds(context: Context, selection: String): List<Int>
    fun getActions(context: Context, name: String, packageName: String): List<com.samsung.android.app.routines.datamodel.data.RoutineAction>
    fun getActionsByState(context: Context, state: Boolean): List<com.samsung.android.app.routines.datamodel.data.RoutineAction>
    fun getAllActions(context: Context): List<com.samsung.android.app.routines.datamodel.data.RoutineAction>
    fun getAllRawActionInstances(context: Context): List<RawActionInstance>
    fun getRawActionInstance(context: Context, id: Int): RawActionInstance?
    fun getRawActions(context: Context, name: String): List<RawAction>?
    fun getRawActionTypes(context: Context, name: String): List<RawActionView>?
    fun hasAction(context: Context, name: String, packageName: String): Boolean
    fun insertAction(context: Context, routineAction: com.samsung.android.app.routines.datamodel.data.RoutineAction, routineId: Int)
    /**
     * This is the only member here that takes no Context. The routine id is passed separately from
     * the actions.
     */
    fun serializeActions(routineId: Int, actions: List<com.samsung.android.app.routines.datamodel.data.RoutineAction>): String
    fun updateAction(context: Context, actionId: Int, updateType: String)
    fun updateActionById(context: Context, actionId: Long, value: ContentValues)
    fun updateActionByRoutine(context: Context, name: Int, value: ContentValues)
    fun updateActionName(context: Context, actionId: Int, name: String)
    fun updateActionState(context: Context, name: Int, state: Int)
    fun updateActionValue(context: Context, actionId: Int, value: String)
    fun updateActions(context: Context, selection: String, value: ContentValues)

    fun getRawActionInstances(context: Context, actionName: String, selection: String): List<RawActionInstance>
    /**
     * Both filters default to null. Kotlin does not let an override restate these defaults, so
     * every implementation inherits them, and a call that omits an argument passes null.
     */
    fun getRawActionInstancesWithSelection(
        context: Context,
        actionName: String? = null,
        selection: String? = null
    ): List<RawActionInstance>
}
