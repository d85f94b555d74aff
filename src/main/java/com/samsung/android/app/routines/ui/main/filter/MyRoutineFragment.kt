/*
 * Shows the user's routines as two grids, one seeded from activeCards and one from allCards, plus
 * a pager of tip cards and a looping Lottie image for the empty state. Taps, long presses and
 * drags travel from the adapters through itemEventListener and itemDragListener into
 * MyRoutineViewModel. Selection counts and mode flags are posted to the activity-scoped
 * MainViewModel, and that view model's MainState events come back through mainEventObserver. Three
 * ContentObservers keep cards, tips and dimming current: serviceObserver runs on the main looper,
 * while the routine and preference observers run on a private HandlerThread and reach the views
 * through runOnUiThread. Edit mode is read from viewModel.rvLoadingState being true; the content
 * observers are registered at the end of onViewCreated and unregistered in onDestroyView, and the
 * worker thread is quit in onDestroy.
 */
package com.samsung.android.app.routines.ui.main.filter

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.tabs.TabLayoutMediator
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.aod.FeatureUtils
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.navigation.NavigationGuideHolder
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils
import com.samsung.android.app.routines.summary.ServiceStatus
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.commonui.util.Event
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.ui.R
import com.samsung.android.app.routines.ui.main.home.HomeBinding
import com.samsung.android.app.routines.ui.main.listener.RoutineEventListener
import com.samsung.android.app.routines.ui.main.routinelist.MyRoutineAdapter
import com.samsung.android.app.routines.ui.main.routinetype.RoutineListType
import com.samsung.android.app.routines.ui.main.model.ListState
import com.samsung.android.app.routines.ui.main.model.MainState
import com.samsung.android.app.routines.ui.main.model.MainViewModel
import com.samsung.android.app.routines.ui.main.model.RoutineItem2
import com.samsung.android.app.routines.ui.main.navigation.NavigationIntentHelper
import com.samsung.android.app.routines.ui.main.tipcard2.TipCard
import com.samsung.android.app.routines.ui.main.tipcard2.TipCardAdapter
import com.samsung.android.app.routines.ui.main.util.TextInputListener

private const val TAG = "MyRoutineFragment"
/**
 * Sentinel used when a routine URI carries no parseable id at path segment 1; routineObserver
 * skips deleteCard for it.
 */
private const val INVALID_ROUTINE_ID = -1
/**
 * Compared with the count of SelectedCountState and ExpandedCountState and with the tabIndex of
 * TabIndexState, so those events act only when the value equals this one.
 */
private const val MY_ROUTINE_TAB_ID = 2
/**
 * Shared-preference key read by checkRoutineRestored; it holds a count as a string and is removed
 * only by the restored dialog's OK button.
 */
private const val NOTIFY_ROUTINE_RESTORED = "notify_routine_restored"

/**
 * Open, and viewModel, itemEventListener and both adapters are open; because the adapters are
 * lazy, they pick up whichever itemEventListener the instance exposes when they are first read.
 */
open class MyRoutineFragment : Fragment() {
    /**
     * Assigned in onCreateView; the title getters, mainEventObserver and the Lottie and span
     * helpers all read it and throw if they run before that.
     */
    private lateinit var binding: HomeBinding
    open val viewModel: MyRoutineViewModel by viewModels()
    /**
     * Shared with the host activity: this fragment posts ListState events to it and observes its
     * getTipTitle() stream for MainState events.
     */
    private val tabViewModel: MainViewModel by activityViewModels()
    /**
     * Last result of shouldShowTip seen by checkRoutineServiceState. It starts as null, so the
     * first check always counts as a change and applies dimming and a redraw.
     */
    private var serviceEnabled: Boolean? = null
    /**
     * Item view of the currently shown tip page, kept so onConfigurationChanged can resync the
     * pager height to it.
     */
    private var selectedView: View? = null

    /**
     * The routine and preference observers read workerThread.looper in their initializers, so this
     * thread is started while the fragment object is constructed and lives until onDestroy.
     */
    private val workerThread by lazy {
        HandlerThread("MyRoutineFragmentWorker").apply { start() }
    }

