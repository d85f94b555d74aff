/*
 * Provides the settings screen where a user picks which senders a message condition listens to
 * (anyone or chosen contacts) and whether it needs keywords, then returns those choices as routine
 * parameters. Creation waits for the RECEIVE_MMS permission. Once it is granted, the activity
 * recreates itself, restores earlier values from the intent or the retained view model, and wires
 * the radio groups, a contact picker and a keyword input to MessageConditionViewModel. The contact
 * and keyword adapters share one MessageEventPublisher, and the activity observes its event bus to
 * remove items from the view model. Confirming builds a ParameterValues set, applies it through
 * ActionParameterSetter and finishes.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.samsung.android.app.routines.R
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.commonui.util.EventObserver
import com.samsung.android.app.routines.preloadproviders.common.contacts.Contact
import com.samsung.android.app.routines.preloadproviders.common.contacts.ContactsUtil
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.adapter.ContactAdapter
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.adapter.KeywordAdapter
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.binding.MessageConditionBinding
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.event.MessageEvent
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.event.MessageEventPublisher
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.sdk.routines.v3.internal.ExtraKey
import com.samsung.android.sdk.routines.v3.data.ActionParameterSetter
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.app.routines.platform.SemApiWrapper
import com.samsung.android.app.routines.platform.SeslApiWrapper

class MessageSettingActivity : AppCompatActivity() {

    private lateinit var binding: MessageConditionBinding
    /**
     * Obtained through viewModels(), so contacts and keywords survive recreate() and configuration
     * changes; restoreSavedValues relies on this to avoid reloading over the user's edits.
     */
    private val viewModel: MessageConditionViewModel by viewModels()
    /**
     * Shared by both adapters and observed in observeEvents, so a removal tapped in either list
     * reaches the view model through this one event bus.
     */
    private val repository = MessageEventPublisher()
    private val contactAdapter by lazy {
        ContactAdapter(repository)
    }
    private val keywordAdapter by lazy {
        KeywordAdapter(repository)
    }
    /**
     * Lazy, so registration happens on first use, which is the checkMmsPermission call made from
     * onCreate before the activity starts. Granting recreates the activity so onCreate runs again
     * past the permission gate. Denial closes the screen, since nothing has been laid out.
     */
    private val permissionLauncher by lazy {
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                RoutineLog.info(TAG, "requestMmsPermissionLauncher isGranted: $isGranted")
                recreate()
            } else {
                RoutineLog.info(TAG, "requestMmsPermissionLauncher isGranted: $isGranted")
                finish()
            }
        }
    }
    /**
     * Maps the sender radio choice to the view model flag: SenderSpecificRadio stores
     * SenderType.ANY (false) and contactSpecificRadio stores SenderType.SPECIFIC (true), as the
     * code stands.
     */
    private val senderRadioListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.SenderSpecificRadio.id -> {
                    viewModel.setSenderTypeSelected(SenderType.ANY.value)
                }
                binding.contactSpecificRadio.id -> {
                    viewModel.setSenderTypeSelected(SenderType.SPECIFIC.value)
                }
            }
        }
    /**
     * Keyword mode: contactAnyRadio turns keywords off, clears the input and hides the keyboard,
     * while SenderAnyRadio turns them on and focuses the input with the keyboard shown. The 100 ms
     * delays run this focus work after the radio click has been handled.
     */
    private val keywordModeListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.contactAnyRadio.id -> {
                    viewModel.setHasKeywords(SenderType.ANY.value)
                    with(binding.containerInputText) {
                        postDelayed({
                            setText("")
                            clearFocus()
                            CommonUiUtils.hideSoftInput(this@MessageSettingActivity, this)
                        }, 100)
                    }
                }
                binding.SenderAnyRadio.id -> {
                    viewModel.setHasKeywords(SenderType.SPECIFIC.value)
                    with(binding.containerInputText) {
                        postDelayed({
                            requestFocus()
                            val imm =
                                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(this, 0)
                        }, 100)
                    }
                }
            }
        }
    private val keywordTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {}

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Enables the add button only for text that is not blank after trimming and dims it to
            // 0.4 alpha otherwise. For example, "  " leaves it disabled, while " a " enables it.
            with(binding.addButton) {
                isEnabled = !s.toString().trim().isBlank()
                alpha = if (isEnabled) 1.0f else 0.4f
            }
        }
    }
    /**
     * Adds the trimmed input as a keyword. A list already holding 50 keywords shows a toast
     * instead. isKeywordValid rejects empty text and duplicates with an already-exists toast. On
     * success the field is cleared and keeps focus for the next entry.
     */
    private val addKeywordClickListener = View.OnClickListener {
        with(binding.containerInputText) {
            val keyword = text.toString().trim()
            val currentItems = viewModel.getKeywords().value

            if (currentItems != null && currentItems.size == 50) {
                it?.context?.let { context ->
                    Toast.makeText(
                        context,
                        getString(
                            R.string.cannot_add_more_than_message,
                            50
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                } ?: RoutineLog.error(TAG, "keywordAddIconClickListener : Context is null")
            }
            if (!isKeywordValid(keyword)) {
                it?.context?.let { context ->
                    Toast.makeText(
                        context,
                        getString(R.string.already_exists_message),
                        Toast.LENGTH_SHORT
                    ).show()
                } ?: RoutineLog.error(TAG, "keywordAddIconClickListener : Context is null")
                return@OnClickListener
            }
            viewModel.addKeyword(keyword)
            with(binding.containerInputText) {
                setText("")
                requestFocus()
            }
        }
    }
    /**
     * Registered when the activity is constructed, because registerForActivityResult must be
     * called before the activity starts. The picker returns a "result" string list; ContactsUtil
     * parses each entry into a Contact, and the whole list replaces the view model's contacts.
     */
    private val contactPickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { res ->
            if (res.resultCode == Activity.RESULT_OK) {
                val data = res.data
                if (data != null && data.extras != null) {
                    val contactStringList: ArrayList<String>? =
                        data.getStringArrayListExtra("result")
                    contactStringList?.map {
                        ContactsUtil.parseContactPickerResult(
                            this@MessageSettingActivity,
                            it
                        )
                    }?.also {
                        viewModel.setContacts(it)
                    }
                }
            } else {
                // A cancelled or failed pick with no contacts chosen falls back to the any-sender
                // flag, so the screen is not left in specific mode with an empty list.
                if (contactAdapter.itemCount == 0) {
                    viewModel.setSenderTypeSelected(SenderType.ANY.value)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the permission, the launcher has already been started and onCreate stops before
        // any layout is set. binding stays uninitialized until the recreate that follows a grant.
        if (!checkMmsPermission()) return

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_message_setting)
        binding.setViewModel(viewModel)
        // Lets the layout's data bindings observe the view model's LiveData on this activity's
        // lifecycle.
        binding.lifecycleOwner = this

        // Restores values before setupViews attaches the radio, click and text listeners.
        restoreSavedValues()
        setupViews()

        val window: Window = window
        GuiUtil.updateFullScreen(this, window)
        ActivityFrameDelegate.initPaneLayout(this)
        observeEvents()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Returns the superclass result even for the home item, after finish has already been
        // requested.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns true only when RECEIVE_MMS is already granted. Otherwise it launches the request and
     * returns false, leaving the outcome to permissionLauncher.
     */
    private fun checkMmsPermission(): Boolean {
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECEIVE_MMS
            ) == PackageManager.PERMISSION_GRANTED -> {
                return true
            }
            else -> {
                permissionLauncher.launch(Manifest.permission.RECEIVE_MMS)
            }
        }
        return false
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
        }

        setButtonShapes()
        updateBottomBarVisibility()
        setupKeywordInput()
        setupContactList()
        setupKeywordList()
        setupButtons()
        setupSenderListeners()
        setupKeywordListeners()
    }

    private fun setButtonShapes() {
        with(binding) {
            SemApiWrapper.setTextViewButtonShape(actionbarTopMenuNegative, true)
            SemApiWrapper.setTextViewButtonShape(confirmButton, true)
            SemApiWrapper.setTextViewButtonShape(secondConfirmButton, true)
            SemApiWrapper.setTextViewButtonShape(cancelButton, true)
        }
    }

    /**
     * Shows the bottom button bar in portrait or on big screens, and the other container only in
     * landscape on smaller screens.
     */
    private fun updateBottomBarVisibility() {
        val portrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        if (portrait || ScreenLayoutChecker.getLayoutType(this.resources).isBigScreen) {
            binding.bottomBar.visibility = View.VISIBLE
            binding.rootContainer.visibility = View.GONE
        } else {
            binding.bottomBar.visibility = View.GONE
            binding.rootContainer.visibility = View.VISIBLE
        }
    }

    private fun setupKeywordInput() {
        binding.containerInputTextLayout.apply {
            isCounterEnabled = true
            counterMaxLength = 70
        }
        ViewUtils.limitTextScale(binding.containerInputText)
        binding.containerInputText.hint = getString(R.string.enter_keyword)
        binding.addButton.apply {
            // Starts disabled because the field starts empty; keywordTextWatcher toggles it
            // afterwards.
            isEnabled = false
            alpha = 0.4f
        }
    }

    private fun setupContactList() {
        // Flex options for the selected contact chips
        binding.contactList.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = 0
            justifyContent = 0
            alignItems = 0
            flexWrap = 1
        }
        binding.contactList.adapter = contactAdapter
    }

    private fun setupKeywordList() {
        binding.keywordList.layoutManager = LinearLayoutManager(this)

        SeslApiWrapper.setGoToTopEnabled(binding.keywordList, true)
        binding.keywordList.adapter = keywordAdapter
    }

    /**
     * Both confirm buttons save the same way and both dismiss buttons just finish, so whichever
     * layout updateBottomBarVisibility shows behaves alike. The checked sender radio id is read at
     * click time, not at setup.
     */
    private fun setupButtons() {
        with(binding) {
            confirmButton.setOnClickListener { view ->
                saveSenderSettings(senderRadioGroup.checkedRadioButtonId, view)
            }
            actionbarTopMenuNegative.setOnClickListener { finish() }

            secondConfirmButton.setOnClickListener { view ->
                saveSenderSettings(senderRadioGroup.checkedRadioButtonId, view)
            }
            cancelButton.setOnClickListener { finish() }
        }
    }

    private fun setupSenderListeners() {
        with(binding) {
            contactLayout.setOnClickListener { startContactPicker() }
            senderRadioGroup.setOnCheckedChangeListener(senderRadioListener)
            // Tapping the specific-contact radio opens the picker right away only while no contact
            // is chosen. Otherwise the existing list stays, and contactLayout reopens the picker.
            contactSpecificRadio.setOnClickListener {
                if (contactAdapter.itemCount == 0) {
                    startContactPicker()
                }
            }
        }
    }

    private fun setupKeywordListeners() {
        with(binding) {
            messageRadioGroup.setOnCheckedChangeListener(keywordModeListener)
            addButton.setOnClickListener(addKeywordClickListener)
            containerInputText.addTextChangedListener(keywordTextWatcher)
        }
    }

    /**
     * Fills the view model once: from the PARAMETER_VALUES JSON in the launching intent when
     * present, otherwise defaulting to any sender. The early return keeps data the retained view
     * model already holds from being replaced by the intent's older values.
     */
    private fun restoreSavedValues() {
        // It has already stored sender values
        if (!viewModel.getContacts().value.isNullOrEmpty() ||
            !viewModel.getKeywords().value.isNullOrEmpty()
        ) {
            return
        }

        val parameterValues = intent.getStringExtra(ExtraKey.PARAMETER_VALUES.key)
        if (parameterValues != null) {
            ParameterValues.fromJsonString(parameterValues).also {
                viewModel.loadParameters(it)
            }
        } else {
            RoutineLog.info(TAG, "onCreate: saved actions not found")
            viewModel.setSenderTypeSelected(SenderType.ANY.value)
        }
    }

    /**
     * Removal events from the adapters apply only while their mode is on. A MessageIdEvent removes
     * a contact unless the sender flag is false, and a MessageCountEvent removes a keyword unless
     * keywords are off. A null flag does not block removal, and other event types are ignored.
     */
    private fun observeEvents() {
        repository.eventBus.observe(
            this@MessageSettingActivity,
            EventObserver { messageEvent ->
                when (messageEvent) {
                    is MessageEvent.MessageIdEvent -> {
                        if (viewModel.senderTypeSelected.value == false) return@EventObserver
                        viewModel.removeContact(messageEvent.messageId)
                    }
                    is MessageEvent.MessageCountEvent -> {
                        if (viewModel.hasKeywords.value == false) return@EventObserver
                        viewModel.removeKeyword(messageEvent.eventId)
                    }
                    else -> {}
                }
            }
        )
    }

    /**
     * Writes sender_type, contacts and keywords into a fresh ParameterValues. When the sender flag
     * is false, the contacts are cleared and saved as an empty JSON list. When keywords are off,
     * they are cleared and saved as an empty array. With keywords on but no keyword list, the
     * keywords key is left out. Contacts come from the adapter and keywords from the view model.
     */
    private fun saveSenderSettings(selectedId: Int, view: View) {
        val parameterValues = ParameterValues.newInstance().also {
            it.putString("sender_type", getSenderTypeValue(selectedId))
        }

        if (viewModel.senderTypeSelected.value == false) {
            viewModel.setContacts(emptyList())
            parameterValues.putString("contacts", Gson().toJson(emptyList<Contact>()))
        } else {
            parameterValues.putString(
                "contacts",
                Gson().toJson(contactAdapter.contacts)
            )
        }

        if (viewModel.hasKeywords.value == false) {
            viewModel.setKeywords(emptyList())
            parameterValues.putStringArray(
                "keywords",
                arrayOf<String>()
            )
        } else {
            viewModel.getKeywords().value?.let {
                parameterValues.putStringArray(
                    "keywords",
                    it.toTypedArray()
                )
            }
        }

        // The parameters are applied to this activity before the keyboard is hidden and the screen
        // finishes.
        ActionParameterSetter.ActionParameterSetterBuilder().run {
            setParameterValues(parameterValues)
            build()
        }.applyTo(this@MessageSettingActivity)

        CommonUiUtils.hideSoftInput(this, view)
        finish()
    }

    /**
     * Maps the checked radio id to the code that getSenderLabel reads: SenderSpecificRadio gives
     * "1" (shown as from anyone) and contactSpecificRadio gives "2". Any other id, such as -1 when
     * nothing is checked, gives the localized not-assigned text.
     */
    private fun getSenderTypeValue(senderTypeId: Int): String {
        return when (senderTypeId) {
            binding.SenderSpecificRadio.id -> {
                "1"
            }
            binding.contactSpecificRadio.id -> {
                "2"
            }
            else -> {
                getString(R.string.not_assigned)
            }
        }
    }

    /**
     * Returns false for empty text or for a keyword already in the list (an exact, case-sensitive
     * match). It returns true otherwise, including when the view model has no list yet. For
     * example, with ["meet"], "meet" fails and "Meet" passes.
     */
    private fun isKeywordValid(keyword: String): Boolean {
        return with(!TextUtils.isEmpty(keyword)) {
            if (!this) {
                false
            } else {
                val containsKeyword = this && run {
                    val savedKeywords = viewModel.getKeywords().value
                    savedKeywords == null || !savedKeywords.contains(keyword)
                }
                if (!containsKeyword) false
                else {
                    true
                }
            }
        }
    }

    /**
     * Passes the current contacts so the picker can start from them; a missing picker app is only
     * logged.
     */
    private fun startContactPicker() {
        val intent = ContactsUtil.buildContactPickerIntent(
            this,
            contactAdapter.contacts
        )
        try {
            contactPickerLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            RoutineLog.error(TAG, "startContactPicker: ${e.message}")
        }
    }

    /**
     * These booleans are what the view model flags hold, so false reads as any sender or no
     * keywords in the checks elsewhere in this class.
     */
    enum class SenderType(val value: Boolean) {
        ANY(false),
        SPECIFIC(true)
    }

    companion object SenderLabelHelper {
        private const val TAG = "MessageSettingActivity"

        /**
         * Builds the summary for a saved sender_type: "1" reads as from anyone and "2" lists
         * contact names. A "2" with null contacts, or any other code, reads as not assigned.
         */
        fun getSenderLabel(
            context: Context,
            senderType: String,
            contacts: List<Contact>?
        ): String {
            return when (senderType) {
                "1" -> context.getString(R.string.from_anyone)
                "2" -> contacts?.let {
                    getContactsLabel(context, it)
                } ?: context.getString(R.string.not_assigned)
                else -> context.getString(R.string.not_assigned)
            }
        }

        private fun getContactsLabel(context: Context, contacts: List<Contact>): String {
            val defaultString = context.getString(R.string.not_assigned)

            // Names at most two contacts and counts the rest. One contact gives the name, two give
            // both names, three pass the first two names with a count of 1, and from four on the
            // count is size minus 2, so 5 contacts give two names plus 3. An empty list falls
            // through to not assigned.
            return when (contacts.size) {
                1 -> contacts[0].name
                2 -> context.getString(
                    R.string.selected_or_two_items,
                    contacts[0].name, contacts[1].name
                )
                3 -> context.resources.getQuantityString(
                    R.plurals.plurals_selected_or_items,
                    1,
                    contacts[0].name, contacts[1].name, 1
                )
                in 4..Int.MAX_VALUE -> {
                    val othersCount = contacts.size - 2
                    context.resources.getQuantityString(
                        R.plurals.plurals_selected_or_items,
                        othersCount,
                        contacts[0].name, contacts[1].name, othersCount
                    )
                }
                else -> {
                    defaultString
                }
            }
        }

        fun getKeywordsLabel(context: Context, keywords: List<String>): String {
            val defaultString = context.getString(R.string.not_assigned)

            // Follows the same scheme as getContactsLabel, but with keyword strings: 6 keywords
            // show the first two and a count of 4, 3 keywords show two and a count of 1, and an
            // empty list gives not assigned.
            return when (keywords.size) {
                1 -> context.getString(R.string.selected_one_item_keyword, keywords[0])
                2 -> context.getString(
                    R.string.selected_two_items_keyword,
                    keywords[0], keywords[1]
                )
                3 -> context.resources.getQuantityString(
                    R.plurals.plurals_selected_keywords,
                    1,
                    keywords[0], keywords[1], 1
                )
                in 4..Int.MAX_VALUE -> {
                    val othersCount = keywords.size - 2
                    context.resources.getQuantityString(
                        R.plurals.plurals_selected_keywords,
                        othersCount,
                        keywords[0], keywords[1], othersCount
                    )
                }
                else -> {
                    defaultString
                }
            }
        }
    }

    /**
     * Override the dispatchTouchEvent function to handle the keyboard event
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The isInitialized check covers touches that arrive after onCreate has returned early
        // while waiting for permission.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN && ::binding.isInitialized) {
            val viewTouched = currentFocus
            if (viewTouched == binding.containerInputText && viewTouched != null) {
                val outRect = Rect().also {
                    viewTouched.getGlobalVisibleRect(it)
                }
                // A press outside the focused keyword field's visible area hides the keyboard and
                // clears focus 100 ms later. The event still goes to super, so the tapped view
                // handles it normally.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    viewTouched.postDelayed({
                        CommonUiUtils.hideSoftInput(
                            this@MessageSettingActivity,
                            viewTouched
                        )
                        viewTouched.clearFocus()
                    }, 100)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
