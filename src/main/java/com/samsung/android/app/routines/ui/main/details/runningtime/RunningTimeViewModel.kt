/*
 * Holds the running-time choice for one routine while it is edited: the type, an hour and minute
 * span, and a summary label. The span is read from the routine's timeout only when the type is
 * SPECIFIC_TIME; otherwise it stays at 1 h 0 min. buildRunningTime turns the current state into a
 * ManualRoutineRunningTime, and saveToRoutine stores it on the routine and through the DAO.
 */
package com.samsung.android.app.routines.ui.main.details.runningtime

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.datamodel.data.ManualRoutineRunningTime
import com.samsung.android.app.routines.datamodel.data.ManualRoutineRunningTime.RunningTimeType
import com.samsung.android.app.routines.datamodel.data.Routine
import java.util.concurrent.TimeUnit

class RunningTimeViewModel(
    context: Context,
    private val routine: Routine?) : ViewModel() {

    private val summaryTextLiveData = MutableLiveData<String>()
    val summaryText : LiveData<String>
        get() = summaryTextLiveData

    var runningTimeType: ManualRoutineRunningTime.RunningTimeType =
        routine?.manualRoutineRunningTime?.type ?: ManualRoutineRunningTime.RunningTimeType.UNTIL_STOP_MANUALLY

    /**
     * Outside init, hour and minute change only through onTimeChanged, which also refreshes
     * summaryText.
     */
    var hour: Int = 1
        private set

    var minute: Int = 0
        private set

    private fun resolveRunningTime(routine: Routine?) =
        routine?.manualRoutineRunningTime ?: ManualRoutineRunningTime(
            RunningTimeType.UNTIL_STOP_MANUALLY, 3600000L)

    init {
        val runningTime = resolveRunningTime(routine)
        if (runningTime.type == ManualRoutineRunningTime.RunningTimeType.SPECIFIC_TIME) {
            hour = TimeUnit.MILLISECONDS.toHours(runningTime.timeout).toInt()
            // Example: a timeout of 5,400,000 ms gives 1 hour, and 5,400,000 % 3,600,000 =
            // 1,800,000 ms gives 30 minutes.
            minute = TimeUnit.MILLISECONDS.toMinutes(runningTime.timeout % TimeUnit.HOURS.toMillis(1)).toInt()
        }

        summaryTextLiveData.value = DurationFormatter.formatDuration(context, hour, minute)
    }

    fun buildRunningTime() : ManualRoutineRunningTime {
        val millis: Long = when (runningTimeType) {
            // Both non-fixed types store -1 as their millis.
            RunningTimeType.UNTIL_STOP_MANUALLY -> -1L
            RunningTimeType.ASK_EACH_TIME -> -1L
            RunningTimeType.SPECIFIC_TIME -> {
                val hourToMillis = TimeUnit.HOURS.toMillis(hour.toLong())
                val minutesToMillis = TimeUnit.MINUTES.toMillis(minute.toLong())
                // Example: 1 h 30 min gives 5,400,000 ms, which init reads back as the same span.
                hourToMillis + minutesToMillis
            }
        }

        return ManualRoutineRunningTime(runningTimeType, millis)
    }

    fun onTimeChanged(context: Context, hour: Int, minute: Int) {
        this.hour = hour
        this.minute = minute

        summaryTextLiveData.value = DurationFormatter.formatDuration(context, hour, minute)
    }

    fun saveToRoutine(context: Context) {
        // A null routine skips both the in-memory update and the DAO write.
        routine?.apply {
            val runningTime = buildRunningTime()
            manualRoutineRunningTime = runningTime

            DaoProvider.getRoutineDao()
                .updateRoutineManualRoutineRunningTime(context, id, runningTime)
        }
    }
}
