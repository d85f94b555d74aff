/*
 * Shows the routine run history as a list, with an empty-state screen when there is none, and lets
 * the user select entries to delete. loadHistory pulls items from the view model into
 * historyItems, adds a trailing notice row and binds a fresh HistoryAdapter that reports taps to
 * selectionListener. Selection state is split between viewModel.selectAll (selection mode on or
 * off), each item's isSelected flag, the drag-only selectedItems list and the counts kept by the
 * view model. Every selection change ends in refreshUi, which rebuilds the select-all bar,
 * toolbar, options menu and delete bar from that state. A ContentObserver on the history URI
 * leaves selection mode and reloads whenever the stored history changes.
 */
package com.samsung.android.app.routines.ui.history

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.samsung.android.app.routines.aod.AodUtils
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutineRunningHistory
import com.samsung.android.app.routines.datamodel.data.RoutineRecord
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.commonui.util.toArrayList
import com.samsung.android.app.routines.platform.ViewShapes
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.ui.AnimResources
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.DimenResIds
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.MenuResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.UiStringResources
import com.samsung.android.app.routines.ui.ViewIds
import com.samsung.android.app.routines.platform.SeslApiWrapper

/**
 * The content observer is registered in onCreate and unregistered in onDestroy, so it is live for
 * the whole time the activity exists.
 */
class RoutineHistoryActivity : AppCompatActivity() {
    companion object {
        private const val TAG : String = "RoutineHistoryActivity"
    }

    /**
     * Created lazily by the activity-scoped viewModels delegate through the factory; it outlives
     * configuration changes, so its selectAll flag is reset in onCreate.
     */
    private val viewModel: RoutineHistoryViewModel by viewModels { RoutineHistoryViewModelFactory() }

    /**
     * Replaced on every loadHistory call; when history exists, the last element is the notice row,
     * and the adapter is built from this list, so isSelected changes here only show after a notify
     * call.
     */
    private var historyItems : ArrayList<RoutineHistoryItem> = arrayListOf()

    /**
     * Kept so the offset listener is added to the app bar only once, even though loadHistory runs
     * again on every data change.
     */
    private var appBarOffsetListener : AppBarOffsetListener? = null

    /** Selected items */
    private var selectedItems : MutableList<RoutineHistoryItem> = arrayListOf()

    /**
     * The position is used directly as an index into historyItems, so adapter positions must match
     * list indexes. Example: dragging over position 3 adds it here, and onItemClicked then sees it
     * in the list and sets it selected; passing over it again removes it, so onItemClicked flips
     * its flag instead.
     */
    private var multiSelectListener : SeslApiWrapper.LongPressMultiSelectionListener = object : SeslApiWrapper.LongPressMultiSelectionListener {
        override fun onItemSelected(recyclerView: RecyclerView, view: View, position: Int, id: Long) {
            RoutineLog.d(TAG, "onItemSelected() : $position")
            if (selectedItems.contains(historyItems.get(position))) {
                selectedItems.remove(historyItems.get(position))
            } else {
                selectedItems.add(historyItems.get(position))
            }
            this@RoutineHistoryActivity.selectionListener.onItemClicked(historyItems.get(position))
        }
        override fun onLongPressMultiSelectionStarted(x: Int, y: Int) {
            RoutineLog.d(TAG, "onLongPressMultiSelectionStarted() : $x / $y")
            selectedItems.clear()
        }
        override fun onLongPressMultiSelectionEnded(x: Int, y: Int) {
            RoutineLog.d(TAG, "onLongPressMultiSelectionEnded() : $x / $y")
            selectedItems.clear()
        }
    }

