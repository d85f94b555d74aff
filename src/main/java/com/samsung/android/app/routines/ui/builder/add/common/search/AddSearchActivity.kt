/*
 * Hosts a search screen for picking either an action or a condition to add, chosen by a string
 * extra on the launching intent that also decides which view model backs the screen. Typing in the
 * search view pushes keywords to the view model, and its filteredItems LiveData returns a mixed
 * list. From that list the activity takes history entries for the chips and checks the result
 * items to decide whether the no-result text shows. Selections arrive as UiEvents on a channel
 * shared with the results adapter. Each selection either finishes at once with the view model's
 * result intent, or first opens a configuration screen whose answer is handed to the view model
 * before finishing.
 */
package com.samsung.android.app.routines.ui.builder.add.common.search

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.app.SearchManager
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.aod.FeatureUtils
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.configui.ConfigUiLauncher
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.commonui.util.EventObserver
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneHelper
import com.samsung.android.app.routines.feature.search.RecentSearchStore
import com.samsung.android.app.routines.platform.SeslApiWrapper
import com.samsung.android.app.routines.task.isRoutinesForeground
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.ViewIds
import com.samsung.android.app.routines.ui.add.list.CategoryItem
import com.samsung.android.app.routines.ui.additem.adapter.AddItemAdapter
import com.samsung.android.app.routines.ui.builder.add.action.helpers.ActionPackageRules
import com.samsung.android.app.routines.ui.builder.add.action.search.ActionSearchViewModel
import com.samsung.android.app.routines.ui.builder.add.action.search.ActionSearchViewModelFactory
import com.samsung.android.app.routines.ui.builder.add.condition.rules.ConditionExclusionHelper
import com.samsung.android.app.routines.ui.builder.add.condition.search.ConditionListViewModel
import com.samsung.android.app.routines.ui.builder.add.condition.search.ConditionSearchModelFactory
import com.samsung.android.app.routines.ui.databinding.AddSearchBinding
import com.samsung.android.app.routines.ui.events.UiEvent
import com.samsung.android.app.routines.ui.events.UiEventChannel
import com.samsung.android.app.routines.ui.search.HistoryDetailActivity
import com.samsung.android.app.routines.ui.search.QueryChipAdapter
import java.util.concurrent.CopyOnWriteArrayList

class AddSearchActivity : AppCompatActivity() {

    companion object {
        private const val LOG_TAG = "AddSearchActivity"

        /**
         * Request codes let onActivityResult tell which launched screen is answering: condition
         * setup uses 2, action configuration 3 and the history detail screen 4.
         */
        private const val SAMPLE_LISTING_ACTIVITY_REQ_CODE = 2

        // Action Config UI request Id
        private const val ACTION_CONFIG_UI_REQ_CODE = 3
        private const val CHIP_DETAIL_REQ_CODE = 4

        /**
         * Extra keys read from the launching intent to build the view model; item_categories and
         * exclusive_items are string lists, and items_hash_map is a serialized map from key to a
         * list of actions or conditions.
         */
        private const val ITEM_CATEGORIES = "item_categories"
        private const val ITEMS_HASH_MAP = "items_hash_map"
        /**
         * Key for the string list of recent queries sent to the history detail screen.
         */
        private const val HISTORY = "HISTORY"
        private const val EXCLUSIVE_ITEMS = "exclusive_items"
        /**
         * Result extras from the history detail screen: a query to run and a flag asking to clear
         * all history.
         */
        private const val QUERY_KEY_HIS_EVENT = "QUERY"
        private const val RESULT_EVENT_CLEAR_ALL = "CLEAR_ALL"
        /**
         * Extra key that carries the chosen action category id back to the caller.
         */
        private const val RESULT_ACTION_CATEGORY_EVENT_CATEGORY_ID = "category_id"
        /**
         * Optional starting query, submitted in onCreate when not blank.
         */
        private const val STRING_SEARCH_KEY = "query_keyword"
        /**
         * When the search_item extra equals ACTION the screen searches actions; any other value,
         * or no value, means conditions.
         */
        private const val SEARCH_ITEM = "search_item"
        private const val SEARCH_ITEM_ACTION = "ACTION"
        /**
         * Preference key under which the current query text is stored with a timestamp when a
         * selection is made; condition selections use the same key.
         */
        private const val RECENT_SEARCH_KEY_ADD_ACTION = "routine_search_history_add_action"

    }

