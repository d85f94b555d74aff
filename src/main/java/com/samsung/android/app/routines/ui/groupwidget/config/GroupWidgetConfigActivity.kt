/*
 * Lets the user choose, order and remove the manual routines shown by one group widget, and hands
 * the edited widget item back to the caller as this activity's result. The `items` list is shared
 * with the adapter and is refilled in place after every change. The view model holds the widget
 * item, the edit-mode flag and the selection state. Two result launchers add routines: one opens a
 * selection screen and one opens routine creation, and both reload `items` when they return. Any
 * change to edit mode or selection must be followed by `refreshUi()`, which brings the toolbar,
 * the select-all bar, the options menu and the delete bar in line with the view model.
 */
package com.samsung.android.app.routines.ui.groupwidget.config

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetItem
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetRepository
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetService
import com.samsung.android.app.routines.facewidget.FaceWidgetUtils
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.navigation.NavigationGuideHolder
import com.samsung.android.app.routines.ui.AnimResources
import com.samsung.android.app.routines.ui.DimenResIds
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.MenuResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.UiStringResources
import com.samsung.android.app.routines.ui.ViewIds
import com.samsung.android.app.routines.ui.groupwidget.databinding.GroupWidgetConfigBinding
import com.samsung.android.app.routines.ui.groupwidget.select.GroupWidgetSelectActivity
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.callback.ViewHolderCallback

/**
 * Implements `ItemMoveListener` so that the reorder callback built in `onCreate` can report each
 * finished move to `onItemMoved`.
 */
class GroupWidgetConfigActivity : AppCompatActivity(), ItemMoveListener {

