/*
 * Lets the user choose which exercises trigger the condition. ExerciseViewModel owns the exercise
 * list, the selection and the search query. ExerciseAdapter reports row taps through this
 * activity's own ExerciseEventBus, and observeEvents forwards them to the view model. The search
 * view and the select-all checkbox write to the view model directly. The starting selection is
 * loaded from the intent_params extra. On Done, the selection is encoded into that same extra and
 * returned with RESULT_OK. onCreate must set up the binding before onConfigurationChanged or
 * onNewIntent use it.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils
import com.samsung.android.app.routines.domainmodel.commonui.util.EventObserver
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.adapter.ExerciseAdapter
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.event.ExerciseEvent
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.event.ExerciseEventBus
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.picker.ExercisePickerBinding
import com.samsung.android.app.routines.resources3.ColorIds
import com.samsung.android.app.routines.resources3.DrawableRes
import com.samsung.android.app.routines.resources3.Layout
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.windowinput.WindowSoftInputHelper
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity
import com.samsung.android.app.routines.aod.RegionUtils
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.task.isRoutinesForeground
import com.samsung.android.app.routines.platform.SeslApiWrapper

class SamsungHealthExerciseSettingActivity : BaseBottomDialogActivity() {

    companion object {
        private const val TAG = "SamsungHealthExerciseSettingActivity"
    }

    /**
     * Set in onCreate. Because it is lateinit, reaching onConfigurationChanged or onNewIntent
     * before onCreate would throw.
     */
    private lateinit var binding: ExercisePickerBinding
    private lateinit var adapter: ExerciseAdapter
    /**
     * Created for each activity instance and handed only to the adapter, so its selection events
     * reach only this screen.
     */
    private val eventBus = ExerciseEventBus()
    /**
     * Obtained through viewModels, so it outlives configuration changes while this activity and
     * its other fields are rebuilt.
     */
    private val viewModel: ExerciseViewModel by viewModels(factoryProducer = {
        ExerciseViewModelFactory()
    })

    private fun setupSearchView(view: SearchView, context: Context) {
        view.run {
            setIconified(false)
            // Searchable info is attached only while the routines app is in the foreground and
            // this activity has a component name.
            if (isRoutinesForeground(context)) {
                val searchManager = context.getSystemService(Context.SEARCH_SERVICE) as SearchManager
                componentName?.let {
                    setSearchableInfo(searchManager.getSearchableInfo(it))
                }
            }
            setIconifiedByDefault(false)

            SeslApiWrapper.setSearchViewUpButtonVisibility(this, android.view.View.GONE)

            background = context.getDrawable(DrawableRes.expandable_search_bg)

            clearFocus()

            // With focus, the field turns transparent and an analytics event is logged. Losing
            // focus brings back the expandable search background.
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    view.setBackgroundColor(getColor(ColorIds.color_transparent))
                    AnalyticsLogger.insertEventLog(
                        "1104",
                        "BRE2000",
                        "from",
                        "condition_samsung_health_during_exercise"
                    )
                } else {
                    view.setBackgroundColor(0)
                    view.background = getDrawable(DrawableRes.expandable_search_bg)
                }
            }

            setOnQueryTextListener(object : SearchView.OnQueryTextListener{
                override fun onQueryTextSubmit(query: String?): Boolean {
                    viewModel.setSearchQuery(query)
                    // Returning false leaves the search view's default submit handling in place.
                    // The query is already stored either way.
                    return false
                }

                // Every text change updates the filter at once.
                override fun onQueryTextChange(newText: String?): Boolean {
                    viewModel.setSearchQuery(newText)
                    return false
                }
            })
        }
    }

    private fun isTablet(): Boolean {
        return ScreenLayoutChecker.getLayoutType(resources).isBigScreen
    }

    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun observeEvents(){
        eventBus.getEvents().observe(this, EventObserver { event ->
            when(event) {
                is ExerciseEvent.ExerciseSelectionEvent -> viewModel.setExerciseSelected(event.position, event.selected)
                else -> {}
            }
        })
    }

    private fun onDoneButtonClicked() {
        RoutineLog.info(TAG, "onDoneButtonClicked")
        // When every exercise is selected, the fixed token any_workout is sent instead of a list
        // of positions.
        val intentParamStr: String? = if (viewModel.isAllSelected()) {
            "any_workout"
        } else {
            // Selected positions joined with ';'
            var buffer: StringBuffer? = null
            // For example, positions 0, 3 and 7 give "0;3;7". With nothing selected the buffer
            // stays null, so the extra is null.
            for (position in viewModel.getSelectedPositions()) {
                if (buffer == null) {
                    buffer = StringBuffer()
                } else {
                    buffer.append(";")
                }
                buffer.append(position)
            }
            buffer?.toString()
        }
        RoutineLog.debug(TAG, "onDoneButtonClicked: $intentParamStr")
        val resultIntent = Intent().apply {
            putExtra("class_type", 2)
            putExtra("intent_params", intentParamStr)
        }
        // Only this path sets RESULT_OK. Cancel and back set no result here.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun updateRecyclerLayout(view: RecyclerView) {
        // Go-to-top is turned off only on a non-tablet screen in landscape. Tablets keep it in
        // both orientations.
        SeslApiWrapper.setGoToTopEnabled(view, !isLandscape() || isTablet())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The soft input mode depends on orientation, so it is reapplied here, and go-to-top is
        // recomputed for the new layout.
        WindowSoftInputHelper.setSoftInputModeForOrientation(resources, window)
        updateRecyclerLayout(binding.recyclerView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RoutineLog.info(TAG, "onCreate")
        WindowSoftInputHelper.setSoftInputModeForOrientation(resources, window)
        binding = DataBindingUtil.setContentView(this, Layout.activity_samsung_health_exercise_select)
        // The layout reads its state from the view model, so the view model must be bound before
        // the listeners below use it.
        binding.setViewModel(viewModel)
        // Only when the view model is new. After a configuration change the view model still holds
        // the user's edits, and initialising again would overwrite them.
        if (savedInstanceState == null || lastNonConfigurationInstance == null) {
            viewModel.loadExercises(intent.getStringExtra("intent_params"), this)
        }
        setupSearchView(binding.searchView, this)
        binding.descriptionText.text = getString(if (RegionUtils.isJapan()) StringIds.during_exercise_description_jpn else StringIds.during_exercise_description)
        binding.actionButton.setOnClickListener {
            onDoneButtonClicked()
        }
        binding.cancelButton.setOnClickListener {
            onBackPressed()
        }
        binding.checkBox.run {
            setOnClickListener {
                // isChecked is read after the click has toggled the box, so it holds the new state
                // that is applied to every row.
                viewModel.selectAll(isChecked)
            }
        }

        adapter = ExerciseAdapter(eventBus)
        binding.recyclerView.adapter = adapter

        updateRecyclerLayout(binding.recyclerView)

        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        // LiveData delivers these events only while this activity is at least started.
        observeEvents()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A search intent puts its query into the search field without submitting it.
        if (Intent.ACTION_SEARCH == intent?.action) {
            val query = intent?.getStringExtra(SearchManager.QUERY)
            binding.searchView.setQuery(query, false)
            AnalyticsLogger.insertEventLog("1104",
                "BRE2001", "from", "condition_samsung_health_during_exercise")
        }
    }
}