    /**
     * Called by MyRoutineTouchCallback. While a card is dragged in one list, the other list is
     * dimmed, and it is undimmed when the drag ends.
     */
    private val itemDragListener = object : ItemDragListener {
        override fun onDragStarted(type: RoutineListType) {
            RoutineLog.info(TAG, "onDragStarted")
            // Picks the opposite list: dragging in ALL_ROUTINE passes FAVORITE_ROUTINE with true,
            // so the favorite grid is dimmed.
            setItemsSelectable(when (type) {
                RoutineListType.ALL_ROUTINE -> RoutineListType.FAVORITE_ROUTINE
                RoutineListType.FAVORITE_ROUTINE -> RoutineListType.ALL_ROUTINE
            }, true)
        }

        override fun onDragFinished(type: RoutineListType) {
            RoutineLog.info(TAG, "onDragFinished")
            setItemsSelectable(when (type) {
                RoutineListType.ALL_ROUTINE -> RoutineListType.FAVORITE_ROUTINE
                RoutineListType.FAVORITE_ROUTINE -> RoutineListType.ALL_ROUTINE
            }, false)
            // The finish request and the change notification run on the main looper 500 ms after
            // the drop and after the other list is undimmed; the context used is the one read at
            // drop time.
            context?.let { context ->
                Handler(context.mainLooper).postDelayed({
                    viewModel.requestClickFinish()
                    viewModel.onRoutineChanged(context)
                }, 500)
            } ?: RoutineLog.error(TAG, "onDragFinished: context is null")
        }

        override fun onItemMoved(type: RoutineListType, from: Int, to: Int) {
            RoutineLog.info(TAG, "onSwap")
            // from and to are adapter positions within the list of the given type, and the view
            // model reorders that list.
            viewModel.moveCard(type, from, to)
        }
    }

