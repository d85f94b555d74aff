/*
 * Shows an editable list of routine actions and hands the edited list back as parameter values
 * when the user confirms. The list state lives in ShowActionListViewModel, which is built with the
 * same ActionListEventChannel the adapter receives, so taps inside list rows arrive as events in
 * observeEvents and become view-model calls or new screens. The add-action and configure-action
 * screens report back to onActivityResult, which tells them apart by request code. The current
 * values are saved as JSON and restored in onCreate ahead of the intent extra, and the
 * right-button path applies them through ActionParameterSetter before finishing.
 */
package com.samsung.android.app.routines.ui.builder.showactionlisteditor

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.samsung.android.sdk.routines.v3.data.ActionParameterSetter
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.configui.ConfigUiLauncher
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.commonui.util.EventObserver
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.MenuResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.ViewIds
import com.samsung.android.app.routines.ui.builder.add.action.AddActionActivity
import com.samsung.android.app.routines.ui.builder.editor.data.EditorRoutineAction
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.adapter.ShowActionListEditorAdapter
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.databinding.ShowActionListEditorBinding
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.event.ActionListEvent
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.event.ActionListEventChannel
import com.samsung.android.sdk.routines.v3.internal.ExtraKey

class ShowActionListEditorActivity : AppCompatActivity() {

    /**
     * One channel instance is shared by the view-model factory and the adapter, so events raised
     * by list rows are observed here; replacing it in only one place would cut that link.
     */
    private val editorViewModel: ActionListEventChannel = ActionListEventChannel()
    /**
     * The factory is needed because the view model takes the event channel as a constructor
     * argument.
     */
    private val viewModel: ShowActionListViewModel by viewModels {
        ShowActionListViewModelFactory(editorViewModel)
    }

    private lateinit var binding: ShowActionListEditorBinding
    private lateinit var adapter: ShowActionListEditorAdapter
    /**
     * Assigned only in onCreate and later sent to the add-action screen under the "PACKAGE_TAG"
     * extra.
     */
    private lateinit var hiddenActionTags: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state is checked first, so after recreation the edited list is restored rather
        // than reloaded from the launch intent; the key must match the one written in
        // onSaveInstanceState.
        val parameterValueString =
            savedInstanceState?.getString("parameter_values")
            ?: intent.getStringExtra(ExtraKey.PARAMETER_VALUES.key)

        // When neither source has a value, nothing is loaded and the list keeps whatever the view
        // model already holds.
        if (parameterValueString != null) {
            val parameterValues = ParameterValues.fromJsonString(parameterValueString)
            viewModel.loadSavedActions(this, parameterValues)
        } else {
            RoutineLog.i(TAG, "onCreate: saved actions not found")
        }

