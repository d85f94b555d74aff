/*
 * Hosts the routine main screen, where a tab layout drives a two-page pager (discover, then my
 * routines) and the add tab launches routine creation whose result returns through
 * onActivityResult. Two observable streams from the activity-scoped MainViewModel feed the screen:
 * menu events scroll to a routine or expand the app bar, and list states store routines, toggle
 * selection mode and update the selected count. Selection mode lives in the view model;
 * setSelectionMode flips it and then redraws tabs, toolbar, select-all and the delete bar, while
 * onPrepareOptionsMenu hides the menu during it. A content observer keeps routineServiceEnabled in
 * step with the service setting, dimming the add tab and disabling menu items when it is off.
 * mainTabIndex records the tab to restore after results and on resume.
 */
package com.samsung.android.app.routines.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Display
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.features.SamsungExperienceChecker
import com.samsung.android.app.routines.platform.ViewShapes
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.debugmode.DebugFeature
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider
import com.samsung.android.app.routines.aod.AodUtils
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.summary.ServiceStatus
import com.samsung.android.app.routines.update.UpdateChecker
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetBridge
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.commonui.util.EventObserver
import com.samsung.android.app.routines.domainmodel.newitem.NewItemStore
import com.samsung.android.app.routines.domainmodel.newitem.NewItemUpdater
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneServiceStatus
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.ui.R
import com.samsung.android.app.routines.ui.common.PopOverOptions
import com.samsung.android.app.routines.ui.common.RoutineOriginFlags
import com.samsung.android.app.routines.ui.main.databinding.RoutineMainBinding
import com.samsung.android.app.routines.ui.main.discover.DiscoverFragment
import com.samsung.android.app.routines.ui.main.filter.MyRoutineFragment
import com.samsung.android.app.routines.ui.main.util.KeyguardUtil
import com.samsung.android.app.routines.ui.main.navigation.NavigationIntentHelper
import com.samsung.android.app.routines.ui.main.search.RoutineMainSearchActivity
import com.samsung.android.app.routines.ui.main.model.ListState
import com.samsung.android.app.routines.ui.main.model.MainState
import com.samsung.android.app.routines.ui.main.model.MainUiEvent
import com.samsung.android.app.routines.ui.main.model.MainViewModel
import com.samsung.android.app.routines.ui.settings.RoutineSettingsMenuSettingsActivity
import androidx.fragment.app.FragmentPagerAdapter
import com.samsung.android.app.routines.navigation.NavigationGuideHolder
import com.samsung.android.app.routines.platform.SeslApiWrapper

/**
 * Main screen with three tabs: recommended (index 0), add (index 1), which opens routine creation
 * instead of showing a page, and the user's own routines (index 2). The pager holds two pages:
 * discover first, then my routines. Selection mode (viewModel.isExpandedMode()) hides the tabs and
 * shows the select-all and delete controls.
 */
class RoutineSettingsMainTabActivity : AppCompatActivity() {

    /**
     * Resolved on first access, so it must not be read before the activity is attached to its base
     * context.
     */
    private val appContext by lazy { applicationContext }

    /**
     * Set by DataBindingUtil.setContentView in onCreate; every view access goes through it, so
     * nothing may touch it earlier.
     */
    private lateinit var binding: RoutineMainBinding
    /**
     * Activity-scoped view model that outlives configuration changes; its expanded (selection)
     * mode is what onCreate checks to re-enter selection mode after recreation.
     */
    private val viewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    /**
     * Only isUpdatePopupShown is read, to put a new-badge on the settings menu item.
     */
    private val newBadgeManager by lazy { UpdateChecker(appContext) }
    /**
     * Started in loadMetadata with the progress view and stopped in onDestroy.
     */
    private val metadataLoader by lazy { UiMetadataLoadingHelper() }

    /**
     * Cached service switch: read in onCreate, refreshed by routineServiceObserver, and read by
     * setAddTabEnabled and onPrepareOptionsMenu.
     */
    private var routineServiceEnabled = true
    /**
     * Default routine handed to openRoutineDetail after the add-condition and add-action results.
     */
    private var currentRoutine: Routine = Routine()
    /**
     * Both pages are assigned in setupViews, either restored from saved state or newly built;
     * reading them before that throws because they are lateinit.
     */
    private lateinit var myRoutineFragment: Fragment
    private lateinit var discoverFragment: DiscoverFragment
    /**
     * Extras of the intent that started the activity or was last delivered to onNewIntent.
     */
    private var activityExtras: Bundle? = null
    /**
     * Tab index to keep in view; after onActivityResult it is INDEX_TAB_RECOMMENDED or
     * INDEX_TAB_FILTER. It is passed to search and replayed by onResume through switchTab.
     */
    private var mainTabIndex = 0

