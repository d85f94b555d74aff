/*
 * Lets the user choose how a manual routine's running time is set: until stopped manually, asked
 * each time, or a fixed hour and minute span. The view model holds the chosen type and span. Radio
 * and picker listeners write into it, and its summaryText is refreshed on every picker change.
 * Leaving by back or up saves the span to the routine through the view model and returns it in the
 * result under "manual_routine_running_time".
 */
package com.samsung.android.app.routines.ui.main.details.runningtime

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.ManualRoutineRunningTime
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.ViewIds
import com.samsung.android.app.routines.platform.ViewShapes

class RunningTimeConfigurationActivity : AppCompatActivity() {

    private lateinit var binding: RunningTimeBinding

    /**
     * Created lazily on first access from the "routine" parcelable extra, which may be null.
     */
    private val viewModel: RunningTimeViewModel by viewModels {
        RunningTimeViewModelFactory(
            applicationContext,
            intent.getParcelableExtra("routine"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RoutineLog.info(TAG, "onCreate")

        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_running_time_configuration)
        binding.setViewModel(viewModel)
        // A lifecycle owner lets the binding observe LiveData such as summaryText.
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.contentLayout.apply {
            ViewShapes.setRoundedCorners(this, SEM_ROUNDED_CORNER_FLAG)
            ViewShapes.setRoundedCornerColor(this, SEM_ROUNDED_CORNER_FLAG, getColor(ColorResources.sec_widget_round_and_bgcolor))
        }

        binding.radioGroup.apply {

            // This is exhaustive over the three types, so adding a type breaks compilation here
            // until it gets a radio id.
            check(when (viewModel.runningTimeType) {
                ManualRoutineRunningTime.RunningTimeType.UNTIL_STOP_MANUALLY -> ViewIds.until_stop_manually
                ManualRoutineRunningTime.RunningTimeType.ASK_EACH_TIME -> ViewIds.ask_every_time
                ManualRoutineRunningTime.RunningTimeType.SPECIFIC_TIME -> ViewIds.hour_minute
            })

            // Attached after the initial check, so setting the starting selection does not write
            // back into the view model.
            setOnCheckedChangeListener { _, optionId ->
                when(optionId) {
                    ViewIds.until_stop_manually ->
                        viewModel.runningTimeType = ManualRoutineRunningTime.RunningTimeType.UNTIL_STOP_MANUALLY
                    ViewIds.ask_every_time ->
                        viewModel.runningTimeType = ManualRoutineRunningTime.RunningTimeType.ASK_EACH_TIME
                    ViewIds.hour_minute ->
                        viewModel.runningTimeType = ManualRoutineRunningTime.RunningTimeType.SPECIFIC_TIME
                }
            }
        }

        binding.timePicker.apply {

            setIs24HourView(true)
            // Seeded before the listener is set, so restoring the saved span does not call
            // onTimeChanged.
            hour = viewModel.hour
            minute = viewModel.minute

            setOnTimeChangedListener { _, hourOfDay, minute ->
                viewModel.onTimeChanged(this@RunningTimeConfigurationActivity, hourOfDay, minute)
            }
        }
    }

    override fun onBackPressed() {

        // Saves before building the result, so the routine and the returned extra carry the same
        // running time.
        viewModel.saveToRoutine(this)

        val resultIntent = Intent().apply {
            putExtra("manual_routine_running_time", viewModel.buildRunningTime())
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation takes the same save-and-return path as the back key.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val TAG = "RunningTimeConfigurationActivity"
        private const val SEM_ROUNDED_CORNER_FLAG : Int = 15
    }
}
