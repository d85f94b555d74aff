/*
 * Lets the user switch the lock screen face widget on or off and manage the routines it lists,
 * with drag reordering and deletion in a selection mode. The activity owns faceWidgetItemList and
 * hands that same list to the adapter, so each change here is followed by a direct or posted
 * adapter notify. viewModel.faceWidgetEnabled is used as the selection-mode flag. Entering
 * selection mode strips the non-routine placeholder row, and leaving it by back, switch-off or
 * delete brings that row back. refreshUi rebuilds the switch, select-all, toolbar and delete bar
 * from the view model after each change, and OK results from the two launched screens reload the
 * list from the view model.
 */
package com.samsung.android.app.routines.ui.settings.lockscreenwidget

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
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
import com.google.gson.Gson
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.facewidget.FaceWidgetUtils
import com.samsung.android.app.routines.navigation.NavigationGuideHolder
import com.samsung.android.app.routines.task.PackageUtils
import com.samsung.android.app.routines.ui.AnimResources
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.DimenResIds
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.UiStringResources
import com.samsung.android.app.routines.ui.ViewIds
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.adapter.FaceWidgetAdapter
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.adapter.FaceWidgetItemReorderCallback
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.callback.ItemDragListener
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.callback.ViewHolderCallback
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.callback.WidgetListener
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding.FaceWidgetListBinding

/**
 * Implements ItemDragListener through onItemDrag and is passed as the second argument to
 * FaceWidgetItemReorderCallback in setupViews.
 */
class RoutineUseLockscreenWidgetActivity : AppCompatActivity(), ItemDragListener {
    private val viewModel: RoutineLockscreenViewModel by viewModels()
    /**
     * The adapter keeps this exact instance, so it is always refilled in place with clear and
     * addAll rather than reassigned; each reload in this class follows that pattern.
     */
    private val faceWidgetItemList = mutableListOf<FaceWidgetItem>()

    private lateinit var binding: FaceWidgetListBinding
    private lateinit var touchHelper: ItemTouchHelper

    /**
     * Lazy, so the adapter is built on first use in setupViews. An eager initializer would run
     * before selectionListener and viewHolderCallback below are initialized and would pass them as
     * null.
     */
    private val adapter: FaceWidgetAdapter by lazy {
        FaceWidgetAdapter(faceWidgetItemList, selectionListener, viewHolderCallback)
    }

    private val selectionListener = object : WidgetListener {
        // Select-all path: copies the checkbox state onto every routine row and leaves the
        // placeholder row untouched. The toolbar updates at once, while the list redraw is posted
        // to run after this callback returns.
        override fun onEditModeChanged(isChecked: Boolean) {
            faceWidgetItemList
                .filter { it.isFaceWidgetItem }
                .forEach { it.isSelected = isChecked }
            binding.faceWidgetRecyclerView.post { adapter.notifyDataSetChanged() }
            updateToolbar()
        }

        // Leaves selection mode and marks the item. It then copies isChecked onto the first
        // non-routine row only and goes on to the routine picker through addSelectedRoutines.
        override fun onItemSelected(item: FaceWidgetItem, isChecked: Boolean) {
            viewModel.faceWidgetEnabled = false
            item.isSelected = isChecked

            for (i in 0 until faceWidgetItemList.size) {
                if (!faceWidgetItemList[i].isFaceWidgetItem) {
                    faceWidgetItemList[i].isSelected = isChecked
                    break
                }
            }
            addSelectedRoutines()
        }

        override fun onItemChecked(item: FaceWidgetItem, isChecked: Boolean) {
            // Flips the item's current flag rather than applying isChecked, so two calls in a row
            // return the row to its starting state.
            item.isSelected = !item.isSelected
            binding.faceWidgetRecyclerView.post {
                // The position is looked up when the posted block runs, so it reflects any reorder
                // made in between.
                adapter.notifyItemChanged(faceWidgetItemList.indexOf(item))
            }
            refreshUi()
        }

        override fun onItemRemoved(item: FaceWidgetItem) {
            // Enters selection mode with this item preselected; once selection mode is on, further
            // calls return here without changes.
            if (viewModel.faceWidgetEnabled) return

            viewModel.faceWidgetEnabled = true
            item.isSelected = true

            // Removes every non-routine row, not just the first one. The trimmed list then goes to
            // the view model before refreshUi reads its selection counts.
            faceWidgetItemList.removeAll { !it.isFaceWidgetItem }
            viewModel.setFaceWidgetItems(faceWidgetItemList)

            binding.faceWidgetRecyclerView.post {
                adapter.setShowPosition(true)
                adapter.notifyDataSetChanged()
            }
            refreshUi()
        }
    }

