/*
 * Shows the discover list of tip cards, a suggestion section, preset groups and quick tutorial
 * cards in one RecyclerView, fed by DiscoverViewModel and rendered by a DiscoverItemAdapter.
 * onCreateView inflates the binding, attaches the adapter in initLayout and starts loading through
 * updateData, which asks the preset and tutorial view models for RxJava streams, observes them on
 * the main thread and passes each result to DiscoverViewModel. Two ContentObservers are registered
 * in onViewCreated and unregistered in onDestroyView; they run on a worker HandlerThread and
 * return to the UI thread through runWhenAttached. The adapter's listener objects start activities
 * with one shared request code, and onActivityResult forwards the returned routine id to the
 * activity-scoped MainViewModel.
 */
package com.samsung.android.app.routines.ui.main.discover

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.res.Configuration
import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.navigation.NavigationGuideHolder
import com.samsung.android.app.routines.platform.SeslApiWrapper
import com.samsung.android.app.routines.summary.ServiceStatus
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.commonui.util.Event
import com.samsung.android.app.routines.domainmodel.newitem.NewItemUpdater
import com.samsung.android.app.routines.domainmodel.recommend.data.PresetData.Group
import com.samsung.android.app.routines.domainmodel.recommend.data.PresetData.Item
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneHelper
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.ui.R
import com.samsung.android.app.routines.ui.common.bindToLifecycle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.samsung.android.app.routines.ui.main.recommend.databinding.RecommendListBinding
import com.samsung.android.app.routines.ui.main.discover.listener.PresetListener
import com.samsung.android.app.routines.ui.main.discover.listener.QuickTutorialListener
import com.samsung.android.app.routines.ui.main.discover.listener.RoutineListener
import com.samsung.android.app.routines.ui.main.discover.listener.TagListener
import com.samsung.android.app.routines.ui.main.discover.preset.PresetViewModel
import com.samsung.android.app.routines.ui.main.discover.presetlist.PresetListActivity
import com.samsung.android.app.routines.ui.main.discover.tutorial.QuickTutorialSettingActivity
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.QuickTutorialData
import com.samsung.android.app.routines.ui.main.discover.tutorial.viewmodel.QuickTutorialViewModel
import com.samsung.android.app.routines.ui.main.model.ListState
import com.samsung.android.app.routines.ui.main.model.MainState
import com.samsung.android.app.routines.ui.main.model.MainUiEvent
import com.samsung.android.app.routines.ui.main.model.MainViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The fragment that hosts the [RecyclerView] of DiscoverFragment.
 */
@SuppressLint("ValidFragment")
class DiscoverFragment : Fragment() {
    /**
     * Assigned in onCreateView; initLayout and scrollToTop read it, so calling either before the
     * view is inflated throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecommendListBinding
    /**
     * Scoped to the host activity, so the fragment both observes tip state from it and posts
     * FlagEvent and IndexEvent into it.
     */
    private val mainViewModel: MainViewModel by activityViewModels<MainViewModel>()
    private val presetViewModel: PresetViewModel by viewModels()
    private val tutorialViewModel: QuickTutorialViewModel by viewModels()
    private val discoverViewModel: DiscoverViewModel by viewModels()
    /**
     * Lazy, so the thread starts on first access; both observers build their Handlers on its
     * looper, and quit() in onDestroy ends that looper for the rest of the fragment's life.
     */
    private val workerThread: HandlerThread by lazy {
        HandlerThread("DiscoverFragmentWorker").apply {
            start()
        }
    }

    /**
     * The attachment and destroyed checks run inside the posted block rather than before posting,
     * because the fragment or activity can go away between posting and execution. If the activity
     * is already null at call time, the block is dropped and only a log line is written.
     */
    private fun runWhenAttached(block: () -> Unit) {
        val activity = activity ?: run {
            RoutineLog.i(TAG, "runOnUiThreadIfAvailable: activity is null.")
            return
        }
        activity.runOnUiThread {
            if (isDetached) {
                RoutineLog.i(TAG, "runOnUiThreadIfAvailable: detached.")
                return@runOnUiThread
            }
            if (activity.isDestroyed) {
                RoutineLog.i(TAG, "runOnUiThreadIfAvailable: activity is destroyed.")
                return@runOnUiThread
            }
            block()
        }
    }


