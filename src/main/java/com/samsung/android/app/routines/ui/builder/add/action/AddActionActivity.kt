/*
 * Lets the user pick an action to add to a routine, using a category list fragment and an item
 * fragment backed by AddActionViewModel. In dedicated multi-view the two fragments sit side by
 * side; otherwise picking a category replaces the list and pushes a back-stack entry. One-shot
 * events from the view model drive navigation, and a chosen action either finishes with the view
 * model's result intent, shows an unlock dialog, or launches a config screen. Tapping search opens
 * a separate picker whose result either opens a category or is passed back to the caller.
 */
package com.samsung.android.app.routines.ui.builder.add.action

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.configui.ConfigUiLauncher
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.commonui.util.EventObserver
import com.samsung.android.app.routines.navigation.NavigationGuideHolder
import com.samsung.android.app.routines.task.isRoutinesForeground
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.ViewIds
import com.samsung.android.app.routines.ui.builder.add.action.helpers.ActionPackageRules
import com.samsung.android.app.routines.ui.common.RoutineDialogs
import com.samsung.android.app.routines.ui.databinding.SearchActivityBinding
import com.samsung.android.app.routines.ui.events.UiEvent.Dismiss
import com.samsung.android.app.routines.ui.events.UiEvent.SelectAction
import com.samsung.android.app.routines.ui.events.UiEvent.SelectActionCategory
import com.samsung.android.app.routines.ui.events.UiEvent.ShowBannedActionToast