    /**
     * Registered in onCreate and unregistered in onDestroy. Handler() binds to the looper of the
     * thread that first reads this property, which is the main thread in onCreate, so onChange
     * runs there.
     */
    private val routineServiceObserver by lazy {
        object : ContentObserver(Handler()) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                // Re-reads the setting rather than relying on selfChange, then updates the add tab
                // and menu to match.
                routineServiceEnabled = ServiceStatus.isRoutineEnabled(appContext)
                RoutineLog.debug(TAG, "routineServiceEnabledListener: $routineServiceEnabled")
                setAddTabEnabled(routineServiceEnabled)
            }
        }
    }

    /**
     * An IndexEvent carries a routine id to reveal in the my-routines list. A FlagEvent says
     * whether recommended routines exist, and the app bar is expanded or collapsed to match.
     */
    private val discoverEventObserver by lazy {
        EventObserver<MainUiEvent> {
            if (it is MainUiEvent.IndexEvent) {
                RoutineLog.debug(TAG, "discoverEventObserver.onChanged: newItemAdded id : ${it.index}")
                scrollMyListToRoutine(it.index)
            }
            if (it is MainUiEvent.FlagEvent) {
                RoutineLog.debug(
                    TAG,
                    "discoverEventObserver.onChanged: RecommendedRoutineExisted isExisted : ${it.flag}"
                )
                // Ignored on tablets; see setAppBarEnabled.
                setAppBarEnabled(it.flag)
            }
        }
    }

    /**
     * Loaded lists are copied into the view model, flag states enter or leave selection mode, and
     * count states update the select-all checkbox and the delete bar.
     */
    private val myRoutineEventObserver by lazy {
        EventObserver<ListState> {
            if (it is ListState.ListLoadedState) {
                RoutineLog.debug(TAG, "myRoutineEventObserver.onChanged: RoutineUpdated")
                viewModel.setRoutineItems(it.list)
                // In selection mode the redraw is left to updateSelectionCount, which calls
                // refreshUi with the current count.
                if (!viewModel.isExpandedMode()) {
                    refreshUi()
                }
            } else if (it is ListState.FlagState) {
                RoutineLog.debug(TAG, "myRoutineEventObserver.onChanged: RoutineItemSelected flag=${it.enabled}")
                setSelectionMode(it.enabled)
            } else if (it is ListState.CountState) {
                RoutineLog.debug(TAG, "myRoutineEventObserver.onChanged: RoutineItemSelected count=${it.count}")
                updateSelectionCount(it.count)
            }
        }
    }

    /**
     * Builds a confirmation dialog from the current checked count, and the branch order matters.
     * Because all-checked is tested first, 1 of 1 gets the delete-all text. 3 of 5 gets the plural
     * text with 3, and 1 of 5 gets the single routine's name. An empty list with nothing checked
     * also matches 0 == 0 and takes the delete-all branch. Only 0 checked in a non-empty list
     * yields no dialog.
     */
    private val deleteClickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            val selected = viewModel.getRoutineItems().count { it.isChecked }
            val total = viewModel.getRoutineItems().size
            var dialog: AlertDialog? = null

            // Confirming only posts ClearState and leaves selection mode; nothing is removed from
            // the list here directly.
            val deleteListener = DialogInterface.OnClickListener { _, _ ->
                viewModel.postMainEvent(MainState.ClearState())
                setSelectionMode(false)
            }

            // Cancel just closes the dialog through DialogDismissListener.
            val builder = AlertDialog.Builder(this)
                .setNegativeButton(R.string.cancel, DialogDismissListener)

            // dialog stays null when no branch matches, and then nothing is shown.
            dialog = when {
                selected == total -> {
                    builder.setMessage(getString(R.string.routine_main_delete_all_routines))
                        .setPositiveButton(
                            R.string.routine_more_delete_all_menu,
                            deleteListener
                        )
                        .create()
                }
                selected > 1 -> {
                    builder.setMessage(
                        resources.getQuantityString(
                            R.plurals.routine_main_delete_routines,
                            selected,
                            selected
                        )
                    )
                        .setPositiveButton(
                            R.string.routine_more_delete_menu,
                            deleteListener
                        )
                        .create()
                }
                selected == 1 -> {
                    // selected is 1, so exactly one checked item exists for first to find.
                    val name = viewModel.getRoutineItems().first { it.isChecked }.routineName
                    builder.setMessage(
                        getString(
                            R.string.routine_detail_delete_routine_dialog_message,
                            name
                        )
                    )
                        .setPositiveButton(
                            R.string.routine_more_delete_menu,
                            deleteListener
                        )
                        .create()
                }
                else -> null
            }
            // The positive button is recoloured after show, because AlertDialog creates its
            // buttons only when shown and getButton returns null before that.
            dialog?.let {
                it.show()
                it.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(getColor(R.color.functional_red_color))
            }
        }
    }

    /**
     * Every callback passes the tab position. Reselect posts TabIndexState and unselect posts
     * ExpandedCountState. Select moves the pager (or opens creation for the add tab), refreshes
     * the titles and posts SelectedCountState.
     */
    private val tabSelectionListener: TabLayout.OnTabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                val position = tab.position

                RoutineLog.info(TAG, "onTabReselected: position=$position")
                viewModel.postMainEvent(MainState.TabIndexState(position))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val position = tab.position

                RoutineLog.info(TAG, "onTabUnselected: position=$position")
                viewModel.postMainEvent(MainState.ExpandedCountState(position))
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position

                RoutineLog.info(TAG, "onTabSelected: position=$position")
                // For INDEX_TAB_ADD this launches creation and leaves the add tab selected until
                // onActivityResult selects mainTabIndex again.
                switchTab(position)
                refreshUi()
                viewModel.postMainEvent(MainState.SelectedCountState(position))
            }
        }
    }

    /**
     * Holds a fixed list of pages, where the vararg order is the page order. setupViews and
     * updatePagerAndTitle pass discover first (page 0) and my routines second (page 1).
     */
    private class RoutineFragmentAdapter(manager: FragmentManager, vararg fragments: Fragment) :
        FragmentPagerAdapter(manager) {

        private val fragments: List<Fragment> = listOf(*fragments)

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * Looks up a fragment stored under tag by onSaveInstanceState. Returns null on first launch or
     * when that fragment was not added at save time.
     */
    private fun restoreFragment(savedInstanceState: Bundle?, tag: String): Fragment? {
        return savedInstanceState?.let { supportFragmentManager.getFragment(it, tag) }
    }

    /**
     * Wires the toolbar, tab listener, pane layout and rounded border, then builds the pager. It
     * must run before initTabSelection and loadMetadata, which rely on the adapter and the
     * lateinit fragments.
     */
    private fun setupViews(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.tabLayout.apply {
            setSelectedTabIndicatorColor(getColor(R.color.tab_item_indicator_color))
            addOnTabSelectedListener(tabSelectionListener)
        }

        ActivityFrameDelegate.initPaneLayout(this)
        binding.roundBorder
            .apply {
                ViewShapes.setRoundedCorners(this, 12)
                ViewShapes.setRoundedCornerColor(
                    this,
                    12,
                    getColor(R.color.sesl_round_and_bgcolor_light)
                )
            }

        // Restored instances are reused, so the adapter hands the pager the fragments the
        // FragmentManager already holds; a missing entry falls back to a new instance.
        myRoutineFragment =
            restoreFragment(savedInstanceState, FRAGMENT_MY_ROUTINE) ?: MyRoutineFragment()
        // as? turns a restored fragment of another type into null, so a new DiscoverFragment is
        // built instead.
        discoverFragment =
            restoreFragment(savedInstanceState, FRAGMENT_RECOMMENDED_LIST) as? DiscoverFragment
                ?: DiscoverFragment()

        binding.mainPager.adapter =
            RoutineFragmentAdapter(supportFragmentManager, discoverFragment, myRoutineFragment)
    }

    /**
     * Re-applies the pane layout and full-screen flags for the new configuration, and rebuilds the
     * menu, whose visibility depends on current state.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        RoutineLog.info(TAG, "onConfigurationChanged")
        super.onConfigurationChanged(newConfig)

        ActivityFrameDelegate.initPaneLayout(this)
        GuiUtil.updateFullScreen(this, window)
        invalidateOptionsMenu()
    }

    /**
     * Order matters here. binding comes before the observers and views. setupViews comes before
     * initTabSelection, because the tabs and adapter must exist. loadMetadata comes after
     * setupViews, because its callback reads discoverFragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        RoutineLog.info(TAG, "onCreate")
        super.onCreate(savedInstanceState)

        GuiUtil.updateFullScreen(this, window)

        binding = DataBindingUtil.setContentView(this, R.layout.routine_setting_tab_main)
        // Both observers are tied to this activity's lifecycle, so they stop with it.
        viewModel.getMenuEvents().observe(this, discoverEventObserver)
        viewModel.getTipCardState().observe(this, myRoutineEventObserver)

        intent?.also {
            activityExtras = it.extras
        }

        logScreenEntry()
        setupViews(savedInstanceState)
        initTabSelection()

        // Initialised before onResume reads the preset store for the recommended tab's badge.
        NewItemUpdater.initialize(this)
        loadMetadata()

        AppWidgetBridge.refreshWidgets(this)

        // Read once before registering, so the add tab starts in the right state even if the
        // setting never changes.
        routineServiceEnabled = ServiceStatus.isRoutineEnabled(appContext)
        contentResolver.registerContentObserver(
            ServiceStatus.getRoutineSettingUri(),
            false,
            routineServiceObserver
        )
        setAddTabEnabled(routineServiceEnabled)

        // After recreation the view model may still be in selection mode; this redraws the
        // selection UI for it.
        if (viewModel.isExpandedMode()) {
            setSelectionMode(true)
        }
    }

    /**
     * History and settings come back with request codes 5 and 4. onActivityResult has no branch
     * for them, and only re-selects mainTabIndex.
     */
    private fun openHistory() {
        startActivityForResult(
            NavigationGuideHolder.navGuide.getTaskIntents().createMainIntent(this),
            REQ_CODE_SETTING_FOR_HISTORY,
            getLaunchOptions()
        )
    }

    private fun openSettings() {
        startActivityForResult(
            Intent(this, RoutineSettingsMenuSettingsActivity::class.java),
            REQ_CODE_SETTING_FOR_SETTINGS,
            getLaunchOptions()
        )
    }

    private fun loadMetadata() {
        RoutineLog.debug(TAG, "loadMetadata")
        // The lambda is the loader's callback; it asks the discover page to load its initial data.
        metadataLoader.start(this, binding.loadingProgress, {
            discoverFragment.loadInitialData()
        })
    }

    /**
     * Stores the count, refreshes titles, then syncs the select-all checkbox and delete label. For
     * example, 3 of 3 checked shows a ticked box and delete-all, while 2 of 3 shows an unticked
     * box and plain delete. An empty list with count 0 also counts as all. Finishes by sliding the
     * delete bar in or out.
     */
    private fun updateSelectionCount(count: Int) {
        viewModel.setSelectedCount(count)
        refreshUi()
        if (viewModel.getSelectedCountValue() == viewModel.getRoutineItems().size) {
            binding.selectAllCheckbox.isChecked = true
            binding.routineDeleteText.setText(R.string.routine_more_delete_all_menu)
        } else {
            binding.selectAllCheckbox.isChecked = false
            binding.routineDeleteText.setText(R.string.routine_more_delete_menu)
        }
        updateDeleteBarVisibility()
    }

    /**
     * Hands the routine id to the my-routines fragment through its arguments, replacing any
     * earlier ones, then selects the filter tab, whose listener moves the pager. If that tab is
     * already selected, no selection event fires and the fragment only gets the new arguments.
     * Called with -1 when a creation result carried no id.
     */
    private fun scrollMyListToRoutine(id: Int) {
        val bundle = Bundle()
        bundle.putInt(KEY_UI_EVENT_SCROLL_TO_ROUTINE, id)
        myRoutineFragment.arguments = bundle
        RoutineLog.debug(TAG, "scrollMyListToRoutine: $id")
        if (binding.tabLayout.getSelectedTabPosition() != INDEX_TAB_FILTER) {
            val tabLayout = binding.tabLayout
            tabLayout.getTabAt(INDEX_TAB_FILTER)?.select()
        }
    }

    private fun logScreenEntry() {
        AnalyticsLogger.insertEventLog("1104", "BRE1001", "from", "etc")
    }

    /**
     * Phones only; on tablets the app bar is left as it is.
     */
    private fun setAppBarEnabled(enabled: Boolean) {
        if (!DeviceUtils.isTablet()) {
            binding.appBar.setExpanded(enabled)
        }
    }

    /**
     * Rebuilds the menu because onPrepareOptionsMenu also reads routineServiceEnabled. When off,
     * the add tab's view is disabled and its label faded to 0.4 alpha; when on, it is restored to
     * 1.0.
     */
    private fun setAddTabEnabled(enabled: Boolean) {
        invalidateOptionsMenu()
        val addTab = binding.tabLayout.getTabAt(INDEX_TAB_ADD)

        addTab?.let {
            it.view.setEnabled(enabled)
            it.view.setClickable(enabled)
            if (enabled) {
                SeslApiWrapper.getTabTextView(it).alpha = 1.0f
            } else {
                SeslApiWrapper.getTabTextView(it).alpha = 0.4f
            }
        }
    }

    /**
     * The bar slides in only when it is gone and something is selected in selection mode. It
     * slides out only when it is visible and that no longer holds. Repeat calls in the same state
     * do nothing, so no animation replays.
     */
    private fun updateDeleteBarVisibility() {
        val hasSelection = viewModel.isExpandedMode() && viewModel.getSelectedCountValue() > 0
        val deleteLayout = binding.deleteLayout

        if (hasSelection && deleteLayout.visibility == View.GONE) {
            val anim = AnimationUtils.loadAnimation(
                deleteLayout.context,
                R.anim.slide_up_in
            )
            deleteLayout.visibility = View.VISIBLE
            deleteLayout.startAnimation(anim)
        } else if (!hasSelection && deleteLayout.visibility == View.VISIBLE) {
            deleteLayout.startAnimation(
                AnimationUtils.loadAnimation(
                    deleteLayout.context,
                    R.anim.slide_down
                )
            )
            deleteLayout.visibility = View.GONE
        }
    }

    /**
     * Uses the same transition-only pattern as the delete bar: the tabs slide in when selection
     * mode ends and slide out when it starts.
     */
    private fun updateTabsVisibility() {
        val show = !viewModel.isExpandedMode()
        val tabScrollView = binding.tabLayout

        if (show && tabScrollView.visibility == View.GONE) {
            val anim = AnimationUtils.loadAnimation(
                tabScrollView.context,
                R.anim.slide_up_in
            )
            tabScrollView.visibility = View.VISIBLE
            tabScrollView.startAnimation(anim)
        } else if (!show && tabScrollView.visibility == View.VISIBLE) {
            tabScrollView.startAnimation(
                AnimationUtils.loadAnimation(
                    tabScrollView.context,
                    R.anim.slide_down
                )
            )
            tabScrollView.visibility = View.GONE
        }
    }

    /**
     * Uses request code REQ_CODE_CREATE_CONDITION, so the result is handled by the branch that
     * scrolls to the new routine.
     */
    private fun openRoutineCreation() {
        startActivityForResult(
            NavigationGuideHolder.navGuide.getRoutineIntents().createRoutineIntent(appContext, Intent.FLAG_ACTIVITY_CLEAR_TOP),
            REQ_CODE_CREATE_CONDITION
        )
        AnalyticsLogger.insertEventLogWithValue("1104", "11044", null, null)
    }

    /**
     * Opens the routine edit screen and finishes this one, removing the main screen from the back
     * stack.
     */
    private fun openRoutineDetail(routine: Routine) {
        startActivity(
            NavigationGuideHolder.navGuide.getVoiceIntents().createEditIntent(appContext, routine)
        )
        finish()
    }

    /**
     * True only when the package named by PACKAGE_MEMBERS is installed with versionCode at least
     * VERSION_CONTACT_US. An older version is logged as an error and returns false; a missing
     * package lands in the catch and also returns false.
     */
    private fun isContactUsAvailable(context: Context): Boolean {
        val pm = context.packageManager
        try {
            val packageInfo = pm.getPackageInfo(PACKAGE_MEMBERS, PackageManager.GET_ACTIVITIES)
            val versionCode = packageInfo.versionCode
            return when {
                versionCode >= VERSION_CONTACT_US -> true
                else -> {
                    RoutineLog.error(TAG, "SamsungMembers version = $versionCode")
                    false
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            RoutineLog.info(TAG, "SamsungMembers not enabled")
        }
        return false
    }

    /**
     * Passes the current tab index under EXTRA_MAIN_TAB_INDEX. It shares REQ_CODE_CREATE_CONDITION
     * with creation, so an OK result from search goes through the same scroll branch.
     */
    private fun openSearch() {
        val intent = Intent(this, RoutineMainSearchActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(EXTRA_MAIN_TAB_INDEX, mainTabIndex)

        startActivityForResult(intent, REQ_CODE_CREATE_CONDITION)
    }

    /**
     * Titles first, then the toolbar; both read the pager item and selection mode from current
     * state.
     */
    private fun refreshUi() {
        updatePagerAndTitle()
        updateToolbar()
    }

    /**
     * Tab index 1 (add) opens routine creation without touching the pager. Any other index is
     * written to the pager as its current item and to mainTabIndex, but only when it differs from
     * the pager's item.
     */
    private fun switchTab(position: Int) {
        RoutineLog.debug(TAG, "switchFragmentByTab: $position")
        if (position == INDEX_TAB_ADD) {
            openRoutineCreation()
        } else {
            if (position != binding.mainPager.currentItem) {
                binding.mainPager.currentItem = position
                mainTabIndex = position
            }
        }
    }

    /**
     * Picks the start tab from the view model, hooks the app bar offset, then shows that tab. The
     * listener posts offset + totalScrollRange, where offset runs from 0 when expanded down to
     * minus the range when collapsed. So with a range of 300, the posted value is 300 when
     * expanded and 0 when collapsed.
     */
    private fun initTabSelection() {
        mainTabIndex = viewModel.getInitialTabIndex(appContext, intent)

        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                viewModel.postMainEvent(MainState.TitleState(offset + appBarLayout.totalScrollRange))
            }
        })

        // Selecting tab 2 fires onTabSelected, which moves the pager; every other start index
        // shows the discover page.
        if (mainTabIndex == INDEX_TAB_FILTER) {
            val tabLayout = binding.tabLayout
            tabLayout.getTabAt(INDEX_TAB_FILTER)?.select()
        } else {
            switchTab(0)

            // Expands the app bar when a tip should show, on phones only.
            if (viewModel.shouldShowTip(appContext)) {
                setAppBarEnabled(true)
            }
        }
    }

    private fun updatePagerAndTitle() {
        // When myRoutineFragment.activity is null, the adapter is rebuilt and the pager is re-aligned
        // with the selected tab.
        if (myRoutineFragment.activity == null) {
            val adapter =
                RoutineFragmentAdapter(supportFragmentManager, discoverFragment, myRoutineFragment)
            binding.mainPager.adapter = adapter
            switchTab(binding.tabLayout.getSelectedTabPosition())
        }
        // Title and subtitle are looked up by pager item (0 discover, 1 my routines), not by tab
        // index.
        val currentItem = binding.mainPager.currentItem
        val title = viewModel.getAppBarTitle(appContext, currentItem)
        val subTitle = viewModel.getSubTitle(appContext, currentItem)
        with(binding.collapsingToolbar) {
            setTitle(title)
            SeslApiWrapper.setCollapsingSubtitle(this, subTitle)
        }
    }

    /**
     * In selection mode the title is shifted by the width of the select-all wrapper, which sits in
     * front of it.
     */
    private fun updateToolbar() {
        with(binding.toolbar) {
            setTitleMarginStart(
                if (viewModel.isExpandedMode()) {
                    resources.getDimensionPixelSize(R.dimen.routine_delete_app_bar_select_all_wrapper_width)
                } else {
                    0
                }
            )
            title = viewModel.getToolbarTitle(context)
        }
    }

    /**
     * The view model's mode is set first because every helper called below reads isExpandedMode.
     * Leaving the mode also resets the selected count to 0, and the click listeners are set again
     * on each call.
     */
    private fun setSelectionMode(selectionMode: Boolean) {
        val visible: Boolean
        viewModel.setExpandedMode(selectionMode)
        if (!selectionMode) viewModel.setSelectedCount(0)

        if (selectionMode) {
            visible = true
        } else {
            visible = false
        }
        binding.routineDeleteIcon.visibility = View.VISIBLE

        invalidateOptionsMenu()

        // Tabs swallow touches while the selection mode is on
        val tabStrip = binding.tabLayout.getChildAt(0) as LinearLayout
        for (i in 0..2) {
            // Each listener captures this call's selectionMode, so a later call with false is what
            // unblocks the tabs. The loop covers exactly three tab views.
            tabStrip.getChildAt(i).setOnTouchListener { _, _ -> selectionMode }
        }

        val fadeInAnim = AnimationUtils.loadAnimation(
            appContext,
            R.anim.fade_in
        )
        val fadeOutAnim = AnimationUtils
            .loadAnimation(appContext, R.anim.fade_out)

        binding.selectAllWrapper
            .setOnClickListener {
                // Toggles the checkbox itself, posts ExpandState with the new state, and switches
                // the delete label between delete-all and delete.
                val newState = !binding.selectAllCheckbox.isChecked
                binding.selectAllCheckbox.isChecked = newState
                viewModel.postMainEvent(MainState.ExpandState(newState))
                if (newState)
                    binding.routineDeleteText.setText(R.string.routine_more_delete_all_menu)
                else
                    binding.routineDeleteText.setText(R.string.routine_more_delete_menu)
            }

        binding.routineDeleteIcon
            .setOnClickListener(deleteClickListener)

        binding.routineShareIcon
            .setOnClickListener {
                viewModel.postMainEvent(MainState.ScrollTopState())
            }

        // Leaving the mode also unticks select-all and resets the delete label.
        if (visible) {
            binding.selectAllWrapper.visibility = View.VISIBLE
            binding.selectAllWrapper.animation = fadeInAnim
            AnalyticsLogger.insertScreenLog("1301")
        } else {
            binding.selectAllWrapper.visibility = View.GONE
            binding.selectAllWrapper.animation = fadeOutAnim
            binding.selectAllCheckbox.isChecked = false
            binding.routineDeleteText.setText(R.string.routine_more_delete_menu)
        }
        // Ends by redrawing the titles and tabs, then the checkbox and delete bar via
        // updateSelectionCount for the stored count.
        refreshUi()
        updateTabsVisibility()
        updateSelectionCount(viewModel.getSelectedCountValue())
    }

    /**
     * EXTRA_FOCUS_TAB chooses the tab, with -1 meaning none, and a non-empty SHOW_BADGE preference
     * forces tab 0. Index 2 shows my routines; any other value, including 1, shows discover.
     * select fires the listener only on change, so switchTab is also called to move the pager
     * either way. activityExtras takes the new extras, but intent still returns the launch intent
     * because setIntent is not called.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        var tabIdx = intent.getIntExtra(EXTRA_FOCUS_TAB, -1)

        if (!TextUtils.isEmpty(Pref.getSharedPrefsData(this, "SHOW_BADGE"))) {
            tabIdx = 0
        }

        RoutineLog.debug(TAG, "onNewIntent: focusTab=$tabIdx")
        if (tabIdx != -1) {
            if (tabIdx == INDEX_TAB_FILTER) {
                binding.tabLayout.getTabAt(INDEX_TAB_FILTER)!!.select()
                switchTab(INDEX_TAB_FILTER)
            } else {
                binding.tabLayout.getTabAt(INDEX_TAB_RECOMMENDED)!!.select()
                switchTab(INDEX_TAB_RECOMMENDED)
            }
        }

        activityExtras = intent.extras

        if (intent.getBooleanExtra(KEY_START_ACTIVITY_AOD, false)) {
            AodUtils.refreshPowerState(appContext)
            KeyguardUtil.dismissKeyguard(this)
            viewModel.postMainEvent(MainState.DismissState())
            AnalyticsLogger.insertEventLogWithValue("1109", "11095", null, null)
        }
    }

    /**
     * Pop-over mode launches with no options; otherwise the PopOverOptions bundle is passed to
     * startActivityForResult.
     */
    private fun getLaunchOptions(): Bundle? {
        val isPopUpMode = NavigationIntentHelper(intent).shouldShowPopOver()
        return if (isPopUpMode) null else PopOverOptions.getOptionsBundle()
    }

    /**
     * In desktop mode on a non-default display, shows a tablet- or phone-specific toast and
     * finishes, though the rest of this call still runs. It then clears displayed preset items and
     * sets the recommended tab's dot badge from whether presets still have tags. Finally it
     * replays switchTab(mainTabIndex) to line the pager up.
     */
    override fun onResume() {
        RoutineLog.info(TAG, "onResume")
        super.onResume()

        if (DeviceUtils.isDesktopModeEnabled(this) && !isOnDefaultDisplay(this)) {
            val toastMsg: String
            if (DeviceUtils.isTablet()) {
                toastMsg = appContext.getString(
                    R.string.routine_disable_samsung_dex_tablet,
                    getString(R.string.app_name)
                )
            } else {
                toastMsg = appContext.getString(
                    R.string.routine_disable_samsung_dex_phone,
                    getString(R.string.app_name)
                )
            }
            Toast.makeText(baseContext, toastMsg, Toast.LENGTH_SHORT).show()
            finish()
        }

        (NewItemUpdater.getStore(NewItemUpdater.ItemType.PRESET) as NewItemStore.PresetItemStore)
            .removeDisplayedIfAny(this)

        binding.apply {
            SeslApiWrapper.showTabDotBadge(
                tabLayout,
                INDEX_TAB_RECOMMENDED,
                NewItemUpdater.getStore(NewItemUpdater.ItemType.PRESET).hasTags()
            )
        }

        switchTab(mainTabIndex)

        invalidateOptionsMenu()
        AnalyticsLogger.insertScreenLog("1104")
    }

    /**
     * Back first leaves selection mode, posting IdleState. Only outside that mode does back close
     * the screen, with RESULT_POP_OVER set first in pop-over mode.
     */
    override fun onBackPressed() {
        RoutineLog.info(TAG, "onBackPressed")

        if (viewModel.isExpandedMode()) {
            viewModel.postMainEvent(MainState.IdleState())
            setSelectionMode(false)
        } else {
            val isPopUpMode = NavigationIntentHelper(intent).shouldShowPopOver()

            if (isPopUpMode) {
                setResult(RESULT_POP_OVER)
            }

            super.onBackPressed()
        }
    }

    /**
     * Contact us needs a recent enough package, and how-to-use needs an experience version of at
     * least MIN_VERSION_SAMSUNG_EXPERIENCE. Enabled debug features with a listener are added as
     * extra items titled by their label.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.action_bar_menu, menu)

        val showContactUs = isContactUsAvailable(this)

        if (!showContactUs) {
            menu.findItem(R.id.menu_contact_us).isVisible = false
        }

        val showHowToUse =
            SamsungExperienceChecker.isExperienceAtLeast(appContext, MIN_VERSION_SAMSUNG_EXPERIENCE)

        if (!showHowToUse) {
            menu.findItem(R.id.menu_how_to_use).isVisible = false
        }

        val gate = DebugModeProvider.getGate()
        if (gate.isDebugModeEnabled()) {
            for (feature in DebugFeature.values()) {
                if (gate.isFeatureEnabled(feature) && feature.configureListener != null) {
                    // Added items have no id; onOptionsItemSelected maps them back by comparing
                    // titles with labels.
                    menu.add(feature.label)
                }
            }
        }

        menu.setGroupDividerEnabled(true)
        return true
    }

    /**
     * Runs after every invalidateOptionsMenu. Edit is hidden on the recommended tab. Elsewhere it
     * is visible, but enabled only when the service is on and the routine count is not 0, which
     * queries the DAO each time.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_edit).also {
            val visible = binding.tabLayout
                .getSelectedTabPosition() != INDEX_TAB_RECOMMENDED

            if (!visible) it.isVisible = false else {
                val routineDao = DaoProvider.getRoutineDao()
                val hasRoutine =
                    routineServiceEnabled && routineDao.getRoutineCount(applicationContext) != 0
                it.isVisible = true
                it.isEnabled = hasRoutine
            }
        }
        val settingItem = menu.findItem(R.id.menu_settings).apply {
            isEnabled = routineServiceEnabled
        }
        menu.findItem(R.id.menu_history).apply {
            isEnabled = routineServiceEnabled
        }
        menu.findItem(R.id.menu_search).apply {
            isVisible = true
            isEnabled = routineServiceEnabled

            // 102 of 255 gives the same 0.4 alpha the disabled add tab uses.
            if (routineServiceEnabled) icon.alpha = 255 else icon.alpha = 102
        }
        val showDot = newBadgeManager.isUpdatePopupShown
        SeslApiWrapper.setMenuItemBadgeText(
            settingItem,
            if (showDot) appContext.getString(R.string.settings_new_badge) else null
        )

        // Returning false in selection mode keeps the menu from showing; super is not called then
        // because && short-circuits.
        return !viewModel.isExpandedMode() && super.onPrepareOptionsMenu(menu)
    }

    /**
     * Always returns the super result after handling. Items without a matching id fall to the
     * debug branch, which runs the first feature whose label equals the item title.
     */
    @Suppress("LongMethod")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.menu_search -> openSearch()
            R.id.menu_edit -> {
                viewModel.postMainEvent(MainState.RefreshState())
                setSelectionMode(true)
                AnalyticsLogger.insertEventLogWithValue("1104", "11047", null, null)
            }
            R.id.menu_settings -> {
                AnalyticsLogger.insertEventLogWithValue("1104", "11048", null, null)

                openSettings()
            }
            R.id.menu_history -> {
                AnalyticsLogger.insertEventLogWithValue("1104", "11046", null, null)

                openHistory()
            }
            R.id.menu_how_to_use ->
                {
                    AnalyticsLogger.insertEventLogWithValue("1104", "11049", null, null)

                    startActivity(
                        NavigationGuideHolder.navGuide.getEditorIntents().createEditorIntent(this)
                    )
                }
            R.id.menu_contact_us -> {
                AnalyticsLogger.insertEventLogWithValue("1104", "11050", null, null)

                startActivity(
                    buildContactUsIntent(this)
                )
            }
            else -> {
                for (feature in DebugFeature.values()) {
                    if (item.title == feature.label) {
                        feature.configureListener?.invoke(this)
                        break
                    }
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Only RESULT_OK results act on request codes, but every result, including cancels, then
     * normalises mainTabIndex and reselects it. For a creation result, scrollMyListToRoutine
     * always targets the filter tab, even when rid is -1.
     */
    @Suppress("LongMethod")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        var rid = -1
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQ_CODE_CREATE_CONDITION -> {
                    if (data != null) {
                        rid = data.getIntExtra(RK_KEY_ID, -1)
                        RoutineLog.debug(TAG, "onActivityResult: condition Updated rid=$rid")
                        val origin = RoutineOriginFlags.fromFlagsOrNull(
                            data.getIntExtra(
                                RK_KEY_DETAIL_START_TYPE,
                                -1
                            )
                        )
                        // A brand-new routine sends the screen to the my-routines tab.
                        if (origin != null && origin.isExactlyNew()) {
                            mainTabIndex = INDEX_TAB_FILTER
                        }
                    } else {
                        RoutineLog.debug(TAG, "onActivityResult: condition Updated")
                    }
                    scrollMyListToRoutine(rid)
                }

                // Opens the detail for currentRoutine only once customization service consent is
                // given.
                REQ_CODE_ADD_ACTION ->
                    if (RunestoneServiceStatus.isCustomizationServiceAgreed(appContext)) {
                        openRoutineDetail(currentRoutine)
                    }

                REQ_CODE_ADD_CONDITION -> openRoutineDetail(currentRoutine)
            }
        }

        // Any index other than 0 or 2 falls back to 0. The tab is then selected again if it
        // differs: after tapping add (tab 1) and returning with mainTabIndex 0, tab 0 is
        // reselected and the add tab released.
        if (
            mainTabIndex != INDEX_TAB_RECOMMENDED &&
            mainTabIndex != INDEX_TAB_FILTER
        ) {
            mainTabIndex = INDEX_TAB_RECOMMENDED
        }

        if (binding.tabLayout.getSelectedTabPosition() != mainTabIndex) {
            binding.tabLayout.getTabAt(mainTabIndex)?.select()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        RoutineLog.info(TAG, "onSaveInstanceState")

        // Stored under the tags that restoreFragment reads in setupViews; each only when its isAdded
        // is true. This must happen before super.
        if (myRoutineFragment.isAdded) {
            supportFragmentManager.putFragment(
                outState, FRAGMENT_MY_ROUTINE, myRoutineFragment
            )
        }
        if (discoverFragment.isAdded) {
            supportFragmentManager.putFragment(
                outState, FRAGMENT_RECOMMENDED_LIST, discoverFragment
            )
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * Saves the pager item, not the tab index, under main_tab_index, so my routines is stored as 1
     * while INDEX_TAB_FILTER is 2.
     */
    override fun onStop() {
        RoutineLog.info(TAG, "onStop")
        Pref.putSharedPrefsData(
            this,
            "main_tab_index",
            "${binding.mainPager.currentItem}"
        )

        super.onStop()
    }

    /**
     * Undoes the observer registration and loader start from onCreate, then calls
     * incrementColdStartCount.
     */
    override fun onDestroy() {
        RoutineLog.info(TAG, "onDestroy")
        contentResolver.unregisterContentObserver(routineServiceObserver)
        metadataLoader.stop(this)
        viewModel.incrementColdStartCount(appContext)

        super.onDestroy()
    }

    companion object {
        private const val TAG = "RoutineSettingsMainTabActivity"

        private const val FRAGMENT_MY_ROUTINE = "my_routine_fragment"
        private const val FRAGMENT_RECOMMENDED_LIST = "recommend_list_fragment"
        private const val KEY_UI_EVENT_SCROLL_TO_ROUTINE = "scroll_to_routine"
        private const val EXTRA_MAIN_TAB_INDEX = "main_tab_index"
        private const val EXTRA_FOCUS_TAB = "extra_focus_tab"
        private const val KEY_START_ACTIVITY_AOD = "dashboard"
        private const val RK_KEY_ID = "routine_id"
        private const val RK_KEY_DETAIL_START_TYPE = "DETAIL_START_TYPE"

        private const val PACKAGE_MEMBERS = "com.samsung.android.voc"
        private const val VERSION_CONTACT_US = 170001000L
        private const val MIN_VERSION_SAMSUNG_EXPERIENCE = 110100
        private const val SCHEME_INTENT_SEPP_VOC = "voc://view/contactUs"

        /**
         * Request codes let onActivityResult tell results apart; search reuses 1, and 4 and 5 have
         * no branch there.
         */
        private const val REQ_CODE_CREATE_CONDITION = 1
        private const val REQ_CODE_ADD_CONDITION = 2
        private const val REQ_CODE_ADD_ACTION = 3
        private const val REQ_CODE_SETTING_FOR_SETTINGS = 4
        private const val REQ_CODE_SETTING_FOR_HISTORY = 5

        /**
         * Tab positions: my routines is tab 2 but page 1 of the two-page pager.
         */
        private const val INDEX_TAB_RECOMMENDED = 0
        private const val INDEX_TAB_ADD = 1
        private const val INDEX_TAB_FILTER = 2

        /**
         * Result code set by onBackPressed when the screen is shown as a pop-over.
         */
        private const val RESULT_POP_OVER = 2021

        /**
         * Builds an ACTION_VIEW intent for the SCHEME_INTENT_SEPP_VOC URI, carrying this app's
         * package name, an app id, the display name and an ask feedback type.
         */
        private fun buildContactUsIntent(context: Context): Intent {
            return Intent(Intent.ACTION_VIEW, Uri.parse(SCHEME_INTENT_SEPP_VOC)).apply {
                putExtra("packageName", context.packageName)
                putExtra("appId", "YOUR_VOC_APP_ID")
                putExtra(
                    "appName",
                    context.resources.getString(R.string.app_name)
                )
                putExtra(
                    "feedbackType",
                    "ask"
                )
            }
        }

        /**
         * On API 30+ it asks the context for its display, which can be null and then yields false.
         * Older versions read the WindowManager's default display.
         */
        private fun isOnDefaultDisplay(context: Context): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val display = context.display
                return display?.displayId == Display.DEFAULT_DISPLAY
            }
            val windowMgr = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowMgr.defaultDisplay
            return display.displayId == Display.DEFAULT_DISPLAY
        }
    }
}
