/*
 * Hosts the routine editor screen: a list of condition and action cards backed by
 * RoutineEditorViewModel, with Cancel and Save controls in both the action bar and a bottom
 * layout. Card clicks arrive as EditorEvent values on an EditorEventChannel that is shared with
 * the adapter. observeEvents turns them into view-model edits or into startActivityForResult
 * calls, and onActivityResult routes the replies by the companion request codes. Saving runs in
 * two stages: onSaveClicked checks for conflicts and lock-screen needs and then opens the profile
 * screen, and the Routine that screen returns is stored by RoutineSaveHelper on an IO thread, with
 * the outcome handled on the main thread. The boolean from observeBusy decides whether the Save
 * button is enabled.
 */
package com.samsung.android.app.routines.ui.builder.editor

import android.app.Activity
import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.ItemTouchHelper

import com.google.android.material.card.MaterialCardView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.account.SamsungAccount
import com.samsung.android.app.routines.configui.ConfigUiLauncher
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.aod.FeatureUtils
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.commonui.util.EventObserver
import com.samsung.android.app.routines.domainmodel.commonui.util.toArrayList
import com.samsung.android.app.routines.domainmodel.commonui.help.HelpTopic
import com.samsung.android.app.routines.domainmodel.newitem.NewItemUpdater
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.UiStringResources
import com.samsung.android.app.routines.ui.ViewIds
import com.samsung.android.app.routines.ui.builder.add.action.AddActionActivity
import com.samsung.android.app.routines.ui.builder.add.condition.AddConditionActivity
import com.samsung.android.app.routines.ui.builder.editor.adapter.RoutineEditorAdapter
import com.samsung.android.app.routines.ui.builder.editor.adapter.RoutineEditorReorderCallback
import com.samsung.android.app.routines.ui.builder.editor.event.EditorEvent
import com.samsung.android.app.routines.ui.builder.editor.event.EditorEventChannel
import com.samsung.android.app.routines.ui.builder.editor.helper.RoutineSaveHelper
import com.samsung.android.app.routines.ui.builder.editor.helper.RoutineSaveHelper.SaveResult
import com.samsung.android.app.routines.ui.builder.editor.viewholder.EditorCardsBaseBinding
import com.samsung.android.app.routines.ui.builder.profile.MyRoutineProfileActivity
import com.samsung.android.app.routines.ui.builder.recovery.RoutineRecoveryActionListActivity
import com.samsung.android.app.routines.ui.common.RoutineDialogs
import com.samsung.android.app.routines.ui.common.bindToLifecycle
import com.samsung.android.app.routines.ui.common.help.HelpDialogGenerator
import com.samsung.android.app.routines.ui.location2.LocationSettingUtils

