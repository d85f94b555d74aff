/*
 * Holds the working list of lock screen widget items and moves it to and from the
 * "facewidget_routine" shared preference as ";"-terminated routine ids. loadFaceWidgetItems fills
 * the list from the preference, and the set and save methods replace it. The query methods count
 * or filter against it, so every method works on this one shared list. Routines are resolved
 * through the DAOs obtained from DaoProvider.
 */
package com.samsung.android.app.routines.ui.settings.lockscreenwidget

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao
import com.samsung.android.app.routines.condition.load.contract.RoutineDao
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.facewidget.FaceWidgetUtils
import com.samsung.android.app.routines.domainmodel.support.preference.Pref

class RoutineLockscreenViewModel : ViewModel() {
    /**
     * While true, loadFaceWidgetItems returns the cached list instead of rereading the preference,
     * unless isReload is set.
     */
    var faceWidgetEnabled = false
    private val faceWidgetItems: MutableList<FaceWidgetItem> = mutableListOf()

    private val routineRepository: RoutineDao = DaoProvider.getRoutineDao()
    private val conditionRepository: RoutineConditionDao = DaoProvider.getConditionDao()

    /**
     * Stores ids only for routine items whose isSelected is false. With items 5 (selected) and 8
     * (unselected), the preference becomes "8;". Items without a routine add nothing. The widget
     * is then asked to update.
     */
    fun saveRoutineIds(context: Context) {
        val deletedItems = faceWidgetItems.filter { it.isFaceWidgetItem && !it.isSelected }
        val routineIds = StringBuilder()
        deletedItems.forEach {
            it.routine?.run {
                routineIds.append(id).append(";")
            }
        }

        Pref.putSharedPrefsData(context, "facewidget_routine", routineIds.toString())
        FaceWidgetUtils.requestUpdateFaceWidget(context)
    }

    /**
     * Runs the same manual-execute lookup, but excludes ids already present in faceWidgetItems.
     * The id list is rebuilt for every condition.
     */
    fun getAvailableManualRoutines(context: Context): List<Routine> {
        val routines = mutableListOf<Routine>()
        val packageName = context.packageName
        conditionRepository.getConditions(
            context, packageName,
            "manual_execute"
        ).forEach { condition ->
            condition.instance?.let { routineCondition ->
                routineCondition.routineId.let { routineId ->
                    routineRepository.getRoutineByRowId(context, routineId)?.let { routine ->
                        if (!faceWidgetItems.map { it.routine?.id }.contains(routineId)) {
                            routines.add(routine)
                        }
                    }
                }
            }
        }

        return routines
    }

    /**
     * Rebuilds the list from the preference. "5;8;" splits into "5", "8" and a trailing "", and
     * that empty piece throws NumberFormatException, which is only logged. Ids whose routine no
     * longer exists are dropped. The return value is the internal list itself, so later clears and
     * adds show through it.
     */
    fun loadFaceWidgetItems(context: Context, isReload: Boolean = false): List<FaceWidgetItem> {
        if (faceWidgetEnabled && !isReload) {
            return faceWidgetItems
        }

        val pref = Pref.getSharedPrefsData(context, "facewidget_routine")
        faceWidgetItems.clear()
        if (!TextUtils.isEmpty(pref) && pref != null) {
            pref.split(";").forEach {
                try {
                    val routineId = it.toInt()
                    val routine = DaoProvider.getRoutineDao().getRoutineByRowId(context, routineId)
                    if (routine != null) {
                        faceWidgetItems.add(FaceWidgetItem(routine))
                    }
                } catch (e: NumberFormatException) {
                    RoutineLog.error(
                        "RoutineLockscreenViewModel",
                        "updateFaceWidgetRoutine() - NumberFormatException : ${e.message}"
                    )
                }
            }
        }

        // An item with no routine is always appended last, even when the preference is empty, so
        // the returned list is never empty.
        faceWidgetItems.add(FaceWidgetItem(null, false))

        RoutineLog.debug(
            "RoutineLockscreenViewModel",
            "updateFaceWidgetRoutine - faceWidgetItemList: $faceWidgetItems"
        )
        return faceWidgetItems
    }

    /**
     * With no routine items both counts are 0, so this returns true.
     */
    fun isAllSelected(): Boolean {
        return faceWidgetItems.count { it.isFaceWidgetItem } ==
                faceWidgetItems.count { it.isFaceWidgetItem && it.isSelected }
    }

    /**
     * Persists every item that has a routine, in list order and whether selected or not, so the
     * order after dragging becomes the stored order. Unlike saveRoutineIds, it does not request a
     * widget update.
     */
    fun saveFaceWidgetItems(context: Context, faceWidgetItemList: List<FaceWidgetItem>) {
        faceWidgetItems.clear()
        faceWidgetItems.addAll(faceWidgetItemList)

        val routineIds = StringBuilder()
        faceWidgetItems.forEach { item ->
            item.routine?.let { routineIds.append(it.id).append(";") }
        }

        Pref.putSharedPrefsData(context, "facewidget_routine", routineIds.toString())
    }

    fun getSelectedCount(): Int {
        return faceWidgetItems.count { it.isFaceWidgetItem && it.isSelected }
    }

    /**
     * Replaces the contents without touching the preference.
     */
    fun setFaceWidgetItems(faceWidgetItemList: List<FaceWidgetItem>) {
        faceWidgetItems.clear()
        faceWidgetItems.addAll(faceWidgetItemList)
    }
}
