package com.samsung.android.app.routines.condition.load.contract

import android.content.ContentValues
import android.content.Context
import com.samsung.android.app.routines.datamodel.dao.routine.ConditionTriggerStatus
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionView
import com.samsung.android.app.routines.datamodel.data.RoutineCondition

/**
 * Data access for routine conditions. getRawConditionInstance, getRawConditionInstances,
 * getRawConditionInstancesByRoutine, getRawConditionTypes, getRawConditionTypesByName and
 * getRawConditions may return null. getRawConditionInstancesByTag never does.
 */
interface RoutineConditionDao {
    fun addRawCondition(context: Context, status: ConditionTriggerStatus, name: Int)
    fun deleteCondition(context: Context, id: Int)
    fun deleteConditionsByName(context: Context, packageName: String)
    fun deleteConditionsByPackage(context: Context, name: String)
    fun deleteConditionsByTag(context: Context, tag: String)
    fun getAllConditions(context: Context): List<RoutineCondition>
    fun getAllRawConditionInstances(context: Context): List<RawConditionInstance>
    fun getCondition(context: Context, id: Int): RoutineCondition
    fun getConditionById(context: Context, id: Long): RoutineCondition
    fun getConditionByTag(context: Context, tag: String, name: String): RoutineCondition
    fun getConditions(context: Context, packageName: String, name: String): List<RoutineCondition>
    fun getConditionsByState(context: Context, state: Boolean): List<RoutineCondition>
    fun getConditionsByTagAndValue(context: Context, tag: String, value: String): List<RoutineCondition>
    fun getRawConditionInstance(context: Context, conditionId: Int): RawConditionInstance?
    fun getRawConditionInstances(context: Context, tag: String, packageName: String): List<RawConditionInstance>?
    fun getRawConditionInstancesByRoutine(context: Context, name: Int): List<RawConditionInstance>?
    fun getRawConditionInstancesByTag(context: Context, tag: String): List<RawConditionInstance>
    fun getRawConditionTypes(context: Context, name: String): List<RawConditionView>?
    fun getRawConditionTypesByName(context: Context, name: String): List<RawConditionView>?
    fun getRawConditions(context: Context, name: String): List<RawCondition>?
    fun hasCondition(context: Context, name: String, packageName: String): Boolean
    /**
     * Like updateCondition, this takes the routine id separately from the condition.
     */
    fun insertCondition(context: Context, routineCondition: RoutineCondition, routineId: Int)
    fun isConditionPresent(context: Context, tag: String, name: String): Boolean
    fun serializeConditions(routineId: Int, conditions: List<RoutineCondition>): String
    fun updateCondition(context: Context, routineCondition: RoutineCondition, routineId: Int)
    fun updateConditionById(context: Context, conditionId: Long, value: ContentValues)
    fun updateConditionTag(context: Context, conditionId: Int, updateType: String)
}