    private val viewHolderCallback = object: ViewHolderCallback{
        override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
            // A drag starts only in selection mode, and null holders are ignored. touchHelper is
            // assigned in setupViews during onCreate, before any view holder exists.
            if (viewHolder == null) return
            if (viewModel.faceWidgetEnabled) {
                touchHelper.startDrag(viewHolder)
            }
        }
    }

    /**
     * Registered during construction, as the Activity Result API requires before the activity
     * starts. On RESULT_OK the list is refilled in place and fully redrawn; any other result
     * leaves it unchanged.
     */
    private val routineSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            faceWidgetItemList.clear()
            faceWidgetItemList.addAll(viewModel.loadFaceWidgetItems(this@RoutineUseLockscreenWidgetActivity))
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Performs the same reload as routineSelectLauncher, for the create-routine screen opened by
     * launchRoutineChooser.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            faceWidgetItemList.clear()
            faceWidgetItemList.addAll(viewModel.loadFaceWidgetItems(this@RoutineUseLockscreenWidgetActivity))
            adapter.notifyDataSetChanged()
        }
    }

    private fun updateDeleteBar() {
        // Outside selection mode the bar is hidden without animation, and the list's bottom margin
        // is zeroed. The cast requires the list's parent to be a RelativeLayout.
        if (!viewModel.faceWidgetEnabled) {
            binding.deleteBottomBar.visibility = View.GONE
            (binding.faceWidgetRecyclerView.layoutParams as RelativeLayout.LayoutParams).bottomMargin = 0
            return
        }

        // set delete text
        if (viewModel.isAllSelected()) {
            binding.deleteText.text = getString(StringResourceIds.routine_more_delete_all_menu)
        } else {
            binding.deleteText.text = getString(StringResourceIds.routine_more_delete_menu)
        }

        // set delete bar show animation
        if(viewModel.getSelectedCount() > 0){
            if (binding.deleteBottomBar.visibility != View.VISIBLE) {
                binding.deleteBottomBar.animation =
                    AnimationUtils.loadAnimation(this, AnimResources.slide_up_in)
                binding.deleteBottomBar.visibility = View.VISIBLE
            }
        }else if(viewModel.getSelectedCount() == 0){
            if (binding.deleteBottomBar.visibility == View.VISIBLE) {
                binding.deleteBottomBar.animation =
                    AnimationUtils.loadAnimation(this, AnimResources.slide_down)
                binding.deleteBottomBar.visibility = View.GONE
            }
        }

        // The listener is replaced on every refresh rather than stacked. Delete saves first, then
        // reloads with isReload = true, so the reloaded list keeps a placeholder row.
        binding.deleteBottomBar.findViewById<LinearLayout>(ViewIds.delete_icon)
            .setOnClickListener {
                viewModel.saveRoutineIds(this)
                faceWidgetItemList.clear()
                faceWidgetItemList.addAll(viewModel.loadFaceWidgetItems(this, isReload = true))
                // This only clears the flag and the adapter's position display; the reload above
                // supplies the new list contents.
                setSelectMode(false)
                refreshUi()
            }

    }

    private fun updateSelectAll() {
        // Recomputed from the view model on each refresh. A tap on the wrapper flips the box and
        // spreads the new value to all routine rows. For example, with 2 of 3 selected the box is
        // unchecked, and one tap selects all 3.
        binding.selectAllCheckbox.isChecked = viewModel.isAllSelected()

        binding.selectAllWrapper.setOnClickListener {
            binding.selectAllCheckbox.isChecked = !binding.selectAllCheckbox.isChecked
            selectionListener.onEditModeChanged(binding.selectAllCheckbox.isChecked)
            refreshUi()
        }

        binding.selectAllWrapper.visibility = if (viewModel.faceWidgetEnabled) View.VISIBLE else View.GONE
    }

    private fun updateSwitchState() {
        // The switch is locked while in selection mode, so the widget cannot be toggled while rows
        // are picked for deletion.
        binding.switchBar.isEnabled = !viewModel.faceWidgetEnabled
    }

    private fun refreshAll() {
        updateSwitchState()
        updateSelectAll()
        updateToolbar()
    }

    private fun updateToolbar() {
        // In selection mode the up arrow is hidden, and the title is indented by the select-all
        // wrapper's width so it sits beside the checkbox.
        val editMode = viewModel.faceWidgetEnabled
        //set navigationIcon
        supportActionBar?.setDisplayHomeAsUpEnabled(!editMode)

        // set title wrapping
        binding.toolbar.titleMarginStart =
            if (editMode) resources.getDimensionPixelSize(DimenResIds.routine_delete_app_bar_select_all_wrapper_width) else 0

        //set title text
        val selectCount = viewModel.getSelectedCount()
        // Example: in selection mode with 2 selected, the title is the plural resource formatted
        // with 2. With 0 selected it is the select-item prompt, and outside selection mode it is
        // the fixed widget title.
        binding.toolbar.title = if (editMode) {
            if (selectCount > 0) {
                resources.getQuantityString(
                    UiStringResources.plurals_routine_delete_app_bar_title_selected,
                    selectCount,
                    selectCount
                )
            } else {
                getString(StringResourceIds.routine_delete_app_bar_title_select_item)
            }
        } else {
            getString(StringResourceIds.set_facewidget_toolbar)
        }

        // Copied so the expanded and collapsed app bar show the same title.
        binding.collapsingAppBar.title = binding.toolbar.title
    }

    private fun refreshUi() {
        // Both steps read only the view model, so callers must update item flags and the mode flag
        // before calling this.
        refreshAll()
        updateDeleteBar()
    }

    override fun onItemDrag(fromPosition: Int, toPosition: Int, view: View): Boolean {
        // fromPosition, toPosition and view are not read. The list is saved in its current order,
        // and the widget is asked to update.
        binding.faceWidgetRecyclerView.post { adapter.notifyDataSetChanged() }
        viewModel.saveFaceWidgetItems(this@RoutineUseLockscreenWidgetActivity, faceWidgetItemList)
        FaceWidgetUtils.requestUpdateFaceWidget(applicationContext)
        return true
    }

    override fun onBackPressed() {
        // In selection mode, back leaves the mode instead of closing the screen. It clears
        // selections and appends a fresh placeholder row at the end, undoing the removal made in
        // onItemRemoved.
        if (viewModel.faceWidgetEnabled) {
            faceWidgetItemList
                .filter{ it.isFaceWidgetItem && it.isSelected }
                .forEach{ it.isSelected = false }

            faceWidgetItemList.add(FaceWidgetItem(null, false))
            setSelectMode(false)
            refreshUi()
            RoutineLog.info(
                TAG,
                "onBackPressed - faceWidgetItemList: $faceWidgetItemList"
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home finishes the activity. super still runs and its result is returned.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Called only for configuration changes the activity handles itself without being
        // recreated, so full-screen settings must be reapplied here.
        GuiUtil.updateFullScreen(this@RoutineUseLockscreenWidgetActivity, window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets a touch outside the window finish the activity when it is shown as a floating
        // window.
        setFinishOnTouchOutside(true)

        binding = DataBindingUtil.setContentView(this , LayoutResources.activity_settings_lockscreen_widget_select_routine_layout )
        GuiUtil.updateFullScreen(this@RoutineUseLockscreenWidgetActivity, window)

        faceWidgetItemList.clear()
        // Must run before setupViews, which creates the adapter over this list.
        faceWidgetItemList.addAll(viewModel.loadFaceWidgetItems(this))

        setupViews()

        // Registered after setupViews sets the initial isChecked, so that initial value is not
        // written back through FaceWidgetUtils and does not change the list.
        setupSwitchListener()

        refreshUi()
    }

    private fun setupViews() {
        // set back button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setBackgroundColor(getColor(ColorResources.sec_widget_round_and_bgcolor))
        this.setSupportActionBar(binding.toolbar)
        //Collapsing toolbarLayout background color
        binding.collapsingAppBar.setBackgroundColor(getColor(ColorResources.sec_widget_round_and_bgcolor))
        //AppBar background color
        binding.appBar.setBackgroundColor(getColor(ColorResources.sec_widget_round_and_bgcolor))

        binding.toolbar.title = getString(com.samsung.android.app.routines.ui.StringResourceIds.set_facewidget_toolbar)
        binding.collapsingAppBar.title = getString(com.samsung.android.app.routines.ui.StringResourceIds.set_facewidget_toolbar)

        binding.switchBar.isChecked = FaceWidgetUtils.isFaceWidgetEnabled(this.applicationContext)
        // The widget layout is dimmed to match the stored setting before any toggle happens.
        setFaceWidgetEnabled(FaceWidgetUtils.isFaceWidgetEnabled(applicationContext))

        GuiUtil.setRoundedCorners(applicationContext, binding.descChunkContainer, 15)

        binding.faceWidgetRecyclerView.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            setHasFixedSize(true)

            // set drag and drop
            touchHelper = ItemTouchHelper(FaceWidgetItemReorderCallback(this@RoutineUseLockscreenWidgetActivity.adapter, this@RoutineUseLockscreenWidgetActivity))
            touchHelper.attachToRecyclerView(binding.faceWidgetRecyclerView)
            adapter = this@RoutineUseLockscreenWidgetActivity.adapter
        }
        // The adapter's edit mode follows the switch, while position display follows selection
        // mode.
        adapter.setEditMode(binding.switchBar.isChecked)
        adapter.setShowPosition(viewModel.faceWidgetEnabled)

        binding.lifecycleOwner = this
    }

    private fun setupSwitchListener() {
        binding.switchBar.apply {
            addOnSwitchChangeListener { _, isChecked ->
                FaceWidgetUtils.setFaceWidgetEnabled(applicationContext, isChecked)
                adapter.setEditMode(isChecked)
                // switching off while in select mode restores the add item and leaves select mode
                if (!isChecked && viewModel.faceWidgetEnabled) {
                    faceWidgetItemList.add(FaceWidgetItem(null, false))
                    applyNotSelectMode()
                    refreshUi()
                } else {
                    // When no selection mode has to be undone, a full redraw applies the new edit
                    // mode.
                    adapter.notifyDataSetChanged()
                }
                //set layout and make faceWidgetOnLayout click disable
                setFaceWidgetEnabled(isChecked)
            }
        }
    }

    private fun setSelectMode(isSelectMode: Boolean) {
        // Changes only the flag and the adapter's position display; callers refresh the rest of
        // the UI themselves.
        viewModel.faceWidgetEnabled = isSelectMode
        adapter.setShowPosition(isSelectMode)
    }

    private fun applyNotSelectMode() {
        // Clears the mode flag first, then unselects routine rows. Unlike onBackPressed, it does
        // not add a placeholder row; the switch listener adds one before calling this.
        setSelectMode(false)
        //deselect items
        faceWidgetItemList
            .filter { it.isFaceWidgetItem }
            .forEach { item ->
                if (item.isSelected) {
                    item.isSelected = false
                }
            }

        RoutineLog.debug(
            TAG,
            "applyNotSelectModeOnAdapter - faceWidgetItemList: $faceWidgetItemList"
        )
    }

    private fun addSelectedRoutines() {
        // Leaves selection mode before branching. With no manual routines available, it opens the
        // create-routine screen and clears each selected row with its own notify.
        val availableList = viewModel.getAvailableManualRoutines(this)
        viewModel.faceWidgetEnabled = false

        if (availableList.isEmpty()) {
            launchRoutineChooser()
            faceWidgetItemList
                .filter { it.isFaceWidgetItem && it.isSelected }
                .forEach {
                    it.isSelected = false
                    adapter.notifyItemChanged(faceWidgetItemList.indexOf(it))
                }
        } else {

            // Ids of the current routine rows are sent as a JSON list under
            // "share_routine_object". A row without a routine adds null to that list. The select
            // screen's OK result then reloads the list.
            val selectedIds = faceWidgetItemList.filter { it.isFaceWidgetItem }.map { it.routine?.id }

            // select routine screen
            val intent = Intent(this, RoutineSelectManualRoutineActivity::class.java)
            val bundle = Bundle()
            bundle.putString("share_routine_object", Gson().toJson(selectedIds))
            intent.putExtras(bundle)


            routineSelectLauncher.launch(intent)

            // Insert sa logging
            AnalyticsLogger.insertScreenLog("1404")
        }
    }

    private fun launchRoutineChooser() {
        // Users other than the primary user get no create-routine screen; the activity finishes
        // instead.
        if (!PackageUtils.isPrimaryUser()) {
            finish()
        } else {
            val intent = NavigationGuideHolder.navGuide.getRoutineIntents().createRoutineIntent(this)
            settingsLauncher.launch(intent)
        }
    }

    private fun setFaceWidgetEnabled(isToggleChecked: Boolean) {

        val faceWidgetLayout = binding.facewidgetOnLayout

        // When the toggle is on, the on-state layout is clickable at full opacity; when it is off,
        // clicks are disabled and it is drawn at 0.3 alpha.
        if (isToggleChecked) {
            faceWidgetLayout.isClickable = true
            faceWidgetLayout.alpha = 1f

        } else {
            faceWidgetLayout.isClickable = false
            faceWidgetLayout.alpha = 0.3f
        }
    }

    companion object {
        /**
         * Log tag used by the RoutineLog calls in onBackPressed and applyNotSelectMode.
         */
        private const val TAG = "RoutineUseLockscreenWidgetSelectRoutineActivity"
    }
}
