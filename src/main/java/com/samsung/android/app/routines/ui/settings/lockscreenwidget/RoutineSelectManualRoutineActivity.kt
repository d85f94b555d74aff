/*
 * Lets the user check more manual routines to add to an existing selection, with a cap of four in
 * total. onCreate reads the already selected ids from the intent as a JSON integer list, loads the
 * manual routines into RoutineAdapter and restores the check marks held by the view model. The
 * selection listener adds or removes clicked positions under the cap and refreshes the title and
 * Done button. Done merges the new entries into the selection, saves it and requests a widget
 * update before finishing.
 */
package com.samsung.android.app.routines.ui.settings.lockscreenwidget

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.facewidget.FaceWidgetUtils
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.ui.R
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.adapter.RoutineAdapter
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding.ManualRoutineBinding
import com.samsung.android.app.routines.platform.SeslApiWrapper

class RoutineSelectManualRoutineActivity : AppCompatActivity() {
    private val viewModel: ManualRoutineSelectViewModel by viewModels()

    private val adapter: RoutineAdapter by lazy { RoutineAdapter() }

    /**
     * Ids chosen before this screen opened. The list stays fixed while the user toggles items and
     * is the baseline for the cap until Done appends the new entries.
     */
    private var manualRoutineIds = mutableListOf<Int>()

    private lateinit var binding: ManualRoutineBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A touch outside the window finishes the activity without saving, since only Done saves.
        setFinishOnTouchOutside(true)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_select_manual_routine)

        // Without extras, manualRoutineIds stays empty. With extras but no JSON string, it copies
        // whatever selection the view model already holds.
        intent.extras?.let { extras ->
            extras.getString("share_routine_object")?.apply {
                // The anonymous TypeToken subclass keeps the List<Int> type argument, so Gson
                // parses the JSON array into integers.
                val type = object: TypeToken<List<Int>>(){}.type
                viewModel.selectedRoutineIds = Gson().fromJson<List<Int>>(this, type)
            }
            manualRoutineIds = viewModel.selectedRoutineIds.toMutableList()
            RoutineLog.info(TAG, "onCreate() - intent manualRoutineIdList: ${manualRoutineIds}")
        }

        val manualRoutine = viewModel.getManualRoutineList(this)

        binding.toolbar.apply {
            setSupportActionBar(this)
        }

        binding.manualRoutineRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            SeslApiWrapper.setGoToTopEnabled(this, true)
        }

        val roundedPixel = 15
        GuiUtil.setRoundedCorners(applicationContext, binding.manualDescChunkContainer, roundedPixel)

        adapter.setListener(selectionListener)
        adapter.setRoutines(manualRoutine)
        // Check marks come from the view model, so entries it already holds are shown as checked
        // again.
        adapter.setCheckedRoutineIds(viewModel.faceWidgetRoutineIds)

        binding.manualRoutineRecyclerView.adapter = adapter

        // Setting the title and Done state once here makes a restored selection show its count
        // immediately.
        updateTopBottomView(manualRoutineIds.size)

        RoutineLog.info(TAG, "onCreate() - manualRoutine: $manualRoutine")

        bindDoneButton()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    private fun bindDoneButton() {
        ViewUtils.limitTextScale(binding.doneButton)
        binding.doneButton.setOnClickListener {
            // With nothing newly checked, the saved selection is left unchanged, but the widget
            // update, result and finish still happen.
            if(viewModel.faceWidgetRoutineIds.size > 0) {
                manualRoutineIds.addAll(viewModel.faceWidgetRoutineIds)
                viewModel.selectedRoutineIds = manualRoutineIds
                viewModel.saveSelectedRoutineIds(this)
                RoutineLog.info(TAG, "setDoneButtonListener() - viewModel.faceWidgetRoutineIds : ${viewModel.faceWidgetRoutineIds}")
            }
            FaceWidgetUtils.requestUpdateFaceWidget(applicationContext)
            viewModel.faceWidgetRoutineIds.clear()
            setResult(RESULT_OK)
            // Skips finish when the activity is already finishing, for example after a repeated
            // click on Done.
            if(!isFinishing) {
                finish()
            }
            AnalyticsLogger.insertEventLogWithValue("1404", "14040", null, null)
        }
    }

    /**
     * faceWidgetListSize is the count selected before this screen, so the second number is the
     * room left. For example, 1 existing and 2 checked give the numbers 2 and 3.
     */
    private fun updateTopBottomView(faceWidgetListSize: Int) {
        val checkedRoutine = viewModel.faceWidgetRoutineIds
        if(checkedRoutine.isNotEmpty()) {
            binding.toolbar.title = getString(R.string.number_number, checkedRoutine.size, (SET_FACE_WIDGET_MANUAL_ROUTINE_LIMIT - faceWidgetListSize))
            binding.collapsingAppBar.title = getString(R.string.number_number, checkedRoutine.size, (SET_FACE_WIDGET_MANUAL_ROUTINE_LIMIT - faceWidgetListSize))
            binding.doneButton.setEnabled(true)
        }
        else {
            binding.toolbar.title = getString(R.string.set_facewidget_toolbar_select_manual_routines)
            binding.collapsingAppBar.title = getString(R.string.set_facewidget_toolbar_select_manual_routines)
            binding.doneButton.setEnabled(false)
        }
        RoutineLog.info(TAG, "updateManualTopBottomView() - checkedRoutine: $checkedRoutine")
    }

    private val selectionListener: RoutineAdapter.OnItemClickListener = object : RoutineAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int, checkedItem: Boolean) {
            // A false checkedItem adds the position and a true one removes it, so the value is
            // read as the item's state before this click.
            val faceWidgetListSize = manualRoutineIds.size

            if(!checkedItem) {
                // The cap counts existing plus newly checked entries. With 1 existing and 3
                // checked, 3 + 1 >= 4 blocks another add, and the toast reports 3 and 4.
                if((viewModel.faceWidgetRoutineIds.size + faceWidgetListSize) >= SET_FACE_WIDGET_MANUAL_ROUTINE_LIMIT) {
                    Toast.makeText(applicationContext, getString(R.string.set_facewidget_cant_add_more_than_toast, (SET_FACE_WIDGET_MANUAL_ROUTINE_LIMIT - faceWidgetListSize), SET_FACE_WIDGET_MANUAL_ROUTINE_LIMIT), Toast.LENGTH_SHORT).show()
                }
                else {
                    viewModel.faceWidgetRoutineIds.add(position)
                }
            }
            else {
                viewModel.faceWidgetRoutineIds.remove(position)
            }
            updateTopBottomView(faceWidgetListSize)
            RoutineLog.info(TAG, "selectRoutineListener - faceWidgetListSize: $faceWidgetListSize, viewModel.faceWidgetRoutineIds: ${viewModel.faceWidgetRoutineIds}")
            // The adapter receives the set after every click, including a refused add, so its
            // check marks always match the view model.
            adapter.setCheckedRoutineIds(viewModel.faceWidgetRoutineIds)
        }
    }

    companion object {
        private const val TAG: String = "RoutineSelectManualRoutineActivity"

        // Maximum number of manual routines the lock screen widget can hold
        private const val SET_FACE_WIDGET_MANUAL_ROUTINE_LIMIT = 4
    }
}