    /**
     * Reading prefObserver and serviceObserver here creates them if they were never created, which
     * also starts the worker thread. A null context only logs.
     */
    private fun unregisterObservers() {
        context?.contentResolver?.run {
            unregisterContentObserver(prefObserver)
            unregisterContentObserver(serviceObserver)
        } ?: RoutineLog.e(TAG, "unregisterContentObserver: failed. context($context)")
    }


    /**
     * binding must be set before initLayout, which reads binding.recyclerView, and initLayout runs
     * before loadInitialData so the adapter is attached before any data arrives.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        RoutineLog.d(TAG, "onCreateView()")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discover_layout, container, false)
        binding.setViewModel(discoverViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        initLayout()
        loadInitialData()
        return binding.root
    }

    /**
     * The SHOW_BADGE value is passed to setTagEnabled with false only when it is non-null. The
     * worker looper is quit here, after onDestroyView has already unregistered the observers that
     * use it.
     */
    override fun onDestroy() {
        RoutineLog.d(TAG, "onDestroy()")
        val status = Pref.getSharedPrefsData(requireContext(), "SHOW_BADGE")
        context?.let {
            if (status != null) {
                discoverViewModel.setTagEnabled(it, status, false)
            }
        }
        workerThread.quit()
        super.onDestroy()
    }

    override fun onDestroyView() {
        RoutineLog.d(TAG, "onDestroyView()")
        // Observers are unregistered with the view; the worker looper is stopped in onDestroy so
        // the observers' Handlers stay usable when the view is recreated. The thread is lazy, so it
        // is only started once an observer's Handler asks for its looper.
        unregisterObservers()
        super.onDestroyView()
    }

    /**
     * Tip cards are recomputed on every resume, independently of updateData. The constant is
     * passed to removeItemsByViewType as a view type, not as a delay.
     */
    override fun onResume() {
        RoutineLog.d(TAG, "onResume()")
        super.onResume()
        context?.run {
            discoverViewModel.updateTipCards(this, viewLifecycleOwner)
            // The preset section (view type 2) is rebound on every resume, not just the first.
            adapter.removeItemsByViewType(ADAPTER_WORK_DELAY_TIME_MILLIS)
        } ?: RoutineLog.e(TAG, "onResume: context is null")
    }

    /**
     * LiveData observers use viewLifecycleOwner and are removed with the view; registerObservers
     * pairs with unregisterObservers in onDestroyView, so each view instance registers once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RoutineLog.d(TAG, "onViewCreated()")
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.getTipTitle().observe(viewLifecycleOwner, mainEventObserver)
        mainViewModel.getTipCardState().observe(viewLifecycleOwner, tipEventObserver)
        registerObservers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        RoutineLog.d(TAG, "onCreate()")
        super.onCreate(savedInstanceState)
    }

    /**
     * Recomputes tip-card visibility for the new screen size and installs a fresh
     * LinearLayoutManager; the lazily created adapter is reused, so its items survive.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        RoutineLog.d(TAG, "onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        initLayout()
    }

    /**
     * Every launch from this fragment uses the same request code, so a RESULT_OK from the editor,
     * the preset list or the tutorial screen all land here. Null data or a missing extra gives -1;
     * for example routine_id=42 posts IndexEvent(42).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        RoutineLog.d(TAG, "onActivityResult : $requestCode / $resultCode")
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            FROM_DISCOVER_TO_ROUTINE_DETAIL -> {
                if (resultCode == Activity.RESULT_OK) {
                    val routineId = data?.getIntExtra("routine_id", -1)
                            ?: -1
                    mainViewModel.postEvent(MainUiEvent.IndexEvent(routineId))
                }
            }
        }
    }

    /**
     * The flag is read right after updateData returns, while the preset and tutorial loads are
     * still asynchronous, so it reflects the state before those results arrive.
     */
    fun loadInitialData() {
        RoutineLog.d(TAG, "init()")
        updateData()
        mainViewModel.postEvent(MainUiEvent.FlagEvent(discoverViewModel.isSuggestionItemExists()))
    }

    /**
     * Starting through the given fragment routes the result back to this fragment's
     * onActivityResult; the false argument is passed unchanged to createToggleIntent.
     */
    private fun launchRoutineEditor(context: Context, routine: Routine, fragment: Fragment) {
        val intent = NavigationGuideHolder.navGuide.getVoiceIntents().createToggleIntent(context, routine, false)
        fragment.startActivityForResult(intent, FROM_DISCOVER_TO_ROUTINE_DETAIL)
    }

