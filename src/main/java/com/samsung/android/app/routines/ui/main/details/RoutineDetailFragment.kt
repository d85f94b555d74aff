/*
 * Shows a single routine's details and turns taps from its list rows, bottom bar, action bar and
 * "more" popup into calls on DetailViewModel. onCreateView inflates the binding or finishes the
 * host activity. onViewCreated then wires the buttons and adapter, subscribes to save events,
 * starts the routine content observer and hands the activity to the view model, and onDestroy
 * stops that observer. The action bar menu and the popup inflate the same menu resource, and
 * bindMenuState keeps each one's items shown, hidden, enabled or disabled through LiveData
 * observers, while clicks from both reach handleMenuItemClick. Save outcomes arrive through
 * SaveEventConsumer, and results of started screens arrive through onActivityResult.
 */
package com.samsung.android.app.routines.ui.main.details

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import io.reactivex.functions.Consumer
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.debugmode.DebugFeature
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider
import com.samsung.android.app.routines.navigation.NavigationGuideHolder
import com.samsung.android.app.routines.ui.main.discover.presetlist.PresetListActivity
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.psm.PsmPackageUtils
import com.samsung.android.app.routines.datamodel.data.ManualRoutineRunningTime
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.datamodel.data.RoutineItem
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.commonui.util.combineWith
import com.samsung.android.app.routines.domainmodel.newitem.NewItemStore
import com.samsung.android.app.routines.domainmodel.newitem.NewItemUpdater
import com.samsung.android.app.routines.ui.R
import com.samsung.android.app.routines.ui.builder.editor.helper.RoutineSaveHelper
import com.samsung.android.app.routines.ui.common.RoutineDialogs
import com.samsung.android.app.routines.ui.common.RoutineExceptionChecker
import com.samsung.android.app.routines.ui.common.bindToLifecycle
import com.samsung.android.app.routines.ui.action.ExceptionDialogManager
import com.samsung.android.app.routines.ui.action.ItemClickListener
import com.samsung.android.app.routines.ui.action.RoutineException
import androidx.fragment.app.viewModels
import com.samsung.android.app.routines.ui.main.details.adapter.DetailAdapter
import com.samsung.android.app.routines.ui.main.details.dialog.StopRoutineDialog
import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem
import com.samsung.android.app.routines.ui.main.details.event.SaveEvent
import com.samsung.android.app.routines.ui.main.details.event.DetailsEvent
import com.samsung.android.app.routines.ui.main.details.event.EventListener
import com.samsung.android.app.routines.ui.main.details.event.RoutineStateObserver
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.platform.SeslApiWrapper
import com.samsung.android.app.routines.platform.ViewShapes

class RoutineDetailFragment : Fragment() {

    /**
     * Lazy, so the adapter is built on first use in onViewCreated, after eventSender (declared
     * below) has been assigned; row clicks, removals and refreshes from the list come back through
     * eventSender.
     */
    private val detailAdapter: DetailAdapter by lazy {
        DetailAdapter(eventSender)
    }

    /**
     * Assigned at the start of onCreateView; onViewCreated, updateBottomBarVisibility and the
     * popup provider all read it, so none of them may run before a view has been created.
     */
    private lateinit var binding: DetailListBaseBinding
    /**
     * Read from the host intent once, on first access from the menu observers; a missing activity,
     * intent, extras bundle or key all give false, which keeps stop_my_share hidden.
     */
    private val isMyShare: Boolean by lazy {
        activity?.intent?.extras?.getBoolean(EXTRA_IS_MY_SHARE) ?: false
    }

    /**
     * Read once from the host intent on first use and only passed to createShareDeleteIntent; an
     * absent value falls back to the empty string.
     */
    private val guid: String by lazy {
        activity?.intent?.extras?.getString(EXTRA_GUID) ?: ""
    }

    /**
     * Scoped to this fragment through the viewModels delegate and built by DetailViewModelFactory,
     * so it outlives view recreation, and flags such as the deleting flag checked in onCreateView
     * persist across it.
     */
    private val viewModel by viewModels<DetailViewModel> { DetailViewModelFactory() }
    /**
     * One manager for every exception dialog shown here: save failures, the power-saving notice,
     * the stopped-routine notice and per-item exceptions.
     */
    private val dialogHelper = ExceptionDialogManager()
    private val eventSender = object : EventListener {
        override fun onEvent(event: DetailsEvent) {
            // The activity is read once so every branch uses the same instance; events arriving
            // while the fragment is detached are dropped and logged rather than handled.
            val act = activity
            if (act != null) {
                when (event) {
                    is DetailsEvent.Back -> viewModel.startProfile(act)
                    is DetailsEvent.ItemClicked -> startConfigParam(event)
                    is DetailsEvent.Refresh -> enableRoutine()
                    is DetailsEvent.ItemRemoved -> showExceptionMessageForItem(event)
                }
            } else {
                RoutineLog.error(TAG, "eventSender.sendEvent: activity is null")
            }
        }
    }

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Each callback only logs and forwards to one view model call, passing on the context it
     * receives and, for a cleared valid state, the routine id. Started with the routine id in
     * registerContentObserver and stopped in onDestroy.
     */
    private val routineStateObserver = RoutineStateObserver(object : RoutineStateObserver.Listener {
        override fun onRoutineStateChanged(context: Context) {
            RoutineLog.debug(TAG, "onRoutineSwitchChanged")
            viewModel.onContentChanged()
        }

        override fun onRoutineValidStateCleared(context: Context, routineId: Int) {
            RoutineLog.debug(TAG, "onActionValidStateCleared - routineId=$routineId")
            viewModel.removeItem(context, routineId)
        }

        override fun onPreferenceChanged(context: Context) {
            RoutineLog.debug(TAG, "onMainSwitchChanged")
            viewModel.onSharedOpen(context)
        }
    })