        hiddenActionTags = viewModel.getHiddenActionTags(applicationContext)


        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_show_action_list_editor)
        // The adapter gets the same channel as the view model, which is what routes row events
        // back to observeEvents.
        adapter = ShowActionListEditorAdapter(this, editorViewModel)

        supportActionBar?.title = getString(StringResourceIds.show_action_list_label)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.apply {
            setViewModel(this@ShowActionListEditorActivity.viewModel)

            // Tapping the content card does the same as the right button: it applies the values
            // and closes the screen.
            contentCardView.setOnClickListener { onRightButtonPressed() }
            leftButtonView.setOnClickListener{ onBackPressed() }

            // The check runs only during onCreate; in that mode the menu items prepared in
            // onPrepareOptionsMenu replace the hidden buttons.
            if (isLandscapeFullScreen()) {
                bottomLayout.visibility = View.GONE
            }

            actionListView.adapter = adapter
        }
        // Setting the lifecycle owner lets LiveData-backed bindings in the layout update while the
        // activity is active.
        binding.lifecycleOwner = this

        observeEvents()
        observeNextButtonState()

        ActivityFrameDelegate.initPaneLayout(this)
        GuiUtil.updateFullScreen(this, window)

        RoutineLog.i(TAG, "onCreate - done")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        RoutineLog.d(TAG, "onSaveInstanceState")

        // Writes the same JSON form that onCreate parses with ParameterValues.fromJsonString.
        outState.putString("parameter_values", viewModel.createParameterValues().toJsonString())
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        // The menu is always inflated; whether its button group is shown is decided each time in
        // onPrepareOptionsMenu.
        inflater.inflate(MenuResources.show_action_list_landscape_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // In landscape full screen the bottom buttons are hidden, so the menu shows them instead.
        if (isLandscapeFullScreen()) {
            menu?.setGroupVisible(ViewIds.items_to_hide, true)

            // A null LiveData value counts as invalid, so the right item starts disabled until the
            // view model posts a value.
            val enable = viewModel.actionCountValid.value ?: false

            menu?.findItem(ViewIds.menu_right_button)?.let {
                val spannableTitle = SpannableString(it.title)
                val color = if (enable) ColorResources.routine_builder_button_black_common_enabled else ColorResources.routine_builder_button_black_common_disabled
                // The span covers the whole title so the enabled or disabled colour applies to
                // every character.
                spannableTitle.setSpan(ForegroundColorSpan(getColor(color)), 0, spannableTitle.length, 0)
                it.title = spannableTitle
                it.isEnabled = enable
            }

            // The left item is always drawn in the enabled colour and its enabled state is left
            // unchanged.
            menu?.findItem(ViewIds.menu_left_button)?.let {
                val titleSpan = SpannableString(it.title)
                val color = ColorResources.routine_builder_button_black_common_enabled
                titleSpan.setSpan(ForegroundColorSpan(getColor(color)), 0, titleSpan.length, 0)
                it.title = titleSpan
            }
        } else {
            menu?.setGroupVisible(ViewIds.items_to_hide, false)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Unlike the other cases this branch has no return of its own and reaches the final
            // return true.
            android.R.id.home -> {
                onBackPressed()
            }
            ViewIds.menu_left_button -> {
                onBackPressed()
                return true
            }
            ViewIds.menu_right_button -> {
                onRightButtonPressed()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * True only in landscape, outside multi-window, and on a big-screen layout type.
     */
    private fun isLandscapeFullScreen(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                !isInMultiWindowMode &&
                ScreenLayoutChecker.getLayoutType(resources).isBigScreen
    }

    private fun observeEvents() {
        // Each event type maps to one action: Dismiss opens the add-action screen, RemoveItem and
        // OpenItem pass their index on, and Finish only shows a toast without closing the screen.
        editorViewModel.getEvents().observe(this, EventObserver { event ->
            when (event) {
                is ActionListEvent.Dismiss -> {
                    RoutineLog.i(TAG, "observeEvent: Add Action Button clicked.")
                    openAddActionScreen()
                }
                is ActionListEvent.RemoveItem -> {
                    viewModel.removeAction(this, event.index)
                }
                is ActionListEvent.OpenItem -> {
                    // The index is used as the lookup key for findActionByHash.
                    configureAction(event.index)
                }
                is ActionListEvent.Finish -> {
                    showAlreadyAddedToast()
                }
            }
        })
    }

    private fun observeNextButtonState() {
        // Every change in validity invalidates the menu, so onPrepareOptionsMenu runs again and
        // re-colours and re-enables the right item.
        viewModel.actionCountValid.observe(this) { invalidateOptionsMenu() }
    }

    private fun onRightButtonPressed() {
        RoutineLog.i(TAG, "onRightButtonPressed")

        // The values are built from the current list at the moment of the press, and applyTo is
        // called before finish() so it acts while the activity is still open.
        val builder = ActionParameterSetter.ActionParameterSetterBuilder()
        builder.setParameterValues(viewModel.createParameterValues())
        val setter = builder.build()
        setter.applyTo(this)

        finish()
    }

    private fun showAlreadyAddedToast() {
        Toast.makeText(this, getString(StringResourceIds.show_action_list_action_already_added), Toast.LENGTH_SHORT).show()
    }

    private fun openAddActionScreen() {
        val screenIntent = Intent(this, AddActionActivity::class.java)
        val b = Bundle()
        // Passes the hidden tags and the icon tint colour as extras; the extra names are what the
        // add-action screen reads.
        screenIntent.putStringArrayListExtra("PACKAGE_TAG", hiddenActionTags)
        screenIntent.putExtra("ICON_LAYOUT_COLOR", getColor(ColorResources.add_item_icon_tint_color))
        // Request code 1 makes the result go to viewModel.addAction in onActivityResult.
        startActivityForResult(screenIntent, REQUEST_CODE_ADD_ACTION, b)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        RoutineLog.i(TAG, "onActivityResult: req=$requestCode, result=$resultCode")

        // Only RESULT_OK results reach addAction or updateAction, and a request code not listed
        // here is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_ADD_ACTION -> {
                    viewModel.addAction(this, data)
                }
                REQUEST_CODE_CONFIGURE_ACTION -> {
                    viewModel.updateAction(this, data)
                }
            }
        } else {
            RoutineLog.w(TAG, "onActivityResult: RESULT_FAIL")

            when (requestCode) {
                // A non-OK result from the configure screen still calls commitPendingRemoval,
                // while a cancelled add-action result changes nothing.
                REQUEST_CODE_CONFIGURE_ACTION -> viewModel.commitPendingRemoval(this)
            }
        }
    }

    private fun configureAction(index: Int) {
        RoutineLog.i(TAG, "configureAction: Configuring Action Params...")

        // A null result means no action matched the key, so the case is only logged and no screen
        // opens.
        val action: EditorRoutineAction? = viewModel.findActionByHash(index)
        if (action != null) {
            // The configuration UI is launched with REQUEST_CODE_CONFIGURE_ACTION, so its result
            // goes to updateAction or commitPendingRemoval.
            ConfigUiLauncher.launchConfigUi(
                this,
                action.item,
                REQUEST_CODE_CONFIGURE_ACTION
            )
        } else {
            RoutineLog.w(TAG, "configureAction: action not found")
        }
    }

    companion object {
        private const val TAG = "ShowActionListEditorActivity"

        /**
         * These two codes must differ, because onActivityResult chooses its branch by them alone.
         */
        private const val REQUEST_CODE_ADD_ACTION = 1
        private const val REQUEST_CODE_CONFIGURE_ACTION = 3
    }
}