    /**
     * Only the two states below act; every other MainState is ignored.
     */
    private val mainEventObserver = Observer<Event<MainState>> { event ->
        when (val ev = event.peekContent()) {
            is MainState.SelectedCountState -> {
                // Only index 0 counts: the analytics event on show and the scroll on tab selection
                // both ignore other indices. The selected tab's index travels as the count.
                if (ev.count == 0) {
                    // Logged on each emission whose count is 0, so repeated emissions log
                    // repeatedly.
                    AnalyticsLogger.insertEventLogWithValue("1104", "11043", null, null)
                }
            }
            is MainState.TabIndexState -> {
                if (ev.tabIndex == 0) {
                    scrollToTop()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only an ErrorState triggers a reload, and only when it carries at least one message.
     */
    private val tipEventObserver = Observer<Event<ListState>> { event ->
        when (val ev = event.peekContent()) {
            is ListState.ErrorState -> updateDataIfNotEmpty(ev.messages)
            else -> {
            }
        }
    }

    /**
     * Null and empty lists both skip the reload.
     */
    private fun updateDataIfNotEmpty(items: List<String>?) {
        if (items != null && !items.isEmpty()) {
            updateData()
        }
    }

    /**
     * The return inside the inline let exits updateData itself, so with a null context
     * invalidateOptionsMenu is skipped too. Both subscriptions are bound to viewLifecycleOwner, so
     * they are disposed when the view is destroyed and a later call subscribes afresh.
     */
    private fun updateData() {
        RoutineLog.d(TAG, "updateData()")
        context.let {
            if (it == null) {
                RoutineLog.e(TAG, "updateData : context is null.")
                return
            }
            // Get Tips Card Data
            discoverViewModel.updateTipCards(it, viewLifecycleOwner)

            // Get Preset Data
            presetViewModel.loadPresets(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        RoutineLog.d(TAG, "updateData.getPresetData.onNext: items size=${
                        result.flatMap { r -> r.items }.size
                        }")
                        // The same grouped result feeds both the preset section and the suggestion
                        // section. For two groups holding 3 and 4 items, the log shows size=7.
                        discoverViewModel.updatePresetItems(it, result, viewLifecycleOwner)
                        // handle new item indicator to all preset items.
                        discoverViewModel.updateSuggestionItems(it, result, viewLifecycleOwner)
                        // Seeds the preset new-item store with the tags of every item across all
                        // groups, 7 tags in the example above.
                        NewItemUpdater.getStore(NewItemUpdater.ItemType.PRESET)
                                .initialize(it, result.flatMap { r -> r.items }.map { i -> i.tag })
                    }, { eV ->
                        RoutineLog.e(TAG, "updateData.getPresetData.onError: ${eV.message}")
                    }).bindToLifecycle(viewLifecycleOwner)

            // Get Quick Tutorial Card Item List Data
            tutorialViewModel.loadCardItems(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        RoutineLog.d(TAG, "updateData.getQuickTutorialCardItemList.onSuccess")
                        // Tutorial cards load independently of presets, so either section can
                        // appear first or fail alone.
                        discoverViewModel.updateQuickTutorialCards(result, viewLifecycleOwner)
                    }, { eV ->
                        RoutineLog.e(TAG, "updateData.getQuickTutorialCardItemList.onError: ${eV.message}")
                    }).bindToLifecycle(viewLifecycleOwner)
        }
        // Lets the host rebuild its options menu after each reload request; a null activity only
        // logs.
        activity?.invalidateOptionsMenu() ?: RoutineLog.e(TAG, "updateData : activity is null.")
    }

    /**
     * Tip cards are shown only when the layout type is a large screen. Inside recyclerView.run a
     * bare adapter would name the RecyclerView's own property, so the fragment's adapter is
     * reached through this@DiscoverFragment.
     */
    private fun initLayout() {
        RoutineLog.d(TAG, "initLayout()")
        context?.let { context ->
            activity?.run {
                adapter.setTipCardVisible(ScreenLayoutChecker.getLayoutType(resources).isLargeScreen())
            }
            binding.recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                SeslApiWrapper.setGoToTopEnabled(this, true)
                adapter = this@DiscoverFragment.adapter
            }
        } ?: RoutineLog.e(TAG, "initLayout : context is null.")
    }

    /**
     * The preference URI is watched with descendants enabled, so a change under any child path
     * reaches prefObserver with that child URI, whose last segment selects the branch. The routine
     * setting URI is watched only for exact matches.
     */
    private fun registerObservers() {
        context?.contentResolver?.run {
            registerContentObserver(Pref.PREFERENCE_URI,
                    true, prefObserver)
            registerContentObserver(ServiceStatus.getRoutineSettingUri(),
                    false, serviceObserver)
        } ?: RoutineLog.e(TAG, "registerContentObserver: failed. context($context)")
    }


    /**
     * Reached from TabIndexState with tab index 0.
     */
    private fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Inside the Intent's apply, neither the Intent nor the Context receiver has
     * startActivityForResult, so the fragment's method is called and the result returns to
     * onActivityResult. The group travels as a Parcelable under "PresetDataGroup".
     */
    private fun startPresetListActivity(data: Group) {
        context?.run {
            Intent(this, PresetListActivity::class.java).apply {
                flags = FLAG_ACTIVITY_CLEAR_TOP
                val bundle = Bundle().apply {
                    putParcelable("PresetDataGroup", data)
                }
                putExtras(bundle)
                startActivityForResult(this, FROM_DISCOVER_TO_ROUTINE_DETAIL)
            }
        } ?: RoutineLog.e(TAG, "startCategoryListActivity : context is null.")
    }

    // Tip Card Click Listeners
    private val tipCardListener = object : TagListener {
        // The key is the prefix joined directly to the tag, so tag tip_enable_routine writes
        // "false" under tip_card_preftip_enable_routine before the tip is removed from the list.
        override fun onTagSelected(tag: String) {
            Pref.putSharedPrefsData(context, "tip_card_pref$tag", "false")
            AnalyticsLogger.insertEventLogWithValue(
                    "1104", "13009", tag, null)
            discoverViewModel.removeTipByTag(tag)
        }

        // Only two tags trigger an action; any other tag is just removed, and removal happens for
        // every tag.
        override fun onTagToggled(context: Context, tag: String) {
            when (tag) {
                "tip_enable_routine" -> {
                    ServiceStatus.setRoutineServiceEnabled(context, true)
                }
                "tip_custom_service" -> {
                    RunestoneHelper.openRubinSettings(context)
                }
            }
            discoverViewModel.removeTipByTag(tag)
        }
    }

    /**
     * Both buttons re-init the view model, empty the suggestion slot and post a FlagEvent so the
     * host learns whether a suggestion is still present.
     */
    private val suggestionListener = object : RoutineListener {
        // With a null context the editor is not opened, but the analytics event, slot clearing and
        // flag update still run.
        override fun onRoutineSelected(routine: Routine) {
            context?.let {
                discoverViewModel.init(it)
                launchRoutineEditor(it, routine, this@DiscoverFragment)
            } ?: RoutineLog.e(TAG, "suggestionClickListener.onClickViewDetails: context is null")
            AnalyticsLogger.insertEventLogWithValue(
                    "1200", "12074", routine.tag, null)
            discoverViewModel.selectTab(DISABLED)
            mainViewModel.postEvent(MainUiEvent.FlagEvent(discoverViewModel.isSuggestionItemExists()))
        }

        override fun onAddClicked() {
            context?.let {
                discoverViewModel.init(it)
            } ?: RoutineLog.e(TAG, "suggestionClickListener.onClickNotNow: context is null")
            AnalyticsLogger.insertEventLogWithValue(
                    "1200", "12073", null, null)
            discoverViewModel.selectTab(DISABLED)
            mainViewModel.postEvent(MainUiEvent.FlagEvent(discoverViewModel.isSuggestionItemExists()))
        }
    }

    private val presetItemListener = object : PresetListener {
        override fun onGroupSelected(data: Group) {
            startPresetListActivity(data)
        }

        // The preset item is converted to a Routine and opened with the same toggle intent as
        // suggestions; return@let leaves only the lambda.
        override fun onItemSelected(data: Item) {
            context.let {
                if (it == null) {
                    RoutineLog.e(TAG, "presetItemClickListener : context is null.")
                    return@let
                }

                val intent = NavigationGuideHolder.navGuide.getVoiceIntents().createToggleIntent(it,
                        data.toRoutine(it),
                        false)
                startActivityForResult(intent, FROM_DISCOVER_TO_ROUTINE_DETAIL)
            }
        }
    }

    private val tutorialCardListener = object : QuickTutorialListener {
        // Only the card's category is passed, under "CATEGORY_TYPE"; the request code matches the
        // other launches.
        override fun onQuickTutorialSelected(data: QuickTutorialData) {
            context.let {
                if (it == null) {
                    RoutineLog.e(TAG, "tutorialCardClickListener: context is null")
                    return@let
                }

                val intent = Intent(it, QuickTutorialSettingActivity::class.java)
                val bundle = Bundle().apply {
                    putString("CATEGORY_TYPE", data.category)
                }
                intent.putExtras(bundle)
                intent.flags = FLAG_ACTIVITY_CLEAR_TOP
                startActivityForResult(intent, FROM_DISCOVER_TO_ROUTINE_DETAIL)
            }
        }
    }

    /**
     * onChange runs on the worker looper, so the service status is read off the UI thread and only
     * the adapter and view-model updates go through runWhenAttached. notifyDataSetChanged rebinds
     * every row because the checked state applies to all items.
     */
    private val serviceObserver by lazy {
        object : ContentObserver(Handler(workerThread.looper)) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                context?.let { c ->
                    val enabled = ServiceStatus.isRoutineEnabled(c)
                    runWhenAttached {
                        adapter.setItemsChecked(enabled)
                        adapter.notifyDataSetChanged()
                        discoverViewModel.updateTipCards(c, viewLifecycleOwner)
                    }
                } ?: RoutineLog.e(TAG, "routineServiceEnableListener.onChange: context is null")
            }
        }
    }
    // register preference changed listener
    private val prefObserver by lazy {
        object : ContentObserver(Handler(workerThread.looper)) {
            /**
             * The two-argument onChange is overridden so the changed URI can be inspected; a null
             * URI is ignored, and a null last segment becomes an empty string, which falls into
             * the else branch.
             */
            override fun onChange(mChange: Boolean, uri: Uri?) {
                super.onChange(mChange, uri)
                if (uri == null) {
                    RoutineLog.w(TAG, "routinesPreferenceListener.onChange : uri is null")
                    return
                }
                RoutineLog.d(TAG, "routinesPreferenceListener.onChange : uri - $uri")

                val flavor = uri.lastPathSegment ?: ""

                val c = context
                if (c == null) {
                    RoutineLog.e(TAG, "routinesPreferenceListener.onChange : context is null.")
                    return
                }

                // For the loading-status key, a value of complete is reset to init and nothing is
                // redrawn; any other value is left alone.
                when (flavor) {
                    "routine_meta_data_loading_statue" -> {
                        // run only if meta data loading is complete
                        if ("complete" == Pref.getSharedPrefsData(c, "routine_meta_data_loading_statue")) {
                            // change db_loading_status to init
                            Pref.putSharedPrefsData(
                                    c, "routine_meta_data_loading_statue",
                                    "init")
                        }
                    }
                    "SHOW_BADGE" -> {
                        // An existing SHOW_BADGE value triggers a full reload on the UI thread; a
                        // removed value does nothing.
                        if (Pref.getSharedPrefsData(c, "SHOW_BADGE") != null) {
                            runWhenAttached { updateData() }
                        }
                    }
                    else -> {
                        // Update tips changed
                        runWhenAttached { discoverViewModel.updateTipCards(c, viewLifecycleOwner) }
                    }
                }
            }
        }
    }

    /**
     * Created once per fragment instance on first access, so it outlives view recreation and
     * configuration changes. The initial checked state comes from the service status only if a
     * context exists at creation; otherwise it stays unset until serviceObserver fires.
     */
    private val adapter: DiscoverItemAdapter by lazy {
        DiscoverItemAdapter(tipCardListener, suggestionListener,
                presetItemListener, tutorialCardListener)
                .apply {
                    context?.run { setItemsChecked(ServiceStatus.isRoutineEnabled(this)) }
                }
    }

    companion object {
        /**
         * View type of the preset section, whose rows are rebound on resume.
         */
        private const val ADAPTER_WORK_DELAY_TIME_MILLIS = 2
        /**
         * Slot of the suggestion section, emptied after either suggestion button is pressed.
         */
        private const val DISABLED = 1
        /**
         * The one request code that onActivityResult handles; every startActivityForResult call
         * here uses it.
         */
        private const val FROM_DISCOVER_TO_ROUTINE_DETAIL = 3
        /**
         * Log tag for every RoutineLog call in this fragment.
         */
        private const val TAG = "DiscoverFragment"

    }
}