    private lateinit var binding: AddSearchBinding
    /**
     * Mirror of the history entries in the latest filteredItems emission, rebuilt on each
     * emission; onQueryTextChange reads it to choose between the history card and the
     * empty-history text.
     */
    private val recentQueries = mutableListOf<String>()
    /**
     * Shared with the results adapter, which posts selection and history events that
     * observeSearchEvents consumes.
     */
    private val searchEventSource = UiEventChannel()
    private lateinit var historyChipAdapter: QueryChipAdapter
    /**
     * True while the search box holds text; it gates the no-result text and keeps the observer
     * from showing history views while a query is shown.
     */
    private var hasQuery = false

    /**
     * Built on first use from intent extras. ViewModelProvider keeps the same instance across
     * configuration changes, so the factory arguments only matter the first time. NONE skips
     * synchronization, which assumes access from a single thread.
     */
    private val viewModelLazy: SearchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        if (isActionSearchIntent()) {
            ViewModelProvider(
                this, ActionSearchViewModelFactory(
                    getItemCategories(), getActionsHashMap(), getExclusiveItems()
                )
            ).get(ActionSearchViewModel::class.java)
        } else {
            ViewModelProvider(
                this, ConditionSearchModelFactory(
                    getItemCategoriesFromExtras(),
                    getConditionsHashMap(),
                    getExclusiveItems()
                )
            ).get(ConditionListViewModel::class.java)
        }
    }

    /**
     * Typed as SearchViewModel, so the rest of the activity uses only the shared type whichever
     * subtype was created.
     */
    private val viewModel get() = viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        RoutineLog.info(LOG_TAG, "onCreate")
        super.onCreate(savedInstanceState)

        // The layout must be inflated before any binding field or findViewById below is used.
        binding = DataBindingUtil.setContentView(
            this, LayoutResources.activity_routine_add_search
        )

        //Set margins to bar layout
        val barLayout = findViewById<View>(ViewIds.collapsing_app_bar)
        GuiUtil.setSearchBarMargins(barLayout, this)

        val window = window
        GuiUtil.updateFullScreen(this, window)
        ActivityFrameDelegate.initPaneLayout(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.collapsingToolbar.title = getString(StringResourceIds.search)

        // Any history this publishes to filteredItems still reaches the observer added later,
        // because LiveData delivers its latest value to a newly active observer.
        viewModel.loadHistory(this)
        binding.setSearchViewModel(viewModel)

        // The clear button wipes the stored history through the view model and redraws the chips.
        binding.clearSearchQuery.setOnClickListener {
            refreshHistoryChips()
        }

        val mSearchView = binding.searchView
        // Expanded from the start, so the text field shows instead of the search icon.
        mSearchView.isIconified = false
        val mContext = mSearchView.context
        // Searchable info is attached only when the app is in the foreground; with it set, a
        // search can come back as an ACTION_SEARCH intent handled in onNewIntent.
        if (isRoutinesForeground(mContext)) {
            val searchManager = mSearchView.context.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            mSearchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        }
        val mPlate = mSearchView.findViewById<View>(ViewIds.search_plate)
        // Drops only the start padding of the search plate and keeps the other three sides.
        mPlate?.setPadding(0, mPlate.paddingTop, mPlate.paddingEnd, mPlate.paddingBottom)


        // The box gets a filled background while focused or holding text; otherwise it is
        // transparent with the expandable drawable, so an empty unfocused box looks collapsed.
        mSearchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus || !mSearchView.query.isNullOrEmpty()) {
                mSearchView.setBackgroundColor(
                    getColor(
                        ColorResources.sec_widget_round_and_bgcolor
                    )
                )
            } else {
                mSearchView.setBackgroundColor(Color.TRANSPARENT)
                mSearchView.background = getDrawable(DrawableResources.expandable_search_bg)
            }
        }

        // The search view's own up button closes the screen without setting a result.
        SeslApiWrapper.setSearchViewUpButtonClickListener(mSearchView) {
            finish()
        }
        mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Every edit, including clearing, is sent to the view model. Non-empty text hides both
            // history views. Empty text shows the history card if recentQueries has entries and
            // the empty-history text otherwise, and also hides the no-result text. Returning false
            // leaves default handling in place.
            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.setKeyword(this@AddSearchActivity, newText)
                if (!newText.isNullOrEmpty()) {
                    binding.recentSearchesCardView.visibility = View.GONE
                    binding.noRecentQuery.visibility = View.GONE
                    hasQuery = true
                } else {
                    if (recentQueries.isEmpty()) {
                        binding.recentSearchesCardView.visibility = View.GONE
                        binding.noRecentQuery.visibility = View.VISIBLE
                    } else {
                        binding.recentSearchesCardView.visibility = View.VISIBLE
                        binding.noRecentQuery.visibility = View.GONE
                    }
                    binding.noResult.visibility = View.GONE
                    hasQuery = false
                }
                return false
            }

            // Submitting also saves the keyword to history. It then hides the keyboard and drops
            // focus, which fires the focus listener to restyle the box.
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.setKeyword(this@AddSearchActivity, query)
                viewModel.saveKeyword(this@AddSearchActivity, query)
                CommonUiUtils.hideSoftInput(this@AddSearchActivity, mSearchView)
                mSearchView.clearFocus()
                return false
            }
        })


        // Created before the filteredItems observer below, which writes to it on each emission.
        historyChipAdapter = QueryChipAdapter(this@AddSearchActivity)

        binding.searchChipGroup.apply {
            setAdapter(historyChipAdapter)
            // The more button opens the full history screen with a copy of recentQueries; its
            // answer arrives under CHIP_DETAIL_REQ_CODE.
            setOnMoreButtonClickListener {
                val historyStrings = ArrayList(recentQueries)
                val intent = Intent(this@AddSearchActivity, HistoryDetailActivity::class.java)
                intent.putStringArrayListExtra(HISTORY, historyStrings)
                startActivityForResult(intent, CHIP_DETAIL_REQ_CODE)
            }
        }

        historyChipAdapter.notifyDataSetChanged()

        historyChipAdapter.setChipClickListener(object : QueryChipAdapter.OnChipClickListener {
            // A tap on the chip's remove icon removes that keyword; a tap anywhere else runs the
            // keyword as a submitted query.
            override fun onChipClick(view: View, categoryId: String?) {
                if (view.id == ViewIds.remove_icon) {
                    categoryId?.let { removeHistoryItem(it) }
                } else {
                    categoryId?.let { setSearchQuery(it) }
                }
            }
        })

        historyChipAdapter.setRemoveListener(object : QueryChipAdapter.OnChipRemoveListener {
            override fun onRemove(view: View, keyword: String?) {
                // Acts only when the view's tag text is not blank.
                if ((view.tag as CharSequence).isNotBlank()) {
                    keyword?.let { removeHistoryItem(it) }
                }
            }
        })

        viewModel.filteredItems.observe(this, object : Observer<List<CategoryItem?>> {
            // Each emission mixes result items with history entries. For actions, no-result shows
            // only when there are no Action and no ActionCategory items and hasQuery is true. For
            // conditions, it shows when there are no Condition items and hasQuery is true. For
            // example, a typed action query that matches nothing, with two history entries in the
            // list, still counts as empty and shows no-result.
            override fun onChanged(list: List<CategoryItem?>?) {
                val searchHistory = filterThirdItemType(list!!)
                if (isActionSearchIntent()) {
                    val secondFilteredList: List<CategoryItem.Action> = filterSecondItemType(list)
                    val firstFilteredList: List<CategoryItem.ActionCategory> = filterFirstItemType(list)
                    if (secondFilteredList.isEmpty()
                        && firstFilteredList.isEmpty() && hasQuery) {
                        binding.noResult.visibility = View.VISIBLE
                    } else {
                        binding.noResult.visibility = View.GONE
                    }
                } else {
                    val itemSize: List<CategoryItem.Condition> = filterFourthItemType(list)
                    if (itemSize.isEmpty() && hasQuery) {
                        binding.noResult.visibility = View.VISIBLE
                    } else {
                        binding.noResult.visibility = View.GONE
                    }
                }

                // History visibility changes only with an empty query, so results are not covered
                // while typing; an empty history list shows the empty-history text.
                if (!hasQuery) {
                    setRecentSearchesVisible(searchHistory.isEmpty())
                }

                // recentQueries is rebuilt in list order from this emission's history entries. The
                // chip adapter gets a CopyOnWriteArrayList copy, so a later clear of recentQueries
                // leaves the adapter's items unchanged.
                recentQueries.clear()
                searchHistory.forEach { item ->
                    recentQueries.add(item.query)
                }
                historyChipAdapter.setItems(CopyOnWriteArrayList(recentQueries))
                historyChipAdapter.notifyDataSetChanged()
            }
        })


        binding.recentSearchesList.apply {
            // The results adapter posts its clicks into searchEventSource; multi-window state is
            // read once, when the adapter is created.
            adapter = AddItemAdapter(searchEventSource, false, isInMultiWindowMode)
            adapter?.notifyDataSetChanged()

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Hide keyboard once the list starts scrolling
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        CommonUiUtils.hideSoftInput(this@AddSearchActivity, recyclerView)
                    }
                }
            })
        }

        // Lets data-bound expressions in the layout observe LiveData on this activity's lifecycle.
        binding.lifecycleOwner = this

        // A non-blank query_keyword extra is submitted as if typed, so onQueryTextSubmit also
        // saves it to history.
        intent.getStringExtra(STRING_SEARCH_KEY)?.let {
            if (it.isNotBlank()) {
                setSearchQuery(it)
            }
        }

        // Registered last, after the adapter that posts events is attached.
        observeSearchEvents()
    }

    /**
     * A null result intent from the view model means nothing to return, so the caller sees
     * RESULT_CANCELED; either way the screen closes.
     */
    private fun finishWithResult() {
        val result = viewModel.getResultIntent()
        if (result != null) {
            setResult(RESULT_OK, result)
            finish()
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun refreshHistoryChips() {
        viewModel.clearHistory(this)
        historyChipAdapter.notifyDataSetChanged()
    }

    /**
     * Stores the current query with a timestamp, then returns the category id to the caller under
     * category_id with RESULT_OK.
     */
    private fun returnSelectedCategory(categoryId: String) {
        binding.searchView.query?.let {
            RecentSearchStore.saveTimestamp(this, RECENT_SEARCH_KEY_ADD_ACTION, it.toString())
        }
        val resultIntent = Intent().apply { putExtra(RESULT_ACTION_CATEGORY_EVENT_CATEGORY_ID, categoryId) }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Stores the current query with a timestamp and closes without setting a result here.
     */
    private fun logSearchAndFinish(categoryId: String) {
        binding.searchView.query?.let {
            RecentSearchStore.saveTimestamp(this, RECENT_SEARCH_KEY_ADD_ACTION, it.toString())
        }
        finish()
    }

    private fun getItemCategories(): List<String> = intent.getStringArrayListExtra(ITEM_CATEGORIES)?.toList() ?: emptyList()
    private fun filterFirstItemType(list: List<CategoryItem?>) = list.filterIsInstance<CategoryItem.ActionCategory>()
    private fun filterSecondItemType(list: List<CategoryItem?>) = list.filterIsInstance<CategoryItem.Action>()
    /**
     * A missing extra, or one that is not a HashMap, gives an empty map.
     */
    private fun getActionsHashMap(): HashMap<String, List<RoutineAction>> =
        intent.getSerializableExtra(ITEMS_HASH_MAP) as? HashMap<String, List<RoutineAction>> ?: hashMapOf()

    private fun filterThirdItemType(list: List<CategoryItem?>) = list.filterIsInstance<CategoryItem.SearchHistory>()
    private fun getItemCategoriesFromExtras(): List<String> = intent.getStringArrayListExtra(ITEM_CATEGORIES)?.toList() ?: emptyList()
    private fun filterFourthItemType(list: List<CategoryItem?>) = list.filterIsInstance<CategoryItem.Condition>()
    private fun getConditionsHashMap(): HashMap<String, List<RoutineCondition>> =
        intent.getSerializableExtra(ITEMS_HASH_MAP) as? HashMap<String, List<RoutineCondition>> ?: hashMapOf()

    private fun getExclusiveItems(): List<String> = intent.getStringArrayListExtra(EXCLUSIVE_ITEMS)?.toList() ?: emptyList()
    private fun isActionSearchIntent(): Boolean = intent.getStringExtra(SEARCH_ITEM) == SEARCH_ITEM_ACTION

    private fun observeSearchEvents() {

        // Condition, action and category selections end the screen, while history events only
        // change the query or the stored history. Event types not listed here are ignored.
        searchEventSource.getEvents().observe(
            this,
            EventObserver { event ->
                when (event) {
                    is UiEvent.SelectCondition -> {
                        RoutineLog.info(LOG_TAG, "observeEvent: select condition in Search")
                        handleConditionSelected(event.condition)
                    }

                    is UiEvent.SelectAction -> {
                        RoutineLog.info(LOG_TAG, "observeEvent: select action in Search")
                        handleActionSelected(event.action)
                    }

                    is UiEvent.SelectActionCategory -> {
                        RoutineLog.info(LOG_TAG, "observeEvent: select action category in Search")
                        returnSelectedCategory(event.categoryId)
                    }

                    is UiEvent.SelectConditionCategory -> {
                        RoutineLog.info(LOG_TAG, "observeEvent: select condition category in Search")
                        event.categoryId?.let { logSearchAndFinish(it) }
                    }

                    is UiEvent.SelectSearchHistory -> {
                        RoutineLog.info(LOG_TAG, "observeEvent: select history in Search")
                        event.keyword?.let { setSearchQuery(it) }
                    }

                    is UiEvent.RemoveSearchHistory -> {
                        RoutineLog.info(LOG_TAG, "observeEvent: remove history in Search")
                        event.keyword?.let { removeHistoryItem(it) }
                    }
                    else -> {}
                }
            }
        )
    }

    /**
     * The query is stored first. A trust-lock action shows an unlock dialog whose callback
     * finishes with the result. Otherwise, an action that needs unlock opens its configuration
     * screen and finishes later in onActivityResult. Any other action finishes at once.
     */
    private fun handleActionSelected(action: RoutineAction) {
        binding.searchView.query?.let {
            RecentSearchStore.saveTimestamp(this, RECENT_SEARCH_KEY_ADD_ACTION, it.toString())
        }
        viewModel.setAction(action)

        if (ActionPackageRules.isTrustLockAction(action)) {
            ActionPackageRules.showUnlockDialog(this) { finishWithResult() }
        } else {
            if (ActionPackageRules.needsUnlock(action)) {
                ConfigUiLauncher.launchConfigUi(this, action, ACTION_CONFIG_UI_REQ_CODE)
            } else {
                finishWithResult()
            }
        }
    }

    /**
     * The condition is set on the view model before any branch, so finishWithResult can build from
     * it. If the condition cannot be added alongside the existing ones, a settings screen opens
     * and this one stays open. A condition that needs setup opens its configuration screen,
     * answered under SAMPLE_LISTING_ACTIVITY_REQ_CODE. Otherwise the result is returned at once.
     */
    private fun handleConditionSelected(condition: RoutineCondition) {
        binding.searchView.query?.let {
            RecentSearchStore.saveTimestamp(this, RECENT_SEARCH_KEY_ADD_ACTION, it.toString())
        }
        viewModel.setCondition(condition)

        if (!ConditionExclusionHelper.canAddCondition(condition, getConditionsHashMap(), this)) {
            RunestoneHelper.openRubinSettings(this)
        } else if (ConditionExclusionHelper.needsSetup(condition)) {
            ConfigUiLauncher.launchConfigUi(this, condition, SAMPLE_LISTING_ACTIVITY_REQ_CODE)
        } else {
            finishWithResult()
        }
    }

    private fun removeHistoryItem(keyword: String) {
        viewModel.addKeyword(this, keyword)
    }

    /**
     * Passing true submits the query, so it goes through onQueryTextSubmit and is saved to
     * history.
     */
    private fun setSearchQuery(query: String) {
        binding.searchView.setQuery(query, true)
    }

    /**
     * The flag means the history is empty: true shows the empty-history text, and false shows the
     * history card.
     */
    private fun setRecentSearchesVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.noRecentQuery.visibility = View.VISIBLE
            binding.recentSearchesCardView.visibility = View.GONE

        } else {
            binding.noRecentQuery.visibility = View.GONE
            binding.recentSearchesCardView.visibility = View.VISIBLE
        }
    }

    // this function does handling next step after setting action item
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        RoutineLog.info(LOG_TAG, "onActivityResult: req=${requestCode}, result=${resultCode}")
        // Cancelled results leave the screen open. A configuration result is handed to the view
        // model before finishWithResult, so the returned intent includes it.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                RoutineLog.warn(LOG_TAG, "onActivityResult: data is null")
                return
            }
            when (requestCode) {
                SAMPLE_LISTING_ACTIVITY_REQ_CODE -> {
                    viewModel.putConditionExtra(this, data)
                    finishWithResult()
                }

                ACTION_CONFIG_UI_REQ_CODE -> {
                    viewModel.putActionExtra(this, data)
                    finishWithResult()
                }

                // The history screen may return a query to run, a clear-all flag, or both; when
                // both come back, the query is submitted before history is cleared.
                CHIP_DETAIL_REQ_CODE -> {
                    val queryKeyword = data.getStringExtra(QUERY_KEY_HIS_EVENT)
                    val clearAll = data.getBooleanExtra(RESULT_EVENT_CLEAR_ALL, false)
                    queryKeyword?.let { setSearchQuery(it) }
                    if (clearAll) {
                        refreshHistoryChips()
                    }
                }
            }
        }
    }

    /**
     * Rebinds both lists and reapplies the bar margins for the new configuration; the pane layout
     * is reset only on tablets or with the lockscreen sub-display feature.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.recentSearchesList.adapter?.notifyDataSetChanged()
        historyChipAdapter.notifyDataSetChanged()
        val barLayout = findViewById<View>(ViewIds.collapsing_app_bar)
        GuiUtil.setSearchBarMargins(barLayout, this)
        if (DeviceUtils.isTablet() || FeatureUtils.isLockscreenSubdisplay()) {
            ActivityFrameDelegate.initPaneLayout(this)
        }
    }

    /**
     * A search delivered by the system replaces the text without submitting, so it is not saved to
     * history here, though onQueryTextChange still runs.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (Intent.ACTION_SEARCH == intent?.action) {
            intent?.let {
                val query = it.getStringExtra(SearchManager.QUERY)
                binding.searchView.setQuery(query, false)
            }
        }
    }

    /**
     * The toolbar home arrow behaves like back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