    /**
     * Built on the first tap of the more button rather than at construction, because the provider
     * needs the activity and binding; lazy keeps whatever that first call returned, a null
     * included, for later taps.
     */
    private val popupMenuLazy: PopupMenu? by lazy {
        MorePopupMenuProvider().invoke()
    }

    /**
     * A single consumer instance; onViewCreated subscribes it and binds the subscription to this
     * fragment's lifecycle.
     */
    private val eventConsumer = SaveEventConsumer()

    /**
     * Holds the last required-details toast so a repeat can cancel it first instead of queueing
     * behind it.
     */
    private var toast: Toast? = null

    /**
     * Only called because onCreateView calls setHasOptionsMenu(true) on its normal path. Clearing
     * first keeps repeated calls from adding the inflated items twice; bindMenuState then attaches
     * observers with isOptionsMenu set to true.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        context?.also {
            menu.clear()
            menuInflater.inflate(R.menu.routine_detail_action_bar_menu, menu)
            bindMenuState(menu, it, true)
            super.onCreateOptionsMenu(menu, menuInflater)
        } ?: RoutineLog.error(TAG, "onCreateOptionsMenu: context is null")
    }

    /**
     * Always returns the inflated root, even on the two paths that finish the host activity, since
     * the framework needs a view; only the normal path enables the options menu.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.settings_detail_fragment,
                container, false
        )
        // The view model outlives the view, so a deleting flag still set when the view is rebuilt
        // is cleared here and the screen closes instead of showing the routine.
        if (viewModel.isDeleting()) {
            viewModel.setDeleting(false)
            finishActivity()
            return binding.root
        }

        if (activity != null && activity?.intent != null && activity?.intent?.extras != null) {
            // The extra defaults to 0 when absent; only the value 1 writes the analytics event
            // below.
            val objNum = (activity as Activity).intent.extras!!.getInt(EXTRA_DETAIL_START_OBJECT, 0)
            if (objNum == 1) {
                AnalyticsLogger.insertEventLogWithValue("1102", "11004", null, null)
            }

            setHasOptionsMenu(true)
            return binding.root
        }
        // Any missing link (activity, intent or extras) closes the screen.
        RoutineLog.error(TAG, "onCreateView: intent or getExtra is null. intent : " + activity?.intent)
        finishActivity()
        return binding.root
    }

    /**
     * Stops the routine content observer before the framework tears the fragment down.
     */
    override fun onDestroy() {
        unregisterContentObserver()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleMenuItemClick(item)
    }

    override fun onResume() {
        super.onResume()
        activity?.also {
            viewModel.onLifecycleEvent(it, viewLifecycleOwner, Lifecycle.Event.ON_PAUSE)
            val tag = viewModel.routineTag
            // Refreshes the preset new-item store only when this routine has a tag and the store
            // holds tags; the store returned for PRESET is cast to PresetItemStore, and the last
            // argument tells it whether the host is PresetListActivity.
            if (tag != null &&
                    NewItemUpdater.getStore(NewItemUpdater.ItemType.PRESET).hasTags()) {
                (NewItemUpdater.getStore(NewItemUpdater.ItemType.PRESET) as NewItemStore.PresetItemStore).
                        addPresetAndRefresh(requireContext(), tag, requireActivity() is PresetListActivity)
            }
        } ?: RoutineLog.error(TAG, "onResume: activity is null")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without an activity nothing below is wired: no adapter, listeners, subscription or
        // content observer.
        val act = activity ?: run {
            RoutineLog.error(TAG, "onViewCreated: activity is null")
            return
        }

        // The layout's bindings read the view model and follow its LiveData only while the view
        // lifecycle is active.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Rounds the container and list corners; skipped with a log when no context is attached.
        initListOutlook(
            context,
            binding
        )
        // The popup is created on the first tap and reused afterwards.
        binding.routineDetailMoreButton.setOnClickListener {
            RoutineLog.info(TAG, "routineDetailMoreButton.onClick: detail more button")
            popupMenuLazy?.show()
        }

        // The footer starts hidden; handleSaveResult turns it on when a save fails for unfilled
        // parameters.
        binding.routineList.adapter = detailAdapter.apply {
            showFooter = false
        }

        // These buttons make the same view model calls as the edit_routine and action_duplicate
        // menu items.
        binding.editButton.setOnClickListener { viewModel.startEdit(act) }
        binding.duplicateContainer.setOnClickListener { viewModel.startDuplicate(act) }

        // The save/update event subscription is disposed together with this fragment. It comes
        // before the load, which tells of a routine that cannot be loaded through it.
        viewModel.subscribeToChanges(eventConsumer).bindToLifecycle(this)

        viewModel.runRoutineShortcut(act, act.intent.action, arguments)
        // Each emission replaces the adapter's rows; the observer is tied to the view lifecycle,
        // so it goes away in onDestroyView and is added again on the next onViewCreated.
        viewModel.items.observe(viewLifecycleOwner, Observer { items ->
            detailAdapter.setItems(items)
        })

        // Dialogs are shown only now, once viewLifecycleOwner exists, since the dialog manager is
        // given it.
        showExceptionDialogIfNeeded()
        // Starts only when the view model has a routine id.
        registerContentObserver()

        // Chooses between the bottom bar and the action bar items; onConfigurationChanged repeats
        // this.
        updateBottomBarVisibility()
        context?.also {
            viewModel.updateStatusFlags(it)
        } ?: RoutineLog.error(TAG, "onViewCreated: context is null")

        viewModel.openRoutineInfo(act)
        viewModel.onExit(act)

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * For example, turning the device into compact landscape hides the bottom bar and makes the
     * options menu visible.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateBottomBarVisibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

         val act = activity
         if (act == null) {
             RoutineLog.error(TAG, "onActivityResult: activity is null")
             return
         }

        // Unknown request codes are ignored. For the condition and action screens the selection is
        // reset whatever the result, so a cancelled picker also clears it; only RESULT_OK applies
        // the returned intent.
        when (requestCode) {
            REQUEST_OPEN_CONDITION -> {
                if (resultCode == Activity.RESULT_OK) {
                    // ActivityResultRefreshAction gives the view model a way to show the info
                    // dialog on this activity.
                    viewModel.updateConditionInstance(act, intent, ActivityResultRefreshAction(act))
                }

                viewModel.resetSelectedIndex()
            }
            REQUEST_OPEN_ACTION -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.updateActionInstance(act, intent)
                }

                viewModel.resetSelectedIndex()
            }
            REQUEST_EDIT_ROUTINE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only a new routine passes RESULT_OK on to whoever started this screen;
                    // either way an accepted edit closes it, while a cancelled edit leaves it
                    // open.
                    if (viewModel.editorHelper.isNew()) {
                        act.setResult(Activity.RESULT_OK)
                    }