    /**
     * Each touch helper is bound to one list type and attached to its RecyclerView in
     * onViewCreated; canStartDrag chooses between them by type.
     */
    private val allRoutineTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(
            MyRoutineTouchCallback(context, RoutineListType.ALL_ROUTINE, itemDragListener)
        )
    }
    private val favoriteTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(
            MyRoutineTouchCallback(
                context,
                RoutineListType.FAVORITE_ROUTINE,
                itemDragListener
            )
        )
    }

    /**
     * Monitors item touches
     */
    open val itemEventListener: RoutineEventListener = object : RoutineEventListener {
        // In edit mode a tap toggles selection with silentUpdate false, so the adapters are not
        // touched directly and only the view model and the posted count change. Outside edit mode
        // the tap opens the routine's editor.
        override fun onRoutineClicked(item: RoutineItem2) {
            RoutineLog.info(TAG, "onClick: item=$item")
            if (viewModel.rvLoadingState.value == true) {
                // Short click when in edit mode triggers selection
                selectItem(item.routine.id, false)
            } else {
                // Otherwise, open a routine
                openRoutine(item.routine)
            }
        }

        // Returns true only when edit mode is on and both type and viewHolder are non-null; in
        // that case it starts a manual drag on the touch helper of that list.
        override fun canStartDrag(type: RoutineListType?, viewHolder: RecyclerView.ViewHolder?) =
            if (viewModel.rvLoadingState.value != true || type == null || viewHolder == null) {
                RoutineLog.debug(TAG, "startDrag: bypass")
                false
            } else {
                RoutineLog.info(TAG, "startDrag")
                when (type) {
                    RoutineListType.ALL_ROUTINE -> allRoutineTouchHelper.startDrag(viewHolder)
                    RoutineListType.FAVORITE_ROUTINE -> favoriteTouchHelper.startDrag(viewHolder)
                }
                true
            }


        // Ends the pending click in the view model; routineId is only logged and viewHolder is
        // unused.
        override fun onItemMoved(routineId: Int, viewHolder: RecyclerView.ViewHolder) {
            RoutineLog.info(TAG, "onLongPressReleased: routineId=" + routineId)
            viewModel.requestClickFinish()
        }

        // Long-press handling. In edit mode it starts a drag and returns false. Otherwise it
        // enters edit mode, selects the pressed routine in place, posts the new count, plays
        // haptic feedback and returns true.
        override fun onItemDropped(
            routineId: Int,
            type: RoutineListType,
            viewHolder: RecyclerView.ViewHolder
        ): Boolean {
            RoutineLog.info(TAG, "onLongPressed: routineId=" + routineId)
            return if (viewModel.rvLoadingState.value == true) {
                RoutineLog.info(TAG, "itemClickEvent.onLongClickEvent: start drag")
                canStartDrag(type, viewHolder)
                false
            } else {
                RoutineLog.info(TAG, "itemClickEvent.onLongClickEvent: perform long click")
                // Edit mode is entered with a selection reset first and the pressed item is
                // selected afterwards, so the reset is applied before this selection.
                onEditModeChanged(true)
                selectItem(routineId, true)
                tabViewModel.postEvent(ListState.CountState(viewModel.selectedCount))
                activity?.window?.decorView?.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY
                )
                true
            }
        }

        // Always resets the selection and updates both grids in place (silentUpdate true) instead
        // of redrawing them fully.
        override fun onEditModeChanged(selectMode: Boolean) {
            RoutineLog.info(TAG, "setSelectMode: " + selectMode)
            setSelectMode(selectMode, true, true)
        }

        // Re-initialises the view model for the routine with viewLifecycleOwner, which Fragment
        // throws on when no view exists.
        override fun onTabSelected(routineId: Int) {
            RoutineLog.info(TAG, "onManualButtonClick: routineId=$routineId")
            context?.let { context ->
                viewModel.init(context, routineId, viewLifecycleOwner)
            } ?: RoutineLog.error(TAG, "itemClickEvent.onManualButtonClick: context is null")
        }
    }

    /**
     * Tip-card callbacks: onTextChanged closes a tip and onTextSubmitted runs its action, and both
     * return early while edit mode is on.
     */
    private val tipCardListener: TextInputListener = object : TextInputListener {
        override fun onTextChanged(tag: String) {
            if (viewModel.rvLoadingState.value == true) {
                RoutineLog.error(
                    TAG, "tipCardEvent.onClose: returning without doing anything"
                )
                return
            }
            context?.let { context ->
                dismissTip(context, tag)
                AnalyticsLogger.insertEventLogWithValue(
                    "1104",
                    "13009",
                    tag,
                    null
                )
            } ?: RoutineLog.error(TAG, "tipCardEvent.onClose: context is null")
        }

        override fun onTextSubmitted(tag: String) {
            if (viewModel.rvLoadingState.value == true) {
                RoutineLog.error(
                    TAG, "tipCardEvent.onClick: returning without doing anything"
                )
                return
            }
            // After forwarding the action, one analytics event is chosen by tag; for the account
            // tip the event id depends on a FeatureUtils brand check, and tags not listed log
            // nothing here.
            context?.let { context ->
                clickTip(context, tag)
                if (tag == TipCard.TIP_CARD_TAG_SAMSUNG_ACCOUNT) {
                    AnalyticsLogger.insertEventLogWithValue(
                        "1104",
                        if (FeatureUtils.isGalaxyBrandReplaced())
                            "13018"
                        else
                            "13010",
                        null,
                        null
                    )
                } else if (tag == TipCard.TIP_CARD_TAG_LOCATION_ON) {
                    AnalyticsLogger.insertEventLogWithValue(
                        "1104",
                        "13015",
                        null,
                        null
                    )
                } else if (tag == TipCard.TIP_CARD_TAG_ADD_PLACE) {
                    AnalyticsLogger.insertEventLogWithValue(
                        "1104",
                        "13016",
                        null,
                        null
                    )
                } else if (tag == TipCard.TIP_CARD_TAG_TURN_ON_SCANNING_WIFI) {
                    AnalyticsLogger.insertEventLogWithValue(
                        "1104",
                        "13017",
                        null,
                        null
                    )
                } else if (tag == TipCard.TIP_CARD_TAG_ADD_ROUTINES_ICON) {
                    // The add-routines-icon tip also shows a short toast whose text embeds the
                    // app_name string.
                    Toast.makeText(
                        context,
                        context.getString(
                            R.string.routine_tip_add_routines_icon_toast_text,
                            context.getString(R.string.app_name)
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    AnalyticsLogger.insertEventLogWithValue(
                        "1104",
                        "13014",
                        null,
                        null
                    )
                }
            } ?: RoutineLog.error(TAG, "tipCardEvent.onClick: context is null")
        }
    }

    /**
     * All/favorite routines adapters
     */
    open val allRoutineAdapter by lazy {
        // Both grids report to the same itemEventListener. Each adapter is built on first access,
        // which is the setItems call in onViewCreated.
        MyRoutineAdapter(RoutineListType.ALL_ROUTINE, itemEventListener)
    }
    open val favoriteAdapter by lazy {
        MyRoutineAdapter(RoutineListType.FAVORITE_ROUTINE, itemEventListener)
    }
    private val pagerAdapter by lazy {
        // Takes the tips value at first access, or an empty list if tips has no value yet.
        TipCardAdapter(viewModel.tips.value ?: emptyList(), tipCardListener)
    }

    /**
     * These getters read binding, so they are usable only after onCreateView.
     */
    val allRoutineTitle: TextView
        get() = binding.allRoutineTitleTextview

    val favoriteTitle: TextView
        get() = binding.favoriteTitleTextview

    /**
     * Monitors routine service enabled state
     */
    private val serviceObserver: ContentObserver =
        object : ContentObserver(Handler(Looper.getMainLooper())) {
            // Runs on the main looper whenever the routine setting URI itself changes; it is
            // registered without descendants, so child URIs do not reach it.
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                context?.let { context ->
                    checkRoutineServiceState(context)
                }
                    ?: RoutineLog.error(
                        TAG, "routineServiceEnableListener.onChange: context is null"
                    )
            }
        }

    /**
     * Monitors routine state
     */
    private val routineObserver =
        object : ContentObserver(Handler(workerThread.looper)) {
            // Runs on the worker looper and posts the real work 500 ms later on that same looper.
            // A URI with a numeric second path segment removes that card, a URI without one does
            // nothing, and a null URI hides tips. For example, segments ["routine", "42"] give id
            // 42 and call deleteCard, ["routine"] gives INVALID_ROUTINE_ID, and ["routine", "abc"]
            // throws NumberFormatException, which maps to INVALID_ROUTINE_ID.
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange)
                RoutineLog.infoWithDetail(
                    TAG, "routineContentObserver.onChange: " + selfChange, " /// " + uri
                )
                context?.let { context ->
                    Handler(workerThread.looper).postDelayed({
                        if (uri != null) {
                            val routineId = try {
                                when (uri.pathSegments.size > 1) {
                                    true -> uri.pathSegments[1].toInt()
                                    else -> INVALID_ROUTINE_ID
                                }
                            } catch (e: NumberFormatException) {
                                RoutineLog.error(
                                    TAG, "routineContentObserver.onChange: " + e.message
                                )
                                INVALID_ROUTINE_ID
                            }
                            if (routineId != INVALID_ROUTINE_ID) {
                                viewModel.deleteCard(context, routineId)
                            }
                        } else {
                            viewModel.hideTips(context)
                        }
                    }, 500)
                } ?: RoutineLog.error(TAG, "routineContentObserver.onChange: context is null")
            }
        }

    /**
     * Monitors preference state
     */
    private val preferenceObserver: ContentObserver =
        object : ContentObserver(Handler(workerThread.looper)) {
            // Runs on the worker looper. Only a routine-toggle URI removes the card and refreshes
            // the routine item, but every preference change rechecks the service state.
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                RoutineLog.info(TAG, "preferenceContentObserver.onChange: " + uri)
                super.onChange(selfChange, uri)
                context?.let { context ->
                    val stateManager = RoutineStateManagerProvider.getRoutineStateManager()
                    if (uri != null && stateManager.isRoutineToggleUri(uri)) {
                        RoutineLog.infoWithDetail(
                            TAG,
                            "preferenceContentObserver.onChange: " + selfChange,
                            " /// " + uri
                        )
                        val routineId = stateManager.getRoutineIdFromUri(uri)
                        viewModel.deleteCard(context, routineId)
                        // Runs after deleteCard and on the worker thread, so refreshRoutineItem's
                        // DAO query happens off the main thread and only the adapter resets are
                        // sent to the UI thread.
                        refreshRoutineItem(context, routineId)
                    }
                    checkRoutineServiceState(context)
                } ?: RoutineLog.error(
                    TAG, "preferenceContentObserver.onChange: context is null"
                )
            }
        }

    /**
     * Forwards each activeCards update to the activity as ListLoadedState, turning null into an
     * empty list; it does not touch the adapters.
     */
    private val routineListObserver = Observer<List<RoutineItem2>?> { list ->
        RoutineLog.info(TAG, "routineListObserver.onChanged: list.size - " + list?.size)
        tabViewModel.postEvent(ListState.ListLoadedState(list ?: emptyList()))
    }

    /**
     * The state is read with peekContent and dispatched by its type; the tab-related branches act
     * only when their value equals MY_ROUTINE_TAB_ID.
     */
    private val mainEventObserver =
        Observer<Event<MainState>> { event ->
            val state = event.peekContent()
            when (state) {
                is MainState.IdleState -> {
                    RoutineLog.info(TAG, "mainEventObserver.onChanged : BackKeyPressed")
                    // Acts only in edit mode: it leaves edit mode with a selection reset and a
                    // full redraw, then tells the view model that routines changed.
                    if (viewModel.rvLoadingState.value == true) {
                        setSelectMode(false, true, false)
                        context?.let { context ->
                            viewModel.onRoutineChanged(context)
                        }
                            ?: RoutineLog.error(
                                TAG,
                                "mainEventObserver.onChanged: context is null"
                            )
                    }
                }
                is MainState.SelectedCountState ->{
                    RoutineLog.info(TAG, "mainEventObserver.onChanged : TabSelected")
                    // When this tab becomes selected, it shows the restored dialog if needed,
                    // resumes the empty-state animation and logs an event.
                    if (state.count == MY_ROUTINE_TAB_ID) {
                        checkRoutineRestored()
                        resumeLottieAnimation()
                        AnalyticsLogger.insertEventLogWithValue(
                            "1104",
                            "11045",
                            null,
                            null
                        )
                    }
                }
                is MainState.ExpandedCountState -> {
                    RoutineLog.info(TAG, "mainEventObserver.onChanged : TabUnselected")
                    // Pauses the animation when this tab is left, so it does not keep running off
                    // screen.
                    if (state.count == MY_ROUTINE_TAB_ID) stopLottieAnimation()
                }
                is MainState.TabIndexState -> {
                    RoutineLog.info(TAG, "mainEventObserver.onChanged : TabReselected")
                    if (state.tabIndex == MY_ROUTINE_TAB_ID) {
                        onTabReselected()
                    }
                }
                is MainState.ClearState -> {
                    RoutineLog.info(TAG, "mainEventObserver.onChanged : SelectModeDeleteButton")
                    deleteRoutine()
                }
                is MainState.ExpandState -> {
                    RoutineLog.info(TAG, "mainEventObserver.onChanged : SelectModeSelectAll")
                    selectAll(state.expanded)
                }
                is MainState.RefreshState -> {
                    RoutineLog.info(TAG, "mainEventObserver.onChanged : SetSelectMode")
                    setSelectMode(true, true, false)
                }
                is MainState.TitleState -> {
                    // titleRes is used as a bottom padding in pixels, and only while the
                    // empty-state layout is visible.
                    if (binding.routineNoItemLayout.visibility == VISIBLE) {
                        binding.routineNoItemLayout.setPadding(0, 0, 0, state.titleRes)
                        binding.routineNoItemLayout.requestLayout()
                    }
                }
                is MainState.ScrollTopState -> {
                    // This state and DismissState are only logged.
                    RoutineLog.info(TAG, "mainEventObserver.onChanged : SelectModeShareButton")
                }
                is MainState.DismissState -> {
                    RoutineLog.info(TAG, "mainEventObserver.onChanged : EnteredFromFaceWidget")
                }
            }
        }

    /**
     * Binds the view model to the inflated layout and ties the binding to the view lifecycle, so
     * its LiveData bindings stop when the view is destroyed.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        RoutineLog.info(TAG, "onCreateView")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_routine_layout, container, false)
        binding.bindViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RoutineLog.info(TAG, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Returning here leaves the grids, pager and content observers unset for this view.
        val context = context
        if (context == null) {
            RoutineLog.error(TAG, "onViewCreated: context is null")
            return
        }
        viewModel.hideTips(context)
        viewModel.refreshTips(context)
        // Seeds both adapters from the current LiveData values before they are attached; the
        // activeCards observer added below posts to tabViewModel and does not update the adapters.
        allRoutineAdapter.setItems(viewModel.activeCards.value.orEmpty())
        favoriteAdapter.setItems(viewModel.allCards.value.orEmpty())
        // False when there is no activity or intent. The same flag drives the item decorations
        // here and the span count in updateSpanCount.
        val shouldShowPopOver =
            activity?.intent?.let { NavigationIntentHelper(it).shouldShowPopOver() } ?: false

        // Setup recycler
        binding.allRoutineRecyclerView.adapter = allRoutineAdapter
        binding.allRoutineRecyclerView
            .addItemDecoration(MyRoutineItemDecoration(shouldShowPopOver))
        allRoutineTouchHelper.attachToRecyclerView(binding.allRoutineRecyclerView)

        binding.favoriteRecyclerView.adapter = favoriteAdapter
        binding.favoriteRecyclerView
            .addItemDecoration(MyRoutineItemDecoration(shouldShowPopOver))
        favoriteTouchHelper.attachToRecyclerView(binding.favoriteRecyclerView)

        // Setup pager
        binding.viewPager.apply {
            adapter = pagerAdapter
            // ViewPager2's first child is its internal RecyclerView. The holder at the new
            // position can be null if it is not laid out yet, and then selectedView becomes null
            // and no height sync happens.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val view = (getChildAt(0) as RecyclerView)
                        .findViewHolderForAdapterPosition(position)?.itemView
                    selectedView = view
                    view?.let { pagerAdapter.syncPagerHeight(it) }
                }
            })
        }
        // Gives each tip page a tab with the selector icon, so the tab layout works as a page
        // indicator.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, _ ->
            tab.setIcon(R.drawable.tab_pager_selector)
        }.attach()

        viewModel.activeCards.observe(viewLifecycleOwner, routineListObserver)

        // Installs a fresh GridLayoutManager on both grids and sets the animation state for the
        // current orientation.
        updateSpanCount()
        updateLottieVisibility()

        // "Underline" for learn more
        val spannable: Spannable = SpannableStringBuilder(
            binding.learnMoreText.text
        )
        // Underlines the whole learn-more text, from 0 to its length, with inclusive span flags.
        spannable.setSpan(
            UnderlineSpan(),
            0,
            binding.learnMoreText.length(),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.learnMoreText.text = spannable
        // The click handler uses the non-null context captured at the start of onViewCreated.
        binding.learnMoreText.setOnClickListener {
            startActivity(
                NavigationGuideHolder.navGuide.getEditorIntents()
                    .createEditorIntent(context)
            )
        }

        // update selection mode
        if (viewModel.rvLoadingState.value == true) {
            // Restores edit mode after the view is recreated, keeping the selection and redrawing
            // the grids fully.
            setSelectMode(true, false, false)
        }

        //enlarge a lottie for Tablet
        val imageView = binding.noItemImage
        // Tablets get the empty-state image scaled by 1.85 in both layout size and drawable scale;
        // for example, a 200 px wide image becomes 370 px wide.
        if (DeviceUtils.isTablet()) {
            val layoutParam = imageView.layoutParams as LinearLayout.LayoutParams
            layoutParam.width = (layoutParam.width * 1.85F).toInt()
            layoutParam.height = (layoutParam.height * 1.85F).toInt()
            imageView.layoutParams = layoutParam
            imageView.setScale(1.85F)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
        }
        // Observed with viewLifecycleOwner, so activity events stop reaching this fragment when
        // its view is destroyed.
        tabViewModel.getTipTitle().observe(viewLifecycleOwner, mainEventObserver)

        // Registered last because the observer callbacks use the view model, the adapters and
        // binding, all of which are set up above.
        registerObservers()
    }

    override fun onResume() {
        RoutineLog.info(TAG, "onResume")
        super.onResume()

        // Rechecks the service state and the tips each time the fragment resumes, since either may
        // have changed while it was in the background.
        context?.let { context ->
            checkRoutineServiceState(context)
            viewModel.refreshTips(context)
            viewModel.onLifeCycleChanged(context, viewLifecycleOwner, Lifecycle.Event.ON_PAUSE)
        } ?: RoutineLog.error(TAG, "onResume: context is null")


    }

    /**
     * Recomputes the grid span and the animation visibility for the new configuration, then
     * resyncs the pager height to the page that was last selected.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        RoutineLog.info(TAG, "onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        updateSpanCount()
        updateLottieVisibility()
        selectedView?.let { pagerAdapter.syncPagerHeight(it) }
    }

    override fun onDestroyView() {
        RoutineLog.info(TAG, "onDestroyView")
        // Observers are removed here, not in onDestroy, because their callbacks touch binding
        // views that belong to this view instance.
        unregisterObservers()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Quitting the looper drops any still-pending 500 ms tasks posted by the routine observer,
        // so they never reach the view model after the fragment is gone.
        workerThread.quit()
        super.onDestroy()
    }

    /**
     * Called when TabIndexState carries MY_ROUTINE_TAB_ID; the body is empty.
     */
    fun onTabReselected() {
    }

    /**
     * Looks the routine up by row id; a missing routine does nothing. Only a one-off routine that
     * is currently triggered has its item reset in both grids, and that reset runs on the UI
     * thread.
     */
    private fun refreshRoutineItem(context: Context, routineId: Int) {
        val routine: Routine? = DaoProvider.getRoutineDao().getRoutineByRowId(context, routineId)
        if (routine != null) {
            val stateManager = RoutineStateManagerProvider.getRoutineStateManager()
            if (RoutineItemAttributeUtils.isOneOffRoutine(routine) &&
                stateManager.isRoutineTriggered(context, routineId)
            ) {
                this.activity?.runOnUiThread {
                    allRoutineAdapter.resetItem(binding.allRoutineRecyclerView, routine.id)
                    favoriteAdapter.resetItem(binding.favoriteRecyclerView, routine.id)
                }
            }
        }
    }

    /**
     * The preference and routine URIs are watched with descendants, so per-routine child URIs
     * reach their observers; the service setting URI is watched exactly. This is also called again
     * from the callback deleteRoutine hands to the view model.
     */
    private fun registerObservers() {
        val context = context
        val resolver = context?.contentResolver
        if (context != null && resolver != null) {
            resolver.registerContentObserver(Pref.PREFERENCE_URI, true, preferenceObserver)
            resolver.registerContentObserver(ServiceStatus.getRoutineSettingUri(), false, serviceObserver)
            resolver.registerContentObserver(ROUTINE_URI, true, routineObserver)
        } else {
            RoutineLog.error(
                TAG, "registerContentObserver: failed. context("
                        + this.context
                        + ")"
            )
        }
    }

    /**
     * Removes all three observers. deleteRoutine calls this while a deletion is running, and the
     * deletion callback registers them again.
     */
    private fun unregisterObservers() {
        val context = context
        val resolver = context?.contentResolver
        if (context != null && resolver != null) {
            resolver.unregisterContentObserver(preferenceObserver)
            resolver.unregisterContentObserver(serviceObserver)
            resolver.unregisterContentObserver(routineObserver)
        } else {
            RoutineLog.error(
                TAG, "unregisterContentObserver: failed. context("
                        + this.context
                        + ")"
            )
        }
    }


    /**
     * Protected so subclasses can open a routine the same way; it starts the editor intent for the
     * routine and logs an event.
     */
    protected fun openRoutine(routine: Routine) {
        context?.let { context ->
            startActivity(
                NavigationGuideHolder.navGuide.getVoiceIntents().createEditIntent(context, routine)
            )
            AnalyticsLogger.insertEventLogWithValue(
                "1104",
                "13001",
                null,
                null
            )
        } ?: RoutineLog.error(TAG, "itemClickEvent.onClick: context is null")
    }

    /**
     * Closes the tip in the view model and logs the close event with the tip tag.
     */
    private fun dismissTip(context: Context, tag: String) {
        viewModel.onTipClosed(context, tag)
        AnalyticsLogger.insertEventLogWithValue(
            "1104",
            "13009",
            tag,
            null
        )
    }

    private fun clickTip(context: Context, tag: String) {
        viewModel.onTipActionTaken(context, tag)
    }

    /**
     * Passes the select-all flag to the view model, then posts the resulting count so the activity
     * can update its selection UI.
     */
    private fun selectAll(selectAll: Boolean) {
        viewModel.setEditMode(selectAll)
        tabViewModel.postEvent(ListState.CountState(viewModel.selectedCount))
        AnalyticsLogger.insertEventLogWithValue(
            "1301",
            "13011",
            null,
            null)
    }

    /**
     * With silentUpdate true, both grids update the item in place, since the same routine can
     * appear in both lists; with false, the adapters are left to the view model. The count is
     * posted in either case.
     */
    private fun selectItem(routineId: Int, silentUpdate: Boolean) {
        RoutineLog.info(TAG, "selectItem: routineId=$routineId, silentUpdate=$silentUpdate")
        viewModel.updateItemState(routineId, silentUpdate)
        if (silentUpdate) {
            allRoutineAdapter.selectItem(binding.allRoutineRecyclerView, routineId)
            favoriteAdapter.selectItem(binding.favoriteRecyclerView, routineId)
        }
        tabViewModel.postEvent(ListState.CountState(viewModel.selectedCount))
    }

    /**
     * Observers are unregistered and edit mode is left only if the view model reports true; the
     * lambda it receives registers the observers again.
     */
    private fun deleteRoutine() {
        context?.let { context ->
            if (viewModel.getDeleteCheckedRoutines(context) { registerObservers() }) {
                unregisterObservers()
                setSelectMode(false, true, false)
            }
        } ?: RoutineLog.error(TAG, "deleteRoutine: context is null")
    }

    /**
     * With silentUpdate, both grids refresh their visible items in place and pass resetSelection
     * along; otherwise both are fully redrawn. FlagState is posted last so the activity sees the
     * new mode after the lists are updated.
     */
    private fun setSelectMode(selectMode: Boolean, resetSelection: Boolean, silentUpdate: Boolean) {
        RoutineLog.info(
            TAG,
            "setSelectMode: $selectMode, resetSelection=$resetSelection, silentUpdate=$silentUpdate"
        )
        viewModel.updateFilters(selectMode, resetSelection, silentUpdate)
        allRoutineAdapter.setSelectMode(selectMode)
        favoriteAdapter.setSelectMode(selectMode)
        if (silentUpdate) {
            allRoutineAdapter.updateSelectMode(binding.allRoutineRecyclerView, resetSelection)
            favoriteAdapter.updateSelectMode(binding.favoriteRecyclerView, resetSelection)
        } else {
            allRoutineAdapter.notifyDataSetChanged()
            favoriteAdapter.notifyDataSetChanged()
        }
        tabViewModel.postEvent(ListState.FlagState(selectMode))


    }

    /**
     * Applies the flag to the grid of the given type only; itemDragListener passes true at drag
     * start and false at drag end.
     */
    private fun setItemsSelectable(type: RoutineListType, selectable: Boolean) {
        when (type) {
            RoutineListType.ALL_ROUTINE -> allRoutineAdapter
                .dimItems(binding.allRoutineRecyclerView, selectable)
            RoutineListType.FAVORITE_ROUTINE -> favoriteAdapter
                .dimItems(binding.favoriteRecyclerView, selectable)
        }
    }

    /**
     * Acts only when the stored value is non-blank and above zero; for example, "3" shows the
     * dialog. The dialog cannot be cancelled and only OK removes the key, so it appears again on
     * later selections of this tab until it is acknowledged.
     */
    private fun checkRoutineRestored() {
        val context = this.context ?: return
        val restoredCount =
            Pref.getSharedPrefsData(context, NOTIFY_ROUTINE_RESTORED)
        if (restoredCount != null && restoredCount.isNotBlank() && restoredCount.toInt() > 0) {
            RoutineLog.info(TAG, "checkRoutineRestored: show dialog")
            AlertDialog.Builder(context).apply {
                setMessage(
                    if (DeviceUtils.isTablet())
                        R.string.routines_restored_dialog_text_tablet
                    else R.string.routines_restored_dialog_text
                )
                setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                    Pref.removeSharedPrefsData(context, NOTIFY_ROUTINE_RESTORED)
                    dialog.dismiss()
                }
                setCancelable(false)
            }.create().show()
        }
    }

    /**
     * The check runs on the UI thread because the worker-thread observers also call it. It acts
     * only when the enabled value changes: a first result of true sets serviceEnabled from null to
     * true, undims and redraws, while a second true does nothing.
     */
    private fun checkRoutineServiceState(context: Context) {
        activity?.let { activity ->
            activity.runOnUiThread {
                val enabled = viewModel.shouldShowTip(context)
                if (serviceEnabled != enabled) {
                    RoutineLog.info(
                        TAG, "checkRoutineServiceState: update all. " +
                                "$enabled"
                    )
                    serviceEnabled = enabled
                    viewModel.refreshTips(context)
                    // The adapters are dimmed while the routine service is off.
                    allRoutineAdapter.setDimmed(!enabled)
                    favoriteAdapter.setDimmed(!enabled)
                    allRoutineAdapter.notifyDataSetChanged()
                    favoriteAdapter.notifyDataSetChanged()
                }
            }
        }
            ?: RoutineLog.warn(TAG, "checkRoutineServiceState: activity is null")
    }

    /**
     * Resumes only a visible, paused animation, so an image hidden by updateLottieVisibility stays
     * hidden.
     */
    private fun resumeLottieAnimation() {
        val lottieImage = binding.noItemImage
        if (lottieImage.visibility == VISIBLE && !lottieImage.isAnimating) {
            lottieImage.resumeAnimation()
        }
    }

    /**
     * Makes the image visible and loops the animation forever, restarting each cycle at normal
     * speed.
     */
    private fun startLottieAnimation() {
        binding.noItemImage.apply {
            visibility = VISIBLE
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
            speed = 1f
            playAnimation()
        }
    }

    private fun stopLottieAnimation() {
        val lottieImage = binding.noItemImage
        if (lottieImage.visibility == VISIBLE && lottieImage.isAnimating) {
            lottieImage.pauseAnimation()
        }
    }

    /**
     * In landscape on a phone layout the image is hidden; in portrait, or in landscape on any
     * other layout type, it is shown and played.
     */
    private fun updateLottieVisibility() {
        val lottieImage = binding.noItemImage
        val configuration = lottieImage.resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (ScreenLayoutChecker.getLayoutType(
                    lottieImage.resources
                ) != ScreenLayoutChecker.ScreenLayoutType.PHONE
            ) {
                startLottieAnimation()
            } else {
                lottieImage.visibility = GONE
            }
        } else {
            startLottieAnimation()
        }
    }

    /**
     * Replaces the layout managers of both grids with new ones using the span from
     * MyRoutineItemDecoration, and it uses the same pop-over flag that onViewCreated gives the
     * decorations.
     */
    private fun updateSpanCount() {
        val context = context
        if (context != null) {
            val shouldShowPopOver = activity?.let { activity ->
                activity.intent?.let { intent -> NavigationIntentHelper(intent).shouldShowPopOver() }
            } ?: false
            val spanCount = MyRoutineItemDecoration.resolveSpanCount(context, shouldShowPopOver)
            binding.allRoutineRecyclerView.layoutManager = GridLayoutManager(context, spanCount)
            binding.favoriteRecyclerView.layoutManager = GridLayoutManager(context, spanCount)
        } else {
            RoutineLog.error(TAG, "updateRecyclerViewSpanCount: context is null")
        }
    }


    companion object {
        /**
         * Base URI of the routine provider; it is registered with descendants, so routineObserver
         * reads a routine id from the second path segment of child URIs.
         */
        private val ROUTINE_URI =
            Uri.parse("content://com.samsung.android.app.routines.routineprovider/routine")
    }
}