internal class AddActionActivity : AppCompatActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so first access must come from the main
     * thread, as the lifecycle callbacks do. ViewModelProvider hands back the same instance after
     * configuration recreation.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, AddActionViewModelFactory()).get(AddActionViewModel::class.java)
    }

    private lateinit var binding: SearchActivityBinding
    /**
     * The last toast shown, kept so that a new toast replaces it and onStop can cancel it.
     */
    private var toast: android.widget.Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RoutineLog.info("RoutineAddActionActivity", "onCreate")

        // The view model is initialized from the launching intent before the layout is inflated
        // and before setViewModel binds it.
        viewModel.initialize(applicationContext, intent)
        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_routine_add)
        GuiUtil.updateFullScreen(this, window)
        updateStatusBarStyle()

        binding.setViewModel(viewModel)
        with(binding) {
            toolbar.let { setupToolbar(it, collapsingToolbar) }
            searchView.let { setupSearchView(it, searchViewContainer) }
        }
        initFragments()
        binding.lifecycleOwner = this

        observeEvents()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A search submitted while this activity is on top arrives as ACTION_SEARCH. Its query
        // goes to the action picker, which logs the query variant of the analytics event.
        if (intent?.action == Intent.ACTION_SEARCH) {
            val query = intent?.getStringExtra(SearchManager.QUERY)
            launchActionPicker(query)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.insertScreenLog("1502")
    }

    override fun onStop() {
        super.onStop()
        toast?.cancel()
        toast = null
    }

    override fun onBackPressed() {
        RoutineLog.info("RoutineAddActionActivity", "onBackPressed")
        // Search state and the title are reset on every back press, before deciding whether to
        // leave the screen.
        binding.searchView.let {
            it.clearFocus()
            it.setQuery("", false)
        }
        viewModel.clearTitle()

        // With both panes shown, or with no category open, back leaves the screen. Otherwise it
        // clears the selection, and the default handling pops the item fragment that showCategory
        // pushed, revealing the category list again.
        if (isBigScreenMode() || viewModel.selectedId == null) {
            finish()
        } else {
            viewModel.clearSelection()
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                AnalyticsLogger.insertEventLogWithValue("1502", "20000", null, null)
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun removeFragments() {
        val fragmentManager = supportFragmentManager
        val fragments = fragmentManager.fragments
        // Each fragment gets its own transaction. Commits run asynchronously but in queue order,
        // so these removals happen before the adds that initFragments queues afterwards.
        fragments.forEach {
            fragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Rebuilds the panes for the current mode: it records the second-pane flag in the view model,
     * removes all existing fragments, adds the category list, and in big-screen mode adds an item
     * fragment to the second container. If a category is already selected, for example when
     * onConfigurationChanged switches mode, that category is shown again.
     */
    private fun initFragments() {
        RoutineLog.info("RoutineAddActionActivity", "initFragmentLayout: isBigScreenMode = ${isBigScreenMode()}")
        viewModel.setSecondFragmentVisible(this, isBigScreenMode())
        removeFragments()

        val viewToAdd = AddActionCategoryItemFragment()
        supportFragmentManager.beginTransaction().let {
            it.add(ViewIds.container_first, viewToAdd, "RoutineAddActionCategoryFragment")
            it.commit()
        }

        if (isBigScreenMode()) {
            supportFragmentManager.beginTransaction().apply {
                add(ViewIds.container_second, AddActionItemFragment(), "RoutineAddActionFragment")
                commit()
            }
        }

        updateStatusBarStyle()
        viewModel.selectedId?.run {
            RoutineLog.info("RoutineAddActionActivity", "initFragmentLayout: selectCategoryId")
            showCategory(this)
        }
    }

    private fun setupSearchView(view: SearchView, searchContainer: View) {
        view.setIconified(false)
        // Searchable info is attached only when isRoutinesForeground reports true. In every case
        // the text field is non-focusable, and taps on the view, the field or the container all
        // open the action picker.
        if (isRoutinesForeground(view.context)) {
            val searchManager = view.context.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            componentName?.run {
                view.setSearchableInfo(searchManager.getSearchableInfo(this))
            }
        }
        view.background = view.context.getDrawable(DrawableResources.expandable_search_bg)
        view.clearFocus()

        view.setOnClickListener { launchActionPicker() }
        val searchViewEditText: EditText = view.findViewById(ViewIds.search_src_text)
        searchViewEditText.isFocusable = false
        searchViewEditText.setOnClickListener { launchActionPicker() }

        searchContainer.setOnClickListener { launchActionPicker() }
    }

    private fun isBigScreenMode(): Boolean = ScreenLayoutChecker.isInDedicatedMultiView(this)

    private fun isLandscape(): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private fun updateStatusBarStyle() {
        // The pane layout is used only in dedicated multi-view while landscape; in any other case
        // the frame is reset.
        if (ScreenLayoutChecker.isInDedicatedMultiView(this) && isLandscape()) {
            ActivityFrameDelegate.initPaneLayout(this)
        } else {
            ActivityFrameDelegate.resetPaneLayout(this)
        }
    }

    private fun setupToolbar(toolbar: Toolbar, layout: CollapsingToolbarLayout) {
        setSupportActionBar(toolbar)
        toolbar.setTitle(StringResourceIds.routine_add_action_item_title_text)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        layout.title = getString(StringResourceIds.routine_add_action_item_title_text)
    }

    private fun updateFragmentLayout() {
        RoutineLog.info("RoutineAddActionActivity", "updateFragmentLayout: isBigScreenMode = ${isBigScreenMode()}")
        // Fragments are rebuilt only when the mode differs from the one recorded by the last
        // initFragments. For example, entering multi-view flips isBigScreenMode to true while the
        // stored flag is still false. A rotation that keeps the same mode leaves the fragments as
        // they are.
        if (viewModel.isSecondFragmentVisible() != isBigScreenMode()) {
            initFragments()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        RoutineLog.info("RoutineAddActionActivity", "onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        GuiUtil.updateFullScreen(this, window)
        updateStatusBarStyle()
        updateFragmentLayout()
    }

    private fun observeEvents() {
        viewModel.eventHandler.getEvents().observe(this, EventObserver { event ->
            when (event) {
                is SelectActionCategory -> {
                    RoutineLog.info("RoutineAddActionActivity", "observeEvent: select category - ${event.categoryId}")
                    showCategory(event.categoryId)
                }
                is SelectAction -> {
                    RoutineLog.info("RoutineAddActionActivity", "observeEvent: select action")
                    handleActionSelected(event.action)
                }
                Dismiss -> {
                    RoutineLog.info("RoutineAddActionActivity", "observeEvent: cancel to add action")
                }
                is ShowBannedActionToast -> {
                    RoutineLog.info("RoutineAddActionActivity", "observeEvent: ShowBannedActionToast")
                    // A trust lock action opens the info dialog instead of a toast; other banned
                    // actions show the catalog's message.
                    if (ActionPackageRules.isTrustLockAction(event.action)) {
                        openHelp()
                    } else {
                        showActionToast(event.action)
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * The view model is told of the selection before any branch runs. Trust lock actions then
     * finish only after the unlock dialog's click, actions that need unlocking open their config
     * screen, and all others finish at once.
     */
    private fun handleActionSelected(action: RoutineAction) {
        viewModel.onActionSelected(action)
        when {
            ActionPackageRules.isTrustLockAction(action) -> {
                showBannedActionDialog(onClick = { finishWithResult() })
            }
            ActionPackageRules.needsUnlock(action) -> {
                ConfigUiLauncher.launchConfigUi(this, action, 3)
            }
            else -> {
                finishWithResult()
            }
        }
    }

    /**
     * If the view model has no result intent, the screen ends with RESULT_CANCELED rather than an
     * empty OK result.
     */
    private fun finishWithResult() {
        val resultIntent = viewModel.intent
        if (resultIntent != null) {
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
            return
        }

        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun showActionToast(action: RoutineAction) {
        toast?.cancel()
        toast = android.widget.Toast.makeText(
            this,
            viewModel.catalog.getToastMessage(this, action),
            android.widget.Toast.LENGTH_LONG
        ).also { it.show() }
    }

    private fun showBannedActionDialog(onClick: () -> Unit) {
        ActionPackageRules.showUnlockDialog(this, onClick)
    }

    private fun openHelp() {
        RoutineDialogs.showInfoDialog(this)
    }

    /**
     * The item fragment replaces whichever container getContainerId picks: the second pane in
     * big-screen mode, or otherwise the category list itself. The replace goes on the back stack,
     * which onBackPressed pops, and the app bar collapses only in single-pane mode.
     */
    private fun showCategory(categoryId: String) {
        if (!isBigScreenMode()) {
            binding.appBar.setExpanded(false)
        }

        supportFragmentManager.beginTransaction().also {
            it.let { transaction ->
                transaction.setReorderingAllowed(true)
                transaction.replace(getContainerId(), AddActionItemFragment())
                transaction.addToBackStack(null)
            }
            it.commit()
        }

        viewModel.selectAction(this, categoryId)
    }

    private fun getContainerId(): Int = if (isBigScreenMode()) ViewIds.container_second else ViewIds.container_first

    private fun launchActionPicker(query: String? = null) {
        // A tap with no query logs the first event id, and a submitted query logs the second. The
        // from value records whether a category is open.
        val analyticsEvent = if (query == null) "BRE2000" else "BRE2001"
        val from = if (viewModel.selectedId == null) {
            "action_list"
        } else {
            "action_category"
        }
        AnalyticsLogger.insertEventLog(
            "1300",
            analyticsEvent,
            "from",
            from
        )
        // The picker intent carries the query plus the view model's categories, enabled components
        // and action map. Request code 5 routes the picker's result to the matching branch of
        // onActivityResult.
        val intent = NavigationGuideHolder.navGuide.getTagIntents()
            .createActionTagIntent(
                this,
                query,
                viewModel.categories,
                viewModel.enabledComponents,
                viewModel.actionMap
            )
        startActivityForResult(intent, 5)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        RoutineLog.info("RoutineAddActionActivity", "onActivityResult: req = $requestCode result = $resultCode")

        binding.searchView.clearFocus()
        if (resultCode == Activity.RESULT_OK) {
            // An OK result without data is only logged, and this early return also skips the
            // reload at the end.
            if (data == null) {
                RoutineLog.warn("RoutineAddActionActivity", "onActivityResult - data is null")
                return
            }

            when (requestCode) {
                // Returns the widget id to the caller with action_result_type 2. The id is null if
                // the extra is absent.
                4 -> {
                    data.getStringExtra("widget_id").let { widgetId ->
                        RoutineLog.debug("RoutineAddActionActivity", "onActivityResult: widgetId is $widgetId")
                        val resultIntent = Intent().apply {
                            putExtra("action_result_type", 2)
                            putExtra("widget_id", widgetId)
                        }
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                }
                // result of the search started by launchActionPicker
                5 -> {
                    binding.searchView.clearFocus()
                    val categoryId = data.getStringExtra("category_id")
                    // When a search hit has a category id, that category opens here. Without one,
                    // the picker's data is returned unchanged as this screen's OK result.
                    if (categoryId != null) {
                        RoutineLog.info("RoutineAddActionActivity", "onActivityResult: select category from searching - $categoryId")
                        showCategory(categoryId)
                    } else {
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                }
                else -> {
                    // Any other request code passes the data to the view model, then finishes with
                    // its result intent, or with RESULT_CANCELED if there is none.
                    viewModel.handleIntent(this, data)
                    finishWithResult()
                }
            }
        }
        // Reload runs after every result, including cancelled ones and those where finish was
        // already called, but not after the null-data return above.
        viewModel.reload()
    }
}