import kotlin.random.Random
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class RoutineEditorActivity : AppCompatActivity() {

    /**
     * The view model is created lazily in this activity's viewModelStore by
     * RoutineEditorViewModelFactory, so the same instance outlives a configuration recreation; the
     * reload check in onCreate depends on that to keep unsaved edits.
     */
    private val viewModel by ViewModelLazy(
        RoutineEditorViewModel::class,
        { viewModelStore },
        { RoutineEditorViewModelFactory() }
    )

    private lateinit var binding: EditorCardsBaseBinding
    private lateinit var adapter: RoutineEditorAdapter
    /**
     * The adapter is given this channel, and observeEvents reacts to the events read back from it,
     * so every card click goes through one place.
     */
    private val eventBus = EditorEventChannel()

    /**
     * Only showNotificationsToast assigns this, so the latest notifications toast can be cancelled
     * when a new one replaces it or when the activity stops.
     */
    private var toast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        RoutineLog.info(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        // The view model is bound before lifecycleOwner is set further down; the lifecycle owner
        // is what lets LiveData-backed bindings in the layout update.
        binding =
            DataBindingUtil.setContentView<EditorCardsBaseBinding>(this, LayoutResources.activity_routine_editor).apply {
                setViewModel(this@RoutineEditorActivity.viewModel)
            }

        // Reload from the launch extras only on a fresh start, when the saved state lacks the
        // marker written in onSaveInstanceState, or when the view model was not retained. After
        // recreation the retained view model keeps the user's unsaved edits; reloading here would
        // overwrite them.
        if (savedInstanceState == null ||
            savedInstanceState.getBoolean(KEY_VIEW_MODEL_EXIST).not() ||
            lastNonConfigurationInstance == null
        ) {
            viewModel.loadSavedRoutine(this, intent.extras)
        }

        // The start type is read after the optional reload, so the adapter gets the origin of the
        // routine that is actually loaded.
        val origin = viewModel.startType
        adapter = RoutineEditorAdapter(
            this,
            eventBus,
            origin
        )

        // The custom action bar view must exist before updateBottomLayout and bindSaveEnabled run,
        // because both change it or its buttons.
        setupActionBarView()
        binding.run {
            ViewUtils.limitTextScale(leftButton)
            leftButton.text = getString(StringResourceIds.string_cancel)
            leftButtonView.setOnClickListener { onBackPressed() }

            ViewUtils.limitTextScale(headerText)
            headerCardView.setOnClickListener { onSaveClicked() }

            recyclerView.run {
                // The touch helper is attached with a callback that holds both the adapter and the
                // view model, so item gestures can update the list and the model together.
                ItemTouchHelper(
                    RoutineEditorReorderCallback(
                        this@RoutineEditorActivity.adapter,
                        this@RoutineEditorActivity.viewModel
                    )
                ).attachToRecyclerView(this)
                adapter = this@RoutineEditorActivity.adapter
            }

            lifecycleOwner = this@RoutineEditorActivity
        }

        // The bottom Cancel/Save bar is shown or hidden here for the starting configuration;
        // onConfigurationChanged repeats the call when the configuration changes.
        updateBottomLayout()

        observeEvents()
        bindSaveEnabled()

        NewItemUpdater.initialize(this)
        initializeModules()

        RoutineLog.info(TAG, "onCreate - done")
    }

    /**
     * This runs only for the configuration changes the activity handles itself, without being
     * recreated, so the layout-dependent setup from onCreate is repeated here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        RoutineLog.info(TAG, "onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        updateBottomLayout()
        initializeModules()
    }

    override fun onResume() {
        RoutineLog.info(TAG, "onResume")
        super.onResume()
        AnalyticsLogger.insertScreenLog("1500")
    }

    override fun onStop() {
        super.onStop()
        // Cancelling on stop keeps the long notifications toast from staying on screen after the
        // user leaves; clearing the reference drops the stopped toast.
        toast?.cancel()
        toast = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        RoutineLog.debug(TAG, "onSaveInstanceState")
        // This marker is what onCreate looks for, together with a retained non-configuration
        // instance, to skip reloading from the intent extras.
        outState.putBoolean(KEY_VIEW_MODEL_EXIST, true)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        RoutineLog.info(
            TAG,
            "onActivityResult : req=$requestCode, result=$resultCode"
        )
        // Only RESULT_OK results change the routine; any other result code is logged, and only the
        // two location request codes then get a view-model call.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    RESULT_ADD_CONDITION -> {
                        // The returned condition is handed to the view model, the list scrolls to
                        // the add-condition card, and the notifications toast appears only when
                        // the view model reports the routine as enabled.
                        viewModel.onNewIntent(this, data)
                        binding.recyclerView.smoothScrollToPosition(adapter.indexOfAddConditionItem())
                        if (viewModel.isRoutineEnabled()) {
                            RoutineLog.info(
                                TAG,
                                "onActivityResult: display privileged item"
                            )
                            showNotificationsToast()
                        }
                    }
                    RESULT_ADD_ACTION -> {
                        // A missing extra defaults to 1, so a result without the type still counts
                        // as an added action; when data is null the value is null, the comparison
                        // fails and only the scroll runs.
                        val actionResultType = data?.getIntExtra("action_result_type", 1)
                        if (actionResultType == 1) {
                            viewModel.onEnter(this, data)
                            // The reorder guide is offered only once at least two actions exist.
                            // For example, adding a second action makes actionCount 2 and calls
                            // the help generator, which decides whether the dialog actually
                            // appears.
                            if (viewModel.actionCount > 1) {
                                HelpDialogGenerator().showHelpDialogIfNeeded(
                                    this,
                                    HelpTopic.ResourceHelpTopic.ReorderingGuideForEditor
                                )
                            }
                        }
                        binding.recyclerView.run {
                            // Scrolling to getSize() moves toward the end of the list, where the
                            // newly added action card is placed.
                            smoothScrollToPosition(this@RoutineEditorActivity.adapter.getSize())
                        }
                    }
                    RESULT_ADD_LOCATION_CONDITION -> viewModel.handleConditionResult(
                        this,
                        data
                    )
                    RESULT_ADD_LOCATION_ACTION -> viewModel.handleActionResult(this, data)
                    // The profile screen hands back the finished Routine; the actual save happens
                    // in handleSavedRoutine.
                    RESULT_PROFILE -> handleSavedRoutine(data)
                    RESULT_CONFIGURE_RECOVERY_ACTIONS_LIST -> {
                        // These extra keys are the same ones that openRecoveryList writes. A null
                        // or empty action list leaves both the view model and the adapter
                        // unchanged.
                        data?.let {
                            val actionList =
                                it.getParcelableArrayListExtra<RoutineAction>("action_list")

                            val isRecoveryOff = it.getBooleanExtra("is_recovery_off", false)

                            if (!actionList.isNullOrEmpty()) {
                                viewModel.updateActions(isRecoveryOff, actionList.toList())
                                // The adapter gets the recovery flag separately and then a full
                                // rebind, because every action card may show different recovery
                                // state.
                                adapter.updateRecovery(isRecoveryOff)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            else -> {
                RoutineLog.warn(TAG, "onActivityResult : RESULT_FAIL")
                when (requestCode) {
                    // A non-OK result for a condition config screen calls onRoutineEditorStop, and
                    // one for an action config screen calls onRoutineEditorStart.
                    RESULT_ADD_LOCATION_CONDITION -> viewModel.onRoutineEditorStop(this)
                    RESULT_ADD_LOCATION_ACTION -> {
                        viewModel.onRoutineEditorStart(this)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // When the routine can be saved, the user picks Save, Discard or Cancel. Otherwise leaving
        // asks for confirmation only if actions exist, and an empty editor closes at once.
        if (viewModel.canSave()) {
            Companion.showSaveConfirmDialog(
                this,
                viewModel.observeBusy().value ?: true,
                {
                    AnalyticsLogger.insertEventLog("1500", "15006", null, null)
                    // Discard reports RESULT_CANCELED explicitly; the other exits finish without
                    // setting a result.
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }, {
                    onSaveClicked()
                }
            )
        } else {
            if (viewModel.hasActions()) {
                Companion.showCancelConfirmDialog(this) {
                    AnalyticsLogger.insertEventLog("1500", "15006", null, null)
                    finish()
                }
            } else {
                AnalyticsLogger.insertEventLog("1500", "15006", null, null)
                finish()
            }
        }
    }

    /**
     * The checks run in order and stop at the first failure. A condition set that conflicts is
     * reported first, then a routine needing unlock on a device without a secure lock screen, and
     * only then does the profile screen open.
     */
    private fun onSaveClicked() {
        if (viewModel.isConflicting(this)) {
            Toast.makeText(
                this,
                viewModel.getSameConditionSetMessage(this),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (viewModel.isUnlockRequired()) {
            val km = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // isKeyguardSecure is false when no PIN, pattern or password lock (and no locked SIM)
            // is set, so an unlock action could never take effect.
            if (km.isKeyguardSecure.not()) {
                Toast.makeText(
                    applicationContext,
                    getString(
                        if (DeviceUtils.isTablet()) {
                            StringResourceIds.trust_action_unlock_error_toast_tablet
                        } else StringResourceIds.trust_action_unlock_error_toast
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        openRoutineProfile()
    }

    /**
     * Only a non-null "routine" extra is saved. RoutineSaveHelper.save runs on the IO scheduler
     * and its result is delivered on the main thread, so every branch below may touch views and
     * start toasts.
     */
    private fun handleSavedRoutine(intent: Intent?) {
        val routine = intent?.getParcelableExtra<Routine>("routine")

        if (routine == null) {
            RoutineLog.error(TAG, "saveRoutine: routine is null")
            return
        }

        RoutineSaveHelper.save(applicationContext, routine)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    RoutineLog.info(TAG, "saveRoutine.onSuccess - $result")
                    // Success, conflicts, missing biometrics, missing conditions, invalid
                    // parameters and the routine limit give visible feedback; biometric-auth,
                    // duplicate and permission failures are only logged here.
                    when (result) {
                        is SaveResult.Success -> {
                            val message = resources.getString(StringResourceIds.target_saved)
                            // The saved-message string is formatted with the routine's name.
                            Toast.makeText(this, String.format(message, routine.name), Toast.LENGTH_SHORT).show()
                            RoutineSaveHelper.makeWidget(this, routine, viewModel.startType)
                            // Only a start type for which isNewManualFixed is true returns the new
                            // routine id as result data; every other save finishes with a null
                            // result intent.
                            val intent = if (viewModel.startType.isNewManualFixed()) {
                                Intent().apply {
                                    putExtra("routine_id", result.routineId)
                                }
                            } else null
                            RoutineLog.info(TAG, "saveRoutine : success ${intent?.run { "with intent" } ?: ""}")
                            if (intent?.flags == Intent.FLAG_ACTIVITY_NEW_TASK) sendBroadcast(intent)
                            // The activity closes only on success; every failure branch leaves the
                            // editor open so the user can correct the routine.
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                        is SaveResult.FailSameConditionRoutineExist -> {
                            RoutineLog.error(
                                TAG,
                                "saveRoutine : fail - same condition routine exist."
                            )
                            Toast.makeText(
                                this,
                                viewModel.getSameConditionSetMessage(this),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        SaveResult.BiometricAuthFailed -> {
                            RoutineLog.error(
                                TAG,
                                "saveRoutine : fail - FailBioMetricAuthenticationFailed"
                            )
                        }
                        SaveResult.BiometricUnavailable -> {
                            RoutineLog.error(TAG, "saveRoutine : fail - FailBioMetricNoneEnrolled")
                            Toast.makeText(
                                applicationContext,
                                getString(
                                    if (DeviceUtils.isTablet()) {
                                        StringResourceIds.trust_action_unlock_error_toast_tablet
                                    } else StringResourceIds.trust_action_unlock_error_toast
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        SaveResult.FailNoConditions -> {
                            RoutineLog.error(TAG, "saveRoutine : fail - show guide popup")
                            RoutineDialogs.showTrustConditionDialog(this)
                        }
                        SaveResult.FailInvalidParams -> {
                            RoutineLog.error(TAG, "saveRoutine : fail - FailParamNotFilled")
                            // After the toast, the adapter is asked to refresh its unavailable
                            // actions, so the cards that block saving can be updated.
                            showRequiredDetailToast()
                            registerAdapterObserver()
                        }
                        SaveResult.FailMaxRoutinesReached -> {
                            RoutineLog.error(TAG, "saveRoutine : fail - max number of routines")
                            // The value 50 is passed both as the plural quantity and as the format
                            // argument, so the message both picks its plural form from it and
                            // prints it.
                            Toast.makeText(
                                this,
                                resources.getQuantityString(
                                    UiStringResources.max_number_of_routines_reached,
                                    50,
                                    50
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        SaveResult.FailDuplicateRoutineExist -> {
                            RoutineLog.error(TAG, "saveRoutine : fail - FailNameAlreadyExist")
                        }
                        SaveResult.FailPermissionRequired -> {
                            RoutineLog.error(TAG, "saveRoutine : fail - FailPermissionFailed")
                        }
                    }
                },
                { e -> RoutineLog.error(TAG, "saveRoutine.onError - " + e.message) }
            ).bindToLifecycle(this)
    }

    private fun showRequiredDetailToast() {
        Toast.makeText(
            this,
            StringResourceIds.set_required_detail_to_save_routine,
            Toast.LENGTH_LONG
        ).show()
    }

    private fun showSignInDialog(context: Context) {
        // The message text depends on FeatureUtils.isGalaxyBrandReplaced; the positive button
        // dismisses the dialog and starts account sign-in, and the negative button only dismisses
        // it.
        AlertDialog.Builder(context)
            .setMessage(
                if (!FeatureUtils.isGalaxyBrandReplaced()) {
                    context.getString(StringResourceIds.routine_dialog_samsung_account_message)
                } else {
                    context.getString(StringResourceIds.routine_dialog_galaxy_account_message)
                }
            )
            .setPositiveButton(context.getString(StringResourceIds.tip_sign_in)) { dialog, _ ->
                dialog.dismiss()
                SamsungAccount.startSignIn(context)
            }
            .setNegativeButton(context.getString(StringResourceIds.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * The bottom bar is hidden only in landscape outside multi-window mode on a layout that is not
     * a big screen. For example, a phone in full-screen landscape hides it, while portrait or
     * split-screen always shows it.
     */
    private fun updateBottomLayout() {
        val show = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            !isInMultiWindowMode
        ) {
            ScreenLayoutChecker.getLayoutType(resources).isBigScreen
        } else {
            true
        }
        binding.bottomLayout.visibility = when (show) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        supportActionBar?.let {
            // The home affordance is shown exactly when the bottom bar is hidden, so the action
            // bar's own controls take over that role.
            it.setDisplayShowHomeEnabled(show.not())
            it.setDisplayShowTitleEnabled(true)
        }
    }

    private fun showNotificationsToast() {
        // The view model is marked not editable while the notice is shown; this method itself
        // never sets it back.
        viewModel.setEditable(false)

        toast?.cancel()
        Toast.makeText(
            this,
            StringResourceIds.routine_read_notifications_on_condition_type_changed,
            Toast.LENGTH_LONG
        ).apply {
            show()
            toast = this
        }

        // After 500 ms on the main looper the adapter refreshes its read-notifications action
        // card, which gives the list time to apply the condition change first.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                adapter.refreshReadNotificationAction()
            },
            500L
        )
    }

    private fun configureCondition(position: Int) {
        RoutineLog.info(TAG, "configureCondition : Configuring Condition Params..")
        // Conditions that isSelected reports need a signed-in account. Without one the sign-in
        // dialog is shown and nothing is launched; with one, the account location setting opens
        // with the condition's tag.
        if (viewModel.isSelected(position)) {
            if (SamsungAccount.isSignedIn(this).not()) {
                showSignInDialog(this)
                return
            } else {
                viewModel.observeConditionAt(position) {
                    LocationSettingUtils.startSamsungAccountSetLocation(this, it.item.tag)
                }
            }
        } else {
            // Every other condition opens its generic config UI under
            // RESULT_ADD_LOCATION_CONDITION, so its result goes to handleConditionResult.
            viewModel.observeConditionAt(position) {
                ConfigUiLauncher.launchConfigUi(
                    this,
                    it.item,
                    RESULT_ADD_LOCATION_CONDITION
                )
            }
        }
    }

    private fun configureAction(position: Int) {
        RoutineLog.info(TAG, "configureAction : Configuring Action Params..")
        // The view model is refreshed before the action at this position is read. The config UI
        // reuses RESULT_ADD_LOCATION_ACTION, so its result goes to handleActionResult.
        viewModel.refresh()
        viewModel.observeActionAt(position) {
            ConfigUiLauncher.launchConfigUi(
                this,
                it.item,
                RESULT_ADD_LOCATION_ACTION
            )
        }
    }

    private fun observeEvents() {
        // Each EditorEvent branch logs its own analytics event before acting. Remove-action is
        // applied at once, while remove-condition may first ask for confirmation.
        eventBus.getEvents().observe(this, EventObserver<EditorEvent> { event ->
            when (event) {
                is EditorEvent.AddConditionClicked -> {
                    RoutineLog.info(TAG, "observeEvent : Add Condition button clicked.")
                    AnalyticsLogger.insertEventLog("1500", "15001", null, null)
                    startAddCondition()
                }
                is EditorEvent.AddActionClicked -> {
                    RoutineLog.info(TAG, "observeEvent : Add Action button clicked.")
                    AnalyticsLogger.insertEventLog("1500", "15003", null, null)
                    startAddAction()
                }
                is EditorEvent.RemoveConditionClicked -> {
                    // Only some conditions ask for confirmation; the rest are removed at once. The
                    // toast check runs only after a condition has been removed.
                    val removeCondition = {
                        AnalyticsLogger.insertEventLog("1500", "15002", null, null)
                        viewModel.removeCondition(this, event.position)
                        if (viewModel.isRoutineEnabled()) {
                            RoutineLog.info(TAG, "onActivityResult: display observeEvent item")
                            showNotificationsToast()
                        }
                    }
                    if (viewModel.needsRemoveConfirmation(event.position)) {
                        Companion.showNonHarmonicRemoveDialog(this, removeCondition)
                    } else {
                        removeCondition()
                    }
                }
                is EditorEvent.RemoveActionClicked -> {
                    AnalyticsLogger.insertEventLog("1500", "15004", null, null)
                    viewModel.removeAction(this, event.position)
                }
                is EditorEvent.ConfigureConditionClicked -> configureCondition(event.position)
                is EditorEvent.ConfigureActionClicked -> configureAction(event.position)
                is EditorEvent.ConfigureRecoveryClicked -> openRecoveryList()
            }
        })
    }

    private fun bindSaveEnabled() {
        // The observed boolean drives the Save button's text color and both its clickable and
        // enabled state. The null-safe calls skip this when there is no action bar or no custom
        // view.
        viewModel.observeBusy().observe(this, Observer<Boolean> { isEnabled ->
            supportActionBar?.customView?.findViewById<TextView>(ViewIds.right_button)?.setTextColor(
                getColor(
                    if (isEnabled) {
                        ColorResources.routine_builder_button_black_common_enabled
                    } else {
                        ColorResources.routine_builder_button_black_common_disabled
                    }
                )
            )
            supportActionBar?.customView?.findViewById<MaterialCardView>(ViewIds.right_button_view)?.run {
                isClickable = isEnabled
                this.isEnabled = isEnabled
            }
        })
    }

    private fun setupActionBarView() {
        // The layout is inflated without a parent, and its layout params come from the
        // ActionBar.LayoutParams given to setCustomView below (wrap width, full height, aligned to
        // the end).
        val actionBarView: View? =
            LayoutInflater.from(this).inflate(LayoutResources.editor_top_button, null)

        actionBarView?.run {
            ViewUtils.limitTextScale(findViewById<TextView>(ViewIds.left_button))
            findViewById<MaterialCardView>(ViewIds.left_button_view).setOnClickListener {
                onBackPressed()
            }

            ViewUtils.limitTextScale(findViewById<TextView>(ViewIds.right_button))
            findViewById<MaterialCardView>(ViewIds.right_button_view).run {
                setOnClickListener { onSaveClicked() }
                // This sets the starting state before bindSaveEnabled starts observing. A busy
                // value that is not yet known counts as false here, so Save starts disabled.
                isClickable = viewModel.observeBusy().value ?: false
                isEnabled = viewModel.observeBusy().value ?: false
            }
        }

        supportActionBar?.run {
            setTitle(getString(viewModel.titleResId))
            setCustomView(
                actionBarView,
                ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END)
            )
            setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * The view model is refreshed first, so the excluded labels and names, and the added tags
     * written by putAddedTags, describe the current routine. The options bundle is empty.
     */
    private fun startAddCondition() {
        viewModel.refresh()
        val intent = Intent(this, AddConditionActivity::class.java)
        val options = Bundle()
        val excludedConditionTags = viewModel.getConditionLabels(this)
        val excludedPackages = viewModel.getConditionNames()
        intent.putAddedTags()
        intent.putStringArrayListExtra(
            "EXCLUSIVE_PACKAGE_TAG",
            excludedConditionTags
        )
        intent.putStringArrayListExtra(
            "PACKAGE_TAG",
            excludedPackages
        )

        intent.putExtra(
            "ICON_LAYOUT_COLOR",
            getColor(ColorResources.add_item_icon_tint_color)
        )
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of the picker
        // in the task, so the result comes back to this editor under RESULT_ADD_CONDITION.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityForResult(intent, RESULT_ADD_CONDITION, options)
    }

    private fun startAddAction() {
        viewModel.refresh()
        val intent = Intent(this, AddActionActivity::class.java)
        val options = Bundle()
        val excludedActionTags = viewModel.getActionLabels(this)
        val excludedPackages = viewModel.getSelectedNames()
        // These two lists are filled from the callbacks below with the tags of the current
        // conditions and actions, and are sent to the action picker as the exclusive condition and
        // action lists.
        val excludedConditionTags: ArrayList<String> = arrayListOf()
        val excludedActionList: ArrayList<String> = arrayListOf()

        viewModel.observeConditions {
            it.forEach { condition ->
                excludedConditionTags.add(condition.item.tag)
            }
        }

        viewModel.observeActionsWithState { actions, _ ->
            actions.forEach { action ->
                excludedActionList.add(action.item.tag)
            }
        }

        intent.putAddedTags()
        intent.putStringArrayListExtra(
            "PACKAGE_TAG",
            excludedPackages
        )
        intent.putStringArrayListExtra(
            "EXCLUSIVE_PACKAGE_TAG",
            excludedActionTags
        )
        intent.putStringArrayListExtra(
            "EXCLUSIVE_PACKAGE_CONDITION_LIST",
            excludedConditionTags
        )
        intent.putStringArrayListExtra(
            "EXCLUSIVE_PACKAGE_ACTION_LIST",
            excludedActionList
        )
        intent.putExtra(
            "ICON_LAYOUT_COLOR",
            getColor(ColorResources.add_item_icon_tint_color)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityForResult(intent, RESULT_ADD_ACTION, options)
    }

    private fun openRecoveryList() {
        AnalyticsLogger.insertEventLog("1500", "15005", null, null)
        // The actions and the recovery-off flag come from the same callback, so the recovery
        // screen gets a matching pair. Its reply comes back under
        // RESULT_CONFIGURE_RECOVERY_ACTIONS_LIST.
        viewModel.observeActionsWithState { actions, isRecoveryOff ->
            val intent = Intent(this, RoutineRecoveryActionListActivity::class.java).apply {
                putExtra(
                    "action_list",
                    actions.map { it.item }.toArrayList()
                )
                putExtra("is_recovery_off", isRecoveryOff)
            }

            startActivityForResult(intent, RESULT_CONFIGURE_RECOVERY_ACTIONS_LIST)
        }
    }

    private fun openRoutineProfile() {
        AnalyticsLogger.insertEventLog(
            "1500",
            "15007",
            null,
            viewModel.startType.getMaskBase().toString()
        )
        val routine: Routine = viewModel.routine
        // A color is picked only when both the color and the id are negative. For example, with id
        // -1 and color -1, nextInt(7) picks a value from 0 to 6, while a routine with id 12 keeps
        // its color.
        if (routine.iconLayoutColor < 0 && routine.id < 0) {
            routine.iconLayoutColor = Random.nextInt(7)
        }

        startActivityForResult(
            MyRoutineProfileActivity.createIntent(this, routine),
            RESULT_PROFILE
        )
    }

    private fun registerAdapterObserver() {
        // This only asks the adapter to refresh its unavailable actions; it is called after a save
        // that failed for invalid parameters.
        adapter.refreshUnavailableActions(this)
    }

    /**
     * Puts the tags of the actions and conditions already added to the routine.
     */
    private fun Intent.putAddedTags() {
        // Both tag lists are built from the view model's current actions and conditions at the
        // time of the call; with none added, each extra is an empty list.
        putStringArrayListExtra(
            "ADDED_ACTION_TAGS",
            viewModel.actions.map { action -> action.item.tag }.toArrayList()
        )

        putStringArrayListExtra(
            "ADDED_CONDITION_TAGS",
            viewModel.conditions.map { condition -> condition.item.tag }.toArrayList()
        )
    }

    private fun initializeModules() {
        // Pane layout and full-screen state depend on the current window and configuration, which
        // is why onConfigurationChanged calls this again.
        ActivityFrameDelegate.initPaneLayout(this)
        GuiUtil.updateFullScreen(this, window)
    }

    companion object {
        private const val TAG = "RoutineEditorActivity"
        private const val KEY_VIEW_MODEL_EXIST = "is_view_model_exist"
        /**
         * Each request code picks a branch in onActivityResult. The config UIs for existing
         * conditions and actions reuse codes 2 and 3, so their results reach the location
         * handlers.
         */
        private const val RESULT_ADD_CONDITION = 0
        private const val RESULT_ADD_ACTION = 1
        private const val RESULT_ADD_LOCATION_CONDITION = 2
        private const val RESULT_ADD_LOCATION_ACTION = 3
        private const val RESULT_PROFILE = 7
        private const val RESULT_CONFIGURE_RECOVERY_ACTIONS_LIST = 5

        private fun showNonHarmonicRemoveDialog(
            context: Context,
            onRemove: () -> Unit,
        ) {
            // The Remove button runs onRemove, which removes the condition and may show the
            // notifications toast; Cancel only dismisses, leaving the condition in place.
            AlertDialog.Builder(context)
                .setMessage(context.getString(StringResourceIds.alert_non_harmonic_dialog_message))
                .setView(RoutineDialogs.createDescriptionView(context))
                .setTitle(StringResourceIds.routine_add_activity_remove_confirm_dialog_title)
                .setMessage(
                    context.getString(
                        if (DeviceUtils.isTablet()) {
                            StringResourceIds.routine_add_activity_remove_confirm_dialog_message_tablet
                        } else {
                            StringResourceIds.routine_add_activity_remove_confirm_dialog_message
                        }
                    )
                )
                .setNegativeButton(context.getString(StringResourceIds.cancel)) { d, _ ->
                    d.dismiss()
                }
                .setPositiveButton(context.getString(StringResourceIds.remove)) { _, _ ->
                    onRemove()
                }
                .create()
                .show()
        }

        private fun showCancelConfirmDialog(context: Context, onStop: () -> Unit) {
            // The positive button runs onStop, which finishes the editor; the negative button has
            // an empty listener, so the click only dismisses the dialog.
            AlertDialog.Builder(context)
                .setTitle(StringResourceIds.routine_add_activity_cancel_dialog_message_title)
                .setMessage(StringResourceIds.routine_add_activity_cancel_dialog_message_content)
                .setPositiveButton(StringResourceIds.stop) { _, _ ->
                    onStop()
                }
                .setNegativeButton(StringResourceIds.cancel) { _, _ ->
                }
                .create()
                .show()
        }

        private fun showSaveConfirmDialog(
            context: Context,
            enabled: Boolean,
            onDiscard: () -> Unit,
            onSave: () -> Unit,
        ) {
            // Save runs onSave, Discard runs onDiscard, and the neutral Cancel only dismisses the
            // dialog.
            AlertDialog.Builder(context)
                .setMessage(StringResourceIds.routine_save_dialog_message)
                .setPositiveButton(StringResourceIds.save) { _, _ ->
                    onSave()
                }
                .setNegativeButton(StringResourceIds.discard) { _, _ ->
                    onDiscard()
                }
                .setNeutralButton(StringResourceIds.string_cancel) { _, _ ->
                }
                .create().run {
                    // AlertDialog creates its buttons only when it is shown, so the positive
                    // button can be enabled or disabled only after show().
                    show()

                    (getButton(AlertDialog.BUTTON_POSITIVE)).setEnabled(enabled)
                }
        }
    }
}