    companion object {
        private const val TAG = "GroupWidgetConfigActivity"
        private const val EXTRA_FROM_EMPTY_GROUP_WIDGET = "from_empty_group_widget"
        private const val EXTRA_NEED_INITIALIZE = "group_widget_need_initialize"
        /**
         * One key serves three uses: the incoming item, the item sent to the select screen, and
         * the item returned in this activity's result.
         */
        private const val EXTRA_SELECTED_ITEM = "group_widget_item"
        /**
         * Sent to the select screen, and used in `onCreate` to build a default item when no item
         * was passed in.
         */
        private const val EXTRA_WIDGET_ID = "widget_id"
    }
    private val viewModel: GroupWidgetConfigViewModel by viewModels()
    /**
     * Read from the intent extras in `onCreate`. While this or `needInitialize` is true, any
     * return from the select screen finishes this activity instead of reloading the list.
     */
    private var fromEmptyGroupWidget = false
    private var needInitialize = false
    /**
     * The adapter holds this same list instance, so the code clears and refills it instead of
     * replacing it, and follows each change with a notify call.
     */
    private val items = ArrayList<GroupWidgetConfigItem>()
    private lateinit var binding: GroupWidgetConfigBinding
    private lateinit var itemTouchHelper: ItemTouchHelper
    private val selectActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        RoutineLog.debug(TAG, "startSelectManualActivityForResult : $fromEmptyGroupWidget")
        // The selected item is read before the branch below, so it can be null on cancel or when
        // no data comes back.
        val selectedItem: GroupWidgetItem? = result.data?.getParcelableExtra(
            EXTRA_SELECTED_ITEM
        )
        // The select screen's result code and data are passed straight through as this activity's
        // result.
        setResult(result.resultCode, result.data)
        // In the first-setup case the activity finishes even on cancel. The item is saved and
        // pinned only when one came back.
        if (fromEmptyGroupWidget || needInitialize) {
            if (selectedItem != null) {
                GroupWidgetRepository.saveGroupWidgetItem(this, selectedItem)
                GroupWidgetService.sendPinSuccessCallback(this, selectedItem.widgetId, selectedItem.routineIdList)
            }
            finish()
        } else if (result.resultCode == Activity.RESULT_OK) {
            if (selectedItem != null) {
                // Stores a copy in the view model, not the instance that was read from the result
                // intent.
                viewModel.widgetItem = selectedItem.copy()
            }
            items.clear()
            items.addAll(viewModel.loadConfigItems(this, true))
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * Handles the return from routine creation. Only a routine found by row id that is also manual
     * gets appended. A missing `routine_id` gives -1 for the lookup.
     */
    private val manualExecuteLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val routineId = data.getIntExtra("routine_id", -1)
                val routine = DaoProvider.getRoutineDao().getRoutineByRowId(this, routineId)
                if (routine != null && routine.isManualRoutine()) {
                    // Appended before `saveRoutineIds`, so the new routine's id is part of what
                    // gets saved.
                    items.add(GroupWidgetConfigItem(routine, true, false))
                    viewModel.saveRoutineIds(items)
                }
            }
        }
        // Runs whatever the result code is, so a cancelled creation still reloads the list and
        // sets a result with the current widget item.
        items.clear()
        items.addAll(viewModel.loadConfigItems(this, true))
        adapter.notifyDataSetChanged()
        setResult(result.resultCode, Intent().apply { putExtra(EXTRA_SELECTED_ITEM, viewModel.widgetItem) })
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }
    /**
     * Lazy because `itemEventListener` and `dragListener` are declared further down. An eager
     * initializer would hand the adapter listeners that are not yet set.
     */
    private val adapter: GroupWidgetConfigAdapter by lazy {
        GroupWidgetConfigAdapter(items, itemEventListener, dragListener)
    }

    private var itemEventListener: ConfigEventListener = object : ConfigEventListener {
        override fun onEditModeChanged(checked: Boolean) {
            RoutineLog.debug(TAG, "onAllSelectEvent() : $checked")
            // Applies the select-all state to routine entries only and leaves the add entry
            // unchanged.
            val selectedItems = items.filter { it.isConfigItem }
            selectedItems.forEach { it.isSelected = checked }
            // Posting defers the full rebind to the RecyclerView's message queue instead of
            // running it during the current callback.
            binding.recyclerView.post {
                adapter.notifyDataSetChanged()
            }
            refreshUi()
        }

        override fun onItemClicked(configItem: GroupWidgetConfigItem) {
            RoutineLog.debug(TAG, "onClickEvent()")
            configItem.isSelected = !configItem.isSelected
            // Routine entries toggle their selection. The other kind of entry acts as the add
            // button and starts the add flow.
            if (configItem.isConfigItem) {
                binding.recyclerView.post {
                    adapter.notifyItemChanged(items.indexOf(configItem))
                }
                refreshUi()
            } else {
                viewModel.isEditMode = false
                launchNextStep()
            }
        }

        override fun onItemLongClicked(configItem: GroupWidgetConfigItem) {
            RoutineLog.debug(TAG, "onLongClickEvent()")
            // A long press has no effect in edit mode. Outside it, the pressed entry becomes the
            // first selection.
            if (viewModel.isEditMode) return
            configItem.isSelected = true
            viewModel.isEditMode = true
            // `filter` makes a separate list, so removing from `items` inside `forEach` does not
            // disturb the iteration. This drops every non-routine entry before editing.
            items.filter { !it.isConfigItem }.forEach { items.remove(it) }
            viewModel.setConfigItems(items)
            binding.recyclerView.post {
                adapter.setEditMode(true)
                adapter.notifyDataSetChanged()
            }
            refreshUi()
        }
    }

    private var dragListener: ViewHolderCallback = object : ViewHolderCallback {
        override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
            // Drags start only in edit mode. `itemTouchHelper` is assigned in `onCreate`, before
            // the RecyclerView can report a drag.
            if (viewHolder != null && viewModel.isEditMode) {
                itemTouchHelper.startDrag(viewHolder)
            }
        }
    }

    override fun onBackPressed() {
        // In edit mode, Back only leaves edit mode: it clears the selections and puts the add
        // entry back at the end of the list.
        if (viewModel.isEditMode) {
            viewModel.isEditMode = false
            items.filter { it.isConfigItem && it.isSelected }.forEach { it.isSelected = false }
            // Entry without a routine that opens the add flow
            items.add(GroupWidgetConfigItem(null, false, false))
            adapter.setEditMode(false)
            refreshUi()
        } else {
            // Outside edit mode, Back saves the current order, sends the pin callback and returns
            // the widget item. If the view model has no item, only the order is saved.
            viewModel.saveRoutineIds(items)
            viewModel.widgetItem?.let {
                GroupWidgetService.sendPinSuccessCallback(this, it.widgetId, it.routineIdList)
                setResult(Activity.RESULT_OK, Intent().apply { putExtra(EXTRA_SELECTED_ITEM, it) })
            }
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        RoutineLog.debug(TAG, "onCreate()")
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            fromEmptyGroupWidget = it.getBoolean(EXTRA_FROM_EMPTY_GROUP_WIDGET, false)
            needInitialize = it.getBoolean(EXTRA_NEED_INITIALIZE, false)
            // After recreation the view model's item is kept. It is taken from the extras only on
            // a fresh start or when the view model has none. A missing widget id reads as 0.
            if (savedInstanceState == null || viewModel.widgetItem == null) {
                viewModel.widgetItem = it.getParcelable<GroupWidgetItem>(EXTRA_SELECTED_ITEM)
                    ?: GroupWidgetItem.createDefaultGroupWidgetItem(this, it.getInt(EXTRA_WIDGET_ID))
            }
        }
        RoutineLog.debug(TAG, "onCreate() - widgetId : ${viewModel.widgetItem?.widgetId}")

        // Filled before the first use of the lazy `adapter` below, so the adapter starts with the
        // loaded entries.
        items.addAll(viewModel.loadConfigItems(this))

        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_group_widget_config)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = getString(StringResourceIds.group_widget_config_activity_title)
        binding.collapsingToolbar.title = getString(StringResourceIds.group_widget_config_activity_title)
        GuiUtil.setRoundedCorners(this, binding.descChunkContainer, 15)

        binding.recyclerView.let { recycleView ->
            with(recycleView) {
                layoutManager = LinearLayoutManager(this@GroupWidgetConfigActivity)
                setHasFixedSize(true)
                adapter = this@GroupWidgetConfigActivity.adapter
            }

            // The reorder callback gets both the adapter and this activity, so moves reach
            // `onItemMoved`.
            itemTouchHelper = ItemTouchHelper(
                GroupWidgetConfigItemReorderCallback(
                    adapter,
                    this@GroupWidgetConfigActivity
                )
            )
            itemTouchHelper.attachToRecyclerView(recycleView)
        }
        // Brings the adapter in line with the edit-mode flag that the view model kept, for example
        // after rotation.
        adapter.setEditMode(viewModel.isEditMode)

        binding.lifecycleOwner = this
        GuiUtil.applySearchBarPadding(binding.activityContainer, this)

        refreshUi()

        // Nothing configured yet: go straight to picking or creating a routine
        if (items.filter { it.isConfigItem }.isEmpty()) {
            // With no routines stored at all there is nothing to pick from, so this opens creation
            // of a new manual routine.
            val availableRoutines = DaoProvider.getRoutineDao().getAllRoutines(this)
            if (availableRoutines.isNullOrEmpty()) {
                launchManualExecute()
            } else {
                launchSelectActivity()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuResources.routine_group_widget_config_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // Up returns the current widget item with `RESULT_OK`. Unlike Back, it does not call
            // `saveRoutineIds` first.
            android.R.id.home -> {
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply { putExtra(EXTRA_SELECTED_ITEM, viewModel.widgetItem) }
                )
                finish()
                true
            }
            ViewIds.routine_group_widget_config_edit -> {
                // Enters edit mode the same way a long press does, but with nothing selected.
                viewModel.isEditMode = true
                items.filter { !it.isConfigItem }.forEach { items.remove(it) }
                viewModel.setConfigItems(items)
                adapter.setEditMode(true)
                adapter.notifyDataSetChanged()
                refreshUi()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(ViewIds.routine_group_widget_config_edit)?.let { editItem ->
            editItem.isVisible = !viewModel.isEditMode
            editItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Called after a drag ends. It posts a full rebind, saves the current order of `items` and
     * asks the face widget to update.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int, clearView: View) {
        binding.recyclerView.post {
            adapter.notifyDataSetChanged()
        }
        viewModel.saveRoutineIds(items)
        FaceWidgetUtils.requestUpdateFaceWidget(this)
    }

    private fun createManualRoutine(): Routine {
        // Starts the new routine with the `manual_execute` condition of this package. If that
        // lookup returns null, the routine has no conditions.
        return Routine().apply {
            val manualExecuteCondition = DaoProvider.getConditionDao().getConditionByTag(
                this@GroupWidgetConfigActivity, packageName, "manual_execute"
            )
            manualExecuteCondition?.let {
                addCondition(it)
            }
        }
    }

    private fun launchManualExecute() {
        val intent = NavigationGuideHolder.navGuide.getRoutineIntents().createRoutineDetailIntent(
            this,
            createManualRoutine()
        )
        manualExecuteLauncher.launch(intent)
    }

    /**
     * Picks the next add step from how many `manual_execute` conditions exist compared with
     * `items.size - 1`, which leaves out one entry for the add row.
     */
    private fun launchNextStep() {
        viewModel.isEditMode = false
        // Pick from existing manual routines if any are left, else create a new one
        val conditionSize = DaoProvider.getConditionDao().getConditions(
            this, packageName, "manual_execute"
        ).size
        // Example: 3 conditions and `items` holding 2 routines plus the add entry gives 3 > 2, so
        // the select screen opens. With 2 conditions, 2 > 2 is false, so routine creation opens
        // instead.
        if (conditionSize > (items.size - 1)) {
            launchSelectActivity()
        } else {
            launchManualExecute()
        }
    }

    private fun launchSelectActivity() {
        // Nothing is launched when the view model holds no widget item.
        viewModel.widgetItem?.let {
            val intent = Intent(this, GroupWidgetSelectActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, it.widgetId)
                putExtra(EXTRA_SELECTED_ITEM, it)
            }
            selectActivityLauncher.launch(intent)
        }
    }

    private fun updateDeleteBar() {
        val isEditMode = viewModel.isEditMode
        // Outside edit mode the bar is hidden and the list's bottom margin is reset to 0.
        if (!isEditMode) {
            binding.deleteBottomBar.visibility = View.GONE
            (binding.recyclerView.layoutParams as RelativeLayout.LayoutParams).bottomMargin = 0
        } else {
            if (viewModel.isAllSelected) {
                binding.deleteText.text = getString(StringResourceIds.routine_more_delete_all_menu)
            } else {
                binding.deleteText.text = getString(StringResourceIds.routine_more_delete_menu)
            }
            val deleteBar = binding.deleteBottomBar
            // An animation is set only when visibility actually changes: slide up when the first
            // item is selected, slide down when the count drops back to 0.
            if (viewModel.getSelectedItemCount() > 0 && deleteBar.visibility != View.VISIBLE) {
                deleteBar.animation =
                    AnimationUtils.loadAnimation(this, AnimResources.slide_up_in)
                deleteBar.visibility = View.VISIBLE
            } else if (viewModel.getSelectedItemCount() == 0 && deleteBar.visibility == View.VISIBLE) {
                deleteBar.animation =
                    AnimationUtils.loadAnimation(this, AnimResources.slide_down)
                deleteBar.visibility = View.GONE
            }
            // The click listener is set again on every refresh. It deletes the selected routines
            // through the view model, reloads `items` and leaves edit mode.
            binding.deleteBottomBar.findViewById<LinearLayout>(ViewIds.group_widget_config_delete_icon).setOnClickListener {
                viewModel.saveSelectedRoutineIds()
                items.clear()
                items.addAll(viewModel.loadConfigItems(this, true))
                viewModel.isEditMode = false
                adapter.setEditMode(false)
                refreshUi()
            }
        }
    }

    private fun updateSelectAllBar() {
        // The checkbox mirrors `isAllSelected` on each refresh. The wrapper is shown only in edit
        // mode.
        binding.selectAllCheckBox.isChecked = viewModel.isAllSelected
        binding.selectAllWrapper.visibility = if (viewModel.isEditMode) View.VISIBLE else View.GONE
        // A tap flips the checkbox first and then passes the new state to `onEditModeChanged`,
        // which selects or clears every routine entry.
        binding.selectAllWrapper.setOnClickListener {
            binding.selectAllCheckBox.isChecked = !binding.selectAllCheckBox.isChecked
            itemEventListener.onEditModeChanged(binding.selectAllCheckBox.isChecked)
        }
    }

    private fun updateHeader() {
        updateToolbar()
        updateSelectAllBar()
        invalidateOptionsMenu()
    }

    private fun updateToolbar() {
        val isEditMode = viewModel.isEditMode
        supportActionBar?.setDisplayHomeAsUpEnabled(!isEditMode)
        // In edit mode the title is shifted right by the width of the select-all wrapper so the
        // two do not overlap.
        binding.toolbar.titleMarginStart = if (isEditMode) {
            resources.getDimensionPixelSize(DimenResIds.routine_delete_app_bar_select_all_wrapper_width)
        } else {
            0
        }
        val selectedCount = viewModel.getSelectedItemCount()
        // Outside edit mode this shows the screen title. In edit mode it shows a quantity string
        // when something is selected (2 selected uses the plural for 2), otherwise the select-item
        // prompt.
        binding.toolbar.title = when {
            !isEditMode -> getString(StringResourceIds.group_widget_config_activity_title)
            selectedCount > 0 -> {
                resources.getQuantityString(
                    UiStringResources.plurals_routine_delete_app_bar_title_selected,
                    selectedCount,
                    selectedCount
                )
            }
            else -> {
                getString(StringResourceIds.routine_delete_app_bar_title_select_item)
            }
        }
        // The collapsing toolbar shows the same title as the toolbar.
        binding.collapsingToolbar.title = binding.toolbar.title
    }

    /**
     * The single sync point after state changes: the header (toolbar, select-all bar, menu) first,
     * then the delete bar.
     */
    private fun refreshUi() {
        updateHeader()
        updateDeleteBar()
    }
}
