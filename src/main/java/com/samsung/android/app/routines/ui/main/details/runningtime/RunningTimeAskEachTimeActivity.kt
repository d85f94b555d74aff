/*
 * Shows a dialog asking how long a manual routine should run this time, then saves that choice and
 * starts the routine. onCreate reads the routine id and builds a radio group and a 24-hour time
 * picker, whose changes relabel the duration option through DurationFormatter. Pressing Done
 * computes milliseconds from the chosen option, writes them to the routine with the ASK_EACH_TIME
 * type, and subscribes to the run on the IO scheduler. Any dismissal finishes the activity, and
 * the run's subscription is kept so onDestroy can dispose it.
 */
package com.samsung.android.app.routines.ui.main.details.runningtime

import android.app.AlertDialog
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.picker.widget.SeslTimePicker
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.datamodel.data.ManualRoutineRunningTime
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.ViewIds
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RunningTimeAskEachTimeActivity : AppCompatActivity() {

    /**
     * Subscription of the last started run; it stays null until Done is pressed.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val routineId = intent.getIntExtra("routine_id", -1)
        // A missing extra reads as -1, so both absent and non-positive ids end the activity before
        // any view is built.
        if (routineId <= 0) {
            RoutineLog.error(TAG, "onCreate - invalid routine id($routineId)")
            finish()
            return
        }

        val view = layoutInflater.inflate(LayoutResources.alert_dialog_running_time_ask_each_time, null)
        val runningTimeOption = view.findViewById<RadioGroup>(ViewIds.radio_group)
        // The duration option starts selected, matching the picker's initial 1:00 set below.
        runningTimeOption.check(ViewIds.hour_minute)

        val hourMinute = view.findViewById<RadioButton>(ViewIds.hour_minute)
        hourMinute.text = DurationFormatter.formatDuration(applicationContext, 1, 0)

        val timePicker = view.findViewById<SeslTimePicker>(ViewIds.time_picker)
        // 24-hour mode keeps the hour value free of AM/PM handling, so it is read directly as a
        // number of hours.
        timePicker.setIs24HourView(true)
        timePicker.hour = 1
        timePicker.minute = 0
        timePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            hourMinute.text = DurationFormatter.formatDuration(applicationContext, hourOfDay, minute)
        }

        AlertDialog.Builder(this)
            .setTitle(StringResourceIds.how_long_does_routine_run)
            .setView(view)
            .setPositiveButton(StringResourceIds.done) { dialog, _ ->
                saveRoutineRunningTime(routineId, runningTimeOption, timePicker)
                // Dismissing fires the dismiss listener, which finishes the activity; cancelling
                // ends it the same way without saving.
                dialog.dismiss()
            }
            .setOnDismissListener {
                finish()
            }
            .create()
            .show()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    // -1 stands for running until the routine is turned off
    private fun computeRunningTimeMillis(runningTimeOption: RadioGroup, timePicker: SeslTimePicker) : Long =
        if (runningTimeOption.checkedRadioButtonId == ViewIds.until_turn_it_off)
            -1L
        else {
            // Example: 2 h 5 min gives 7,200,000 + 300,000 = 7,500,000 ms.
            val hourToMillis = TimeUnit.HOURS.toMillis(timePicker.hour.toLong())
            val minutesToMillis = TimeUnit.MINUTES.toMillis(timePicker.minute.toLong())
            hourToMillis + minutesToMillis
        }

    private fun saveRoutineRunningTime(routineId: Int,
                                       conditionOption: RadioGroup,
                                       timePicker: SeslTimePicker) {
        val runningTimeMillis = computeRunningTimeMillis(conditionOption, timePicker)
        // The stored type is ASK_EACH_TIME whichever option was picked; only the millis vary,
        // either -1 or the picked span.
        DaoProvider.getRoutineDao().updateRoutineManualRoutineRunningTime(
            this,
            routineId,
            ManualRoutineRunningTime(ManualRoutineRunningTime.RunningTimeType.ASK_EACH_TIME,
                runningTimeMillis))

        // The run uses the same millis that were just saved. It is subscribed on the IO scheduler,
        // and both outcomes are only logged.
        disposable = ExecutionFactory.provideExecutionStore(this).runManualRoutine(routineId, runningTimeMillis)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result ->
                    RoutineLog.info(TAG, "runManualRoutine - " +
                            "onSuccess : routineId($routineId), result($result)")
                },
                { e ->
                    RoutineLog.errorWithThrowable(TAG, "runManualRoutine - " +
                            "onError : routineId($routineId)", e)
                }
            )
    }

    companion object {

        private const val TAG = "RunningTimeAskEachTimeActivity"
    }
}
