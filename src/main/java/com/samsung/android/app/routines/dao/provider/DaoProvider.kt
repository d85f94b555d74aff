/*
 * Exposes the three data access contracts, each backed by one singleton implementation, as
 * top-level Kotlin properties and as @JvmStatic getters on DaoProvider for Java callers. Each
 * getter simply returns its property, and each property's getter hands back the same object on
 * every access, so both paths reach one shared instance.
 */
package com.samsung.android.app.routines.dao.provider

import com.samsung.android.app.routines.action.db.ActionLoadHelperImpl
import com.samsung.android.app.routines.action.db.ConditionLoadHelper
import com.samsung.android.app.routines.action.db.RoutineRepository
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao
import com.samsung.android.app.routines.condition.load.contract.RoutineDao

val actionDao: RoutineActionDao
    get() = ActionLoadHelperImpl

val conditionDao: RoutineConditionDao
    get() = ConditionLoadHelper

val routineDao: RoutineDao
    get() = RoutineRepository

/**
 * The DAOs over the routine provider, as Java and Kotlin callers ask for them.
 */
object DaoProvider {
    @JvmStatic
    fun getActionDao(): RoutineActionDao = actionDao

    @JvmStatic
    fun getConditionDao(): RoutineConditionDao = conditionDao

    @JvmStatic
    fun getRoutineDao(): RoutineDao = routineDao
}
