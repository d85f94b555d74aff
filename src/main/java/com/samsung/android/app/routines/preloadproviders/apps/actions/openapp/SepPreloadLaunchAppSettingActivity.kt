/*
 * Shows a list of apps in a bottom-dialog activity, with a search box, and returns the checked
 * selection to the caller. onCreate binds the layout to a LaunchAppSettingViewModel and loads
 * items only on a fresh start, then wires the search view, the list and the two buttons. Row
 * toggles travel from the adapter through the shared UiEventChannel to observeEvents, which hands
 * them to the view model. Search text reaches the view model through setSavedParam. Done packs the
 * checked items into a result intent; Cancel finishes without setting one.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.task.isRoutinesForeground
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils
import com.samsung.android.app.routines.domainmodel.commonui.util.EventObserver
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.list.PreloadAppsAdapter
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.databinding.AppListBinding
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.event.UiEvent
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.event.UiEventChannel
import com.samsung.android.app.routines.resources3.R
import com.samsung.android.app.routines.windowinput.WindowSoftInputHelper
import com.samsung.android.app.routines.platform.SemApiWrapper
import com.samsung.android.app.routines.platform.SeslApiWrapper

internal class SepPreloadLaunchAppSettingActivity :
    BaseBottomDialogActivity() {

    /**
     * The viewModels delegate keeps this instance across recreation, which is why onCreate calls
     * loadItems only when savedInstanceState is null.
     */
    private val viewModel by viewModels<LaunchAppSettingViewModel> {

        LaunchAppSettingViewModelFactory()
    }

    private lateinit var binding: AppListBinding
    private lateinit var adapter: PreloadAppsAdapter
    /**
     * The adapter posts toggles into this channel and observeEvents reads them, so both must hold
     * this same instance.
     */
    private val eventSource: UiEventChannel = UiEventChannel()

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        adapter = PreloadAppsAdapter(eventSource)
        recyclerView.adapter = adapter
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }
        // The layout is chosen here and again by onConfigurationChanged.
        updateRecyclerLayout(recyclerView)
    }

    private fun setupSearchView(
        searchView: SearchView,
        context: Context
    ) {
        searchView.apply {
            isIconified = false
            // The system searchable configuration is attached only while the Routines task is in
            // the foreground, and only if componentName is non-null.
            if (isRoutinesForeground(context)) {
                val searchManager =
                    context.getSystemService(Context.SEARCH_SERVICE) as SearchManager
                componentName?.let {
                    setSearchableInfo(searchManager.getSearchableInfo(it))
                }
            }
            setIconifiedByDefault(false)
            SeslApiWrapper.setSearchViewUpButtonVisibility(this, View.GONE)
            background = context.getDrawable(R.drawable.expandable_search_bg)
            clearFocus()
            // The background is transparent while the box has focus and the drawable is restored
            // when focus leaves; only gaining focus is logged.
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    setBackgroundColor(getColor(R.color.color_transparent))
                    AnalyticsLogger.insertEventLog(
                        "1104",
                        "BRE2000",
                        "from",
                        "action_launch_app"
                    )
                } else {
                    setBackgroundColor(0x0)
                    background = getDrawable(R.drawable.expandable_search_bg)
                }
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false keeps SearchView's default submit handling; a resulting
                // ACTION_SEARCH intent is handled in onNewIntent.
                override fun onQueryTextSubmit(newText: String?): Boolean {
                    viewModel.setSavedParam(newText)
                    CommonUiUtils.hideSoftInput(context, searchView)
                    searchView.clearFocus()
                    setBackgroundColor(0x0)
                    background = getDrawable(R.drawable.expandable_search_bg)
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Called on every edit, including when the text is cleared, so the view model
                    // always holds the current text.
                    viewModel.setSavedParam(newText)
                    return false
                }
            })
        }
    }

    private fun isTabletLayout(): Boolean {
        val screenLayout = ScreenLayoutChecker.getLayoutType(resources)
        return screenLayout.isLargeScreen()
    }

    private fun isLandscape() =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private fun observeEvents() {
        // Only ItemToggled is handled; any other UiEvent kind falls through the when and does
        // nothing.
        eventSource.events.observe(this, EventObserver {
            when (it) {
                is UiEvent.ItemToggled -> {
                    viewModel.updateItemChecked(it.position, it.isChecked)
                }
            }
        })
    }

    private fun onCancelButtonClicked() {
        RoutineLog.i(TAG, "onCancelButtonClicked")
        // No setResult is made here, so the caller gets the default RESULT_CANCELED.
        finish()
    }

    private fun onDoneButtonClicked() {
        RoutineLog.i(TAG, "onDoneButtonClicked")

        // Save result
        val data =
            Intent().apply {
                // The result carries a fixed class_type of 3 plus the checked-item param read from
                // the view model at the moment Done is pressed.
                putExtra("class_type", 3)
                putExtra(
                    "intent_params",
                    viewModel.getCheckedItemParam()
                )
            }
        setResult(RESULT_OK, data)

        finish()
    }

    // Set unless the screen is a non-tablet layout in landscape
    private fun updateRecyclerLayout(recyclerView: RecyclerView) {
        // Example: a phone in landscape gives !true || false = false, so go-to-top is off; a large
        // screen in landscape gives false || true = true.
        SeslApiWrapper.setGoToTopEnabled(recyclerView, !isLandscape() || isTabletLayout())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // When this callback runs the activity is not recreated, so the orientation-dependent
        // setup from onCreate has to be repeated here.
        WindowSoftInputHelper.setSoftInputModeForOrientation(resources, window)
        updateRecyclerLayout(binding.appList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RoutineLog.i(TAG, "onCreate")
        WindowSoftInputHelper.setSoftInputModeForOrientation(resources, window)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_preload_launch_app_setting)
        binding.setViewModel(viewModel)
        // After recreation the retained view model already holds its items, so loading again is
        // skipped.
        if (savedInstanceState == null) viewModel.loadItems(baseContext, intent)

        with(binding) {
            setupSearchView(this.searchView, this@SepPreloadLaunchAppSettingActivity)
            setupRecyclerView(this.appList)

            SemApiWrapper.setTextViewButtonShape(cancelButton, true)
            SemApiWrapper.setTextViewButtonShape(confirmButton, true)
            cancelButton.setOnClickListener {
                onCancelButtonClicked()
            }
            confirmButton.setOnClickListener {
                onDoneButtonClicked()
            }
            // Setting the lifecycle owner lets the binding observe the view model's LiveData;
            // observeEvents also uses this activity as owner.
            this.lifecycleOwner = this@SepPreloadLaunchAppSettingActivity
            observeEvents()
        }
    }

    /**
     * Handles ACTION_SEARCH intents delivered to this instance. setQuery with submit false puts
     * the text in the box without submitting, so only onQueryTextChange passes it to the view
     * model.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.action == Intent.ACTION_SEARCH) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            // A null query extra is passed through to setQuery as is.
            binding.searchView.setQuery(query, false)
            AnalyticsLogger.insertEventLog(
                "1104",
                "BRE2001",
                "from",
                "action_launch_app"
            )
        }
    }

    companion object {
        private const val TAG = "SepPreloadLaunchAppSettingActivity"
    }
}