                    finishActivity()
                }
            }
            REQUEST_DETAIL_OPEN_PROFILE -> {
                intent?.also {
                    // Read whatever the result code; when the extra is missing the view model gets
                    // 1.
                    val noti = it.getIntExtra(EXTRA_SHOW_NOTIFICATION, 1)
                    viewModel.setRunMode(noti)
                }
            }
            REQUEST_DETAIL_EDIT_RESTORE-> {
                if (resultCode == Activity.RESULT_OK) {
                    // Needs both RESULT_OK and a routine parcel; an OK result without one is only
                    // logged.
                    intent?.getParcelableExtra<Routine>(EXTRA_ROUTINE)?.also {
                        viewModel.restoreRoutine(act, it)
                    } ?: RoutineLog.error(TAG, "onActivityResult: routine from profile is null")
                }
            }
            REQUEST_DETAIL_UPDATE_RUNNING_TIME -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Missing running time data is ignored without a log.
                    intent?.getParcelableExtra<ManualRoutineRunningTime?>(EXTRA_MANUAL_ROUTINE_RUN_TIME)?.also {
                        viewModel.setRunningTime(it)
                    }
                }
            }
        }
    }

    /**
     * Builds the delete intent from guid and starts it; nothing happens beyond a log when
     * detached.
     */
    private fun launchShareDeleteActivity() {
        context?.also {
            RoutineLog.info(TAG, "launchShareDeleteActivity")
            startActivity(
                     viewModel.createShareDeleteIntent(it, guid))
        } ?: RoutineLog.error(TAG, "launchShareDeleteActivity: context is null")
    }

    private fun launchShareRequestActivity() {
        context?.also {
            RoutineLog.info(TAG, "launchShareRequestActivity")
            startActivity(
                    viewModel.createShareRegisterIntent(it))
        } ?: RoutineLog.error(TAG, "launchShareRequestActivity: context is null")
    }

    /**
     * The return inside run leaves the function; with no activity the bottom bar counts as not
     * needed, which shows the action bar items instead.
     */
    private fun needShowBottomBar(): Boolean {
        activity?.run {
            return GuiUtil.isNotCompactLandscape(this)
        }

        RoutineLog.error(TAG, "needShowBottomBar: activity is null")
        return false
    }

    @Suppress("DEPRECATION")
    private fun handleMenuItemClick(item: MenuItem): Boolean {
        RoutineLog.info(TAG, "onClickedMenuItem: $item")

        // Both the action bar and the popup end here. Every id gives true while attached,
        // including ids with no branch, so the framework's own handling, such as for home, is not
        // run; only a detached fragment returns false.
        activity?.also { act ->
            when (item.itemId) {
                android.R.id.home -> {
                    finishActivity()
                }
                R.id.action_share -> {
                    launchShareRequestActivity()
                }
                R.id.stop_my_share -> {
                    launchShareDeleteActivity()
                }
                R.id.action_delete -> {
                    deleteRoutine()
                }
                R.id.action_favorite -> {
                    viewModel.onRoutineLoad(act)
                } R.id.more_settings -> {
                    viewModel.startSettingsActivity(act)
                } R.id.set_running_time -> {
                    viewModel.startPreset(act)
                } R.id.disable_routine -> StopRoutineDialog.show(
                        act,
                        DialogInterface.OnClickListener { _, _ ->
                            disableRoutineConfirmed()
                        }
                )
                // Disabling goes through the StopRoutineDialog confirmation first, while enabling
                // runs at once.
                R.id.enable_routine -> enableRoutine()
                R.id.edit_routine -> {
                    viewModel.startEdit(act)
                } R.id.save_routine -> {
                    viewModel.onClickSave(act)
                } R.id.action_duplicate -> {
                    viewModel.startDuplicate(act)
                }
            }
        } ?: run {
            RoutineLog.error(TAG, "onClickedMenuItem: activity is null")
            return false
        }
        return true
    }

    /**
     * Runs once for the options menu and once for the popup. Each call adds observers tied to the
     * view lifecycle, so they are removed when the view is destroyed. `isOptionsMenu` picks which
     * LiveData gates the shared items: the running flag for the action bar, the safe-notice flag
     * for the popup. The action bar shows only where no bottom bar does, and there its items are
     * enabled for a new routine too.
     */
    private fun bindMenuState(menu: Menu, context: Context, isOptionsMenu: Boolean) {
        // Visibility follows routineActive and the icon follows routineNew;
        // FavoriteVisibilityObserver shows the item only for true.
        menu.findItem(R.id.action_favorite)?.run {
            viewModel.routineActive.observe(
                viewLifecycleOwner,
                FavoriteVisibilityObserver(this)
            )
            viewModel.routineNew.observe(
                viewLifecycleOwner,
                FavoriteIconObserver(
                    this,
                    context
                )
            )
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        // Shown only when showWarning is exactly false, so a null value hides it just as true
        // does.
        menu.findItem(R.id.edit_routine)?.run {
            viewModel.showWarning.observe(viewLifecycleOwner, EditVisibilityObserver(this))
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        // Shown only while showUnavailable is true.
        menu.findItem(R.id.save_routine)?.run {
            viewModel.showUnavailable.observe(viewLifecycleOwner, SaveVisibilityObserver(this))
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        // The popup uses this flag unchanged as its enable gate, while the action bar ORs it with
        // showUnavailable, and null counts as false on both sides. For example, showRunning false
        // with showUnavailable true leaves the action bar items enabled, while a null
        // showSafeNotice disables every popup item.
        val showSaveNotice = if (isOptionsMenu) {
            viewModel.showRunning
        } else {
            viewModel.showSafeNotice
        }
        (if (isOptionsMenu) showSaveNotice.combineWith(viewModel.showUnavailable, ({ a, b -> a == true || b == true })) else showSaveNotice)
                .observe(viewLifecycleOwner, MenuItemsEnabledObserver(menu))

        // These three pairs AND the gate with a second flag, so each item shows only when both
        // emit true; a gate of true with showEmptyState false or null hides disable_routine.
        showSaveNotice.combineWith(viewModel.showEmptyState, ({ a, b -> a == true && b == true }))
                .observe(viewLifecycleOwner, DisableVisibilityObserver(menu))

        // enable_routine shows only when the gate and showInvalidSet are both true.
        showSaveNotice.combineWith(viewModel.showInvalidSet, ({ a, b -> a == true && b == true }))
                .observe(viewLifecycleOwner, EnableVisibilityObserver(menu))

        // set_running_time shows only when the gate and showDurationParam are both true.
        showSaveNotice.combineWith(viewModel.showDurationParam, ({ a, b -> a == true && b == true }))
                .observe(viewLifecycleOwner, RunningTimeMenuObserver(menu))

        // Share and duplicate also need their debug feature gates, which are read again on each
        // emission.
        showSaveNotice.observe(viewLifecycleOwner, Observer { shouldShow ->
            menu.findItem(R.id.action_share)?.isVisible = shouldShow && isShareFeatureEnabled()
            // stop_my_share ignores the gate's value and depends only on isMyShare and the share
            // feature, though it is refreshed only when the gate emits.
            menu.findItem(R.id.stop_my_share)?.isVisible = isMyShare && isShareFeatureEnabled()
            menu.findItem(R.id.action_delete)?.isVisible = shouldShow
            menu.findItem(R.id.more_settings)?.isVisible = shouldShow
            menu.findItem(R.id.action_duplicate)?.isVisible = shouldShow && checkDuplicateFeature()
        })
    }

    @Suppress("DEPRECATION")
    private fun handleSaveResult(result: RoutineSaveHelper.SaveResult) {
        val act = activity
        if (act == null) {
            RoutineLog.error(TAG, "onSaveResult: activity is null")
            return
        }

        RoutineLog.debug(TAG, "onSaveResult: $result")
        // Success carries routineId, so it is matched with is and smart-cast; the simple failures
        // are compared by equality.
        if (result is RoutineSaveHelper.SaveResult.Success) {
            val message = String.format(
                    resources.getString(R.string.target_saved),
                    viewModel.routineName
            )
            Toast.makeText(act, message, Toast.LENGTH_SHORT).show()

            // A new routine hands its id back to the caller and closes the screen; an existing
            // routine stays open after the toast.
            if (viewModel.editorHelper.isNew()) {
                val intent = Intent()
                intent.putExtra(EXTRA_ROUTINE_ID, result.routineId)
                act.setResult(Activity.RESULT_OK, intent)
                finishActivity()
            }
        } else if (result == RoutineSaveHelper.SaveResult.FailMaxRoutinesReached) {
            RoutineLog.debug(TAG, "onSaveResult : fail - max number of routines")
            val maxRoutineCount = 50
            // maxRoutineCount is passed twice, once to pick the plural form and once as the format
            // argument, so the text shows the same number that chose the form.
            val message = resources.getQuantityString(
                    R.plurals.max_number_of_routines_reached,
                    maxRoutineCount, maxRoutineCount)
            Toast.makeText(act, message, Toast.LENGTH_SHORT).show()
        } else if (result is RoutineSaveHelper.SaveResult.FailSameConditionRoutineExist) {
            RoutineLog.error(TAG, "onSaveResult : fail - FailSameConditionRoutineExist")

            // No dialog appears when createSaveResultData returns null; otherwise a positive click
            // opens the editor.
            viewModel.createSaveResultData(result, object : ItemClickListener {
                override fun onClick(position: Int, item: RoutineItem?) {
                    // 1: positive button
                    if (position == 1) {
                        viewModel.startEdit(act)
                    }
                }
            })?.let {
                dialogHelper.showExceptionDialog(act, viewLifecycleOwner, it, SameConditionDismissAction)
            }
        } else if (result is RoutineSaveHelper.SaveResult.FailNoConditions) {
            // This failure, the biometric authentication failure and the permission failure are
            // only logged here.
            RoutineLog.error(TAG, "onSaveResult : fail - FailShowGuidePopup")
        } else if (result == RoutineSaveHelper.SaveResult.FailDuplicateRoutineExist) {
            RoutineLog.error(TAG, "onSaveResult : fail - FailNameAlreadyExist")
            // A duplicate routine hands control back to the view model through onResume.
            viewModel.onResume(act)
        } else if (result == RoutineSaveHelper.SaveResult.FailInvalidParams) {
            RoutineLog.error(TAG, "onSaveResult : fail - FailParamNotFilled")
            // showFooter is a plain field, so the full rebind is what makes the footer appear
            // under the current rows.
            detailAdapter.apply {
                showFooter = true
                notifyDataSetChanged()
            }
            showRequiredDetailToast()
        } else if (result == RoutineSaveHelper.SaveResult.BiometricUnavailable) {
            RoutineLog.error(TAG, "onSaveResult : fail - FailBioMetricNoneEnrolled")
            // Tablets get their own wording of the unlock error.
            val strRes = if (DeviceUtils.isTablet())
                R.string.trust_action_unlock_error_toast_tablet else R.string.trust_action_unlock_error_toast
            Toast.makeText(act, getString(strRes), Toast.LENGTH_SHORT).show()
        } else if (result == RoutineSaveHelper.SaveResult.BiometricAuthFailed) {
            RoutineLog.error(TAG, "onSaveResult : fail - FailBioMetricAuthenticationFailed")
        } else if (result == RoutineSaveHelper.SaveResult.FailPermissionRequired) {
            RoutineLog.error(TAG, "onSaveResult : fail - FailPermissionFailed")
        }
    }

    private fun registerContentObserver() {
        activity?.also {
            // No observer starts for a null routineId; the id is converted with toInt() before it
            // is passed.
            viewModel.routineId?.run {
                routineStateObserver.start(it, toInt())
            }
        } ?: RoutineLog.error(TAG, "registerContentObserver: activity is null")
    }

    private fun showExceptionDialogIfNeeded() {
        activity?.also { act ->
            showPowerSavingPopupIfNeeded(act)
            // The power-saving notice is checked first and the stopped-routine dialog second; both
            // can be raised on one pass.
            showRoutineExceptionDialogIfNeeded(act)
        } ?: RoutineLog.error(TAG, "showExceptionDialogIfNeeded: activity is null")
    }

    private fun showExceptionMessage(exception: RoutineException, event: DetailsEvent.ItemRemoved) {
        val act = activity ?: run {
            RoutineLog.error(TAG, "showExceptionMessage: activity is null")
            return
        }

        // Unknown exceptions skip the dialog and open the item's config screen directly; a null
        // item does nothing.
        if (exception is RoutineException.Unknown) {
            val itemInfo = exception.item
            itemInfo?.apply {
                viewModel.startConfigActivity(act, this, event.position)
            }
        } else {
            dialogHelper.showExceptionDialog(act, viewLifecycleOwner, exception) {
                viewModel.getRoutineItem(event.position)?.run {
                    // `return@showExceptionDialog` leaves the dismiss lambda passed to `dialogHelper.show`, not
                    // only the `run` block.
                    val itemInfo = this.second ?: return@showExceptionDialog
                    val exceptionChecker = RoutineExceptionChecker.getInstance(act)
                    if (itemInfo is RoutineCondition) {
                        exceptionChecker.applyConditionPolicy(act, itemInfo)
                    } else if (itemInfo is RoutineAction) {
                        exceptionChecker.applyActionPolicy(act, itemInfo)
                    } else {
                        return@showExceptionDialog
                    }
                    // Reload and flag update run only after a condition or action policy was
                    // applied; other item types leave through the early return.
                    viewModel.reloadRoutine(act)
                    viewModel.updateStatusFlags(act)
                }
            }
        }
    }

    private fun showExceptionMessageForItem(event: DetailsEvent.ItemRemoved) {
        activity?.also { act ->
            viewModel.getExceptionData(act, event.position)?.let {
                showExceptionMessage(it, event)
            }
        } ?: RoutineLog.error(TAG, "showExceptionMessageForItem: activity is null")
    }

    @Suppress("DEPRECATION")
    private fun showRequiredDetailToast() {
        // Cancelling first means repeated failed saves show one fresh toast rather than a queue of
        // them.
        toast?.cancel()
        toast = Toast.makeText(
                activity,
                R.string.set_required_detail_to_save_routine,
                Toast.LENGTH_LONG
        ).apply { show() }
    }

    private fun isPowerSavingPopupNeeded(): Boolean {
        val tag = viewModel.routineTag
        if (tag != null) {
            val context = context
            if (context != null) {
                val isRecommendRoutine = viewModel.editorHelper.isFromPreset()
                // Short-circuits: the preset origin and the exact tag match are checked before
                // either PsmPackageUtils query, so a routine that is not from a preset never
                // queries power saving.
                return isRecommendRoutine &&
                        tag == "recommend_before_bed;preset_save_battery_at_night" &&
                        PsmPackageUtils.isPsmApiSupported(context) &&
                        PsmPackageUtils.isAdaptivePowerSavingEnabled(context)
            }
            // Reached only when a tag exists but no context is attached; the function then returns
            // false.
            RoutineLog.error(TAG, "isNeedToShowPowerSavingPopup: activity is null")
        }
        return false
    }

    private fun showPowerSavingPopupIfNeeded(act: Activity) {
        if (isPowerSavingPopupNeeded()) {
            // Uses a fixed exception rather than one built by the view model.
            dialogHelper.showExceptionDialog(act, viewLifecycleOwner,
                    RoutineException.ConditionException.AdaptivePowerSavingTurnOn, PowerSavingDismissAction)
        }
    }

    private fun showRoutineExceptionDialogIfNeeded(act: Activity) {
        // No dialog when createStoppedData returns null; position 1 opens the editor.
        viewModel.createStoppedData(act, object : ItemClickListener {
            override fun onClick(position: Int, item: RoutineItem?) {
                // 1: positive button
                if (position == 1) {
                    viewModel.startEdit(act)
                }
            }
        })?.also {
            dialogHelper.showExceptionDialog(act, viewLifecycleOwner, it, RoutineExceptionDismissAction)
        }
    }

    private fun startConfigParam(event: DetailsEvent.ItemClicked) {
        activity?.also { act ->
            RoutineLog.info(TAG, "startConfigParam")
            // A position with no routine item does nothing.
            viewModel.getRoutineItem(event.position)?.run {
                val item = event.item
                // `second` is cast to match the clicked row type. Action rows also call
                // `refreshRoutines` (the conditions' tags for the action's setup) before the config screen opens.
                if (item is DetailViewItem.ConditionItem) {
                    viewModel.startConfigActivity(act, this.second as RoutineCondition, event.position)
                } else if (item is DetailViewItem.ActionItem)  {
                    viewModel.refreshRoutines()
                    viewModel.startConfigActivity(act, this.second as RoutineAction, event.position)
                } else {
                    RoutineLog.info(TAG, "startConfigParam: invalid item at ${event.position}")
                }
            }
        } ?: RoutineLog.error(TAG, "startConfigParam: activity is null")
    }

    private fun startRoutineSettingsMainActivity() {
        activity?.also {
            // Used when loading fails, just before the screen closes, so the routine list takes
            // its place.
            startActivity(NavigationGuideHolder.navGuide.getNotificationIntents().createRoutineListIntent(it))
        } ?: RoutineLog.error(TAG, "startRoutineSettingsMainActivity: activity is null")
    }

    private fun unregisterContentObserver() {
        activity?.also {
            // Stops the observer started by registerContentObserver.
            routineStateObserver.stop(it)
        } ?: RoutineLog.error(TAG, "unregisterContentObserver: activity is null")
    }

    private fun updateBottomBarVisibility() {
        // For example, compact landscape gives false: the bar is GONE, setLoading gets false and
        // the options menu shows; a detached activity gives the same result.
        val showBottomBar = needShowBottomBar()
        binding.bottomBar.visibility = if (showBottomBar) View.VISIBLE else View.GONE
        viewModel.setLoading(showBottomBar)
        // The bottom bar holds Favourite, Save and Edit; the action bar's items show without it.
        setMenuVisibility(!showBottomBar)
    }

    @Suppress("DEPRECATION")
    private fun deleteRoutine() {
        activity?.also { hostActivity ->
            val builder = AlertDialog.Builder(hostActivity)
            builder.setMessage(getString(R.string.routine_detail_delete_routine_dialog_message,
                    viewModel.routineName))
            // The dialog is dismissed at once; the screen closes only when the view model reports
            // a successful delete.
            builder.setPositiveButton(R.string.string_delete) { di, _ ->
                viewModel.deleteRoutine(hostActivity, viewLifecycleOwner) {
                    RoutineLog.info(TAG, "deleteRoutine.onSuccess")
                    finishActivity()
                }
                di.dismiss()
            }
            builder.setNegativeButton(R.string.cancel, DismissClickListener)
            val dialog = builder.create()
            dialog.show()

            // Tinted after show(), since AlertDialog creates its buttons only when shown and
            // getButton returns null before that.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(hostActivity.getColor(R.color.functional_red_color))
        } ?: RoutineLog.error(TAG, "deleteRoutine: activity is null")
    }

    @Suppress("DEPRECATION")
    private fun disableRoutineConfirmed() {
        activity?.also {
            RoutineLog.debug(TAG, "disableRoutine")
            // Reached only from the StopRoutineDialog positive button.
            viewModel.disableRoutine(it, viewLifecycleOwner)
        } ?: RoutineLog.error(TAG, "disableRoutine: activity is null")
    }

    @Suppress("DEPRECATION")
    private fun enableRoutine() {
        activity?.also { hostActivity ->
            RoutineLog.debug(TAG, "enableRoutine")
            // Used for both the enable_routine item and the list's Refresh event; the toast
            // appears only in the success callback.
            viewModel.shareRoutine(hostActivity) {
                RoutineLog.debug(TAG, "enableRoutine.onSuccess")
                Toast.makeText(hostActivity,
                        getString(R.string.toast_enabled, viewModel.routineName),
                        Toast.LENGTH_SHORT).show()
            }
        } ?: RoutineLog.error(TAG, "enableRoutine: activity is null")
    }

    private fun finishActivity() {
        // Every exit path of this screen goes through here; when detached it only logs.
        activity?.run {
            finish()
        } ?: RoutineLog.error(TAG, "finishActivity: activity is null")
    }

    private fun checkDuplicateFeature() : Boolean =
            DebugModeProvider.getGate().let {
            // Both debug mode and the duplicate feature flag must be on for the duplicate item to
            // show.
            it.isDebugModeEnabled() && it.isFeatureEnabled(DebugFeature.ENABLE_DUPLICATE_FEATURE)
        }

    @Suppress("MemberVisibilityCanBePrivate")
    class FavoriteIconObserver(
            private val item: MenuItem,
            private val context: Context
    ): Observer<Boolean> {
        /**
         * A null value counts as off: the outline icon with the normal menu tint.
         */
        override fun onChanged(isCurrent: Boolean?) {
            item.setIcon(if (isCurrent == true) R.drawable.ic_routines_ic_favorit_on else R.drawable.ic_routines_ic_favorit_off)
            item.setIconTintList(ColorStateList.valueOf(context.getColor(if (isCurrent == true) R.color.favorite_icon_color else R.color.menu_icon_color)))
        }
    }

    class EnableVisibilityObserver(
            private val menu: Menu
    ): Observer<Boolean> {
        override fun onChanged(isVisible: Boolean?) {
            // Shown only for true; null hides it.
            menu.findItem(R.id.enable_routine)?.isVisible = (isVisible == true)
        }
    }

    class DisableVisibilityObserver(
            private val menu: Menu
    ): Observer<Boolean> {
        override fun onChanged(isVisible: Boolean?) {
            menu.findItem(R.id.disable_routine).isVisible = (isVisible == true)
        }
    }

    class SaveVisibilityObserver(
            private val item: MenuItem
    ): Observer<Boolean> {
        override fun onChanged(isVisible: Boolean?) {
            item.isVisible = (isVisible == true)
        }
    }

    class EditVisibilityObserver (
            private val item: MenuItem
    ): Observer<Boolean> {
        /**
         * Unlike the other visibility observers, this one shows the item only for false, so both
         * true and null hide it.
         */
        override fun onChanged(showing: Boolean?) {
            item.isVisible = (showing == false)
        }
    }

    class FavoriteVisibilityObserver(
            private val item: MenuItem
    ) : Observer<Boolean> {
        override fun onChanged(routineNew: Boolean?) {
            // Shows the item only for true; bindMenuState feeds it routineActive.
            item.isVisible = (routineNew == true)
        }
    }

    class MenuItemsEnabledObserver(
            private val menu: Menu
    ) : Observer<Boolean> {
        override fun onChanged(enabled: Boolean?) {
            // Covers all eleven menu ids; items absent from a menu are skipped, and only true
            // enables them.
            for (item in listOf(R.id.action_favorite, R.id.edit_routine,
                    R.id.save_routine, R.id.disable_routine, R.id.enable_routine,
                    R.id.set_running_time, R.id.action_share, R.id.stop_my_share,
                    R.id.action_delete, R.id.more_settings, R.id.action_duplicate)) {
                menu.findItem(item)?.isEnabled = (enabled == true)
            }
        }
    }

    class RunningTimeMenuObserver(
            private val menu: Menu
    ) : Observer<Boolean> {
        override fun onChanged(shouldShow: Boolean?) {
            menu.findItem(R.id.set_running_time)?.isVisible = (shouldShow == true)
        }
    }

    private inner class SaveEventConsumer : Consumer<SaveEvent> {
        /**
         * Called for each event from the subscription made in onViewCreated.
         */
        override fun accept(event: SaveEvent) {
            when (event) {
                is SaveEvent.OnSaveResult -> {
                    RoutineLog.info(TAG, "eventConsumer.DetailEvent.OnSaveResult: ${event.result}")
                    handleSaveResult(event.result)
                }

                SaveEvent.Dismiss -> {
                    RoutineLog.info(TAG, "eventConsumer.DetailEvent.OnRoutineUpdated")
                    context?.also {
                        // Dismiss only refreshes the status flags.
                        viewModel.updateStatusFlags(it)
                    } ?: RoutineLog.error(TAG, "eventConsumer.DetailEvent.OnRoutineUpdated: context is null")
                }

                SaveEvent.Cancel -> {
                    RoutineLog.error(TAG, "eventConsumer.DetailEvent.OnRoutineLoadFail")
                    // Cancel opens the routine list and then closes this screen.
                    startRoutineSettingsMainActivity()
                    finishActivity()
                }
            }
        }
    }

    @Suppress("RemoveExplicitTypeArguments")
    object SameConditionDismissAction : () -> Unit {
        override fun invoke() {
            RoutineLog.info(TAG, "onSaveResult, onDismiss about FailSameConditionRoutineExist dialog ")
        }
    }

    @Suppress("RemoveExplicitTypeArguments")
    object RoutineExceptionDismissAction : () -> Unit {
        override fun invoke() {
            RoutineLog.info(TAG, "showRoutineExceptionDialogIfNeeded.onDismiss")
        }
    }

    @Suppress("RemoveExplicitTypeArguments")
    object PowerSavingDismissAction : () -> Unit {
        override fun invoke() {
            RoutineLog.info(TAG, "showRecommendExceptionDialogIfNeeded.onDismiss: about adaptive powerSaving on dialog")
        }
    }

    object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, which: Int) {
            di.dismiss()
        }
    }

    /**
     * Keeps the activity it is given and shows the info dialog on it when invoked.
     */
    class ActivityResultRefreshAction(private val act: FragmentActivity) : () -> Unit {
        override fun invoke() {
            RoutineDialogs.showInfoDialog(act)
        }
    }

    /**
     * Called from onDestroyView; does nothing while viewCache is null.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    private inner class MorePopupMenuProvider : () -> PopupMenu? {
        /**
         * Returns null when detached. The popup inflates the same menu resource as the action bar
         * and binds it with isOptionsMenu false, so its items follow showSafeNotice. It opens at
         * the bottom end of the more button, shifted by the more_menu_vertical_offset dimension.
         */
        override fun invoke(): PopupMenu? = activity?.let { act ->
            PopupMenu(
                    act,
                    binding.routineDetailMoreButton,
                    Gravity.BOTTOM or Gravity.END,
                    0,
                    R.style.PopupMenuOverlapAnchor
            ).also { popupMenu ->
                popupMenu.menuInflater.inflate(R.menu.routine_detail_action_bar_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(MorePopupMenuItemListener())
                SeslApiWrapper.setPopupMenuOffset(popupMenu, 0, resources.getDimensionPixelOffset(R.dimen.more_menu_vertical_offset))

                bindMenuState(popupMenu.menu, act, false)
            }
        }

        private inner class MorePopupMenuItemListener : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                // Popup clicks share the action bar's handler, so both menus behave alike.
                return handleMenuItemClick(item)
            }
        }
    }

    companion object {
        private const val TAG = "DetailFragment"
        /**
         * These two public extra keys are read from the host intent by isMyShare and guid; the
         * other keys are private.
         */
        const val EXTRA_IS_MY_SHARE = "IS_MY_SHARE"
        const val EXTRA_GUID = "GUID"
        private const val EXTRA_DETAIL_START_OBJECT = "DETAIL_START_OBJECT"
        private const val EXTRA_ROUTINE_ID = "routine_id"
        private const val EXTRA_SHOW_NOTIFICATION = "show_noti"
        private const val EXTRA_ROUTINE = "routine"
        private const val EXTRA_MANUAL_ROUTINE_RUN_TIME = "manual_routine_running_time"

        /**
         * Request codes matched in onActivityResult; any other code is ignored there.
         */
        private const val REQUEST_OPEN_CONDITION = 2
        private const val REQUEST_OPEN_ACTION = 3
        private const val REQUEST_EDIT_ROUTINE = 5
        private const val REQUEST_DETAIL_OPEN_PROFILE = 6
        private const val REQUEST_DETAIL_EDIT_RESTORE = 7
        private const val REQUEST_DETAIL_UPDATE_RUNNING_TIME = 8

        /**
         * A static helper that takes the binding explicitly; a null context skips every shape
         * call.
         */
        private fun initListOutlook(context: Context?, binding: DetailListBaseBinding) {
            if (context == null) {
                RoutineLog.error(TAG, "initListOutlook: context is null")
                return
            }

            ViewShapes.setRoundedCorners(binding.chunkContainer, 15)
            ViewShapes.setRoundedCornerColor(binding.chunkContainer, 15, context.getColor(R.color.sec_widget_round_and_bgcolor))
            ViewShapes.setListRoundCorners(binding.routineList, true, 0)
        }
    }

    private fun isShareFeatureEnabled() : Boolean =
        DebugModeProvider.getGate().let {
            it.isDebugModeEnabled() && it.isFeatureEnabled(DebugFeature.SHARE_VIA_LINK)
        }
}
