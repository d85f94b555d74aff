/*
 * Shows the conditions that can be added to a routine and returns the chosen one to the caller.
 * Picks arrive as UiEvents from the view model. An addable, supported condition opens its config
 * UI, and any other addable one finishes at once. Results from other screens, from widget setup or
 * from the search activity become this activity's result. Tapping the search bar never types here:
 * it launches the search activity with request code 5, and that activity's result is passed
 * straight back.
 */
package com.samsung.android.app.routines.ui.builder.add.condition

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.configui.ConfigUiLauncher
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.commonui.util.EventObserver
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneHelper
import com.samsung.android.app.routines.navigation.NavigationGuideHolder
import com.samsung.android.app.routines.task.isRoutinesForeground
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.ViewIds
import com.samsung.android.app.routines.ui.databinding.SearchActivityBinding
import com.samsung.android.app.routines.ui.events.UiEvent
import kotlin.LazyThreadSafetyMode.NONE

class AddConditionActivity : AppCompatActivity() {
    /**
     * Lifecycle callbacks and observers run on the main thread, so lazy without locking is enough.
     */
    private val viewModelHolder = lazy(NONE) { ViewModelProvider(this, AddConditionViewModelFactory()).get(AddConditionViewModel::class.java) }
    private val viewModel by viewModelHolder
    private lateinit var binding: SearchActivityBinding
    /**
     * The toast now on screen, kept so that a new toast or onStop can cancel it.
     */
    private var toast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model gets the launch intent before the binding below reads it.
        viewModel.initialize(applicationContext, intent)
        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_routine_add)
        GuiUtil.updateFullScreen(this, window)
        ActivityFrameDelegate.initPaneLayout(this)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitle(StringResourceIds.routine_add_condition_item_title_text)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val collapsingToolbarLayout = binding.collapsingToolbar
        collapsingToolbarLayout.title = getString(StringResourceIds.routine_add_condition_item_title_text)
        setupSearchView(binding.searchView, binding.searchViewContainer)

        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        // replace, not add, so a recreated activity does not end up with two list fragments.
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.container_first, AddConditionFragment(), "RoutineAddConditionFragment")
            .commit()

        observeEvents()
    }

    override fun onResume() {
        super.onResume()

        AnalyticsLogger.insertScreenLog("1501")
    }

    override fun onStop() {
        super.onStop()

        // Cancelled on stop so a long toast does not stay over whatever screen comes next.
        toast?.cancel()
        toast = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A search started through the system searchable setup arrives here and opens the search
        // activity with the typed query.
        if (intent != null && Intent.ACTION_SEARCH == intent.action) {
            startSearch(intent.getStringExtra(SearchManager.QUERY))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GuiUtil.updateFullScreen(this, window)
        ActivityFrameDelegate.initPaneLayout(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        RoutineLog.info("AddConditionMainActivity", "onActivityResult: req = $requestCode result = $resultCode")

        // Runs before the result checks, so focus is cleared even for cancelled results.
        binding.searchView.clearFocus()
        if (resultCode != RESULT_OK) return
        if (data == null) {
            RoutineLog.warn("AddConditionMainActivity", "onActivityResult: data is null")
            return
        }

        when (requestCode) {
            // 5 is the request code used by startSearch. The search activity's data is already the
            // final result and is passed on unchanged.
            5 -> {
                binding.searchView.clearFocus()
                setResult(RESULT_OK, data)
                finish()
                return
            }
            // Widget results are reported as condition_result_type 2 with only the widget id; for
            // example, data with widget_id "w1" yields a result intent with condition_result_type
            // 2 and widget_id "w1".
            4 -> {
                val widgetId = data.getStringExtra("widget_id")
                RoutineLog.debug("AddConditionMainActivity", "onActivityResult: widgetId is $widgetId")

                setResult(RESULT_OK, Intent().apply {
                    putExtra("condition_result_type", 2)
                    putExtra("widget_id", widgetId)
                })
                finish()
                return
            }
            else -> viewModel.saveSelectedCondition(this, data)
        }
        // Reached for every other request code, after the returned data is saved into the selected
        // condition.
        finishWithResult()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val result: Boolean
        when (item.itemId) {
            android.R.id.home -> {
                AnalyticsLogger.insertEventLogWithValue(
                    "1501",
                    "20000",
                    null, null
                )
                onBackPressed()
                result = true
            }
            else -> result = super.onOptionsItemSelected(item)
        }
        return result
    }

    private fun finishWithResult() {
        // With no result intent from the view model, the activity still closes and reports
        // RESULT_CANCELED.
        viewModel.buildResultIntent()?.let { setResult(RESULT_OK, it); finish(); return }

        setResult(RESULT_CANCELED)
        finish()
    }

    private fun setupSearchView(searchView: SearchView, searchLayout: View) {
        // Keeps the search view expanded rather than collapsed to an icon.
        searchView.isIconified = false
        // Searchable info from the system SearchManager is attached only when isRoutinesForeground
        // returns true.
        if (isRoutinesForeground(searchView.context)) {
            val searchManager = searchView.context.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            this.componentName?.let { searchView.setSearchableInfo(searchManager.getSearchableInfo(it)) }
        }
        searchView.background = searchView.context.getDrawable(DrawableResources.expandable_search_bg)
        searchView.clearFocus()

        searchView.setOnClickListener { startSearch(null) }
        val searchViewEditText: EditText = searchView.findViewById(ViewIds.search_src_text)
        // The text field cannot take focus, so a tap reaches the click listener and opens the
        // search activity instead of typing into this screen.
        searchViewEditText.isFocusable = false
        searchViewEditText.setOnClickListener { startSearch(null) }

        searchLayout.setOnClickListener { startSearch(null) }
    }

    private fun observeEvents() {
        viewModel.eventHandler.getEvents().observe(this, EventObserver {
            when (it) {
                is UiEvent.SelectCondition -> {
                    RoutineLog.info("AddConditionMainActivity", "observeEvent: select condition")
                    handleConditionSelected(it.condition)
                }
                is UiEvent.ShowBannedConditionToast -> {
                    RoutineLog.info("AddConditionMainActivity", "observeEvent: ShowBannedConditionToast")
                    showToast(it.condition)
                }
                else -> {}
            }
        })
    }

    private fun handleConditionSelected(condition: RoutineCondition) {
        // A condition that cannot be added opens the settings screen from RunestoneHelper and
        // leaves this screen open without selecting the condition.
        if (!viewModel.isConditionAddable(condition, this)) {
            RunestoneHelper.openRubinSettings(this)
            return
        }
        viewModel.setSelectedCondition(condition)
        // Supported conditions open their config UI first; others finish at once with the selected
        // condition as the result.
        if (viewModel.isSupportedCondition(condition)) {
            ConfigUiLauncher.launchConfigUi(this, condition, 2)
        } else {
            finishWithResult()
        }
    }

    private fun showToast(condition: RoutineCondition) {
        // Cancelling the previous toast keeps repeated taps on banned conditions from queueing
        // toasts.
        toast?.cancel()
        Toast.makeText(this, viewModel.exclusiveMessageGenerator.getToastMessage(this, condition), Toast.LENGTH_LONG)
            .also { it.show(); toast = it }
    }

    private fun startSearch(query: String?) {
        // BRE2000 marks a search opened by tapping, with no query; BRE2001 marks one opened with a
        // query.
        AnalyticsLogger.insertEventLog("1300",
            if (query == null) "BRE2000"
            else "BRE2001",
            "from", "condition_list"
        )
        startActivityForResult(
            NavigationGuideHolder.navGuide.getTagIntents().createConditionTagIntent(
                this, query,
                viewModel.groupNames,
                viewModel.exclusiveTags,
                viewModel.conditionsByCategory
            ), 5
        )
    }

}