    /**
     * The handler on the main looper makes onChange run on the main thread, where it touches
     * views. refreshUi runs before loadHistory, so the bars are hidden first and the list is then
     * rebuilt from fresh data.
     */
    private val historyObserver : ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            RoutineLog.d(TAG, "onChange()")
            super.onChange(selfChange)
            viewModel.selectAll = false
            refreshUi()
            loadHistory()
        }
    }

    /**
     * Added to the app bar only while the empty-state view is shown, and it keeps a reference to
     * that view.
     */
    private class AppBarOffsetListener(val view : NestedScrollView) : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            // Keeps the bottom padding of the empty view matched to the app bar's remaining scroll range.
            view.setPadding(0, 0 /* top*/, 0 /* right*/, appBarLayout!!.totalScrollRange + verticalOffset)
            // Example: with a total scroll range of 300 px, an expanded bar (offset 0) gives 300
            // px of bottom padding, and a fully collapsed bar (offset -300) gives 0. A null app
            // bar would throw at the !! above.
            view.requestLayout()
        }
    }

    /**
     * setContentView has to come before loadHistory, because loadHistory looks up the list and
     * empty-state views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        RoutineLog.d(TAG, "onCreate()")
        super.onCreate(savedInstanceState)

        // When the activity is shown as a floating window, a touch outside it finishes the
        // activity.
        setFinishOnTouchOutside(true)
        setContentView(LayoutResources.routine_settings_history_activity)

        val window : Window = this.window
        GuiUtil.updateFullScreen(this, window)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbars))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        loadHistory()

        // This runs once at creation with the launching intent.
        handleIntent(intent)

        // With notifyForDescendants set to false, only changes reported for this exact URI reach
        // the observer.
        contentResolver.registerContentObserver(RawRoutineRunningHistory.ROUTINE_RUNNING_HISTORY_URI, false, historyObserver)

        // A view model kept from an earlier instance could still be in selection mode, so each new
        // instance starts outside it.
        viewModel.selectAll = false
    }

    /**
     * Switches between the empty-state view and the list depending on whether the view model
     * returned any entries.
     */
    private fun loadHistory() {
        historyItems = viewModel.loadHistory(this).toArrayList()

        val noHistoryLayout = findViewById<NestedScrollView>(ViewIds.no_history)
        val recyclerView = findRecyclerView()

        if (historyItems.isEmpty()) {
            noHistoryLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE

            val tv_no_history = noHistoryLayout.findViewById<TextView>(ViewIds.no_history_text)
            val tv_no_history_description = noHistoryLayout.findViewById<TextView>(ViewIds.no_history_text_description)
            // The text sizes are set in sp here, and limitTextScale is then applied to both views.
            tv_no_history.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
            tv_no_history_description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

            ViewUtils.limitTextScale(tv_no_history)
            ViewUtils.limitTextScale(tv_no_history_description)

            // Checked against null so that repeated reloads do not stack extra listeners on the
            // app bar.
            if (appBarOffsetListener == null) {
                appBarOffsetListener = AppBarOffsetListener(noHistoryLayout)
                ( findViewById<AppBarLayout>(ViewIds.app_bar) ).addOnOffsetChangedListener(
                    appBarOffsetListener
                )
            }
        } else {
            noHistoryLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE

            // The notice row is only added when real entries exist, so the list size becomes the
            // loaded count plus one; onSelectionModeChanged relies on this row being last.
            historyItems.add( RoutineHistoryItem(
                -1,
                false,
                getString(StringResourceIds.routine_history_only_show_last_7days),
                0,
                0,
                null,
                null,
                RoutineRecord.RunState.UNKNOWN,
                true,
                0) )
            recyclerView.layoutManager = LinearLayoutManager(this)
            // A new adapter is created on each load, so any selection mode set on the previous
            // adapter is not carried over.
            recyclerView.adapter = HistoryAdapter(historyItems, selectionListener)
            ViewShapes.setRoundedCorners(recyclerView, 15)
            ViewShapes.setRoundedCornerColor(recyclerView, 15, this.getColor(ColorResources.sec_widget_round_and_bgcolor))

            // Enables the go-to-top control on the list.
            SeslApiWrapper.setGoToTopEnabled(recyclerView, true)
        }
    }

    /**
     * Only an intent whose "dashboard" extra is true triggers the power refresh, keyguard
     * dismissal and event log; a missing extra counts as false.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.getBooleanExtra("dashboard", false)) {
            AodUtils.refreshPowerState(this)
            dismissKeyguard()
            AnalyticsLogger.insertEventLogWithValue("1109", "11094", null, null)
        }
    }

    private fun dismissKeyguard() {
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // Only cancellation is overridden, so the activity finishes when the user cancels; success
        // and the other callbacks leave it running.
        keyguardManager.requestDismissKeyguard(this, object : KeyguardManager.KeyguardDismissCallback() {
            override fun onDismissCancelled() {
                super.onDismissCancelled()
                finish()
            }
        })
    }

    /**
     * getIntent is not replaced, so later code reading intent still sees the launching intent.
     */
    override fun onNewIntent(intent: Intent) {
        RoutineLog.d(TAG, "onNewIntent()")
        // The new intent is handled directly; getIntent() still returns the original.
        handleIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onDestroy() {
        RoutineLog.d(
            TAG,
            "onDestroy()"
        )
        // The multi-select listener is detached before the activity is torn down, since it refers
        // back to this activity's lists.
        SeslApiWrapper.setLongPressMultiSelectionListener(findRecyclerView(), null)
        contentResolver.unregisterContentObserver(historyObserver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A screen log is recorded on every resume, not just on the first display.
        AnalyticsLogger.insertScreenLog("1105")
    }

    /**
     * While in selection mode, back only leaves that mode and clears the view model's selection;
     * the activity closes only on a back press outside the mode.
     */
    override fun onBackPressed() {
        RoutineLog.d(TAG, "onBackPressed()")
        if (viewModel.selectAll) {
            viewModel.selectAll = false
            viewModel.clearSelection()
            (findRecyclerView().adapter as HistoryAdapter).setSelectionMode(false)
            refreshUi()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reapplies the full-screen window setup each time this callback runs.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val window : Window = this.window
        GuiUtil.updateFullScreen(this, window)
    }

    override fun onCreateOptionsMenu(menu: Menu?) : Boolean {
        menuInflater.inflate(MenuResources.routine_history_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) : Boolean {
        when (item.itemId) {
            android.R.id.home -> { finish() }
            // Enters selection mode the same way a long click does, but without preselecting any
            // item.
            ViewIds.routine_history_delete -> {
                viewModel.selectAll = true

                findRecyclerView().apply {
                    SeslApiWrapper.setLongPressMultiSelectionListener(this, multiSelectListener)
                    SeslApiWrapper.startLongPressMultiSelection(this)
                    (adapter as HistoryAdapter).setSelectionMode(true)
                }

                findRecyclerView().apply {
                    (adapter as HistoryAdapter).setSelectionMode(true)
                }
                refreshUi()
            }
        }
        // The up button finishes the activity directly.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The history list holds entries only when real history exists, so delete is disabled on the
     * empty screen and hidden while selection mode is on.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(ViewIds.routine_history_delete)?.apply {
            isEnabled = historyItems.isEmpty().not()
            isVisible = (viewModel.selectAll).not()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Refresh UI
     */
    private fun refreshUi() {
        // The action bar is refreshed first, and the delete bar after it.
        refreshActionBar()
        updateDeleteBottomBar()
    }

    private fun refreshActionBar() {
        updateSelectAllBar()
        updateToolbar()
        // Invalidating the menu makes onPrepareOptionsMenu run again, so the delete item follows
        // the current selectAll value.
        invalidateOptionsMenu()
    }

    /**
     * DELETE BOTTOM BAR
     */
    @SuppressLint("RestrictedApi")
    private fun updateDeleteBottomBar() {
        // Outside selection mode the bar is hidden and the list's bottom margin is reset to 0;
        // this cast assumes the list's parent is a LinearLayout.
        val deleteAll = findViewById<LinearLayout>(ViewIds.routine_history_delete_bottom_bar)
        if (viewModel.selectAll.not()) {
            deleteAll.visibility = View.GONE
            findRecyclerView().apply {
                (layoutParams as LinearLayout.LayoutParams).bottomMargin = 0
            }
            return
        }

        val deleteText = deleteAll.findViewById<TextView>(ViewIds.routine_delete_text)
        // The label switches to the delete-all text only when the view model reports every entry
        // selected.
        deleteText.text = if (viewModel.areAllSelected())
            getString(StringResourceIds.routine_more_delete_all_menu) else getString(StringResourceIds.routine_more_delete_menu)

        // The visibility checks mean each slide animation plays only on a change: in when the
        // count rises above zero, and out when it drops back to zero.
        if ((viewModel.countSelected() > 0) && (deleteAll.visibility != View.VISIBLE)) {
            deleteAll.animation = AnimationUtils.loadAnimation(this, AnimResources.slide_up_in)
            deleteAll.visibility = View.VISIBLE
        }

        if ((viewModel.countSelected() == 0) && (deleteAll.visibility == View.VISIBLE)) {
            deleteAll.animation = AnimationUtils.loadAnimation(this, AnimResources.slide_down)
            deleteAll.visibility = View.GONE
        }

        val deleteIcon = deleteAll.findViewById<LinearLayout>(ViewIds.routine_history_delete_icon)
        // The click listener is set again on every refresh; any change that deletion makes at the
        // history URI reaches historyObserver, which reloads the list.
        deleteIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                viewModel.deleteSelected(this@RoutineHistoryActivity)
            }
        })
    }

    /**
     * SELECT ALL BAR AND CHECKBOX
     */
    @SuppressLint("RestrictedApi")
    private fun updateSelectAllBar() {
        // The checkbox mirrors viewModel.areAllSelected. Tapping anywhere on the bar flips it and
        // passes the new value to onSelectionModeChanged, and the bar is only visible in selection
        // mode.
        val selectAllBarLayout = findViewById<RelativeLayout>(ViewIds.history_select_all_wrapper)
        val selectAllCheckbox = selectAllBarLayout.findViewById<CheckBox>(ViewIds.history_select_all_checkbox)
        selectAllCheckbox.isChecked = viewModel.areAllSelected()

        selectAllBarLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                selectAllCheckbox.isChecked = !selectAllCheckbox.isChecked
                selectionListener.onSelectionModeChanged(selectAllCheckbox.isChecked)
            }
        })

        selectAllBarLayout.visibility = if (viewModel.selectAll) View.VISIBLE else View.GONE
    }

    private fun updateToolbar() {
        val toolbar : Toolbar = findViewById(ViewIds.toolbars)
        supportActionBar?.setDisplayHomeAsUpEnabled(!viewModel.selectAll)

        // In selection mode the title is shifted by the width of the select-all wrapper so it
        // clears the checkbox; otherwise the margin is 0.
        toolbar.titleMarginStart =
            if (viewModel.selectAll) resources.getDimensionPixelSize(DimenResIds.routine_delete_app_bar_select_all_wrapper_width) else 0

        toolbar.title = if (viewModel.selectAll) {
            // Example: with 3 entries selected, the plural title is formatted with 3; with none
            // selected, the select-item prompt is shown instead.
            val selectedCount : Int = viewModel.countSelected()
            if (selectedCount > 0) {
                resources.getQuantityString(UiStringResources.plurals_routine_delete_app_bar_title_selected, selectedCount, selectedCount)
            } else {
                getString(StringResourceIds.routine_delete_app_bar_title_select_item)
            }
        } else {
            getString(StringResourceIds.routine_history_title)
        }
    }

    /**
     * Selection event Listener
     */
    private val selectionListener : HistoryEventListener = RoutineHistorySelectionHandler()

    /**
     * Each handler updates isSelected flags in historyItems, informs the view model where needed,
     * posts adapter refreshes to run after the current event, and then calls refreshUi.
     */
    private inner class RoutineHistorySelectionHandler : HistoryEventListener {
        override fun onSelectionModeChanged(isSelect: Boolean) {
            RoutineLog.d(TAG, "onAllSelectEvent() : $isSelect")

            // The last item is the notice appended in loadHistory(), so it is skipped.
            val itemSize = historyItems.size - 1
            // Example: 5 loaded entries plus the notice give a size of 6, so indices 0 to 4 are
            // set and the notice is left alone; with an empty list the range is empty.
            for (i in 0 until itemSize)
                historyItems[i].isSelected = isSelect

            val recyclerView = findRecyclerView()
            // Posting defers the full refresh until the list's current event or layout pass has
            // finished.
            recyclerView.post((Runnable() {
                (recyclerView.adapter as HistoryAdapter).notifyDataSetChanged()
            }))

            refreshUi()
        }

        override fun onItemSelectionChanged(subHeader: RoutineHistoryItem, item: Int, isSelect: Boolean) {
            RoutineLog.d(
                TAG,
                "onSubHeaderSelectEvent() : $item / $isSelect"
            )

            subHeader.isSelected = isSelect

            // Marks entries after the sub-header until the first row that is not a history item.
            // Example: a sub-header at 2 with entries at 3 to 5 and another header at 6 sets rows
            // 3 to 5, then at i = 6 refreshes 4 rows starting at 2.
            for (i in item + 1 until historyItems.size) {
                if (historyItems[i].isHistoryItem) {
                    historyItems[i].isSelected = isSelect
                } else {
                    val recyclerView = findRecyclerView()
                    recyclerView.post((Runnable() {
                        (recyclerView.adapter as HistoryAdapter).notifyItemRangeChanged(item, i - item)
                    }))
                    break
                }
            }
            refreshUi()
        }

        override fun onItemClicked(historyItem: RoutineHistoryItem) {
            RoutineLog.d(TAG, "onClickEvent()")
            // An item the drag has passed over is forced to selected, and any other item is
            // toggled; its own row is then refreshed.
            if (selectedItems.contains(historyItem)) {
                historyItem.isSelected = true
            } else {
                historyItem.isSelected = !historyItem.isSelected
            }
            val recyclerView = findRecyclerView()
            recyclerView.post((Runnable() {
                (recyclerView.adapter as HistoryAdapter).notifyItemChanged(historyItems.indexOf(historyItem))
            }))
            // When toggleSelection returns true, the row at the index given by
            // findSelectableIndexBefore is redrawn as well.
            if (viewModel.toggleSelection(historyItem)) {
                recyclerView.post((Runnable() {
                    (recyclerView.adapter as HistoryAdapter).notifyItemChanged(
                        viewModel.findSelectableIndexBefore(
                            historyItem
                        ))
                }))
            }
            refreshUi()
        }

        // Turns on selection mode with the pressed item already selected and starts a drag
        // multi-selection from it.
        override fun onItemLongClicked(historyItem: RoutineHistoryItem) {
            RoutineLog.d(TAG, "onLongClickEvent()")
            viewModel.selectAll = true
            historyItem.isSelected = true

            val recyclerView = findRecyclerView()
            recyclerView.apply {
                SeslApiWrapper.setLongPressMultiSelectionListener(this, multiSelectListener)
                SeslApiWrapper.startLongPressMultiSelection(this)
                (adapter as HistoryAdapter).setSelectionMode(true)
            }

            if (viewModel.toggleSelection(historyItem)) {
                recyclerView.post((Runnable() {
                    (recyclerView.adapter as HistoryAdapter).notifyItemChanged(
                        viewModel.findSelectableIndexBefore(
                            historyItem
                        ))
                }))
            }
            refreshUi()
        }
    }

    /**
     * The view is looked up on each call instead of being cached.
     */
    private fun findRecyclerView() : RecyclerView
            = findViewById(ViewIds.history_recycler_view)
}
