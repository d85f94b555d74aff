/*
 * Provides the settings screen for a notification condition that can fire on any notification or
 * only on ones containing user-entered keywords, optionally tied to one chosen app. State such as
 * keywords, mode, app name and the routine condition lives in KeywordConditionViewModel; the
 * activity wires layout views, listeners and the adapter's event channel to it. Picking an app
 * launches a configuration UI with request code 100, and onActivityResult copies the returned
 * label and intent parameters into the view model and the condition instance. Pressing the add or
 * clear button builds the label and intent parameters and returns them as the activity result
 * before finishing.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.samsung.android.app.routines.R
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.configui.ConfigUiLauncher
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.datamodel.data.ConditionInstance
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.commonui.util.EventObserver
import com.samsung.android.app.routines.domainmodel.permission.specialaccess.SpecialPermissionChecker
import com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.event.KeywordEvent
import com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.event.KeywordEventChannel
import com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.list.KeywordAdapter
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.platform.SemApiWrapper
import com.samsung.android.app.routines.platform.SeslApiWrapper

class NotificationIncKeywordSettingActivity : AppCompatActivity() {

    /**
     * Obtained through viewModels(), so keywords and the app selection are kept across
     * configuration changes, which loadSavedKeywords relies on to skip restoring.
     */
    private val viewModel: KeywordConditionViewModel by viewModels()
    private lateinit var binding: NotificationKeywordSettingBinding

    /**
     * Shared channel: KeywordAdapter posts row clicks into it and observeEvents consumes them, so
     * both must use this same instance.
     */
    private val eventSource: KeywordEventChannel = KeywordEventChannel()
    /**
     * Created lazily on first use in setupKeywordList, after eventSource already exists.
     */
    private val keywordAdapter: KeywordAdapter by lazy {
        KeywordAdapter(eventSource)
    }
    private val actionHelper: RoutineConditionDao = DaoProvider.getConditionDao()

    /**
     * Outcome of validateKeywordLength; only IS_MAX_LENGTH and OVER_MAX_LENGTH make
     * updateKeywordLayoutError show an error.
     */
    private enum class KeywordLengthResult {
        EMPTY_TEXT,
        UNDER_MAX_LENGTH,
        IS_MAX_LENGTH,
        OVER_MAX_LENGTH,
    }

    /**
     * Maps each radio choice to the boolean passed to setKeywordMode: ANY gives false, SPECIFIC
     * gives true.
     */
    enum class UserInteractionType(val isChecked: Boolean) {
        ANY(false),
        SPECIFIC(true)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stops setup entirely when the notification listener permission is missing, since
        // checkListenerPermission has already called finish(); binding stays uninitialized in that
        // case.
        if (!checkListenerPermission()) {
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.configuration_notification_include_keyword)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // Saved keywords are restored before initViews, so the text view and view model hold the
        // app selection before listeners are attached.
        loadSavedKeywords()
        initViews()

        GuiUtil.updateFullScreen(this, window)
        ActivityFrameDelegate.initPaneLayout(this)

        // Subscribed last, once the adapter and list are in place.
        observeEvents()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Matches the request code used by onAddConditionClick when launching the app
            // configuration UI.
            100 -> {
                if (data == null) return
                viewModel.setIntent(data)
                // The returned intent updates both the view model and the condition's instance, so
                // a later onAddConditionClick re-applies this selection.
                applyConditionResult(viewModel.getRoutineCondition(), data)
                val appName = data.getStringExtra("label_params")
                binding.appSelectedText.apply {
                    text = appName
                    setTextColor(resources.getColor(R.color.add_item_secondary_text_color, null))
                }
                viewModel.setAppName(appName)
                viewModel.setAppSelected(true)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On each touch-down while the keyword field has focus, a touch outside its on-screen
        // rectangle hides the keyboard and clears focus 100 ms later; the event is still passed to
        // super either way.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val focused = currentFocus
            if (focused == binding.keywordEditText) {
                val rect = Rect()
                currentFocus?.let { focusedView ->
                    focusedView.getGlobalVisibleRect(rect)

                    if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        focusedView.postDelayed({
                            CommonUiUtils.hideSoftInput(this@NotificationIncKeywordSettingActivity, focusedView)
                            focusedView.clearFocus()
                        }, 100)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation finishes without calling setResult, so the caller sees no new parameters.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    private val radioCheckListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            // Switching to any notification empties the keyword field, which through
            // keywordTextWatcher also disables the add icon, and hides the keyboard after 100 ms.
            binding.anyNotification.id -> {
                viewModel.setKeywordMode(UserInteractionType.ANY.isChecked)

                val editText = binding.keywordEditText
                editText.postDelayed({
                    editText.setText("")
                    editText.clearFocus()
                    CommonUiUtils.hideSoftInput(this, editText)
                }, 100)
            }

            // Switching to specific keywords focuses the field and opens the keyboard after the
            // same 100 ms delay.
            binding.specificKeywords.id -> {
                viewModel.setKeywordMode(UserInteractionType.SPECIFIC.isChecked)

                val editText = binding.keywordEditText
                editText.postDelayed({
                    editText.requestFocus()
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(editText, 0)
                }, 100)
            }
        }
    }

    private val addIconClickListener = View.OnClickListener { v ->
        val keyword = binding.keywordEditText.text.toString().trim()
        val maxCount = viewModel.getMaxKeywordCount()

        when {
            // At the limit a toast names the maximum count and nothing is added; the duplicate
            // check below runs only when the limit is not reached.
            viewModel.isKeywordLimitReached() -> {
                v?.context?.let {
                    Toast.makeText(it, getString(R.string.cannot_add_more_than_message, maxCount), Toast.LENGTH_SHORT).show()
                    return@OnClickListener
                } ?: RoutineLog.error("NotificationIncKeywordSettingActivity", "keywordAddIconClickListener : Context is null")
            }
        }

        if (!viewModel.isKeywordUnique(keyword)) {
            v?.context?.let {
                Toast.makeText(it, getString(R.string.already_exists_message), Toast.LENGTH_SHORT).show()
            } ?: RoutineLog.error("NotificationIncKeywordSettingActivity", "keywordAddIconClickListener : Context is null")
            return@OnClickListener
        }

        viewModel.addKeyword(keyword)
        // Clearing the text fires keywordTextWatcher, which disables the add icon again until new
        // text is typed.
        binding.keywordEditText.setText("")
        binding.keywordEditText.requestFocus()
    }

    private val keywordTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.addDeleteKeywordIcon.apply {
                // The icon is enabled only for non-blank text; a field of only spaces keeps it
                // disabled at 0.4 alpha.
                isEnabled = s.toString().isNotBlank()
                alpha = if (isEnabled) 1.0f else 0.4f
            }
        }

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // Length is checked against a fixed limit of 200 characters, and the same value
                // goes into the error message.
                val state = validateKeywordLength(it, 200)
                updateKeywordLayoutError(state, 200)
            }
        }
    }

    /**
     * Check permission. Finish activity when permission is absent.
     * @return true if permission is present
     */
    private fun checkListenerPermission(): Boolean {
        val permissionNotificationListener =
            SpecialPermissionChecker(this, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)
        return if (!permissionNotificationListener.isAllPermissionsAllowed()) {
            permissionNotificationListener.showPermissionDialog(permissionNotificationListener.getFirstNotAllowedPermission())
            finish()
            false
        } else {
            true
        }
    }

    private fun setResultWithParams(labelParam: String, intentParam: String) {
        val resultIntent = Intent()
        // The class_type extra is always 2; the label and intent parameters come from
        // onRadioChecked.
        resultIntent.putExtra("class_type", 2)
        resultIntent.putExtra("label_params", labelParam)
        resultIntent.putExtra("intent_params", intentParam)
        setResult(Activity.RESULT_OK, resultIntent)
    }

    private fun updateKeywordLayoutError(state: KeywordLengthResult, maxCount: Int) {
        when (state) {
            KeywordLengthResult.EMPTY_TEXT,
            KeywordLengthResult.UNDER_MAX_LENGTH -> {
                // Clears any previous error once the text is empty or shorter than the limit.
                binding.keywordLayout.error = null
            }
            KeywordLengthResult.IS_MAX_LENGTH,
            KeywordLengthResult.OVER_MAX_LENGTH -> {
                // The error already appears when the text reaches exactly the limit, not only past
                // it.
                binding.keywordLayout.error =
                    getString(R.string.routine_max_length_over_toast, maxCount)
            }
        }
    }

    /**
     * 앱 선택에 따른 condition 업데이트
     * 1. app package + intent 정보 저장
     */
    private fun applyConditionResult(routineCondition: RoutineCondition?, data: Intent) {
        routineCondition ?: return
        val labelParam = data.getStringExtra("label_params")
        val intentParam = data.getStringExtra("intent_params")
        // The view model's intent parameter changes only when both extras are non-empty, while the
        // instance below always receives them, even when they are null.
        if (!intentParam.isNullOrEmpty() && !labelParam.isNullOrEmpty()) {
            viewModel.setIntentParam(intentParam)
        }
        // A condition without an instance gets a new ConditionInstance, which is attached back to
        // the condition.
        val instance = routineCondition.instance ?: ConditionInstance()
        instance.updateParams(labelParam, intentParam)
        // A result without is_negative passes -1 to setNegative.
        instance.setNegative(data.getIntExtra("is_negative", -1))
        routineCondition.instance = instance
    }

    private fun updateBottomBarVisibility() {
        val content = binding.bottomBar
        val doneCancel = binding.toolbarButtonLayout

        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        // The bottom bar shows in portrait or on compact layouts; only landscape on a non-compact
        // layout swaps in the toolbar done and cancel buttons.
        if (isPortrait || ScreenLayoutChecker.getLayoutType(resources).isCompact) {
            content.visibility = View.VISIBLE
            doneCancel.visibility = View.GONE
        } else {
            content.visibility = View.GONE
            doneCancel.visibility = View.VISIBLE
        }
    }

    private fun validateKeywordLength(it: Editable, max: Int): KeywordLengthResult {
        return when {
            // Blank text counts as empty whatever its length. With a limit of 200, length 199
            // gives UNDER_MAX_LENGTH, 200 gives IS_MAX_LENGTH and 201 gives OVER_MAX_LENGTH.
            it.toString().isBlank() -> KeywordLengthResult.EMPTY_TEXT
            it.length < max -> KeywordLengthResult.UNDER_MAX_LENGTH
            it.length == max -> KeywordLengthResult.IS_MAX_LENGTH
            else -> KeywordLengthResult.OVER_MAX_LENGTH
        }
    }

    private fun showSelectedDescription() {
        // When an app is already assigned, its name replaces the placeholder text in the secondary
        // color and the view model marks it selected.
        if (viewModel.isAppAssigned(this)) {
            binding.appSelectedText.apply {
                text = viewModel.getAppName()
                setTextColor(resources.getColor(R.color.add_item_secondary_text_color, null))
            }
            viewModel.setAppSelected(true)
        }
    }

    private fun loadSavedKeywords() {
        // Restores from the launching intent only when the view model holds neither an app name
        // nor keywords, so state kept across recreation is not overwritten.
        if (viewModel.getAppName().isNullOrBlank()
            && viewModel.getKeywordsLiveData().value.isNullOrEmpty()) {
            val intentParam = intent.getStringExtra("intent_params")
            // A missing or empty intent_params extra means no earlier configuration, so nothing is
            // restored and the description is not updated.
            if (intentParam.isNullOrEmpty()) return
            viewModel.restoreFromParam(this, intentParam)
        }
        showSelectedDescription()
    }

    private fun applySemButtonShape() {
        SemApiWrapper.setTextViewButtonShape(binding.doneButton, true)
        SemApiWrapper.setTextViewButtonShape(binding.addKeywordButton, true)
        SemApiWrapper.setTextViewButtonShape(binding.clearButton, true)
        SemApiWrapper.setTextViewButtonShape(binding.cancelButton, true)
    }

    private fun setupKeywordList() {
        binding.keywordEditText.apply {
            ViewUtils.limitTextScale(this)
            hint = getString(R.string.enter_keyword)
        }
        binding.addDeleteKeywordIcon.apply {
            // Starts disabled to match the empty field; keywordTextWatcher updates it from then
            // on.
            isEnabled = false
            alpha = 0.4f
        }

        binding.keywordRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@NotificationIncKeywordSettingActivity)
            SeslApiWrapper.setGoToTopEnabled(this, true)
            adapter = keywordAdapter
        }
    }

    private fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }

        applySemButtonShape()
        updateBottomBarVisibility()
        setupKeywordList()
        setupListeners()
        setupButtonListeners()
    }

    private fun onAddConditionClick() {
        // Loads the launch_app condition, re-applies the previously chosen app intent to it, then
        // retags it before launching, so the result returns to onActivityResult under request 100.
        viewModel.setRoutineCondition(
            actionHelper.getConditionByTag(applicationContext, packageName,
                "launch_app"))
        applyConditionResult(viewModel.getRoutineCondition(), viewModel.getIntent())
        // If no condition is found for the tag, the configuration UI is not launched.
        viewModel.getRoutineCondition()?.apply {
            tag = "notification_with_keyword"
            ConfigUiLauncher.launchConfigUi(
                this@NotificationIncKeywordSettingActivity,
                this,
                100
            )
        }
    }

    private fun onRadioChecked(checkedId: Int, v: View) {
        val labelParam = when (checkedId) {
            binding.anyNotification.id -> {
                // Keywords are cleared before buildKeywordParam runs below, so the keyword part of
                // the parameter reflects an empty list.
                viewModel.setKeywords(emptyList())
                viewModel.getAppName() ?: ""
            }

            binding.specificKeywords.id -> {
                viewModel.getKeywordSummary(this) ?: ""
            }

            else -> {
                ""
            }
        }

        // The parameter is the keyword part, a percent sign, then the app intent parameter, which
        // is empty when none is set, so with no app selected the string ends with "%".
        val intentParam = "${viewModel.buildKeywordParam()}%${viewModel.getIntentParam() ?: ""}"
        setResultWithParams(labelParam, intentParam)
        // The keyboard is hidden before finishing so it does not stay open over the caller.
        CommonUiUtils.hideSoftInput(this, v)
        finish()
    }

    private fun setupListeners() {
        binding.notificationSubHeaderLayout.setOnClickListener {
            onAddConditionClick()
        }
        binding.radioGroup.setOnCheckedChangeListener(radioCheckListener)
        binding.addDeleteKeywordIcon.setOnClickListener(addIconClickListener)
        binding.keywordEditText.addTextChangedListener(keywordTextWatcher)
    }

    private fun setupButtonListeners() {
        // Both the add and clear buttons save the result and finish. Done and cancel finish
        // without setting a result here: the binding maps doneButton to the bottom bar's
        // btn_cancel and cancelButton to the toolbar's negative item.
        binding.addKeywordButton.setOnClickListener { v ->
            onRadioChecked(binding.radioGroup.checkedRadioButtonId, v)
        }
        // Finishes without setting a result.
        binding.doneButton.setOnClickListener {
            finish()
        }
        binding.clearButton.setOnClickListener { v ->
            onRadioChecked(binding.radioGroup.checkedRadioButtonId, v)
        }
        binding.cancelButton.setOnClickListener {
            finish()
        }
    }

    private fun observeEvents() {
        eventSource.events.observe(this, EventObserver { event ->
            when (event) {
                is KeywordEvent.KeywordClicked -> {
                    // Removing a keyword by tapping it is ignored only while the mode state is
                    // false, that is, in the any-notification mode.
                    if (viewModel.getKeywordModeState().value == false) return@EventObserver
                    viewModel.removeKeywordAt(event.position)
                }
            }
        })
    }
}
