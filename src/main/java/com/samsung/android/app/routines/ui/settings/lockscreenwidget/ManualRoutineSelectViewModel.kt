/*
 * Lists manual-execute routines that have not been picked yet and stores the picked ids in shared
 * preferences. getManualRoutineList reads selectedRoutineIds to filter its result, and
 * saveSelectedRoutineIds writes that same field, so callers set selectedRoutineIds before calling
 * either method.
 */
package com.samsung.android.app.routines.ui.settings.lockscreenwidget

import android.content.Context
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao
import com.samsung.android.app.routines.condition.load.contract.RoutineDao
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.domainmodel.support.preference.Pref

class ManualRoutineSelectViewModel : ViewModel() {

    var selectedRoutineIds: List<Int> = emptyList()
    val faceWidgetRoutineIds: MutableList<Int> = mutableListOf()
    private val routineRepository: RoutineDao = DaoProvider.getRoutineDao()
    private val conditionRepository: RoutineConditionDao = DaoProvider.getConditionDao()

    /**
     * Queries this app package's conditions tagged "manual_execute" and resolves each condition's
     * routineId through the routine DAO. A routine is kept only when it exists and its id is not
     * in selectedRoutineIds. Conditions with a null instance are skipped, and no match gives an
     * empty list.
     */
    fun getManualRoutineList(context: Context): List<Routine> {
        val routineList: MutableList<Routine> = mutableListOf()
        val packageName: String = context.packageName
        conditionRepository.getConditions(
            context, packageName,
            "manual_execute"
        ).forEach { condition ->
            condition.instance?.let {
                it.routineId.let { routineId ->
                    routineRepository.getRoutineByRowId(context, routineId)?.let { routine ->
                        if (!selectedRoutineIds.contains(routineId)) {
                            routineList.add(routine)
                        }
                    }
                }
            }
        }
        RoutineLog.debug(
            "RoutineSelectManualRoutineViewModel",
            "getAppWidgetRoutineList() - routineList: $routineList"
        )
        return routineList
    }

    /**
     * Writes each id followed by ";", so [3, 7] becomes "3;7;". An empty selection stores an empty
     * string, which still overwrites the previous value.
     */
    fun saveSelectedRoutineIds(context: Context) {
        val routineIds: StringBuilder = StringBuilder()
        selectedRoutineIds.forEach { routineId ->
            routineIds.append(routineId).append(";")
        }
        Pref.putSharedPrefsData(
            context, "facewidget_routine",
            routineIds.toString()
        )
        RoutineLog.debug(
            "RoutineSelectManualRoutineViewModel",
            "putFaceWidgetItemListOnSharedPrefs() - routineIds: $routineIds"
        )
    }
}
