package com.samsung.android.app.routines.dao.provider

import com.samsung.android.app.routines.action.db.ActionLoadHelperImpl
import com.samsung.android.app.routines.action.db.ConditionLoadHelper
import com.samsung.android.app.routines.action.db.RoutineRepository
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao
import com.samsung.android.app.routines.condition.load.contract.RoutineDao

/**
 * This is declared nullable even though the getter returns a fixed object, so callers still need a
 * null check. conditionDao below is non-null.
 */
val actionDao: RoutineActionDao?
    get() = ActionLoadHelperImpl

val conditionDao: RoutineConditionDao
    get() = ConditionLoadHelper

val routineDao: RoutineDao?
    get() = RoutineRepository
