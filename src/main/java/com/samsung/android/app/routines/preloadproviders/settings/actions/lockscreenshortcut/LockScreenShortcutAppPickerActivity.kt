/*
 * Shows a dialog in which the user picks one app for a lock screen shortcut, then returns that
 * choice to the caller. onCreate inflates the picker layout, builds and shows an AlertDialog
 * around it, and asks the view model to load apps. The view model's loaded flag drives updateUi,
 * which calls updateAppList. The view model also holds the selection and the search text. The
 * picker's radio buttons write the selection into it, and sendConfigurationResult reads it back
 * when Done is pressed. Search text comes from the SearchView, or from an ACTION_SEARCH intent,
 * and goes into the picker's filter.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.lockscreenshortcut

import android.app.Activity
import android.app.AlertDialog
import android.app.SearchManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SeslProgressBar
import androidx.apppickerview.widget.AppPickerView
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.platform.SeslApiWrapper
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity
import com.samsung.android.app.routines.task.isRoutinesForeground
import com.samsung.android.app.routines.resources3.ColorIds
import com.samsung.android.app.routines.resources3.DrawableRes
import com.samsung.android.app.routines.resources3.Layout
import com.samsung.android.app.routines.resources3.ResourceIds
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.windowinput.WindowSoftInputHelper

class LockScreenShortcutAppPickerActivity : BaseBottomDialogActivity() {
    private val viewModel: LockScreenShortcutAppPickerViewModel by viewModels { AppPickerViewModelFactory() }
    private lateinit var alertDialog: AlertDialog
    private lateinit var positiveButton: Button
    private lateinit var noResultView: TextView
    private lateinit var progressBar: SeslProgressBar
    private lateinit var appPickerView: AppPickerView
    private lateinit var searchView: SearchView

    /**
     * Sets RESULT_OK with the component name and label only when the view model has a selection.
     * Otherwise it only logs, and the activity's result is left as it was. The dialog is dismissed
     * after this either way.
     */
    private fun sendConfigurationResult() {
        val selectedAppInfo = viewModel.selectedApp
        if (selectedAppInfo != null) {
            val returnIntent = Intent().apply {
                putExtra("selected_component_name", selectedAppInfo.componentName)
                putExtra("selected_component_label", selectedAppInfo.label)
            }

            setResult(Activity.RESULT_OK, returnIntent)
        } else {
            RoutineLog.error(
                "LockScreenShortcutAppPickerActivity",
                "sendConfigurationResult - SelectedAppInfo is null"
            )
        }
    }

    /**
     * Initial setup used for the search view.
     */
    private fun setupSearchView() {
        searchView.setIconified(false)
        // Searchable info is attached only when isRoutinesForeground reports true for the view's
        // context. Otherwise the view still filters locally through the listeners below.
        if (isRoutinesForeground(searchView.context)) {
            val searchManager: SearchManager =
                searchView.context.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            componentName?.let {
                searchView.setSearchableInfo(searchManager.getSearchableInfo(it))
            }
        }
        searchView.setIconifiedByDefault(false)
        SeslApiWrapper.setSearchViewUpButtonVisibility(searchView, View.GONE)
        searchView.background =
            searchView.context.getDrawable(DrawableRes.expandable_search_bg)
        searchView.clearFocus()

        // While the field has focus its background is a plain transparent colour, and each gain of
        // focus logs an analytics event. Losing focus puts the expandable search drawable back.
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                searchView.setBackgroundColor(getColor(ColorIds.color_transparent))
                AnalyticsLogger.insertEventLog(
                    "1300",
                    "BRE2000",
                    "from",
                    "action_lockscreen_shortcut"
                )
            } else {
                searchView.setBackgroundColor(Color.TRANSPARENT)
                searchView.background =
                    getDrawable(DrawableRes.expandable_search_bg)
            }
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.title = newText
                // The adapter stays null until updateAppList has filled the picker. Text typed
                // before the apps load is only stored in viewModel.title, and updateAppList
                // applies it later.
                if (appPickerView.adapter != null) {
                    appPickerView.setSearchFilter(newText, AppPickerView.OnSearchFilterListener {
                        // A filter result count of zero shows the no-result text; any other count
                        // hides it.
                        noResultView.visibility = if (it == 0) View.VISIBLE else View.GONE
                    })
                }

                return false
            }

            // Filtering has already happened in onQueryTextChange, so submitting only hides the
            // keyboard, drops focus and restores the unfocused background.
            override fun onQueryTextSubmit(query: String): Boolean {
                CommonUiUtils.hideSoftInput(searchView.context, searchView)

                searchView.clearFocus()
                searchView.setBackgroundColor(Color.TRANSPARENT)
                searchView.background =
                    getDrawable(DrawableRes.expandable_search_bg)

                return false
            }
        })
    }

    private fun updateAppList() {
        // A null or false loaded flag counts as not loaded, and the picker stays hidden.
        if (viewModel.getAppsLoaded().value != true) {
            appPickerView.visibility = View.GONE
            return
        }
        // Fills the picker with the components of the loaded apps.
        appPickerView.setAppPickerView(4, 0, viewModel.getApps().values.map { ComponentName.unflattenFromString(it.componentName) })
        appPickerView.setOnBindListener { holder, position, _ ->
            //prevent listener trigger
            holder.radioButton.setOnCheckedChangeListener(null)
            val info = appPickerView.getAppLabelInfo(position)
            info?.let {
                val appComponentFlattenName = ComponentName(it.packageName, it.activityName).flattenToString()
                // A row is checked only when its flattened package/activity name matches the view
                // model's selection. A row with no label info is always unchecked.
                holder.radioButton.isChecked = viewModel.isSelected(appComponentFlattenName)
            } ?: kotlin.run {
                holder.radioButton.isChecked = false
            }

            // Any checked change makes that row the selection and enables Done. The refresh
            // rebinds the rows, and the old row then unchecks because isSelected now matches only
            // the new name. Single selection is therefore kept by the view model, not by a radio
            // group.
            holder.radioButton.setOnCheckedChangeListener { _, _ ->
                appPickerView.getAppLabelInfo(position)?.let { item ->
                    val compName = ComponentName(item.packageName, item.activityName).flattenToString()
                    viewModel.setSelectedComponentName(compName)
                    positiveButton.isEnabled = true
                    appPickerView.refresh()
                }
            }
        }
        //If we already have a title then search for it.
        if (viewModel.title.isNullOrEmpty().not()) {
            // setQuery calls onQueryTextChange, and the adapter now exists, so the saved search is
            // filtered again.
            searchView.setQuery(viewModel.title, false)
        }
        appPickerView.visibility = View.VISIBLE
    }

    private fun updateUi() {
        if (viewModel.getAppsLoaded().value != true) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }
        // Done stays disabled until an app is selected, either from the intent extra or from a row
        // tap.
        positiveButton.isEnabled = viewModel.hasSelectedApp
        updateAppList()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The soft input mode depends on orientation, so it is set again after each configuration
        // change.
        WindowSoftInputHelper.setSoftInputModeForOrientation(resources, alertDialog.window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        RoutineLog.info(
            "LockScreenShortcutAppPickerActivity",
            "onCreate"
        )
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(Layout.activity_app_picker, null)
        searchView = view.findViewById(ResourceIds.search_view)
        progressBar = view.findViewById(ResourceIds.apps_loading_progress)
        noResultView = view.findViewById(ResourceIds.no_result)
        appPickerView = view.findViewById(ResourceIds.app_picker_view)
        appPickerView.setNestedScrollingEnabled(false)
        setupSearchView()

        // -1 means the caller gave no title resource, and the activity's own title is used
        // instead.
        val titleId = intent.getIntExtra("title_string_resource_id", -1)

        val title = if (titleId != -1) getString(titleId) else this.title

        // The dialog cannot be cancelled by back or an outside touch. Both buttons dismiss it, and
        // the dismiss listener finishes the activity, so every way out ends here. Done writes the
        // result before dismissing.
        alertDialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setView(view)
            .setCancelable(false)
            .setPositiveButton(StringIds.done) { dialog, _ ->
                sendConfigurationResult()
                dialog.dismiss()
            }
            .setNegativeButton(StringIds.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener { finish() }
            .create()
        WindowSoftInputHelper.setSoftInputModeForOrientation(resources, alertDialog.window)
        alertDialog.show()

        // getButton is read only after show(). updateUi uses positiveButton, so the observer below
        // is registered after this assignment.
        positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)

        viewModel.getAppsLoaded().observe(this) { updateUi() }
        intent.getStringExtra("selected_component_name")?.let{ selectedName ->
            viewModel.setSelectedComponentName(selectedName)
            RoutineLog.error(
                "LockScreenShortcutAppPickerActivity",
                "sendConfigurationResult - $selectedName"
            )
        }


        // A missing extra is passed on as an empty string rather than null.
        val excludeComponentName = intent.getStringExtra("excluding_component_name") ?: ""
        viewModel.loadAppInfos(this, excludeComponentName)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only search intents are handled. Their query goes through setQuery, which runs the same
        // filtering as typing, and each one logs an analytics event.
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            searchView.setQuery(query, false)
            AnalyticsLogger.insertEventLog(
                "1300",
                "BRE2001",
                "from",
                "action_lockscreen_shortcut"
            )
        }
    }
}
