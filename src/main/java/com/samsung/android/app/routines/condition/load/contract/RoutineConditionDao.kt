package com.samsung.android.app.routines.condition.load.contract

import android.content.ContentValues
import android.content.Context
import com.samsung.android.app.routines.datamodel.dao.routine.ConditionTriggerStatus
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionView
import com.samsung.android.app.routines.datamodel.data.RoutineCondition

/**
 * Data access for routine conditions. getCondition, getConditionById, getConditionByTag and
 * getRawConditionInstance may return null.
 */
interface RoutineConditionDao {
    fun updateTriggerStatus(context: Context, triggerStatus: ConditionTriggerStatus, conditionInstanceId: Int)

    /**
     * Removes the condition instances of the routine.
     */
    fun deleteConditionsByRoutineId(context: Context, routineId: Int)

    /**
     * Removes the condition instances of the package.
     */
    fun deleteConditionsByName(context: Context, packageName: String)

    /**
     * Removes the conditions that the package offers.
     */
    fun deleteConditionsByPackage(context: Context, packageName: String)

    /**
     * Removes the condition instances that the where clause selects.
     */
    fun deleteConditionsByTag(context: Context, query: String)
    fun getAllConditions(context: Context): List<RoutineCondition>
    fun getAllRawConditionInstances(context: Context): List<RawConditionInstance>

    /**
     * The condition of the instance with this row id, with the instance.
     */
    fun getCondition(context: Context, conditionInstanceId: Int): RoutineCondition?

    /**
     * The condition of the instance with this uuid, with the instance.
     */
    fun getConditionById(context: Context, conditionInstanceUuid: Long): RoutineCondition?

    /**
     * The condition that the package offers under this tag, without an instance.
     */
    fun getConditionByTag(context: Context, packageName: String?, tag: String?): RoutineCondition?
    /**
     * The instances of the conditions with this package and tag, as conditions.
     */
    fun getConditions(context: Context, packageName: String?, tag: String?): List<RoutineCondition>

    /**
     * All conditions; with isLocalizing the hidden ones are left out.
     */
    fun getConditions(context: Context, isLocalizing: Boolean): List<RoutineCondition>

    fun getRawConditionInstance(context: Context, conditionId: Int): RawConditionInstance?
    fun getRawConditionInstances(context: Context, tag: String, packageName: String): List<RawConditionInstance>
    fun getRawConditionInstancesByRoutine(context: Context, routineId: Int): List<RawConditionInstance>
    fun getRawConditionInstancesByTag(context: Context, tag: String): List<RawConditionInstance>
    fun getRawConditionInstancesWithSelection(context: Context, selection: String?): List<RawConditionInstance>
    fun getRawConditionViews(context: Context, routineId: String): List<RawConditionView>
    fun getRawConditionViewsByTag(context: Context, tag: String): List<RawConditionView>
    fun getRawConditions(context: Context, selection: String?): List<RawCondition>
    fun queryConditions(context: Context, selection: String?, selectionArgs: Array<String>?): List<RoutineCondition>

    /**
     * Whether a routine holds an instance of the condition.
     */
    fun hasCondition(context: Context, packageName: String?, tag: String?): Boolean

    /**
     * Stores the support state of the condition.
     */
    fun insertCondition(context: Context, routineCondition: RoutineCondition, supportState: Int)

    /**
     * Whether the package offers the condition.
     */
    fun isConditionPresent(context: Context, packageName: String?, tag: String?): Boolean

    /**
     * The where clause that selects the routine's condition instances other than those of the
     * given conditions.
     */
    fun serializeConditions(routineId: Int, conditions: List<RoutineCondition>): String

    /**
     * Stores the valid state of the condition's instance.
     */
    fun updateCondition(context: Context, routineCondition: RoutineCondition, validState: Int)
    fun updateConditionById(context: Context, conditionUuid: Long, value: ContentValues)
    fun updateLabel(context: Context, instanceId: Int, labelParam: String)
}
